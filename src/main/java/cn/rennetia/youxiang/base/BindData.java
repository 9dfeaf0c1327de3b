/*
 * Marks a field to be filled from, and saved to, the Bundle entry whose key is the annotation's
 * value; DataBinder reads it at runtime.
 */
package cn.rennetia.youxiang.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解进行Bundle数据和成员属性之间的绑定
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindData {

    String value();
}
