// Stand-in for support-annotations @IdRes under its obfuscated name p (not served): a marker with no behaviour.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface p {
}
