/*
 * Shows the account's phone number and its WEIXIN and QQ binding state, and lets the user bind,
 * unbind or edit them. initial requests bind info, and getBindInfoSuccess stores it and sets each
 * button from whether an open id is present. Tapping an unbound platform starts login through
 * UMShareAPI; the result returns via onActivityResult and the auth helper to onAuthSuccess, which
 * asks the presenter to bind. Tapping a bound platform shows the loading dialog and asks to
 * unbind. Type 1 means WEIXIN and type 3 means QQ throughout.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.ui.login.UMAuthListenerHelper;
import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.ui.person.PersonBindContract;
import cn.rennetia.youxiang.ui.person.bean.BindInfo;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.p.PersonBindPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.widget.ProgressDialog;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方账号绑定页面
 */
public class PersonBindActivity extends BaseActivity implements PersonBindContract.V, UMAuthListenerHelper.OnAuthSuccessListener {

    /**
     * The phone edit screen is started with this code, and onActivityResult matches on it.
     */
    public static final int REQUEST_CODE_EDIT_PHONE = 0;

    @BindView(R.id.btn_person_setting_phone_number)
    Button btnPhone;
    @BindView(R.id.btn_person_setting_wechat_bind_status)
    Button btnWechat;
    @BindView(R.id.btn_person_setting_qq_bind_status)
    Button btnQQ;
    @BindView(R.id.tv_person_setting_wechat_bind_nickname)
    TextView tvWechatNickname;
    @BindView(R.id.tv_person_setting_qq_bind_nickname)
    TextView tvQQNickname;
    @BindView(R.id.tv_person_setting_phone_number)
    TextView tvPhone;

    /**
     * These flags mirror the button labels and decide whether a tap binds or unbinds.
     */
    private boolean isQQBind = false;
    private boolean isWechatBind = false;
    private UMAuthListenerHelper mAuthHelper;
    private ProgressDialog mProgressDialog;
    /**
     * Stays null until bind info arrives, so phone taps before then are ignored.
     */
    private BindInfo mBindInfo;
    private PersonBindContract.P mPresenter;

    @Override
    public int contentView() {
        return R.layout.activity_person_bind;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.person_third_bind_title);
        showBackNavigation();
        mPresenter = new PersonBindPresenter(this);
        mPresenter.getBindInfo(AccountManager.getUid(), AccountManager.getToken());
    }

    @OnClick({R.id.btn_person_setting_phone_number, R.id.btn_person_setting_wechat_bind_status, R.id.btn_person_setting_qq_bind_status})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_person_setting_phone_number:
                if (mBindInfo == null) {
                    break;
                }
                Intent intent = new Intent(this, PersonEditBindPhoneActivity.class);
                intent.putExtra("phone", mBindInfo.getPhone());
                startActivityForResult(intent, REQUEST_CODE_EDIT_PHONE);
                break;
            case R.id.btn_person_setting_wechat_bind_status:
                if (isWechatBind) { // bind -> unBind
                    showLoadingIndicator(true);
                    // Type 1 is the WEIXIN code also understood by setupBindStatus and
                    // setupNickname.
                    mPresenter.unBindThirdParty(AccountManager.getUid(), AccountManager.getToken(), 1);
                } else {
                    // Binding starts with platform login only. The bind request is sent later,
                    // from onAuthSuccess.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, getAuthHelper().obtainAuthListener(this));
                }

                break;
            case R.id.btn_person_setting_qq_bind_status:
                if (isQQBind) { // bind -> unBind
                    showLoadingIndicator(true);
                    // Type 3 is the QQ code.
                    mPresenter.unBindThirdParty(AccountManager.getUid(), AccountManager.getToken(), 3);
                } else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, getAuthHelper().obtainAuthListener(this));
                }

                break;
        }
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        mProgressDialog = PersonUtil.showLoadingIndicator(this, mProgressDialog, active);
    }

    private UMAuthListenerHelper getAuthHelper() {
        // Created once and reused for both platforms.
        if (mAuthHelper == null) {
            mAuthHelper = new UMAuthListenerHelper(this);
        }
        return mAuthHelper;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this instance can carry an updated phone. A missing or empty
        // value leaves the shown number as it is.
        String phone = intent.getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code, so a pending platform login can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_PHONE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String phone = data.getStringExtra("phone");
                if (!TextUtils.isEmpty(phone)) {
                    tvPhone.setText(phone);
                }
            }
        }
    }

    @Override
    public void getBindInfoSuccess(BindInfo bindInfo) {
        this.mBindInfo = bindInfo;
        tvPhone.setText(bindInfo.getPhone());

        String wechatOpenId = bindInfo.getWechatOpenId();
        String wechatName = bindInfo.getWechatName();
        String qqOpenId = bindInfo.getQqOpenId();
        String qqName = bindInfo.getQqName();
        String noBindNickname = getString(R.string.person_setting_third_bind_nickname);

        boolean isBind;
        boolean hasWechatOpenId = !TextUtils.isEmpty(wechatOpenId);
        // The open id decides the bound state, not the nickname. A bound account with an empty
        // name shows an empty nickname line.
        isBind = hasWechatOpenId;
        if (isBind) {
            setupNickname(1, wechatName);
        }
        setBindStatus(isBind, btnWechat);
        isWechatBind = isBind;

        boolean hasQQOpenId = !TextUtils.isEmpty(qqOpenId);
        isBind = hasQQOpenId;
        if (isBind) {
            setupNickname(3, qqName);
        }
        setBindStatus(isBind, btnQQ);
        isQQBind = isBind;
    }

    @Override
    public void bindThirdPartySuccess(int type, AuthBean authBean) {
        // Binding also copies the platform name and avatar into the cached personal profile.
        Personal personal = PersonalManager.getPersonal();
        personal.setNickName(authBean.getName());
        personal.setPortrait(authBean.getIconurl());
        // false means the account was bound rather than unbound.
        setupBindStatus(type, false);
        setupNickname(type, authBean.getName());
    }

    private void setupNickname(int type, String nickname) {
        // The resource string is used as a format pattern with the nickname as its argument. An
        // empty nickname clears the line, and types other than 1 and 3 are ignored.
        String noBindNickname = getString(R.string.person_setting_third_bind_nickname);
        if (type == 3) {
            if (TextUtils.isEmpty(nickname)) {
                tvQQNickname.setText("");
            } else {
                tvQQNickname.setText(String.format(noBindNickname, nickname));
            }
        } else if (type == 1) {
            if (TextUtils.isEmpty(nickname)) {
                tvWechatNickname.setText("");
            } else {
                tvWechatNickname.setText(String.format(noBindNickname, nickname));
            }
        }
    }

    @Override
    public void unBindThirdPartySuccess(int type) {
        setupBindStatus(type, true);
        setupNickname(type, "");
    }

    private void setupBindStatus(final int type, final boolean cancelBind) {
        // Posting to the main looper keeps the view updates on the UI thread, whatever thread the
        // success callback ran on. The dialog shown on an unbind tap is also dismissed here; after
        // a bind, no dialog is showing, so the hide does nothing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (type == 3) {
                    isQQBind = cancelBind ? false : true;
                    setBindStatus(isQQBind, btnQQ);
                } else if (type == 1) {
                    isWechatBind = cancelBind ? false : true;
                    setBindStatus(isWechatBind, btnWechat);
                }
                showLoadingIndicator(false);
            }
        });
    }

    private void setBindStatus(final boolean isBind, Button bindBtn) {
        if (isBind) {
            bindBtn.setText(R.string.person_setting_third_bind_already);
        } else {
            bindBtn.setText(R.string.person_setting_third_bind_bind_default);
        }
    }

    @Override
    public void onAuthSuccess(AuthBean authBean, int thirdType) {
        mPresenter.bindThirdParty(AccountManager.getUid(), AccountManager.getToken(), authBean, thirdType);
    }
}
