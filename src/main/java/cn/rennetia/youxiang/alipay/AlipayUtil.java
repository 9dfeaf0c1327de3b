/*
 * Starts an Alipay app payment off the main thread and reports the outcome on the main thread
 * through the given AlipayInterface. Each payV2 call starts a thread that runs PayTask.payV2 to
 * completion, then posts exactly one success or fail call.
 */
package cn.rennetia.youxiang.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.rennetia.youxiang.alipay.alipayinterface.AlipayInterface;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 调起支付宝 App 支付. 订单串由服务器签好（payment/orderPayment 返回的 body），结果交给 {@link AlipayInterface}.
 */
public class AlipayUtil {

    /**
     * 支付成功的 resultStatus
     */
    private static final String STATUS_SUCCESS = "9000";

    private final Activity activity;
    private final AlipayInterface callback;
    /**
     * Bound to the main looper, so callbacks reach the UI thread whichever thread called payV2.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlipayUtil(Activity activity, AlipayInterface callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * payV2 会阻塞到支付流程结束，所以在新线程里调用，结果回到主线程：
     * resultStatus 为 "9000" 时 success(result)，否则 fail(memo).
     */
    public void payV2(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result map counts as failure, and fail then receives null; any
                        // status other than 9000, a cancel for example, goes to fail with the
                        // memo.
                        if (result != null && TextUtils.equals(result.get("resultStatus"), STATUS_SUCCESS)) {
                            callback.success(result.get("result"));
                        } else {
                            callback.fail(result == null ? null : result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
