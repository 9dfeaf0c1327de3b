/*
 * Shows the signed-in user's profile page: avatar, name, game money, counts of orders waiting for
 * payment, use or comment, a message dot, and shortcut rows to other pages. Clicks arrive in
 * onViewClicked, which passes a route string to the presenter, plus a Bundle for the order
 * entries. The presenter is built in initData and asked to reload everything in each onResume. It
 * then calls back into this fragment through the setters, which write into the bound views and
 * skip any that are null. One shared instance is handed out by getInstance and released again in
 * onDestroy.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;
import cn.rennetia.youxiang.dialog.SignInDialog;
import cn.rennetia.youxiang.net.DialogFactory;
import cn.rennetia.youxiang.ui.fragment.circle.SignInPresenter;
import cn.rennetia.youxiang.ui.fragment.contract.ScenicContract;

/**
 * Description: 我的fragment
 */

public class MineFragment extends BaseFragment implements ScenicContract.ScenicPresenter {

    @BindView(R.id.rlayout_setting)
    RelativeLayout rlayoutSetting;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.flayout_msg_center)
    FrameLayout flayoutMsgCenter;
    @BindView(R.id.view_msg_tip)
    View viewMsgTip;
    @BindView(R.id.img_circle_header)
    CircularImage imgCircleHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_game_money)
    TextView tvGameMoney;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.llayout_user_info)
    LinearLayout llayoutUserInfo;
    @BindView(R.id.llayout_edit_info)
    LinearLayout llayoutEditInfo;
    @BindView(R.id.rlayout_info)
    RelativeLayout rlayoutInfo;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.tv_wait_pay_tip)
    TextView tvWaitPayTip;
    @BindView(R.id.flayout_wait_pay)
    FrameLayout flayoutWaitPay;
    @BindView(R.id.tv_wait_use_tip)
    TextView tvWaitUseTip;
    @BindView(R.id.flayout_wait_use)
    FrameLayout flayoutWaitUse;
    @BindView(R.id.tv_wait_comment_tip)
    TextView tvWaitCommentTip;
    @BindView(R.id.flayout_wait_comment)
    FrameLayout flayoutWaitComment;
    @BindView(R.id.llayout_check_all_order)
    LinearLayout llayoutCheckAllOrder;
    @BindView(R.id.llayout_my_collection)
    LinearLayout llayoutMyCollection;
    @BindView(R.id.llayout_my_focus)
    LinearLayout llayoutMyFocus;
    @BindView(R.id.llayout_live_center)
    LinearLayout llayoutLiveCenter;
    @BindView(R.id.llayout_my_publish)
    LinearLayout llayoutMyPublish;
    @BindView(R.id.llayout_common_info)
    LinearLayout llayoutCommonInfo;

    /**
     * Cached object returned by getInstance; onDestroy clears it only when the destroyed fragment
     * is this same object, so a newer instance is not dropped.
     */
    private static MineFragment instance;
    /**
     * Reused by the order entries, each putting its own orderFlag before opening the list.
     */
    private final Bundle bundle = new Bundle();

    /**
     * Clicks are wired by MineFragment_ViewBinding's listeners, so nothing is registered here.
     */
    @Override
    protected void initListener() {

    }

    /**
     * 获取单例
     */
    public static MineFragment getInstance() {
        // The first call builds the fragment; later calls return it until onDestroy resets the
        // field to null.
        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }


    /**
     * Every page navigation, sign-in and data load goes through this object, so it must be set by
     * initData or setPresenter before onResume or any click reaches it.
     */
    private ScenicContract.ScenicView presenter;

    /**
     * Built on the first sign-in result and reused afterwards; cancelled and dropped in onDestroy.
     */
    private SignInDialog signInDialog;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        return rootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Passing this lets the presenter call the view setters below; a later setPresenter call
        // replaces this instance.
        presenter = new SignInPresenter(this);
    }

    @Override
    public void setPresenter(ScenicContract.ScenicView presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports the visibility flag kept by BaseFragment as this view's active state.
        return visible;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @OnClick({R.id.rlayout_setting, R.id.flayout_msg_center, R.id.img_circle_header, R.id.tv_user_name,
            R.id.btn_sign_in, R.id.llayout_edit_info, R.id.flayout_wait_pay, R.id.flayout_wait_use,
            R.id.flayout_wait_comment, R.id.llayout_check_all_order, R.id.llayout_my_collection,
            R.id.llayout_my_focus, R.id.llayout_live_center, R.id.llayout_my_publish,
            R.id.llayout_common_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_setting://设置
                presenter.openPage("/app/SettingActivity");
                break;
            case R.id.flayout_msg_center://消息中心
                presenter.openPage("/app/MsgCenterActivity");
                break;
            case R.id.tv_user_name:
                if (UserSession.checkLogin((Activity) view.getContext(), 102)) {
                }
                break;
            case R.id.btn_sign_in://签到

                // checkLogin gates the sign-in request: presenter.signIn runs only when it returns
                // true.
                if (UserSession.checkLogin((Activity) view.getContext(), 102)) {
                    presenter.signIn();
                }
                break;
            case R.id.llayout_edit_info:
                presenter.openPage("/app/PersonalInfoActivity");
                break;
            case R.id.flayout_wait_pay://待付款
                // The shared bundle keeps whichever orderFlag was put last, so each order entry
                // sets it right before opening MyOrderActivity: "1" here, "2" for wait use, "3"
                // for wait comment and "0" for all orders.
                bundle.putString("orderFlag", "1");
                presenter.openPageWithBundle("/app/MyOrderActivity", "myOrder", bundle);
                break;
            case R.id.flayout_wait_use://待使用
                bundle.putString("orderFlag", "2");
                presenter.openPageWithBundle("/app/MyOrderActivity", "myOrder", bundle);
                break;
            case R.id.flayout_wait_comment://待评价
                bundle.putString("orderFlag", "3");
                presenter.openPageWithBundle("/app/MyOrderActivity", "myOrder", bundle);
                break;
            case R.id.llayout_check_all_order://查看全部订单
                bundle.putString("orderFlag", "0");
                presenter.openPageWithBundle("/app/MyOrderActivity", "myOrder", bundle);
                break;
            case R.id.llayout_my_collection:
                presenter.openPage("/app/MyCollectionActivity");
                break;
            case R.id.llayout_my_focus:
                presenter.openPage("/app/MyAttentionActivity");
                break;
            case R.id.llayout_live_center:
                presenter.openPage("/webcast/LivingPersonCenterActivity");//直播个人中心
                break;
            case R.id.llayout_my_publish:
                presenter.openPage("/app/MyPublishActivity");
                break;
            case R.id.llayout_common_info:
                presenter.openPage("/app/CommonInfoActivity");
                break;
        }
    }

    @Override
    public void showSignInDialog(int gameMoney, int integral) {
        // The dialog is built from the host activity once and reused for later sign-ins.
        if (signInDialog == null) {
            signInDialog = DialogFactory.createSignInDialog((Activity) context);
        }
        // integral fills the dialog message template, and gameMoney is turned into text by
        // gameMoney + "" for the game money label, so 25 becomes "25".
        signInDialog.contentText.setText(getString(R.string.txt_sign_in_tip, integral));
        tvGameMoney.setText(getContext().getString(R.string.txt_game_money, gameMoney + ""));
        signInDialog.show();
    }

    @Override
    public void loadAvatar(String avatarURL) {
        // The null check skips the update when the views are not bound, as after unbind has
        // cleared the fields.
        if (imgCircleHeader != null)
            ImageLoader.display(getActivity(), imgCircleHeader, avatarURL, R.drawable.content_icon_head_default, R.drawable.content_icon_head_default);
    }

    @Override
    public void setUserName(String userName) {
        if (tvUserName != null)
            tvUserName.setText(userName);
    }

    @Override
    public void setGameMoney(String gameMoneyStr) {
        if (tvGameMoney != null)
            tvGameMoney.setText(gameMoneyStr);

    }

    @Override
    public void setWaitPayCount(String rows) {
        if (tvWaitPayTip != null) {
            // rows must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException. "3" shows the badge with text 3, while "0" or a negative
            // number hides it with INVISIBLE, which keeps its layout space.
            if (Integer.parseInt(rows) > 0) {
                tvWaitPayTip.setText(rows);
                tvWaitPayTip.setVisibility(View.VISIBLE);
            } else
                tvWaitPayTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setWaitUseCount(String rows) {
        if (tvWaitUseTip != null) {
            // Same parse and show or hide rule as the wait-pay badge.
            if (Integer.parseInt(rows) > 0) {
                tvWaitUseTip.setText(rows);
                tvWaitUseTip.setVisibility(View.VISIBLE);
            } else
                tvWaitUseTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setWaitCommentCount(String rows) {
        if (tvWaitCommentTip != null) {
            // Same parse and show or hide rule as the wait-pay badge.
            if (Integer.parseInt(rows) > 0) {
                tvWaitCommentTip.setText(rows);
                tvWaitCommentTip.setVisibility(View.VISIBLE);
            } else
                tvWaitCommentTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setMsgTipVisible(String totalRecords) {
        if (viewMsgTip != null) {
            // Only shows or hides the dot; the count itself is never displayed. It follows the
            // same parse rule as the badges.
            if (Integer.parseInt(totalRecords) > 0) {
                viewMsgTip.setVisibility(View.VISIBLE);
            } else {
                viewMsgTip.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setLiveCenterVisibility(int liveCenterVisibility) {
        if (llayoutLiveCenter != null) {
            // The argument goes straight to setVisibility, so callers must send View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            llayoutLiveCenter.setVisibility(liveCenterVisibility);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts and profile data refresh when the user comes back from
        // pages opened here, such as orders or settings.
        this.presenter.loadMineData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the dialog before dropping it keeps a shown dialog from outliving the
        // fragment.
        if (signInDialog != null) {
            signInDialog.cancel();
            signInDialog = null;
        }
        if (instance == this) {
            instance = null;
        }
    }
}
