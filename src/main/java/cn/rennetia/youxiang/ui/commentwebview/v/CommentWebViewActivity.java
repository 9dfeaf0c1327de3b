/*
 * Shows a news item or an activity in a WebView above a list of highlighted comments, with
 * controls to comment, reply, like and share. The intent's "bundle" extra supplies newsId, type
 * and objectType, and these are read again at each step that needs them. initViews uses the
 * presenter that initContext creates, so initContext must run first. Requests go through
 * CommentPresenter, and results come back through the CommentView callbacks here. The static
 * ApiPaths.replyCommentId links the two paths for sending text: an item click sets it,
 * comment_layout clears it, and the send button reads it to choose between posting a reply and
 * posting a new comment.
 */
package cn.rennetia.youxiang.ui.commentwebview.v;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.WebViewUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.config.ApiPaths;
import cn.rennetia.youxiang.holder.WonderfulCommentHolder;
import cn.rennetia.youxiang.model.ActivityDetailInfo;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.NewsDetailInfo;
import cn.rennetia.youxiang.model.PraiseInfo;
import cn.rennetia.youxiang.model.ShareBean;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.net.CommentActionListener;
import cn.rennetia.youxiang.net.ShareHelper;
import cn.rennetia.youxiang.ui.commentwebview.contract.CommentContract;
import cn.rennetia.youxiang.ui.commentwebview.presenter.CommentPresenter;
import cn.rennetia.youxiang.view.SharePopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * The router opens this screen by this path. Callers must put a Bundle under the "bundle" extra,
 * because every read of newsId, type and objectType goes through it.
 */
@Route(path = "/app/CommentWebViewActivity")
public class CommentWebViewActivity extends BaseActivity implements View
        .OnClickListener, CommentContract.CommentView {
    @BindView(R.id.won_review_recl)
    public RecyclerView recycleview;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.all_comment_tv)
    TextView all_comment_tv;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.zan_layout)
    LinearLayout zan_layout;
    @BindView(R.id.zan_img)
    ImageView zan_img;
    @BindView(R.id.zan_tv)
    TextView zan_tv;
    private TitleHelper titleBar;
    /**
     * The adapter's backing list. showWonderfulComments refills it in place, so the adapter keeps
     * the same list reference.
     */
    private List<WonderfulCommentInfo> commentList = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    //评论输入框actionListener
    private CommentActionListener commentInput;
    private LayoutInflater inflater;
    private CommentContract.CommentPresenterApi presenter;
    /**
     * Id of the news item or activity. It is reused as objectId for comments, likes and the share
     * request.
     */
    private String newsId;
    /**
     * Stays null until showShare receives a ShareBean. Until then, taps on either share control do
     * nothing.
     */
    private SharePopupWindow shareDialog;
    /**
     * Decides whether a like tap adds a like or cancels one. It changes only in onPraiseSuccess
     * and onCancelPraiseSuccess, that is, after the server has answered.
     */
    private Boolean isPraised = false;

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control in the title bar simply closes the screen.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_comment_webview;
    }


    @Override
    protected void initViews() {
        // When type is empty or missing, neither branch runs. Only the comments, the adapter and
        // the like check are set up.
        newsId = getIntent().getBundleExtra("bundle").getString("newsId");
        if (!TextUtils.isEmpty(getIntent().getBundleExtra("bundle").getString("type"))) {
            // News shows the share_layout bar and hides the like control. The share data is
            // fetched at once so the share popup is ready.
            if ("news".equals(getIntent().getBundleExtra("bundle").getString("type"))) {
                NewsDetailInfo newsDetailInfo = new NewsDetailInfo();
                newsDetailInfo.request.id = newsId;
                presenter.requestNewsDetail(newsDetailInfo);
                zan_layout.setVisibility(View.GONE);
                share_layout.setVisibility(View.VISIBLE);
                presenter.requestShare(newsId, "news/shareNews");
            } else if ("activity".equals(getIntent().getBundleExtra("bundle").getString("type"))) {
                // Activities hide the share bar and show the like control. Sharing moves to the
                // title bar's right icon, which stays inert until showShare has built shareDialog.
                ActivityDetailInfo activityDetailInfo = new ActivityDetailInfo();
                activityDetailInfo.request.id = newsId;
                presenter.requestActivityDetail(activityDetailInfo);
                share_layout.setVisibility(View.GONE);
                zan_layout.setVisibility(View.VISIBLE);
                titleBar.getRightImageR().setVisibility(View.VISIBLE);
                titleBar.getRightImageR().setImageResource(R.drawable.nav_icon_share_default);
                titleBar.getRightImageR().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shareDialog != null) {
                            shareDialog.show();
                        }
                    }
                });
                presenter.requestShare(newsId, "activity/shareAct");
            }
        }

        zan_layout.setOnClickListener(this);
        initCommentInput();
        comment_layout.setOnClickListener(this);
        all_comment_tv.setOnClickListener(this);
        // The comment request is sent before the adapter exists. This works because the reply
        // arrives later and showWonderfulComments checks for a null adapter.
        loadWonderfulComments();
        initAdapter();
        requestPraiseStatus();
    }

    /**
     * 查询当前用户是否已点赞
     */
    private void requestPraiseStatus() {
        // Guests never send the check, so the like icon stays in its default state for them.
        if (UserSession.isLoggedIn(this)) {
            PraiseInfo praiseInfo = new PraiseInfo();
            praiseInfo.request.objectId = newsId;
            praiseInfo.request.memberId = UserSession.getUid(this);
            // The check sends memberId and type, whereas adding or cancelling a like sends userId
            // and objectType.
            praiseInfo.request.type = getIntent().getBundleExtra("bundle").getString("objectType");
            presenter.checkPraise(praiseInfo);
        }

    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter(commentList, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup container, int viewType) {
                // Each holder receives the current commentInput and the page type. An input
                // created later is not seen by holders that already exist.
                return new WonderfulCommentHolder(
                        inflater.inflate(R.layout.comment_webview_item, null), commentInput,getIntent().getBundleExtra("bundle").getString("type"));
            }

        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // ApiPaths.replyCommentId holds the id of the comment being answered. When it is
                // non-empty, the send button posts a reply instead of a new comment.
                ApiPaths.replyCommentId = commentList.get(position).getId();
                String myUserId = UserSession.getUid(view.getContext());
                // For items whose type is "1", the author is taken from fromCommentUserId; for
                // other items it comes from commentUserId. The author is compared with the
                // logged-in user so a user cannot reply to their own comment.
                String commentUserId = commentList.get(position).getType().equals("1")  ? commentList.get(position).getFromCommentUserId() : commentList.get(position).getCommentUserId();
                if (TextUtils.equals(myUserId, commentUserId)) {
                    ToastUtils.showToast(context, R.string.toast_comment_not_self);
                } else if (commentInput != null) {
                    commentInput.showAtBottom();
                } else {
                    // If the input popup has not been created yet, it is built and then shown at
                    // once.
                    initCommentInput();
                    commentInput.showAtBottom();
                }
            }
        });
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Resets the static reply target and counter so values left from an earlier screen don't
        // carry into this one. An empty replyCommentId means the send button posts a new comment.
        ApiPaths.replyCommentId = "";
        ApiPaths.requestCounter = 0;
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        inflater = LayoutInflater.from(this);
        // The presenter is created here, and initViews and loadWonderfulComments depend on it.
        presenter = new CommentPresenter(this);
        WebViewUtils.initWebView(webview);
        share_layout.setOnClickListener(this);
    }

    private void loadWonderfulComments() {
        WonderfulCommentInfo comment = new WonderfulCommentInfo();
        // Reads newsId from the bundle again rather than from the field, so it works even if the
        // field has not been set.
        comment.request.objectId = getIntent().getBundleExtra("bundle").getString("newsId");
        presenter.requestWonderfulComments(comment);
    }

    private void initCommentInput() {
        commentInput = new CommentActionListener(CommentWebViewActivity.this, titleBar.getLeftContainer());
        // Send starts disabled and is enabled by the watcher below once there is text.
        commentInput.getCommentButton().setEnabled(false);
        commentInput.getCommentEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing "a" enables send. Deleting back to an empty field disables it again.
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
        // Send taps are handled by this activity's onClick, in the comment_btn case.
        commentInput.getCommentButton().setOnClickListener(this);
    }

    @Override
    public void setPresenter(CommentContract.CommentPresenterApi presenter) {

    }

    @Override
    public boolean isActive() {
        // The presenter's canProceed relies on this flag.
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String prompt) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showWonderfulComments(WonderfulList list) {
        commentList.clear();
        // The list is replaced rather than added to, so a reload after posting doesn't duplicate
        // entries.
        commentList.addAll(list.getResult());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // An empty result shows the no-data placeholder. Any result with entries hides it.
        if (commentList.size() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showNewsDetail(NewsDetailInfo info) {
        if (info != null) {
            WebViewUtils.loadContent(webview, info.getContent());
            // The comment count is turned into a string by concatenation; for example, 12 becomes
            // "12".
            showTitleAndCount(info.getTitle(), info.getCommentNum() + "");
        }
    }

    @Override
    public void showActivityDetail(ActivityDetailInfo info) {
        if (info != null) {
            // Type "1" loads the activity's URL directly. Any other type renders its content as
            // HTML through WebViewUtils.
            if (info.getType().equals("1")) {
                webview.loadUrl(info.getUrl());

            } else {
                WebViewUtils.loadContent(webview, info.getContent());
            }
            showTitleAndCount(info.getTitle(), info.getCommentNum() + "");
        }

    }

    @Override
    public void onCommentSuccess() {
        // After a comment or reply succeeds, the popup is closed and its text cleared. The list is
        // then reloaded so the new entry appears.
        if (commentInput.getPopupWindow() != null) {
            commentInput.getPopupWindow().dismiss();
            commentInput.getCommentEdit().setText(null);
        }
        loadWonderfulComments();
    }

    @Override
    public void showTitleAndCount(String title, String count) {
        // Titles longer than six characters are cut. For example, "ABCDEFGHIJ" shows as
        // "ABCDEF....". An empty title leaves the centre text as it was.
        if (!TextUtils.isEmpty(title) && title.length() > 6) {
            titleBar.setCenterText(title.substring(0, 6) + "....");
        } else if (!TextUtils.isEmpty(title)) {
            titleBar.setCenterText(title);

        }
        // The count is shown in the same label whether or not the title was set.
        all_comment_tv.setText("精彩评论（" + count + "）");

    }

    @Override
    public void onPraiseSuccess() {
        // Shows the liked state. Setting isPraised makes the next like tap cancel the like.
        zan_img.setImageResource(R.drawable.zan_yellow_icon);
        zan_tv.setTextColor(getResources().getColor(R.color.colorOrange));
        isPraised = true;
    }

    @Override
    public void onCancelPraiseSuccess() {
        // Restores the default icon and colour. Clearing isPraised makes the next tap add a like.
        zan_img.setImageResource(R.drawable.icon_praise_default);
        zan_tv.setTextColor(getResources().getColor(R.color.color2E2E2E));
        isPraised = false;
    }

    @Override
    public void showShare(ShareBean shareBean) {
        if (shareBean != null) {
            // Each share reply rebuilds the popup with fresh title, image, URL and text. A null
            // bean keeps the previous popup.
            shareDialog = new SharePopupWindow(this, titleBar.getLeftContainer(), shareBean.getTitle(), shareBean.getImg(), shareBean.getUrl(), shareBean.getContent());
        }
    }

    @Override
    public void onClick(View v) {
        // The bundle is built on every click but used only by the all-comments case. The key
        // "secnicId" is what that screen reads for the id.
        Bundle bundle = new Bundle();
        bundle.putString("secnicId", newsId);
        bundle.putString("objectType", getIntent().getBundleExtra("bundle").getString("objectType"));
        switch (v.getId()) {
            case R.id.all_comment_tv:
                RouterUtils.navigate("/app/CommentsListActivity", "bundle", bundle);
                break;
            case R.id.share_layout:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            case R.id.zan_layout:
                // Liking needs a logged-in user, checked by UserSession.checkLogin. isPraised
                // chooses between adding and cancelling.
                if (UserSession.checkLogin(this, 102)) {
                    if (!isPraised) {
                        PraiseInfo praiseInfo = new PraiseInfo();
                        praiseInfo.request.objectId = newsId;
                        praiseInfo.request.userId = UserSession.getUid(this);
                        praiseInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");
                        presenter.addPraise(praiseInfo);
                    } else {
                        PraiseInfo praiseInfo = new PraiseInfo();
                        praiseInfo.request.objectId = newsId;
                        praiseInfo.request.userId = UserSession.getUid(this);
                        praiseInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");
                        presenter.cancelPraise(praiseInfo);
                    }

                }
                break;
            case R.id.comment_layout:
                // Clearing the reply target makes the next send post a new top-level comment.
                ApiPaths.replyCommentId = "";
                if (commentInput != null) {
                    commentInput.showAtBottom();
                    commentInput.getCommentEdit().setFocusable(true);
                    commentInput.getCommentEdit().setFocusableInTouchMode(true);
                    commentInput.getCommentEdit().requestFocus();
                } else {
                    // When the input is missing, this tap only creates it without showing it.
                    initCommentInput();
                }
                break;
            case R.id.comment_btn:
                // Guards against sending empty text even though the button is normally disabled
                // when the field is empty.
                if (commentInput.getCommentEdit().length() == 0) {
                    return;
                }
                if (UserSession.checkLogin(this, 102)) {
                    CommentInfo info = new CommentInfo();
                    info.request.content = commentInput.getCommentEdit().getText().toString();
                    info.request.userId = UserSession.getUid(this);
                    info.request.objectId = newsId;
                    info.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");

                    // A non-empty reply target, set by an item click, turns the send into a reply.
                    // The target comment's id is sent as request.id.
                    if (!TextUtils.isEmpty(ApiPaths.replyCommentId)) {
                        info.request.id = ApiPaths.replyCommentId;
                        presenter.addCommentReply(info);
                    } else {
                        presenter.addComment(info);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An open share popup is closed before ShareHelper handles the result returned from the
        // share target.
        if (null != shareDialog && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        ShareHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ShareHelper's hold on this activity and closes the comment popup so it does not
        // outlive the screen.
        ShareHelper.getInstance().release(this);
        if (commentInput != null)
            commentInput.getPopupWindow().dismiss();
    }

}
