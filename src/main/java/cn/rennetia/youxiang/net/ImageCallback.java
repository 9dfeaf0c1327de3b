package cn.rennetia.youxiang.net;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of the image upload server (/youxiang_upload/upload.do). Its answer is not the
 * {code, msg, data} envelope of the API: the whole body is the T the subclass names, parsed by
 * Gson, and handed to onSuccessed.
 */
public abstract class ImageCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        String body = response.body().string();
        response.close();
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        return new Gson().fromJson(body, ((ParameterizedType) type).getActualTypeArguments()[0]);
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        onSuccessed(t, call, response);
    }

    public abstract void onSuccessed(T t, Call call, Response response);
}
