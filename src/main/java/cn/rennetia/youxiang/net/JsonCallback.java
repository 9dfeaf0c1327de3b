/*
 * Base OkGo callback that unwraps the server's JSON envelope and hands the parts to a subclass. On
 * the background thread, convertSuccess reads the body and stores code, the paging counters and
 * msg in the extraData field. It then turns "data" into T through convertData. OkGo then calls
 * onSuccess, which forwards extraData with the result to the abstract four-argument hook. onBefore
 * shows the optional loading dialog and adds the app credentials to the request, and onError and
 * onAfter close that dialog. extraData lives on the instance from convertSuccess until onAfter
 * sets it back to null.
 */
package cn.rennetia.youxiang.net;

import android.util.Log;
import android.widget.Toast;

import cn.rennetia.youxiang.utils.MyDialog;

import com.common.sdk.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    public boolean noCleanTask = false;
    /**
     * When false, onError shows no toast for connect or timeout failures; only the boolean
     * constructor sets it.
     */
    private boolean showToast = true;
    private Class<?> mainActivity;
    private Class<?> loginActivity;
    /**
     * Response codes that onSuccess compares with extraData.code; when null or empty, the
     * comparison is skipped.
     */
    private int[] intercepts;
    /**
     * Envelope of the response in flight, written by convertSuccess and set back to null in
     * onAfter.
     */
    ExtraData extraData;

    /**
     * Stays null with the no-arg and boolean constructors, in which case no loading dialog is
     * shown or closed.
     */
    private MyDialog myDialog;

    public JsonCallback() {
    }

    public JsonCallback(MyDialog myDialog) {
        this.myDialog = myDialog;
    }

    public JsonCallback(boolean showToast) {
        this.showToast = showToast;
    }

    public void setNoCleanTask(boolean noCleanTask) {
        this.noCleanTask = noCleanTask;
    }

    public JsonCallback<T> setIntercept(int[] intercepts) {
        this.intercepts = intercepts;
        // Returns this so the call can be chained onto construction.
        return this;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (null != myDialog) {
            myDialog.showLoadingDialog("正在加载数据，请稍候...");
        }
        String url = request.getUrl();
        Log.e("11", "================request===============");
        Log.e("11", "url...." + url);
        HttpParams httpParams = request.getParams();
        // The credentials are added before the parameter dump below, so they appear in it.
        httpParams.put("appKey", "YOUR_APP_KEY");
        httpParams.put("appSecret", "YOUR_APP_SECRET");
        LinkedHashMap<String, List<String>> map = httpParams.urlParamsMap;
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = "";
            List<String> list = entry.getValue();
            int size = list.size();
            // Values of a multi-valued key are joined with no separator, so a key with values a
            // and b logs as ab.
            for (int i = 0; i < size; i++) {
                value += list.get(i);
            }
            // the secret is not written to the log
            Log.e("11", "key...." + key + "=" + ("appSecret".equals(key) ? "***" : value));
        }
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        // Passes the ExtraData set by convertSuccess for this response. onAfter clears it, so
        // subclasses must copy any fields they keep. As in StringCallback, an intercepted code
        // gets the same call as any other.
        if (null != intercepts && intercepts.length > 0) {
            for (int code : intercepts) {
                if (extraData.code == code) {
                    onSuccess(extraData, t, call, response);
                    return;
                }
            }
        }
        onSuccess(extraData, t, call, response);
    }

    @Override
    public void onCacheSuccess(T t, Call call) {
        super.onCacheSuccess(t, call);
        // Passes the extraData field as it currently stands, and null for the Response, since a
        // cached result has none.
        onSuccess(extraData, t, call, null);
    }

    /**
     * t is null when the envelope has no data or an empty one, and response is null for cached
     * results.
     */
    public abstract void onSuccess(ExtraData extraData, T t, Call call, Response response);

    @Override
    public T convertSuccess(Response response) throws Exception {
        // The body can be read only once, so it is read fully into a string and the response is
        // closed before parsing.
        String responseStr = response.body().string();
        response.close();

        Log.i("", "responseStr=" + responseStr);

        // A body that is not a JSON object, or has no integer code, throws a JSONException out of
        // convertSuccess.
        JSONObject json = new JSONObject(responseStr);
        extraData = new ExtraData();
        extraData.code = json.getInt("code");
        // Optional fields keep 0 or null when absent, so a response without paging reads as
        // pageNumber 0 and totalPage 0.
        if (json.has("pageNumber")) {
            extraData.pageNumber = json.getInt("pageNumber");
        }
        if (json.has("totalPage")) {
            extraData.totalPage = json.getInt("totalPage");
        }
        if (json.has("commentsNum")) {
            extraData.commentsNum = json.getInt("commentsNum");
        }
        if (json.has("outMax")) {
            extraData.outMax = json.getInt("outMax");
        }
        if (json.has("msg")) {
            extraData.msg = json.getString("msg");
        }
        T t = null;
        if (json.has("data")) {
            String data = json.getString("data");
            // An empty array or object yields null instead of an empty T, the same as when data is
            // missing; for example {"code":0,"data":[]} gives t null with code 0.
            if (data.equals("[]") || data.equals("{}")) {
                t = null;
            } else {
                t = convertData(data);
            }
        }
        return t;
    }

    /**
     * Turns the JSON text of a non-empty "data" into T. By default Gson parses it as the T that a
     * direct subclass names, such as new JsonCallback<Foo>(dialog) { ... }; otherwise the result
     * is null. Runs on the background thread.
     */
    protected T convertData(String data) throws Exception {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types != null && types.length == 1) {
                Gson gson = new Gson();
                return gson.fromJson(data, types[0]);
            }
        }
        return null;
    }


    @Override
    public void onError(Call call, Response response, Exception e) {
        // Only connection failures and timeouts produce a toast; other errors, such as parse
        // failures, just close the dialog.
        if (showToast) {
            if (e instanceof ConnectException) {
                Toast.makeText(OkGo.getContext(), R.string.error_connect_failure, Toast.LENGTH_SHORT).show();
            } else if (e instanceof SocketTimeoutException) {
                Toast.makeText(OkGo.getContext(), R.string.error_connect_time_out, Toast.LENGTH_SHORT).show();
            }
        }
        if (null != myDialog) {
            myDialog.closeLoaderDialog();
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        if (null != myDialog) {
            myDialog.closeLoaderDialog();
        }
        // Cleared after each request, whether it succeeded or failed, so the next envelope starts
        // from a fresh ExtraData.
        extraData = null;
    }

    /**
     * Envelope fields other than data; the ints default to 0 and msg to null when the server omits
     * them.
     */
    public static class ExtraData {
        public int code, pageNumber, totalPage, commentsNum, outMax;
        public String msg;
    }

}
