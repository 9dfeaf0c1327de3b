/*
 * OkGo callback that unwraps the same JSON envelope as JsonCallback but keeps data as a string.
 * convertSuccess reads the body on the background thread and fills the extraData field. It returns
 * data's JSON text, or an empty string when the envelope has no data. onSuccess then forwards
 * extraData and that text to the abstract four-argument hook. Around the call, onBefore shows the
 * optional loading dialog, adds the app credentials and logs the parameters; onError and onAfter
 * close the dialog, and onAfter also drops extraData.
 */
package cn.rennetia.youxiang.net;

import android.util.Log;
import android.widget.Toast;

import cn.rennetia.youxiang.utils.MyDialog;

import com.common.sdk.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Same envelope handling as JsonCallback, but "data" is handed over as raw JSON text instead
 * of being parsed by Gson.
 */
public abstract class StringCallback extends AbsCallback<String> {
    public boolean noCleanTask = false;
    /**
     * Only the boolean constructor sets this; when false, connect and timeout failures show no
     * toast.
     */
    private boolean showToast = true;
    private Class<?> mainActivity;
    private Class<?> loginActivity;
    /**
     * Codes compared with extraData.code in onSuccess; null or empty skips the comparison.
     */
    private int[] intercepts;
    /**
     * Set by convertSuccess for the current response and cleared in onAfter.
     */
    ExtraData extraData;

    /**
     * Set only by the dialog constructor; with the boolean constructor it stays null and no
     * loading dialog appears.
     */
    private MyDialog myDialog;

    public StringCallback(MyDialog myDialog) {
        this.myDialog = myDialog;
    }

    public StringCallback(boolean showToast) {
        this.showToast = showToast;
    }

    public void setNoCleanTask(boolean noCleanTask) {
        this.noCleanTask = noCleanTask;
    }

    public StringCallback setIntercept(int[] intercepts) {
        this.intercepts = intercepts;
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
        // Added before the dump below, so both credentials are among the logged parameters.
        httpParams.put("appKey", "YOUR_APP_KEY");
        httpParams.put("appSecret", "YOUR_APP_SECRET");
        LinkedHashMap<String, List<String>> map = httpParams.urlParamsMap;
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = "";
            List<String> list = entry.getValue();
            int size = list.size();
            // Values of a key with several entries are concatenated with no separator, e.g. a and
            // b log as ab.
            for (int i = 0; i < size; i++) {
                value += list.get(i);
            }
            // the secret is not written to the log
            Log.e("11", "key...." + key + "=" + ("appSecret".equals(key) ? "***" : value));
        }
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        // A matching code leads to the same hook call as no match; the match only ends the scan
        // early.
        if (null != intercepts && intercepts.length > 0) {
            for (int code : intercepts) {
                if (extraData.code == code) {
                    onSuccess(extraData, s, call, response);
                    return;
                }
            }
        }
        onSuccess(extraData, s, call, response);
    }

    @Override
    public void onCacheSuccess(String s, Call call) {
        super.onCacheSuccess(s, call);
        // Cached results reach the hook with a null Response and with whatever extraData currently
        // holds.
        onSuccess(extraData, s, call, null);
    }

    /**
     * t is data's JSON text, or an empty string when the envelope has no data field; response is
     * null for cached results.
     */
    public abstract void onSuccess(ExtraData extraData, String t, Call call, Response response);

    @Override
    public String convertSuccess(Response response) throws Exception {
        // The body stream can be consumed only once, so it is read whole and the response is
        // closed before parsing.
        String responseStr = response.body().string();
        response.close();

        Log.i("", "responseStr=" + responseStr);

        // Text that is not a JSON object, or has no integer code, throws out of convertSuccess
        // before any field is set.
        JSONObject json = new JSONObject(responseStr);
        extraData = new ExtraData();
        extraData.code = json.getInt("code");
        // Absent optional fields stay at 0, or null for msg.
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
        if (json.has("data")) {
            // Objects and arrays come back as their JSON text. Unlike JsonCallback, "[]" and
            // "{}" are passed on unchanged.
            return json.getString("data");
        }
        // A missing data field gives an empty string, so the hook receives a non-null string
        // whether or not data was present.
        return "";
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Only connection failures and timeouts are toasted; any other error only closes the
        // dialog.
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
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        if (null != myDialog) {
            myDialog.closeLoaderDialog();
        }
        // Runs after success and error alike, so no envelope carries over to the next response.
        extraData = null;
    }

    /**
     * A separate copy of JsonCallback's envelope type, so the hooks of the two classes take
     * different ExtraData types.
     */
    public static class ExtraData {
        public int code, pageNumber, totalPage, commentsNum, outMax;
        public String msg;
    }

}
