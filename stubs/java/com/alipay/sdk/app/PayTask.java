// Stand-in for the Alipay SDK's PayTask (remote payment service, not here): every payment ends unpaid, as if the user cancelled
// (resultStatus 6001), unless a test sets stubResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test hook: when not null, the answer every payment gets (keys resultStatus, result, memo); no production code sets it. */
    public static volatile Map<String, String> stubResult;

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "stand-in";
    }

    /** Blocks like the real SDK would (call it off the main thread) and answers at once. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> given = stubResult;
        if (given != null) {
            return new HashMap<>(given);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /** The same answer in the older string form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        Map<String, String> result = payV2(orderInfo, showLoading);
        return "resultStatus={" + value(result, "resultStatus") + "};memo={" + value(result, "memo")
                + "};result={" + value(result, "result") + "}";
    }

    private static String value(Map<String, String> map, String key) {
        String v = map.get(key);
        return v == null ? "" : v;
    }
}
