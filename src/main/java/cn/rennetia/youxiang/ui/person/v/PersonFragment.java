/*
 * Shows the signed-in user's profile header and sends taps to the account pages. Profile data
 * comes from the PersonalManager cache when present, otherwise from PersonPresenter, whose
 * callbacks (showLoadingIndicator, getPersonalInfoSuccess, tokenIsFailure) drive the progress
 * dialog and setPersonalInfoToView. initialView has to run before the other hooks, because it
 * creates myDialog, the progress dialog, the logout receiver and the presenter that
 * onHiddenChanged, onClick and onDestroy use. The mIsLoading flag is set when the back key
 * dismisses the loading dialog, so the dialog can reappear when the fragment is shown again. A
 * logout broadcast resets the header views, and the voice-guide switch is stored in a preference.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.NetUtils;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.live.LivingPersonCenterActivity;
import cn.rennetia.youxiang.ui.live.RegisterActivity;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.person.PersonContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.p.PersonPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.CustLayoutSweetAlertDialog;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.PreferencesUtil;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.ProgressDialog;

import com.kyleduo.switchbutton.SwitchButton;
import com.squareup.picasso.Picasso;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户基本信息展示，相关操作入口
 */
public class PersonFragment extends BaseFragment implements PersonContract.V {
    @BindView(R.id.ll_person_container)
    LinearLayout container;
    @BindView(R.id.civ_person_main_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.ftv_person_main_nike_name)
    TextView tvNickname;
    @BindView(R.id.ftv_person_main_grade)
    TextView tvGrade;
    @BindView(R.id.ftv_person_main_currency)
    TextView tvYoubi;
    @BindView(R.id.ftv_person_main_like)
    TextView tvLike;
    @BindView(R.id.ftv_person_main_take_photos)
    TextView tvTakePhotos;
    @BindView(R.id.ftv_person_main_take_photos_divider)
    View vTakePhotosDivider;
    @BindView(R.id.rl_person_main_youbi_container)
    View containerYoubi;
    @BindView(R.id.sbtn_person_main_voice)
    SwitchButton btnVoice;
    @BindView(R.id.rl_person_top_container)
    RelativeLayout topContainer;
    /**
     * Live-streaming entry; setPersonalInfoToView shows it only for users whose user type is not
     * liverType_none.
     */
    @BindView(R.id.liveLayout)
    View liveLayout;

    /**
     * Created in initialView and set to null in onDestroy, so presenter calls are only valid
     * between those two points.
     */
    private PersonContract.P mPresenter;
    /**
     * Last profile rendered by this fragment, refreshed in onResume and getPersonalInfoSuccess;
     * the logout receiver does not clear it.
     */
    private Personal personal;
    /**
     * Replaced by each PersonUtil.showLoadingIndicator call, so the field always holds the
     * instance returned most recently.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Registered on the host activity in initialView; onDestroy unregisters it from getActivity(),
     * which must still be that same activity.
     */
    private LogoutReceiver mLogoutReceiver;
    /**
     * Becomes true only when the back key dismisses a showing progress dialog, and becomes false
     * only through showLoadingIndicator(false).
     */
    private boolean mIsLoading = false;

    /**
     * The arguments bundle is empty; the fragment reads all of its data from PersonalManager and
     * AccountManager instead.
     */
    public static PersonFragment newInstance() {
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the shared cache on every resume, so edits made on other screens that update
        // PersonalManager appear without a network call.
        personal = PersonalManager.getPersonal();
        if (personal != null) {
            setPersonalInfoToView(personal);
        }
        // The voice guide defaults to on when the key has never been written;
        // onVoiceCheckedChanged writes the same key.
        boolean isOpen = PreferencesUtil.getBoolean(MyApp.getInstance(), "pref_key_voice_guide", true);
        // If this call changes the switch state, the bound checked-change handler stores the value
        // that was just read, so the preference keeps its value.
        btnVoice.setChecked(isOpen);
    }

    @Override
    public int fragmentView() {
        return R.layout.fragment_person;
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {
        // On API 19 and 20 only, an invisible spacer as tall as the status bar is inserted as the
        // first child, which pushes the content below a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // 兼容api 21以下
            View statusBarView = new View(getContext());
            int height = CommonUtils.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            statusBarView.setLayoutParams(layoutParams);
            statusBarView.setBackgroundResource(R.mipmap.bg_status_bar);
            statusBarView.setVisibility(View.INVISIBLE);
            container.addView(statusBarView, 0);
        }
        // Must exist before any click or live-status callback, since onClick and
        // checkLiveRegisterStatus use myDialog directly.
        myDialog = new MyDialog(getContext());
        // The indicator opens right away and stays up until showLoadingIndicator(false),
        // tokenIsFailure or the back key closes it.
        mProgressDialog = PersonUtil.showLoadingIndicator(getContext(), mProgressDialog, true);
        // 返回键取消进度条
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (mProgressDialog.isShowing() && event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) { // 按返回键退出
                    if (mProgressDialog.isShowing()) {
                        mIsLoading = true;
                    }
                    backToLastFragment();
                    mProgressDialog.dismiss(); //点击系统返回按钮,取消加载框
                }
                // Returning true consumes every key event while the dialog has focus, so only the
                // back-key branch above reacts to input.
                return true;
            }
        });
        mLogoutReceiver = new LogoutReceiver();
        IntentFilter filter = new IntentFilter("cn.rennetia.youxiang.logout");
        getActivity().registerReceiver(mLogoutReceiver, filter);
        // The presenter is built before getPersonInfo because that method may call mPresenter when
        // no cached profile exists.
        mPresenter = new PersonPresenter(this);
        getPersonInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again inside its host and not on first
        // creation; initialView handles the first load.
        if(!hidden) {
            if (mIsLoading) { // 如果当前进度框是显示的，重新显示
                mProgressDialog = PersonUtil.showLoadingIndicator(getContext(), mProgressDialog, true);
            }
            if(PersonalManager.isNotEmpty()) { // 退出后重进，如果已经登录，加载用户信息
                // Refreshes with the three-argument presenter call, whereas getPersonInfo uses the
                // two-argument form for a first fetch.
                mPresenter.getPersonInfo(AccountManager.getUid(), AccountManager.getToken(), false);
            }
        }
    }

    /**
     * 获取基本信息，帐号 token 无效时，要清除本地帐号信息，返回到 MainFragment
     */
    private void getPersonInfo() {
        // When logged out, nothing is requested and the indicator opened in initialView is hidden.
        // When a cached Personal exists, it is shown without a network call.
        if(AccountManager.isLogin()) { //首页不需要强制登录
            if (PersonalManager.isNotEmpty()) {
                setPersonalInfoToView(PersonalManager.getPersonal());
            } else {
                mPresenter.getPersonInfo(AccountManager.getUid(), AccountManager.getToken());
            }
        } else {
            // This goes through showLoadingIndicator, so it also resets mIsLoading.
            showLoadingIndicator(false);
        }
    }

    /**
     * 控制拍片摄影师入口按钮
     * @param show true:显示 false:不显示
     */
    private void showTakePhotoBtn(boolean show) {
        // The entry and its divider always switch together, so a divider never appears without its
        // entry.
        if(show) {
            tvTakePhotos.setVisibility(View.VISIBLE);
            vTakePhotosDivider.setVisibility(View.VISIBLE);
        } else {
            tvTakePhotos.setVisibility(View.GONE);
            vTakePhotosDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initialView ran; clearing mPresenter
        // afterwards stops later use of a destroyed presenter.
        if(mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if(mLogoutReceiver != null) {
            getActivity().unregisterReceiver(mLogoutReceiver);
        }
    }

    /**
     * 充值，修改姓名，头像，行程圈，游记，收藏，足迹，设置点击事件
     */
    @OnClick({R.id.civ_person_main_avatar, R.id.ftv_person_main_nike_name, R.id.btn_person_main_order,
            R.id.btn_person_main_wait_use, R.id.btn_person_main_message, R.id.ftv_person_main_travel_circle,
            R.id.ftv_person_main_strategy, R.id.ftv_person_main_favorite, R.id.ftv_person_main_foot_mark,
            R.id.ftv_person_main_setting, R.id.ftv_person_main_take_photos, R.id.ftv_person_main_travel_live,
            R.id.ftv_person_main_feedback, R.id.ftv_person_main_grade, R.id.rl_person_main_youbi_container})
    public void onClick(View view) {
        // The cast assumes the host activity extends BaseActivity, because most entries start
        // their screen through startActivityRequestLogin.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        switch (view.getId()) {
            // The grade and youbi entries open web pages with plain startActivity-style calls and
            // skip the login-request path.
            case R.id.ftv_person_main_grade: {
                //等级
                WebViewActivity.start(getContext(), "http://www.travelapp.example:8077/web/api/my/agreement?type=9", "");
                break;
            }
            case R.id.civ_person_main_avatar:
            case R.id.ftv_person_main_nike_name: {
                //个人信息
                Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.btn_person_main_order: {
                //订单
                Intent intent = new Intent(getContext(), PersonOrderActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.btn_person_main_wait_use: {
                //待使用
                Intent intent = new Intent(getContext(), PersonTobeUsedActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.btn_person_main_message: {
                //我的消息
                Intent intent = new Intent(getContext(), PersonInboxActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.rl_person_main_youbi_container: {
                //油币说明页面
                WebViewActivity.start(getContext(), "http://www.travelapp.example:8077/web/api/my/agreement?type=10", "");
                break;
            }
            case R.id.ftv_person_main_take_photos: {
                //拍片摄影师入口
                Intent intent = new Intent(getContext(), PersonTakePhotoActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            // Branches on the cached Personal only; a user type that matches none of the four
            // known values does nothing.
            case R.id.ftv_person_main_travel_live: {
                //我的直播
                Personal personal = PersonalManager.getPersonal();
                if (null != personal) {
                    if (Personal.liverType_none == personal.getUserType()) {
                        myDialog.showNormalDialog("游享提示", "您还不是主播，是否注册？",
                                new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                        myDialog.closeDialog();
                                        startActivity(new Intent(getContext(), RegisterActivity.class));
                                    }
                                }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                        myDialog.closeDialog();
                                    }
                                });
                    } else if (Personal.liverType_register == personal.getUserType()) {
                        //审核已申请最新信息,再加入到判断中
                        checkLiveRegisterStatus();
                    } else if (Personal.liverType_success == personal.getUserType()) {
                        startActivity(new Intent(getContext(), LivingPersonCenterActivity.class));
                    } else if (Personal.liverType_register_fail == personal.getUserType()) {
                        myDialog.showNormalDialog("提示信息", "主播注册失败：'" + personal.getCheckdesc() + "'，是否重新注册主播用户？",
                                new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                        myDialog.closeDialog();
                                        startActivity(new Intent(getContext(), RegisterActivity.class));
                                    }
                                }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                        myDialog.closeDialog();
                                    }
                                });
                    }
                } else {
                    // A null cache is treated as logged out, so the user gets a toast and the
                    // login screen.
                    T.showShort("您还没有登录，请先执行登录操作。");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            }
            case R.id.ftv_person_main_travel_circle: {
                //行程圈
                Intent intent = new Intent(getContext(), PersonTourActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.ftv_person_main_strategy: {
                //游记
                Intent intent = new Intent(getContext(), PersonStrategyActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.ftv_person_main_favorite: {
                //收藏
                Intent intent = new Intent(getContext(), PersonCollectActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.ftv_person_main_foot_mark: {
                //足迹
                Intent intent = new Intent(getContext(), PersonFootprintActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.ftv_person_main_feedback: {
                //反馈与投诉
                Intent intent = new Intent(getContext(), PersonFeedbackActivity.class);
                baseActivity.startActivityRequestLogin(intent);
                break;
            }
            case R.id.ftv_person_main_setting: {
                //设置
                startActivity(new Intent(getContext(), PersonSettingActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shared confirmation dialog, created in initialView and also passed to the JsonCallback in
     * checkLiveRegisterStatus.
     */
    private MyDialog myDialog;

    /**
     * Re-fetches the profile so that a review finished since the cache was filled is taken into
     * account.
     */
    private void checkLiveRegisterStatus() {
        try {
            String url = "http://www.travelapp.example:8077/web/api/my/getPersonalData";
            // The request is sent with no parameters.
            CommonNet.connectNetParams(getContext(), url, null, new JsonCallback<Personal>(myDialog) {
                @Override
                public void onSuccess(ExtraData data, Personal personal, Call call, Response response) {
                    if (null != personal) {
                        // The fresh profile replaces the cache before branching, so later taps and
                        // resumes use the updated user type.
                        PersonalManager.setPersonal(personal);
                        // Fail offers re-registration, success opens the live center, and a
                        // still-pending review shows a toast. Any other type, including
                        // liverType_none, gets no response.
                        if (Personal.liverType_register_fail == personal.getUserType()) {
                            PersonFragment.this.myDialog.showNormalDialog("提示信息", "主播注册失败：'" + personal.getCheckdesc() + "'，是否重新注册主播用户？",
                                    new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                            PersonFragment.this.myDialog.closeDialog();
                                            PersonFragment.this.startActivity(new Intent(PersonFragment.this.getContext(), RegisterActivity.class));
                                        }
                                    }, new CustLayoutSweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(CustLayoutSweetAlertDialog sweetAlertDialog) {
                                            PersonFragment.this.myDialog.closeDialog();
                                        }
                                    });
                        } else if (Personal.liverType_success == personal.getUserType()) {
                            PersonFragment.this.startActivity(new Intent(PersonFragment.this.getContext(), LivingPersonCenterActivity.class));
                        }else if (Personal.liverType_register == personal.getUserType()) {
                            T.showShort("管理员正在审核注册信息，请稍后重试。");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is being set up are caught here; failures
            // inside the callback are not.
            e.printStackTrace();
        }
     }

    /**
     * 语音开关
     */
    @OnCheckedChanged(R.id.sbtn_person_main_voice)
    void onVoiceCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves the new state under the key that onResume reads, so the switch keeps its position
        // across resumes.
        PreferencesUtil.put(MyApp.getInstance(), "pref_key_voice_guide", isChecked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login results are accepted only when BaseActivity.isLoginResult approves the result
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login for request code 1000 re-runs getPersonInfo. A cached Personal is
        // shown instead of being fetched again.
        if(requestCode == BaseActivity.REQUEST_CODE_LOGIN && BaseActivity.isLoginResult(resultCode)) {
            getPersonInfo();
        }
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        // Only a hide clears mIsLoading; showing does not set it, so the flag still records just a
        // back-key dismissal.
        if(!active) {
            mIsLoading = false;
        }
        // PersonUtil may return a new dialog, so the field is reassigned to keep later dismiss and
        // key handling on the current instance.
        mProgressDialog = PersonUtil.showLoadingIndicator(getContext(), mProgressDialog, active);
    }

    /**
     * 获取用户基本信息成功，更新首页
     */
    @Override
    public void getPersonalInfoSuccess(Personal personal) {
        // Saving to PersonalManager makes later getPersonInfo calls use the cache instead of the
        // presenter.
        this.personal = personal;
        PersonalManager.setPersonal(personal);
        setPersonalInfoToView(personal);
        // setPersonalInfoToView has already hidden the indicator, so this repeats the hide and
        // clears mIsLoading again.
        showLoadingIndicator(false);
    }

    /**
     * 更新用户信息
     */
    private void setPersonalInfoToView(Personal personal) {
        // Names longer than 8 characters are cut to their first 7 and placed into the ellipsize
        // format. For example, a 10-character name keeps characters 0 to 6, while an 8-character
        // name is shown in full.
        String nickname = personal.getNickName();
        if(nickname.length() > 8) {
            String format = getString(R.string.person_main_name_ellipsize);
            nickname = String.format(format, nickname.substring(0, 7));
        }
        tvNickname.setText(nickname);
        tvGrade.setVisibility(View.VISIBLE);
        // The grade is inserted into the person_main_grade format string, and the view is made
        // visible again after the logout receiver hid it.
        tvGrade.setText(String.format(getString(R.string.person_main_grade), personal.getGrade()));
        tvYoubi.setText(String.valueOf(personal.getYoubi()));
        tvLike.setVisibility(View.VISIBLE);
        tvLike.setText(Integer.toString(personal.getThumbsUp()));

        String avatarUrl = personal.getPortrait();
        // A portrait that already contains the host, over http or https, is used as is; any other
        // non-null value is treated as a relative path and gets the upload prefix.
        if(avatarUrl != null && !avatarUrl.contains("http://www.travelapp.example:8077") && !avatarUrl.contains("https://www.travelapp.example:8077")) {
            // 相对路径补全为完整地址
            avatarUrl = "http://www.travelapp.example:8077/youxiang_upload" + avatarUrl;
        }
        // With an empty portrait the avatar view is not updated, so it keeps whatever image it
        // showed before.
        if(!TextUtils.isEmpty(personal.getPortrait())) {
            Picasso.with(getContext()).load(avatarUrl).placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar).into(ivAvatar);
        }
        // Also hides the indicator, so every render path, from the cache or from the network, ends
        // the loading state.
        showTakePhotoBtn(personal.isPhotographer());
        showLoadingIndicator(false);
        //这里本地判断了个人信息身份，若为 0 没注册成功，不是主播，判断身份是主播的时候，根据接口再进行请求Banner跳转页面更新处理。
        if (personal.getUserType() == Personal.liverType_none) {
            liveLayout.setVisibility(View.GONE);
        } else {
            liveLayout.setVisibility(View.VISIBLE);
            String MAIN_ICON_TYPE = (String) SharedPreferenceHelper.get(getContext(), "MAIN_ICON_TYPE", "");
            if (!"1".equals(MAIN_ICON_TYPE)) {
                  liveLayout.setVisibility(View.GONE);
            }
            NetUtils.findMainIcon(getContext(), liveLayout, null);
        }
    }

    /**
     * 帐号 Token 无效，清除帐号信息并返回上一个页面
     */
    @Override
    public void tokenIsFailure() {
        // Clears the account and hides the dialog directly through PersonUtil, which leaves
        // mIsLoading unchanged, then leaves the page.
        AccountManager.cleanAccount();
        mProgressDialog = PersonUtil.showLoadingIndicator(getContext(), mProgressDialog, false);
        backToLastFragment();
    }

    private void backToLastFragment() {
        // When the host is not MainActivity this does nothing, so neither the back key nor a token
        // failure navigates away.
        if (getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).backToLastFragment();
        }
    }

    /**
     * 广播接受者，退出登录，重置界面
     */
    private class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets the header to its logged-out look. The take-photo entry, the live entry and
            // the cached fields are not changed here.
            tvNickname.setText(R.string.person_main_not_login);
            tvGrade.setText("LV0");
            tvGrade.setVisibility(View.GONE);
            tvYoubi.setText("0");
            tvLike.setVisibility(View.GONE);
            tvLike.setText("0");
            // The default avatar is loaded through Picasso, the same loader that set the portrait.
            Picasso.with(getContext()).load(R.mipmap.ic_default_avatar).into(ivAvatar);
        }
    }
}
