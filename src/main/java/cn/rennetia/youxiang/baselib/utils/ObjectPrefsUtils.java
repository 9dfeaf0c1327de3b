/*
 * Stores objects in SharedPreferences by Java-serializing them and Base64-encoding the bytes into
 * a string value; getObject reverses both steps. putObject and getObject open the named file
 * through the application context. Failures in either direction are printed, and the value comes
 * back as null.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectPrefsUtils {
    private static String serialize(Object obj) {
        String serStr = null;
        ByteArrayOutputStream byteArrayOutputStream;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            serStr = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return serStr;
    }

    private static Object deserialize(String objectString) {
        byte[] streamData = Base64.decode(objectString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(streamData);
        Object obj = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(
                    inputStream);
            obj = objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static void putObject(Context mContext, String KEY_PREFS, String obj_key, Object obj) {
        SharedPreferences.Editor editor = mContext.getApplicationContext()
                .getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE).edit();
        // If serialization failed, serialize returns null, and SharedPreferences treats a null
        // string as removing obj_key.
        editor.putString(obj_key, serialize(obj));
        // commit writes synchronously, so the value is stored when this returns.
        editor.commit();
    }

    public static void clearObjects(Context mContext, String KEY_PREFS, String obj_key) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(KEY_PREFS,
                Context.MODE_PRIVATE).edit();
        // Clears every entry in the KEY_PREFS file; obj_key does not narrow what is removed.
        editor.clear();
        editor.commit();
    }

    public static Object getObject(Context mContext, String KEY_PREFS, String obj_key) {
        String objectVal = mContext.getApplicationContext()
                .getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE)
                .getString(obj_key, null);
        // A missing key yields null without deserializing. A stored value that fails to decode, or
        // whose class cannot be loaded, also yields null.
        if (objectVal!= null) {
            return deserialize(objectVal);
        } else {
            return null;
        }
    }
}
