/*
 * Copies the three known entries of a payment result map into fields. Other keys are ignored,
 * missing keys leave their field null, and a null map leaves all three fields null.
 */
package cn.rennetia.youxiang.ui.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果（payV2 返回的 Map：resultStatus、result、memo）
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals also accepts a null key, which then matches none of the three names.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
