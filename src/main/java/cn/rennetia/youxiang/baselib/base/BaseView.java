package cn.rennetia.youxiang.baselib.base;

import android.content.Context;

/**
 * T is the type handed to onSuccess.
 */
public interface BaseView<T> {
    /**
     * 成功
     */
    default void onSuccess(T data) {
        setPresenter(data);
    }

    /**
     * Views take their presenter under either name.
     */
    default void setPresenter(T presenter) {
    }

    /**
     * 失败
     */
    void onFailure(String msg);

    /**
     * 显示Loading Dialog
     */
    void showLoading();

    /**
     * 获取Context
     */
    Context getContext();

    /**
     * 隐藏Loading Dialog
     */
    void hideLoading();

    boolean isActive();
}
