package cn.rennetia.youxiang.baselib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 把请求对象转成请求参数.
 */
public class FieldMapUtils {

    /**
     * 取对象所有 public 的实例字段（包括继承的），字段名为键，String.valueOf 后的值为值.
     * 值为 null 的字段不放入，对象为 null 时返回空 Map.
     */
    public static Map<String, String> toFieldMap(Object obj) {
        Map<String, String> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        for (Field field : obj.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(obj);
                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }
}
