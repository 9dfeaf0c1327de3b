/*
 * Stores and reads values in one private preferences file, choosing the typed accessor from the
 * runtime class of the value or the default. Integer, Boolean, Float and Long map to their own
 * typed entries. Every other value, including Double, is stored and read as a String.
 */
package cn.rennetia.youxiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按默认值的类型存取的 SharedPreferences（文件 "share_data"）.
 */
public class SharedPreferenceHelper {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else is saved as its toString(), so put(ctx, "d", 1.5) stores the string
            // "1.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() writes to disk asynchronously; get sees the new value immediately through the
        // in-memory preferences.
        editor.apply();
    }

    /**
     * 按 defaultObject 的类型读取；没有值时返回 defaultObject.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // The class of the default must match what was stored under the key. Reading an int entry
        // with a Long default throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of any other class, reads a String, so the result is a String or
        // null.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
