/*
 * Holds a paid order's merchant order number and amount as strings, and is Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel writes out_trade_no first, then total_amount.
 * CREATOR rebuilds the object through the protected Parcel constructor, which reads the values
 * back in that same order.
 */
package cn.rennetia.youxiang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付宝支付结果里的 alipay_trade_app_pay_response. 通过 Bundle 传给支付成功页，所以实现 Parcelable.
 */
public class PaySuccessMsgBean implements Parcelable {

    /**
     * 商户订单号
     */
    private String out_trade_no;
    /**
     * 付款金额，单位元
     */
    private String total_amount;

    public PaySuccessMsgBean() {
    }

    protected PaySuccessMsgBean(Parcel in) {
        // If these two reads were swapped, the amount would land in the order number, because both
        // are strings and nothing checks them.
        out_trade_no = in.readString();
        total_amount = in.readString();
    }

    public static final Creator<PaySuccessMsgBean> CREATOR = new Creator<PaySuccessMsgBean>() {
        @Override
        public PaySuccessMsgBean createFromParcel(Parcel in) {
            return new PaySuccessMsgBean(in);
        }

        @Override
        public PaySuccessMsgBean[] newArray(int size) {
            return new PaySuccessMsgBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(out_trade_no);
        dest.writeString(total_amount);
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
