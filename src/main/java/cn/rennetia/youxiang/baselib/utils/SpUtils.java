/*
 * Stores and reads single typed values in one fixed SharedPreferences file. Writes pick the typed
 * put method from the runtime class of the value, and reads pick the get method from the class of
 * the default. Writes go through EditorCompat, which looks up Editor.apply by reflection once and
 * falls back to commit when apply is absent or its call fails. A value written as one type must be
 * read with a default of the same type.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SpUtils {

   /**
    * Every method here reads or writes this one file.
    */
   private static String prefsName = "share_data";

    /**
     * 存贮数据.
     *
     * @param ctx 上下文对象
     * @param key 存贮数据的键
     * @param obj 存贮数据的值
     */
    public static void putValue(Context ctx, String key, Object obj) {
        SharedPreferences sp = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else {
            // Other types, including Double and null, are stored as strings: 1.5 becomes "1.5" and
            // null becomes the empty string.
            editor.putString(key, StringUtils.toStringSafe(obj));
        }

        EditorCompat.applyOrCommit(editor);
    }


    /**
     * 获取保存的数据.
     *
     * @param ctx 上下文对象
     * @param key 存贮数据的键
     * @param defaultObj 默认值
     */
    public static Object getValue(Context ctx, String key, Object defaultObj) {
        SharedPreferences sp = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A null default matches no branch and returns null without reading. Reading a key stored
        // as a different type throws ClassCastException from SharedPreferences.
        if (defaultObj instanceof String) {
            return sp.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long) defaultObj);
        } else {
            return null;
        }
    }


    /**
     * 移除保存的数据.
     *
     * @param ctx 上下文对象
     * @param key 存贮数据的键
     */
    public static void removeValue(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        EditorCompat.applyOrCommit(editor);
    }


    /**
     * 清除所有数据
     *
     * @param context 上下文对象
     */
    public static void clearAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * 查询某个key是否存在
     *
     * @param context 上下文对象
     * @param key 存贮数据的键
     */
    public static boolean containsKey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context 上下文对象
     */
    public static Map<String, ?> getAllValues(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 兼容类: 优先通过反射调用apply(), 不可用时使用commit()
     */
    private static class EditorCompat {
        /**
         * Resolved once when EditorCompat is first used; null means every write uses commit.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        public static void applyOrCommit(final SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once and writes to disk in the background, returning
                    // no success flag.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {

            } catch (IllegalAccessException ignored) {

            } catch (InvocationTargetException ignored) {

            }
            // Reached when apply is missing or its invocation threw; commit writes synchronously.
            editor.commit();
        }
    }
}
