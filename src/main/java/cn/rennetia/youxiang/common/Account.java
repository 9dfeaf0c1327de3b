/*
 * Holds a user id and token pair and lets it travel between screens as a Parcelable. writeToParcel
 * and the Parcel constructor handle the fields one by one in the same order, uid then token.
 */
package cn.rennetia.youxiang.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 旧版接口的登录凭据：用户 id 和 token. 旧版登录、第三方绑定接口返回它（Gson 解析 data），
 * 绑定页之间以 Parcelable 放在 "data" 里传回.
 */
public class Account implements Parcelable {

    private String uid;
    private String token;

    public Account() {
    }

    public Account(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /**
     * The reads must mirror the order in writeToParcel; swapping them would quietly exchange uid
     * and token.
     */
    protected Account(Parcel in) {
        uid = in.readString();
        token = in.readString();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
