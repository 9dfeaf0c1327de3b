// Stand-in for support-annotations @DrawableRes under its obfuscated name n (not served): a marker with no behaviour.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface n {
}
