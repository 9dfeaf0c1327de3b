/*
 * Shows one strategy article in a WebView, with its featured comments, a catalog popup for
 * switching sections, and like, collect, comment and share actions. Every request goes through the
 * StrategyDetailContract presenter. Results come back through the View2 callbacks, which update
 * the widgets and the praised, collected, commentCount and catalogList state. Setup is split
 * across steps: onBindComplete builds the title bar, initContext creates the presenter and
 * inflater, and initViews uses all of these to wire listeners and send the first requests. The id
 * of the comment being replied to lives in the static ApiPaths.replyCommentId. A tap on a comment
 * row sets it, and the bottom comment button clears it.
 */
package cn.rennetia.youxiang.ui.strategy.v;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.WebViewUtils;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.baselib.view.MiddlePopup;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.config.ApiPaths;
import cn.rennetia.youxiang.holder.WonderfulCommentHolder;
import cn.rennetia.youxiang.net.CommentActionListener;
import cn.rennetia.youxiang.net.ShareHelper;
import cn.rennetia.youxiang.model.CatalogBean;
import cn.rennetia.youxiang.model.CollectInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.StrategyDetailInfo;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.ui.strategy.contract.StrategyDetailContract;
import cn.rennetia.youxiang.ui.strategy.presenter.StrategyDetailPresenter;
import cn.rennetia.youxiang.view.SharePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Launchers must pass a bundle extra named "bundle" holding newsId and objectType.
 * getBundleExtra("bundle") is dereferenced directly wherever either value is needed.
 */
@Route(path = "/app/StrategyDetailActivity")
public class StrategyDetailActivity extends BaseActivity implements
        View.OnClickListener,
        StrategyDetailContract.View2 {
    @BindView(R.id.webview)
    public WebView webview;

    @BindView(R.id.all_comment_tv)
    public TextView all_comment_tv;

    @BindView(R.id.won_review_recl)
    public RecyclerView won_review_recl;

    @BindView(R.id.zan_layout)
    LinearLayout zan_layout;

    @BindView(R.id.collect_layout)
    LinearLayout collect_layout;

    @BindView(R.id.zan_img)
    ImageView zan_img;

    @BindView(R.id.zan_tv)
    TextView zan_tv;

    @BindView(R.id.collect_img)
    ImageView collect_img;

    @BindView(R.id.collect_tv)
    TextView collect_tv;

    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;

    @BindView(R.id.directory_tv)
    TextView directory_tv;

    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;

    /**
     * One comment popup is shared by the bottom comment button and the featured comment rows,
     * which receive it through WonderfulCommentHolder.
     */
    private CommentActionListener commentInput;

    private TitleHelper titleBar;

    private List<WonderfulCommentInfo> commentList = new ArrayList<>();
    private BaseRecyclerAdapter commentAdapter;

    private StrategyDetailContract.Presenter presenter;

    /**
     * Article id taken from the launching bundle and sent as the object id in the detail, like,
     * collect, comment and share requests.
     */
    private String newsId;
    /**
     * Starts at the detail's comment number and is raised locally in onCommentSaved, so the label
     * stays current without reloading the detail.
     */
    private int commentCount;

    private SharePopupWindow shareDialog;

    private RecyclerView directoryRecl;
    private PopupWindow directoryPopup;
    /**
     * Captured once in initDirectoryPopup. Alpha becomes 0.5 while the catalog popup shows and
     * returns to 1.0 in its dismiss listener, dimming the page behind it.
     */
    private WindowManager.LayoutParams windowAttributes;

    private LayoutInflater inflater;

    private BaseRecyclerAdapter directoryAdapter;

    /**
     * Filled only when a detail of type 0 arrives, and read by the catalog adapter and by the
     * directory_tv click check.
     */
    private List<cn.rennetia.youxiang.model.CatalogBean> catalogList = new ArrayList<>();
    /**
     * Catalog section type sent with detail requests. It starts at "0" and changes when a catalog
     * entry is tapped. It is separate from the bundle's objectType, which like, collect and
     * comment requests send.
     */
    private String objectType = "0";
    /**
     * Both flags change only in the onThumb and onCollect callbacks, never when a click is sent,
     * so onClick picks add or cancel from the last confirmed state.
     */
    private Boolean collected = false;
    private Boolean praised = false;

    private MiddlePopup collectDialog;

    /**
     * Builds titleBar here. initCommentInput, the collect dialog, the share popup and the catalog
     * popup all anchor to its left view, so it must exist before initViews runs.
     */
    @Override
    protected void onBindComplete() {
        super.onBindComplete();

        titleBar = new TitleHelper(this);
        titleBar.getRootLayout().setVisibility(View.VISIBLE);
        webview.setVisibility(View.VISIBLE);
        all_comment_tv.setVisibility(View.VISIBLE);
        won_review_recl.setVisibility(View.VISIBLE);
        ((View) comment_layout.getParent()).setVisibility(View.VISIBLE);
        titleBar.setup();
        titleBar.setLeftIcon(R.drawable.nav_icon_back);
        titleBar.setLeftText(R.string.txt_common_back);
        titleBar.setColor(R.color.colorWhite);
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.getRightImageView().setVisibility(View.VISIBLE);
        titleBar.getRightImageView().setImageResource(R.drawable.nav_icon_share_default);
        titleBar.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shareDialog stays null until showShareInfo gets a non-null ShareBean, so taps
                // before then do nothing.
                if (shareDialog != null) {
                    shareDialog.show();
                }
            }
        });
    }

    /*初始化popwindow*/
    private void initDirectoryPopup() {
        // Must run before initCommentList, which sets the layout manager and adapter on the
        // directoryRecl created here.
        final View view = inflater.inflate(R.layout.directory_bottom_pop, null);

        directoryRecl = view.findViewById(R.id.dirc_recl);
        windowAttributes = getWindow().getAttributes();
        directoryPopup = new PopupWindow(view, ScreenUtils2.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        directoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowAttributes.alpha = 1.0f;
                getWindow().setAttributes(windowAttributes);
            }
        });

        directoryPopup.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        directoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the popup dismiss it and trigger the alpha reset.
        directoryPopup.setBackgroundDrawable(new BitmapDrawable());
        directoryPopup.setTouchable(true);
        directoryPopup.setFocusable(true);
        directoryPopup.setOutsideTouchable(true);

        directoryPopup.setAnimationStyle(R.style.PopupWindow);
    }

    private void initCommentInput() {
        commentInput = new CommentActionListener(this, titleBar.getLeftView());
        // The send button starts disabled and is enabled only while the edit text holds at least
        // one character. For example, typing "a" enables it and deleting it disables it again.
        commentInput.getCommentButton().setEnabled(false);

        commentInput.getCommentEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 0) {
                    commentInput.getCommentButton().setEnabled(true);
                } else {
                    commentInput.getCommentButton().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Send taps reach this activity's onClick, which branches on the tapped view's id.
        commentInput.getCommentButton().setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_strategy_detail_layout;
    }

    /**
     * Needs presenter and inflater from initContext and titleBar from onBindComplete, since the
     * calls below use them directly.
     */
    @Override
    protected void initViews() {
        newsId = getIntent().getBundleExtra("bundle").getString("newsId");
        initCommentInput();

        // Sent before initCommentList creates commentAdapter. A result delivered before then finds
        // the adapter null, which showWonderfulComments allows for.
        requestWonderfulComments();

        initDirectoryPopup();
        initCommentList();
        requestDetail();

        requestCollectAndPraise();

        presenter.shareStrategy(newsId);

        comment_layout.setOnClickListener(this);
        zan_layout.setOnClickListener(this);
        all_comment_tv.setOnClickListener(this);
        collect_layout.setOnClickListener(this);
        directory_tv.setOnClickListener(this);

        // Only shown when collect_layout is tapped while collected is true, to confirm removal.
        collectDialog = new MiddlePopup(this, titleBar.getLeftView());
        collectDialog.setLeftMessage("确定");
        collectDialog.setRightMessage("取消");
        collectDialog.getFocusText().setTextSize(17);
        collectDialog.getFocusText().setTextColor(getResources().getColor(R.color.color2E2E2E));
        collectDialog.getFocusText().setText("确定不再收藏了吗？");
        collectDialog.setImageResource(R.drawable.set_pop_sorry);
        // Confirming goes through cancelCollect, which sends the un-collect request.
        // collected becomes false only when onCollectDeleted arrives.
        collectDialog.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectDialog.dismiss();
                cancelCollect();
            }
        });
        collectDialog.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectDialog.dismiss();
            }
        });
    }


    /*请求攻略详情*/
    private void requestDetail() {
        // userId is sent empty, and type carries the current catalog section. The result arrives
        // in showStrategyDetail, which reloads the WebView.
        StrategyDetailInfo detailInfo = new StrategyDetailInfo();
        detailInfo.request.id = newsId;
        detailInfo.request.type = objectType;
        detailInfo.request.userId = "";
        presenter.loadStrategyDetail(detailInfo);
    }


    /*请求收藏和点赞的状态*/
    private void requestCollectAndPraise() {
        // Skipped when logged out. onActivityResult calls this again for request code 102, the
        // code passed to checkLogin in onClick.
        if (UserSession.isLoggedIn(this)) {
            CollectInfo collectInfo = new CollectInfo();
            collectInfo.request.objectId = newsId;
            collectInfo.request.memberId = UserSession.getUid(this);
            collectInfo.request.category = "1";
            collectInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");
            presenter.checkCollect(collectInfo);
            PraiseInfo praiseInfo = new PraiseInfo();
            praiseInfo.request.objectId = newsId;
            praiseInfo.request.memberId = UserSession.getUid(this);
            //这个type与objectType一致
            praiseInfo.request.type = getIntent().getBundleExtra("bundle").getString("objectType");
            presenter.checkThumb(praiseInfo);
        }
    }

    /*初始化列表*/
    private void initCommentList() {
        won_review_recl.setLayoutManager(new LinearLayoutManager(this));
        // Each row holder receives commentInput, which initViews has already built by this point,
        // so replies open the same popup as the bottom button.
        commentAdapter = new BaseRecyclerAdapter<WonderfulCommentInfo>(commentList, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new WonderfulCommentHolder(inflater.inflate(R.layout.comment_webview_item, null),
                        commentInput, "");
            }
        };

        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //记录要回复的评论id
                ApiPaths.replyCommentId = commentList.get(position).getId();
                // The comment's author id depends on its type: fromCommentUserId for type "1",
                // otherwise commentUserId. If it matches the current uid, only a toast is shown.
                // replyCommentId was already set above and keeps that value until the bottom
                // comment button clears it.
                if (TextUtils.equals(UserSession.getUid(view.getContext()),
                        commentList.get(position).getType().equals("1") ? commentList.get(position).getFromCommentUserId() : commentList.get(position).getCommentUserId())) {
                    ToastUtils.showToast(context, R.string.toast_comment_not_self);
                } else {
                    // commentInput is rebuilt here if it is null, so the popup can still open.
                    if (commentInput != null) {
                        commentInput.showAtBottom();
                    } else {
                        initCommentInput();
                        commentInput.showAtBottom();
                    }
                }
            }
        });
        won_review_recl.setAdapter(commentAdapter);


        directoryRecl.setLayoutManager(new LinearLayoutManager(this));
        // set adapter
        directoryAdapter = new BaseRecyclerAdapter<CatalogBean>(catalogList, this) {
            @Override
            protected RecyclerItemHolder<CatalogBean> onCreateItemHolder(ViewGroup parent, int viewType) {
                return new RecyclerItemHolder<cn.rennetia.youxiang.model.CatalogBean>(
                        inflater.inflate(R.layout.directory_recl_item, null)) {

                    private TextView textView;
                    // rootView is read once when the holder is created, and text_tv is looked up
                    // in it on every bind.
                    private View rootView = getRootView();

                    @Override
                    public void bindView(Activity context, CatalogBean item, int position) {
                        super.bindView(context, item, position);
                        textView = rootView.findViewById(R.id.text_tv);
                        textView.setText(item.getTypeName());
                    }
                };
            }
        };

        directoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A catalog tap closes the popup, scrolls the WebView to the top and reloads the
                // detail with that entry's type. For example, an entry of type "2" makes
                // requestDetail send type "2".
                if (directoryPopup.isShowing()) {
                    directoryPopup.dismiss();
                }
                webview.setFocusable(true);
                webview.scrollTo(0, 0);
                objectType = catalogList.get(position).getType();
                requestDetail();
            }
        });

        directoryRecl.setAdapter(directoryAdapter);
    }


    @Override
    protected void initContext() {
        super.initContext();

        // The presenter is given this activity as its view, so its results come back through the
        // View2 methods below.
        presenter = new StrategyDetailPresenter(this);
        inflater = LayoutInflater.from(this);
        WebViewUtils.initWebView(webview);
    }

    @Override
    public void onClick(View view) {
        // The bundle is built on every click but only used by the all_comment_tv route.
        Bundle bundle = new Bundle();
        bundle.putString("secnicId", newsId);
        bundle.putString("objectType", getIntent().getBundleExtra("bundle").getString("objectType"));
        switch (view.getId()) {
            //精彩评论
            case R.id.all_comment_tv:
                RouterUtils.navigate("/app/CommentsListActivity", "bundle", bundle);
                break;
            //点赞
            case R.id.zan_layout:
                // Each login-gated action sends nothing when checkLogin returns false. The 102
                // result is handled in onActivityResult.
                if (UserSession.checkLogin(this, 102)) {
                    if (!praised) {
                        PraiseInfo praiseInfo = new PraiseInfo();
                        praiseInfo.request.objectId = newsId;
                        praiseInfo.request.userId = UserSession.getUid(this);
                        praiseInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");
                        presenter.addThumb(praiseInfo);
                    } else {
                        PraiseInfo praiseInfo = new PraiseInfo();
                        praiseInfo.request.objectId = newsId;
                        praiseInfo.request.userId = UserSession.getUid(this);
                        praiseInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");
                        presenter.cancelThumb(praiseInfo);
                    }
                }
                break;
            //评论
            case R.id.comment_layout:
                // Clearing replyCommentId makes the next send a new top-level comment instead of a
                // reply.
                ApiPaths.replyCommentId = "";
                if (commentInput != null) {
                    commentInput.showAtBottom();
                    commentInput.getCommentEdit().setFocusable(true);
                    commentInput.getCommentEdit().setFocusableInTouchMode(true);
                    commentInput.getCommentEdit().requestFocus();
                } else {
                    // When commentInput is null, this branch only creates it, so the popup opens
                    // on the next tap.
                    initCommentInput();
                }
                break;
            //收藏
            case R.id.collect_layout:
                if (UserSession.checkLogin(this, 102)) {
                    // Adding is sent at once, while removing first asks for confirmation through
                    // collectDialog.
                    if (!collected) {
                        CollectInfo collectInfo = new CollectInfo();
                        collectInfo.request.objectId = newsId;
                        collectInfo.request.memberId = UserSession.getUid(this);
                        collectInfo.request.category = "1";
                        collectInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");
                        presenter.addCollect(collectInfo);
                    } else {
                        collectDialog.showAtBottom();
                    }
                }
                break;
            case R.id.directory_tv:
                // Opens only when a catalog exists, the popup has been built and it is not already
                // showing. The window is dimmed to half alpha, and the dismiss listener restores
                // it.
                if (catalogList.size() > 0 && directoryPopup != null && !directoryPopup.isShowing()) {
                    directoryPopup.showAtLocation(titleBar.getLeftView(), Gravity.BOTTOM, 0, 0);
                    windowAttributes.alpha = 0.5f;
                    getWindow().setAttributes(windowAttributes);
                }
                break;
            case R.id.comment_btn:
                // Empty text stops here, in addition to the disabled send button.
                if (commentInput.getCommentEdit().length() == 0) {
                    break;
                }
                if (UserSession.checkLogin(this, 102)) {
                    CommentInfo commentInfo = new CommentInfo();
                    commentInfo.request.content = commentInput.getCommentEdit().getText().toString();
                    commentInfo.request.userId = UserSession.getUid(this);
                    commentInfo.request.objectId = newsId;
                    commentInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");

                    // A non-empty replyCommentId turns the send into a reply. For example, after a
                    // tap on a row with id "c1", the request carries id "c1" and goes to
                    // addCommentReply.
                    if (!TextUtils.isEmpty(ApiPaths.replyCommentId)) {
                        commentInfo.request.id = ApiPaths.replyCommentId;
                        presenter.addCommentReply(commentInfo);
                    } else {
                        presenter.addComment(commentInfo);
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(StrategyDetailContract.Presenter data) {

    }

    @Override
    public boolean isActive() {
        return false;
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

    @Override
    public Context getContext() {
        // Returns the activity itself as the context for the presenter and helpers.
        return this;
    }

    private void requestWonderfulComments() {
        WonderfulCommentInfo wonderfulCommentInfo = new WonderfulCommentInfo();
        // Reads the same bundle value that initViews stored in newsId. The result arrives in
        // showWonderfulComments.
        wonderfulCommentInfo.request.objectId = getIntent().getBundleExtra("bundle").getString("newsId");
        presenter.loadWonderfulComments(wonderfulCommentInfo);
    }

    /*评论成功加载评论列表*/
    @Override
    public void onCommentSaved() {
        // The input is closed and cleared, the local count goes up, and comments are fetched
        // again. For example, a count of 3 from the detail becomes 4, and the label shows 4.
        if (commentInput.getPopupWindow() != null) {
            commentInput.getPopupWindow().dismiss();
            commentInput.getCommentEdit().setText(null);
        }
        commentCount++;
        all_comment_tv.setText("精彩评论（" + commentCount + "）");
        requestWonderfulComments();
    }

    @Override
    public void showWonderfulComments(WonderfulList wonderfulList) {
        // Replaces the whole list with the latest result, so repeated loads do not append
        // duplicates.
        commentList.clear();
        commentList.addAll(wonderfulList.getResult());
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        // The empty-state layout shows only when the result holds no comments.
        if (commentList.size() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTitleAndCommentNum(String title, String commentNum) {
        // Titles longer than 6 characters are cut. A 10-character title shows its first 6
        // characters followed by four dots. Titles of 1 to 6 characters show whole, and an empty
        // or null title leaves the current title in place.
        if (!TextUtils.isEmpty(title) && title.length() > 6) {
            titleBar.setTitle(title.substring(0, 6) + "....");
        } else if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        // commentNum is shown as given, without parsing.
        all_comment_tv.setText("精彩评论（" + commentNum + "）");
    }

    @Override
    public void onThumbAdded() {
        zan_img.setImageResource(R.drawable.zan_yellow_icon);
        zan_tv.setTextColor(getResources().getColor(R.color.colorOrange));
        praised = true;
    }

    @Override
    public void onThumbCancelled() {
        zan_img.setImageResource(R.drawable.icon_praise_default);
        zan_tv.setTextColor(getResources().getColor(R.color.color2E2E2E));
        praised = false;
    }

    @Override
    public void showStrategyDetail(StrategyDetailInfo strategyDetailInfo) {

        if (strategyDetailInfo != null) {
            WebViewUtils.loadContent(webview, strategyDetailInfo.getContent());
            commentCount = strategyDetailInfo.getCommentNum();
            // The catalog is replaced only for type 0. Any other type leaves the existing catalog
            // entries as they are.
            if (strategyDetailInfo.getType() == 0) {
                catalogList.clear();
                catalogList.addAll(strategyDetailInfo.getCatalog());
                directoryAdapter.notifyDataSetChanged();
            }
            // The comment number is passed as a string so showTitleAndCommentNum can be used for
            // both title and count.
            showTitleAndCommentNum(strategyDetailInfo.getTitle(), "" + strategyDetailInfo.getCommentNum());
        }
    }

    private void cancelCollect() {
        // The delete request is built from a PraiseInfo with a fixed objectType, not the bundle's
        // value. The result arrives in onCollectDeleted.
        PraiseInfo praiseInfo = new PraiseInfo();
        praiseInfo.request.objectId = newsId;
        praiseInfo.request.userId = UserSession.getUid(this);
        praiseInfo.request.objectType = "5";
        presenter.deleteCollect(praiseInfo);
    }

    @Override
    public void onCollectAdded() {
        collect_img.setImageResource(R.drawable.icon_collection_selected);
        collect_tv.setTextColor(getResources().getColor(R.color.colorOrange));
        collected = true;
    }

    @Override
    public void showShareInfo(ShareBean shareBean) {
        if (shareBean != null) {
            // A new popup replaces any earlier one each time a non-null ShareBean arrives, and a
            // null bean keeps the previous popup.
            shareDialog = new SharePopupWindow(this, titleBar.getLeftView(),
                    shareBean.getTitle(), shareBean.getImg(), shareBean.getUrl(),
                    shareBean.getContent());
        }
    }

    @Override
    public void onCollectDeleted() {
        collect_img.setImageResource(R.drawable.icon_collection_default);
        collect_tv.setTextColor(getResources().getColor(R.color.color2E2E2E));
        collected = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ShareHelper handles share results first, and then any open share popup is closed.
        ShareHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }

        // 102 is the code given to checkLogin in onClick. If the user is logged in on return,
        // collect and praise state is fetched again so the icons match the account.
        if (requestCode == 102) {
            if (UserSession.isLoggedIn(this)) {
                requestCollectAndPraise();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from ShareHelper and closes the comment popup when the screen is
        // destroyed.
        ShareHelper.getInstance().release(this);
        if (commentInput != null) {
            commentInput.getPopupWindow().dismiss();
        }
    }
}
