/*
 * Generic holder for one request payload in its public request field; the Parcel constructor reads
 * nothing.
 */
package cn.rennetia.youxiang.baselib.base;

import android.os.Parcel;

public class BaseRequest<T> {

    public T request;

    protected BaseRequest(Parcel in) {
    }

    public BaseRequest() {

    }
}
