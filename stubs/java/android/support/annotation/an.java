// Stand-in for support-annotations @StyleRes under its obfuscated name an (not served): a marker with no behaviour.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface an {
}
