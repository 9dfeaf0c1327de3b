// Stand-in for JPTabBar's @SeleIcons (not served): marks the field in the hosting activity that holds the drawable ids of the tab icons when selected.
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SeleIcons {
}
