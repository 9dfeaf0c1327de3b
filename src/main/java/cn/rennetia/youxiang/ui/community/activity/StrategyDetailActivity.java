/*
 * Shows the detail page of one community strategy. initial adds a title overlay on the banner,
 * wires the like button, creates the presenters and requests the strategy by the id from the
 * intent. setStrategyDetailsData fills the page when data arrives. Like and collect results flip
 * the isThumbsUp and isCollection flags and swap icons. A like success and a return from login
 * both refetch, and the isClickLike and loginBackGetStrategeIsOwn flags tell the data callback to
 * update only the like count or only the ownership controls, not render the whole page again.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.ui.comment.CommentContract;
import cn.rennetia.youxiang.ui.community.bean.StrategyDetailBean;
import cn.rennetia.youxiang.ui.community.control.StrategyDetailsControl;
import cn.rennetia.youxiang.ui.community.presenter.StrategyDetailsP;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.p.CollectPresenter;
import cn.rennetia.youxiang.ui.share.DetailBaseActivity;
import cn.rennetia.youxiang.ui.share.ShareDialog;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;

import com.baidu.mobstat.StatService;
import com.squareup.picasso.Picasso;

/**
 * 社区 ---  攻略详情
 */

public class StrategyDetailActivity extends DetailBaseActivity implements StrategyDetailsControl
        .v, CollectContract.View {
    /**
     * The view fields below are assigned by StrategyDetailActivity_ViewBinding when the layout is
     * bound, and set back to null by its unbind. The reward button's click is routed to
     * clickReward there.
     */
    @BindView(R.id.activity_strategy_detail_like_imgbtn)
    ImageView likeImgBtn;
    @BindView(R.id.activity_strategy_detail_spotName_tv)
    FontTextView tvSpotName;         // 景点名称
    @BindView(R.id.activity_strategy_detail_head_img)
    CircleImageView imgVHead;
    @BindView(R.id.activity_strategy_detail_personal_name_tv)
    FontTextView tvPersonName;      // 用户名称
    @BindView(R.id.activity_strategy_detail_rank_tv)
    FontTextView tvRank;           // 等级
    @BindView(R.id.activity_strategy_detail_time_tv)
    FontTextView tvTime;          // 时间
    @BindView(R.id.activity_strategy_detail_startsite_tv)
    FontTextView tvStartSite;      // 开始地点
    @BindView(R.id.activity_strategy_detail_endsite_tv)
    FontTextView tvEndSite;       // 结束地点
    @BindView(R.id.activity_strategy_detail_peoplenumber_tv)
    FontTextView tvPeopleNumber;  // 人数
    @BindView(R.id.activity_strategy_detail_passtime_tv)
    FontTextView tvPassTime;      // 用时
    @BindView(R.id.activity_strategy_detail_expendmoney_tv)
    FontTextView tvExpendMoney;   // 花费
    @BindView(R.id.activity_strategy_detail_starttime_tv)
    FontTextView tvStartTime;     // 开始时间
    @BindView(R.id.activity_strategy_detail_webview)
    WebView wbHtml;               // web
    @BindView(R.id.activity_strategy_detail_favournumber_tv)
    TextView tvFavourNumber;      // 点赞数
    @BindView(R.id.activity_strategy_detail_reward_tv)
    TextView tvAwardBtn;          //打赏按钮
    /**
     * Sends collect and cancel requests. Its results come back through onCollectedSuccess and
     * onCollectedFailure.
     */
    private CollectContract.Presenter collectPresenter;

    /**
     * Filled from the intent extra keyed by ACTION_STRATEGY_ID, with the empty string as the
     * default. It is replaced by the loaded bean's id on each full render or login-return render.
     */
    @BindData(ACTION_STRATEGY_ID)
    String strategyId = "";
    /**
     * 0 means not collected and 1 means collected. It is loaded from the bean and flipped only in
     * onCollectedSuccess, and onCollectClick reads it to choose between collect and cancel.
     */
    private int isCollection = 0;
    /**
     * Created in initial and overlaid on the banner area. Its text is the strategy title, set on
     * full render.
     */
    private FontTextView scenicTitleTv;
    private int isThumbsUp = 0; // 是否喜欢 ，0-未喜欢，1-已喜欢
    private StrategyDetailBean strategyDetailBean;
    private StrategyDetailsControl.p presenter;
    /**
     * Raised just before a like request so that the reload after a successful like updates only
     * the count. It is cleared by that reload or by a failed like.
     */
    private boolean isClickLike = false; // 是否点击喜欢  ,true-点击喜欢，false-没有点击喜欢
    /**
     * Raised after a login result so that the next data callback updates only the owner-dependent
     * controls.
     */
    private boolean loginBackGetStrategeIsOwn = false; // 是否登录界面 返回刷新
    private ShareDialog shareDialog;
    private String imgUrl = "";

    /************************************************ 获取从上一个页面传过来的数据 ************************************************/
    public static final String ACTION_STRATEGY_ID = "ACTION_STRATEGY_ID";

    /**
     * Layout for the detail body, inflated by the base detail activity.
     */
    @Override
    public int contentDetailView() {
        return R.layout.activity_strategy_detail_layout;
    }

    /**
     * Stays null until the first strategy bean has been stored.
     */
    @Override
    public String getToolbarTitle() {
        return strategyDetailBean != null ? strategyDetailBean.getTitle() : null;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        ((View) tvSpotName.getParent()).setVisibility(View.VISIBLE);
        ((FontTextView) btnComment).setText(R.string.plane_citylist_hint_text);
        // The presenters are created before the like listener and the first request below, because
        // both of them use these presenters.
        presenter = new StrategyDetailsP(this, this);
        collectPresenter = new CollectPresenter(this);
        shareDialog = new ShareDialog(this);
        imgUrl = getIntent().getStringExtra("coverImage");
        ((FontTextView) btnComment).setText(R.string.strategy_details_bottom_btn_txt);
        // The title overlay is added to the FrameLayout that holds the banner pager, so it draws
        // over the header cover image. It sits bottom-left at 22dp, limited to three lines.
        FrameLayout parent = (FrameLayout) bannerViewPager.getParent();
        scenicTitleTv = new FontTextView(this);
        scenicTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        scenicTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        scenicTitleTv.setMaxLines(3);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.shop_space_30dp);
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.default_activity_horizontal_margin);
        // This margin is in raw pixels, unlike the dimension-resource margins above.
        layoutParams.rightMargin = 100;
        parent.addView(scenicTitleTv, layoutParams);

        likeImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user only a toast appears. Otherwise isClickLike is raised
                // before the request, so the follow-up reload refreshes just the like count.
                if (!requestLogin()) {
                    T.showShort(R.string.please_login);
                } else {
                    isClickLike = true;
                    presenter.requestLike(strategyId);
                }
            }
        });

        // Content stays disabled until setStrategyDetailsData runs, and that method re-enables it
        // even when the bean is null.
        setContentViewEnable(false);
        // At this point strategyId still holds the intent value.
        presenter.getStrategyMainData(strategyId);
        // The share dialog gets the strategy id up front so it is ready when onShareClick shows
        // it.
        shareDialog.setShareHtmlUrl(2, strategyId, this);
        setCommentComponentEnable(strategyId, CommentContract.TYPE_STRAREGY, true);
    }

    /***
     * 分享监听事件
     */
    @Override
    public void onShareClick() {
        shareDialog.show();
    }


    /***
     * 收藏监听事件
     */
    @Override
    public void onCollectClick() {
        Log.e("11", "onCollectClick.....");
        // The request only asks for the change. isCollection and the icon are updated later, in
        // onCollectedSuccess or onCollectedFailure.
        if (!requestLogin()) {
            T.showShort(R.string.please_login);
        } else {
            if (isCollection == 1) {
                collectPresenter.cancelCollection(0, CollectContract.TYPE_STRAREGY, strategyId);
            } else {
                collectPresenter.collect(0, CollectContract.TYPE_STRAREGY, strategyId);
            }
        }
    }

    /***
     * 打赏按钮
     */
    @OnClick(R.id.activity_strategy_detail_reward_tv)
    void clickReward() {
        // When logged in, passes the loaded bean to AwardsActivity. If this is tapped before any
        // data arrives, the extra is null.
        if (requestLogin()) {
            Intent awardsIntent = new Intent(this, AwardsActivity.class);
            awardsIntent.putExtra("ACTION_STRATEGY_BEAN", strategyDetailBean);
            startActivity(awardsIntent);
        }
    }

    /****
     * 判断是否请求喜欢成功
     *
     * @param success true-请求成功，false-请求失败
     */
    @Override
    public void isRequestLikeSuccess(boolean success) {
        // The isDestroyed guard drops results that arrive after the activity has closed. On
        // success the flag and icon flip, for example 0 becomes 1 and shows the pressed icon. A
        // reload follows, and because isClickLike is still true that reload only refreshes the
        // count. On failure the icon is redrawn from the unchanged flag.
        if (!isDestroyed()) {
            if (success) {
                if (isThumbsUp == 0) {
                    isThumbsUp = 1;
                    likeImgBtn.setImageResource(R.mipmap.ic_like_press);
                } else {
                    isThumbsUp = 0;
                    likeImgBtn.setImageResource(R.mipmap.ic_like_normal);
                }
                presenter.getStrategyMainData(strategyId);
            } else {
                isClickLike = false;
                if (isThumbsUp == 0) {
                    likeImgBtn.setImageResource(R.mipmap.ic_like_normal);
                } else {
                    likeImgBtn.setImageResource(R.mipmap.ic_like_press);
                }
            }
        }
    }

    /****
     * 设置攻略详情页中的数据
     *
     * @param strategyDetailBean bean
     */
    @Override
    public void setStrategyDetailsData(StrategyDetailBean strategyDetailBean) {
        if (!isDestroyed()) {
            setContentViewEnable(true);
            // A null bean leaves every view as it was, apart from re-enabling the content.
            if (strategyDetailBean != null) {
                this.strategyDetailBean = strategyDetailBean;
                // This is the reload after a successful like: only the like count text is
                // replaced.
                if (isClickLike) {
                    tvFavourNumber.setText("" + strategyDetailBean.getThumbsUpNum());
                    isClickLike = false;
                } else {
                    // The ownership check runs on both the login-return and the full render. Once
                    // the collect and reward controls are hidden for the owner, nothing here shows
                    // them again.
                    int isOwn = strategyDetailBean.getIsOwn();
                    // Later like, collect and login reloads use the id returned by the server.
                    strategyId = strategyDetailBean.getId();
                    if (isOwn == 1) { // 0-不是，1-是，  ，判断攻略是否该用户发布，发布隐藏打赏与收藏
                        btnCollect.setVisible(false);
                        tvAwardBtn.setVisibility(View.GONE);
                    }

                    // The login-return reload stops here and clears the flag, so the following
                    // reload renders the full page.
                    if (loginBackGetStrategeIsOwn) { // 是否登录界面 返回刷新
                        loginBackGetStrategeIsOwn = false;
                    } else {
                        // A page-view event is sent to Baidu Mobile Stats on each full render
                        // only, not on like or login reloads.
                        StatService.onEvent(this, "strategyPV", "访问量", 1);
                        scenicTitleTv.setText(strategyDetailBean.getTitle());
                        tvSpotName.setText(strategyDetailBean.getSpotName());
                        tvPersonName.setText(strategyDetailBean.getNickName());
                        // For example, grade 3 is shown as "Lv3".
                        tvRank.setText("Lv" + strategyDetailBean.getGrade());
                        tvTime.setText(strategyDetailBean.getDate());
                        tvStartSite.setText(strategyDetailBean.getDeparture());
                        tvEndSite.setText(strategyDetailBean.getDestination());
                        tvPeopleNumber.setText(strategyDetailBean.getNumber() + "人");
                        tvPassTime.setText(strategyDetailBean.getTime());
                        tvExpendMoney.setText(strategyDetailBean.getPrice() + "元");
                        tvStartTime.setText(strategyDetailBean.getStartDate());
                        wbHtml.loadUrl(strategyDetailBean.getUrl());
                        tvFavourNumber.setText("" + strategyDetailBean.getThumbsUpNum());
                        // The collected state is taken from the server. The icon and the flag
                        // passed to setIgnoreCollectIcon follow it: white with false when not
                        // collected, red with true when collected.
                        isCollection = strategyDetailBean.getIsCollection();
                        if (btnCollect != null) {
                            if (isCollection == 0) {
                                btnCollect.setIcon(R.mipmap.ic_heart_white);
                                setIgnoreCollectIcon(false);
                            } else {
                                btnCollect.setIcon(R.mipmap.ic_heart_red_solid);
                                setIgnoreCollectIcon(true);
                            }
                        }
                        // The like flag and icon are taken from the server, so later success
                        // callbacks flip from this value.
                        isThumbsUp = strategyDetailBean.getIsThumbsUp();
                        if (isThumbsUp == 0) {
                            likeImgBtn.setImageResource(R.mipmap.ic_like_normal);
                        } else {
                            likeImgBtn.setImageResource(R.mipmap.ic_like_press);
                        }
                        // The portrait URL goes through ensureImageUrl before loading. RGB_565
                        // uses 2 bytes per pixel instead of ARGB_8888's 4.
                        String headurl = CommonUtils.ensureImageUrl(strategyDetailBean.getPortrait());
                        Picasso.with(this)
                                .load(headurl)
                                .config(Bitmap.Config.RGB_565)
                                .placeholder(R.mipmap.place_holder_img_180x180)
                                .error(R.mipmap.place_holder_img_180x180)
                                .into(imgVHead);
                        // This page uses one cover image, so the banner pager and its indicator
                        // are hidden.
                        detailHeaderCover.setVisibility(View.VISIBLE); // 背景图
                        bannerIndicator.setVisibility(View.GONE);
                        bannerViewPager.setVisibility(View.GONE);
                        String url = CommonUtils.ensureImageUrl(strategyDetailBean.getImage());

                        // fit() makes Picasso wait until the cover view is measured and then
                        // resize the image to its bounds.
                        Picasso.with(this)
                                .load(url)
                                .fit()
                                .placeholder(R.mipmap.place_holder_img_750x500)
                                .error(R.mipmap.place_holder_img_750x500)
                                .config(Bitmap.Config.RGB_565)
                                .into(detailHeaderCover);
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onObjectCollectStatusChanged(int collectContent, String objectId, boolean isCollected) {

    }

    /****  收藏逻辑处理 -- 是否收藏逻辑处理
     * @param requestCode 请求码
     * @param collectType 收藏类型
     * @param isCanceled    是否取消收藏
     */
    @Override
    public void onCollectedSuccess(int requestCode, int collectType, boolean isCanceled) {
        // The flag flips from its previous value, not from isCanceled, and isCanceled only picks
        // the toast text. An uncollected icon is black while the toolbar line is visible and white
        // otherwise.
        if (!isDestroyed()) {
            if (isCollection == 0) {
                isCollection = 1;
                btnCollect.setIcon(R.mipmap.ic_heart_red_solid);
                setIgnoreCollectIcon(true);
                isCollection = 1;
            } else {
                isCollection = 0;
                btnCollect.setIcon(toolbarLine.getVisibility() == View.VISIBLE ? R.mipmap.ic_heart_black : R.mipmap.ic_heart_white);
                setIgnoreCollectIcon(false);
            }
            Toast.makeText(this, isCanceled ? R.string.community_collect_cancelsuccess : R
                    .string.community_collect_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCollectedFailure(int requestCode, int errorCode, int collectType, boolean isCanceled) {
        // Failure leaves isCollection unchanged, so the icon is redrawn from it to undo any change
        // the button showed.
        if (!isDestroyed()) {
            String text = isCanceled ? getString(R.string.community_collect_cancelfail) : getString(R
                    .string.community_collect_fail);

            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            if (isCollection == 0) {
                btnCollect.setIcon(toolbarLine.getVisibility() == View.VISIBLE ? R.mipmap.ic_heart_black : R
                        .mipmap.ic_heart_white);
                setIgnoreCollectIcon(false);

            } else {
                btnCollect.setIcon(R.mipmap.ic_heart_red_solid);
                setIgnoreCollectIcon(true);
            }
        }
    }

    /**
     * 是否登录界面 返回刷新
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isDestroyed()) {
            // Any result for the login request code triggers a refetch, whatever resultCode is.
            // The flag is set right after the request is issued, and the data callback reads it to
            // skip the full render.
            if (requestCode == REQUEST_CODE_LOGIN) {
                presenter.getStrategyMainData(strategyId);
                loginBackGetStrategeIsOwn = true;
            }
        }
    }
}
