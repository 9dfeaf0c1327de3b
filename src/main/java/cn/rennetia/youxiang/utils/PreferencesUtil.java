/*
 * Static helpers that read and write the default SharedPreferences of the given Context. Each put
 * opens an editor and commits at once, synchronously, ignoring the commit's result.
 * putBase64String and getBase64String store a string Base64-encoded and decode it back, treating
 * missing values as empty.
 */
package cn.rennetia.youxiang.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

/**
 * @description SharedPreference工具类
 */
@SuppressLint("CommitPrefEdits")
public class PreferencesUtil {

    /**
     * Looked up again on every call rather than cached.
     */
    private static SharedPreferences getPreferences(Context app) {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    public static void remove(Context app, String key) {
        SharedPreferences.Editor editor = getPreferences(app).edit();
        editor.remove(key).commit();
    }

    public static void put(Context app, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(app).edit();
        editor.putString(key, value).commit();
    }

    public static void put(Context app, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(app).edit();
        editor.putInt(key, value).commit();
    }

    public static void put(Context app, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(app).edit();
        editor.putBoolean(key, value).commit();
    }

    public static void put(Context app, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(app).edit();
        editor.putLong(key, value).commit();
    }

    public static void put(Context app, String key, float value) {
        SharedPreferences.Editor editor = getPreferences(app).edit();
        editor.putFloat(key, value).commit();
    }

    /**
     * Like the other getters, this throws a ClassCastException if the key holds a value of another
     * type.
     */
    public static String getString(Context app, String key, String defValue) {
        return getPreferences(app).getString(key, defValue);
    }

    public static int getInt(Context app, String key, int defValue) {
        return getPreferences(app).getInt(key, defValue);
    }

    public static boolean getBoolean(Context app, String key, boolean defValue) {
        return getPreferences(app).getBoolean(key, defValue);
    }

    public static long getLong(Context app, String key, long defValue) {
        return getPreferences(app).getLong(key, defValue);
    }

    public static float getFloat(Context app, String key, float defValue) {
        return getPreferences(app).getFloat(key, defValue);
    }


    //base64 存string
    public static void putBase64String(Context app, String key, String value) {
        // Null or empty input stores null, which SharedPreferences treats as removing the key.
        // Example: "ab" is stored as "YWI=" plus the trailing newline that Base64.DEFAULT adds.
        String encoded = null;
        if (!TextUtils.isEmpty(value)) {
            encoded = Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
        }
        put(app, key, encoded);
    }

    //base64 取string
    public static String getBase64String(Context app, String key) {
        // A missing or empty value yields "" rather than null. Decoding uses the default charset,
        // the same one putBase64String encoded with.
        String encoded = getString(app, key, "");
        if (TextUtils.isEmpty(encoded)) return "";
        return new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT));
    }
}
