/*
 * Drives the user's own page. It fills the view from values cached in UserSession, allows
 * navigation only once login is confirmed, and posts a sign-in request whose reply opens a dialog.
 * Each method that reaches the view checks canProceed first. The sign-in reply arrives through
 * requestWithParam and is matched by URL, while the other callbacks only log or do nothing.
 */
package cn.rennetia.youxiang.ui.fragment.circle;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SignInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.fragment.contract.ScenicContract;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class SignInPresenter implements SimpleRequestApi,
        ScenicContract.ScenicView {
    private ScenicContract.ScenicPresenter view;
    private SignInfo signInfo = new SignInfo();

    public SignInPresenter(ScenicContract.ScenicPresenter view) {
        this.view = view;
    }

    @Override
    public void openPage(String url) {
        // The view's context is cast to Activity, so the view must hand out an Activity context,
        // and navigation happens only when checkLogin returns true.
        if (canProceed() && UserSession.checkLogin((Activity) view.getContext(), 102)) {
            RouterUtils.navigate(url);
        }
    }

    @Override
    public void openPageWithBundle(String url, String key, Bundle bundle) {
        if (canProceed() && UserSession.checkLogin((Activity) view.getContext(), 102)) {
            RouterUtils.navigate(url, key, bundle);
        }
    }

    @Override
    public void loadMineData() {
        if (canProceed()) {
            // All values are read even when logged out, but only the logged-in branch uses them.
            String header = UserSession.getHeader(view.getContext());
            String id = UserSession.getId(view.getContext());
            String nickName = UserSession.getNickName(view.getContext());
            String voucherNum = UserSession.getVoucherNum(view.getContext());
            String unread = UserSession.getUnread(view.getContext());
            String showLive = UserSession.getShowLive(view.getContext());
            String unAppraise = UserSession.getUnappraise(view.getContext());
            String unPay = UserSession.getUnpay(view.getContext());
            String unUse = UserSession.getUnuse(view.getContext());
            // When logged in, each value is applied only if it is not blank, so a blank value
            // leaves that part of the view unchanged.
            if (UserSession.isLoggedIn(view.getContext())) {
                if (StringUtils.isNotBlank(header)) {
                    view.loadAvatar(header);
                }
                if (StringUtils.isNotBlank(nickName)) {
                    view.setUserName(nickName);
                } else {
                    // Falls back to the id when no nickname is stored; if both are blank, the
                    // shown name is left as it was.
                    if (StringUtils.isNotBlank(id)) {
                        view.setUserName(id);
                    }
                }
                if (StringUtils.isNotBlank(voucherNum)) {
                    view.setGameMoney(view.getContext().getString(R.string.txt_game_money, voucherNum));
                } else {
                    // Game money always gets a value, because a blank voucher count is shown as
                    // "0".
                    view.setGameMoney(view.getContext().getString(R.string.txt_game_money, "0"));
                }
                if (StringUtils.isNotBlank(unread)) {
                    view.setMsgTipVisible(unread);
                }
                if (StringUtils.isNotBlank(showLive)) {
                    // Only "1" shows the live center; any other non-blank value hides it, and a
                    // blank value leaves it as it was.
                    if (TextUtils.equals("1", showLive)) {
                        view.setLiveCenterVisibility(View.VISIBLE);
                    } else {
                        view.setLiveCenterVisibility(View.GONE);
                    }
                }
                if (StringUtils.isNotBlank(unPay)) {
                    view.setWaitPayCount(unPay);
                }
                if (StringUtils.isNotBlank(unUse)) {
                    view.setWaitUseCount(unUse);
                }
                if (StringUtils.isNotBlank(unAppraise)) {
                    view.setWaitCommentCount(unAppraise);
                }
            } else {
                // When logged out, every field is reset to a default, including an empty avatar,
                // counts of "0" and a visible live center.
                view.setUserName(view.getContext().getString(R.string.tip_please_login));
                view.loadAvatar("");
                view.setWaitCommentCount("0");
                view.setWaitUseCount("0");
                view.setWaitPayCount("0");
                view.setMsgTipVisible("0");
                view.setGameMoney(view.getContext().getString(R.string.txt_game_money, "0"));
                view.setLiveCenterVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void signIn() {
        if (canProceed()) {
            // The request id comes from getUid, not from getId, which is used for display.
            signInfo.request.id = UserSession.getUid(view.getContext());
            ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/user/signin"), signInfo.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithParam(String url, String response) {
        Logger.log("onSuccess", response);
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/signin"), url)) {
            JSONObject object = JSON.parseObject(response);
            // A null parse result is skipped, so no dialog appears.
            if (object != null) {
                // getIntValue yields 0 for a missing key. For example, {"voucherNum":12} gives
                // voucherNum 12 and addNum 0, so the dialog receives (12, 0).
                int voucherNum = object.getIntValue("voucherNum");
                int addNum = object.getIntValue("addNum");
                // Checked again because the reply comes back after the request was sent, and the
                // view may have become inactive in the meantime.
                if (canProceed()) {
                    view.showSignInDialog(voucherNum, addNum);
                }
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {
        Logger.log("onFail", response);
    }

    @Override
    public void requestWithResult(String url, Response response) {

    }

    @Override
    public void onFailure(String msg) {

    }
}
