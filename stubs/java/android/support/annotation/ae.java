// Stand-in for support-annotations @Nullable under its obfuscated name ae (not served): a marker with no behaviour.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ae {
}
