// Stand-in for JPTabBar's @Titles (not served): marks the field in the hosting activity that holds the tab titles, as string resource ids (int[]) or String[].
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Titles {
}
