/*
 * Copies values between a Bundle and an object's fields marked with BindData, using reflection.
 * bind looks up each marked field's key in a Bundle and assigns the value. save writes non-null
 * field values back under the same keys as Serializable or Parcelable. mergeBundle combines saved
 * state, starting arguments and persistent state into one Bundle that can then be given to bind.
 */
package cn.rennetia.youxiang.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.Log;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * 对属性进行注解来辅助Bundle的赋值
 *
 */
public class DataBinder {
    /**
     * 将Bundle的内容赋值给成员属性
     */
    public static void bind(Object object, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        Class aClass = object.getClass();
        // getDeclaredFields includes private fields of the runtime class but not those of its
        // superclasses, so annotated fields declared in a parent class are not visited.
        Field[] fields = aClass.getDeclaredFields();
        if (fields == null || fields.length <= 0) {
            return;
        }
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
            for (int j = 0; j < declaredAnnotations.length; j++) {
                if (declaredAnnotations[j].annotationType() != BindData.class) {
                    continue;
                }
                BindData bindData = (BindData) declaredAnnotations[j];
                // The stored object is assigned as it is, with no conversion, so the Bundle
                // entry's type has to fit the field's type.
                Object value = bundle.get(bindData.value());
                // A missing key leaves the field holding whatever value it already had.
                if (value == null) {
                    Log.i("", "binder bind error ,no value in key " + bindData.value());
                    break;
                }
                try {
                    Log.i("", "binder bind:" + bindData.value());
                    // Access is opened only around the assignment so private and package-private
                    // fields can be written, then it is closed again.
                    field.setAccessible(true);

                    field.set(object, value);
                    field.setAccessible(false);
                    // A field carries at most one BindData, so the annotation loop stops once it
                    // has been handled.
                    break;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    break;
                }

            }

        }
    }

    /**
     * Serializable is checked first, so a value that implements both interfaces is stored with
     * putSerializable; a String, for example, goes that way.
     */
    private static void saveInternal(Bundle bundle, String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            Log.e("", "DataBinder: the " + value.getClass().getSimpleName() + " should implement Serializable or Parcelable");
        }
    }

    public static void save(Object object, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        Class aClass = object.getClass();
        Field[] fields = aClass.getDeclaredFields();
        if (fields == null || fields.length <= 0) {
            return;
        }
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
            for (int j = 0; j < declaredAnnotations.length; j++) {
                if (declaredAnnotations[j].annotationType() != BindData.class) {
                    continue;
                }
                BindData bindData = (BindData) declaredAnnotations[j];
                try {
                    field.setAccessible(true);
                    // Null fields write nothing, so a later bind from this Bundle leaves those
                    // fields untouched.
                    Object obj = field.get(object);
                    if (obj != null) {
                        saveInternal(bundle, bindData.value(), obj);
                        Log.e("", "binder save:" + bindData.value() + " success");
                    } else {
                        Log.e("", "binder save:" + bindData.value() + " failed");
                    }
                    field.setAccessible(false);
                    break;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * 合并Bundle优先使用firstBundle的数据
     */
    public static Bundle mergeBundle(Bundle firstBundle, Bundle savedInstanceState, PersistableBundle persistentState) {
        // Each later putAll overwrites equal keys, so the order decides priority: persistent state
        // over firstBundle, and firstBundle over savedInstanceState. Example: if key "a" is in
        // both savedInstanceState and firstBundle, the result holds firstBundle's value.
        Bundle mBundle = new Bundle();
        if (savedInstanceState != null) {
            mBundle.putAll(savedInstanceState);
        }
        if (firstBundle != null) {
            mBundle.putAll(firstBundle);
        }
        // Bundle.putAll taking a PersistableBundle exists only from Lollipop on, so older devices
        // skip the persistent state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && persistentState != null) {
            mBundle.putAll(persistentState);
        }
        return mBundle;
    }
}
