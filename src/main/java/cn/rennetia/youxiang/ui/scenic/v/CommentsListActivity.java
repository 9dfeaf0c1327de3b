/*
 * Shows a paged list of comments for one object and posts new comments or replies to it. The
 * object id comes from the "secnicId" entry of the "bundle" extra. requestComments builds a page
 * request, and the presenter answers through showComments, which either replaces or extends the
 * comments list behind the adapter. Load-more advances page while totalCount exceeds page *
 * pageSize. The shared ApiPaths.replyCommentId decides whether the send button posts a comment or
 * a reply. After a reply, the list is reloaded from page 1 with a page size wide enough to cover
 * every page already shown.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseListAdapter;
import cn.rennetia.youxiang.baselib.adapter.ItemViewHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.config.ApiPaths;
import cn.rennetia.youxiang.holder.WonderfulCommentHolder2;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.net.CommentActionListener;
import cn.rennetia.youxiang.ui.scenic.contract.CommentContract;
import cn.rennetia.youxiang.ui.scenic.presenter.CommentPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CommentsListActivity")
public class CommentsListActivity extends BaseActivity implements View.OnClickListener,CommentContract.View{
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    public ListView recyclerView;
    @BindView(R.id.comment_layout)
    public LinearLayout comment_layout;//整个输入框栏
    private TitleHelper titleBar;
    private LayoutInflater inflater;
    private CommentContract.Presenter presenter;

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        this.titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.wonderful_comment);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the input bar anchored on the title bar's left container, so onBindComplete must
     * already have set titleBar. The send button starts disabled and is only enabled while the
     * edit text holds at least one character.
     */
    private void initCommentInput(){
        inputBar = new cn.rennetia.youxiang.net.CommentActionListener(this,titleBar.getLeftContainer());
        inputBar.getCommentButton().setEnabled(false);
        inputBar.getCommentEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s) && s.length() > 0){
                    inputBar.getCommentButton().setEnabled(true);
                }else{
                    inputBar.getCommentButton().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The send button and the bar both go to onClick, which picks the action by view id.
        inputBar.getCommentButton().setOnClickListener(this::onClick);
        comment_layout.setOnClickListener(this::onClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_comment;
    }

    @Override
    protected void initViews() {
        // The first request can start before the adapter exists, because showComments falls back
        // to initAdapter when adapter is still null. presenter must already have been created in
        // initContext.
        requestComments();
        initCommentInput();
        initAdapter();
    }

    private void requestComments(){
        WonderfulCommentInfo commentInfo = new WonderfulCommentInfo();
        // The "bundle" extra must be present, or getBundleExtra returns null and this call throws.
        // The key is spelled "secnicId" here and in every other lookup in this class.
        commentInfo.request.objectId = getIntent().getBundleExtra("bundle").getString("secnicId");
        commentInfo.request.page = ""+page;
        commentInfo.request.pagesize = ""+pageSize;
        presenter.loadComments(commentInfo);
    }

    @Override
    protected void initContext() {
        super.initContext();
        // A non-empty ApiPaths.replyCommentId is sent as the id of the comment being replied to, and
        // empty means a new comment. requestCounter is the list position selected after a reply
        // refresh.
        ApiPaths.replyCommentId = "";
        ApiPaths.requestCounter = 0;
        this.inflater = LayoutInflater.from(this);
        presenter = new CommentPresenter(this);
        // Pull-to-refresh is off, so new rows only arrive through load-more or after posting.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The load-more indicator is closed after a 2000 ms delay whether or not a request
                // is sent.
                refreshlayout.finishLoadMore(2000);
                // A nonzero previousPage records a widened reply reload, where page was 1 and
                // pageSize covered several pages. Paging drops back to pages of 10 before the next
                // page is worked out.
                if (previousPage > 0) {
                    page = 1;
                    pageSize = 10;
                    previousPage = 0;
                }
                // Example: with totalCount 25, page 2 and size 10, 25 > 20, so page 3 is
                // requested. On the next pull 25 > 30 fails and the no-more-data toast is shown.
                if(totalCount > page * pageSize){
                    page = page + 1;
                    WonderfulCommentInfo commentInfo = new WonderfulCommentInfo();
                    commentInfo.request.objectId = getIntent().getBundleExtra("bundle").getString("secnicId");
                    commentInfo.request.page = ""+page;
                    commentInfo.request.pagesize = ""+pageSize;
                    presenter.loadComments(commentInfo);
                }else {
                    ToastUtils.showToast(CommentsListActivity.this, R.string.no_more_data);
                }
            }
        });
    }
    /**
     * Each row holder gets the shared inputBar. In initViews this runs after initCommentInput, so
     * that reference is already set.
     */
    private BaseListAdapter adapter;
    private void initAdapter(){
        this.adapter = new BaseListAdapter(comments,this) {
            @Override
            protected ItemViewHolder createViewHolder(Activity activity, int viewType) {
                return new WonderfulCommentHolder2(CommentsListActivity.this,inputBar,"");
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        this.presenter = presenter;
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
        return CommentsListActivity.this;
    }

    /**
     * comments backs the adapter and is the list the adapter was given, so it is cleared and
     * refilled in place, never replaced. page is 1-based. previousPage is nonzero only while a
     * widened reply reload is pending. refreshing marks a reload after a reply.
     */
    private List<WonderfulCommentInfo> comments = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;
    private int previousPage = 0;
    private Boolean refreshing = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping the bar clears the reply target, so the next send posts a new comment.
            case R.id.comment_layout:
                // An empty reply id makes the next send post a new comment rather than a reply.
                ApiPaths.replyCommentId = "";
                if(inputBar != null){
                    inputBar.showAtBottom();
                    inputBar.getCommentEdit().setFocusable(true);
                    inputBar.getCommentEdit().setFocusableInTouchMode(true);
                    inputBar.getCommentEdit().requestFocus();
                }
                break;
            case R.id.comment_btn:
                if(inputBar.getCommentEdit().length() == 0){
                    return;
                }
                // Sending stops when UserSession.checkLogin returns false. 102 is passed as its
                // request code.
                if (!UserSession.checkLogin(this, 102)) {
                    return;
                }
                CommentInfo commentInfo = new CommentInfo();
                commentInfo.request.content = inputBar.getCommentEdit().getText().toString();
                commentInfo.request.userId = UserSession.getUid(this);
                commentInfo.request.objectId = getIntent().getBundleExtra("bundle").getString("secnicId");
                commentInfo.request.objectType = getIntent().getBundleExtra("bundle").getString("objectType");
                // When a reply target is set, addCommentReply is called with it as the id. Otherwise
                // addComment is used.
                if (!TextUtils.isEmpty(ApiPaths.replyCommentId)) {
                    commentInfo.request.id = ApiPaths.replyCommentId;
                    presenter.addCommentReply(commentInfo);
                } else {
                    presenter.addComment(commentInfo);
                }
                break;
            default:
                break;
        }
    }

    private CommentActionListener inputBar;
    @Override
    public void showComments(WonderfulList wonderfulList) {
        // A null or empty result leaves the list, totalCount and the refreshing flag as they were.
        if (wonderfulList.getResult() == null || wonderfulList.getResult().size() == 0) {
            return;
        }
        this.totalCount = wonderfulList.getTotalcount();
        // After a reply, the whole list is replaced and scrolled to ApiPaths.requestCounter. The
        // counter, previousPage and the flag are then reset so later loads page normally.
        if (this.refreshing) {
            this.comments.clear();
            this.comments.addAll(wonderfulList.getResult());
            if(this.adapter != null){
                this.adapter.notifyDataSetChanged();
            }else{
                initAdapter();
            }
            this.recyclerView.setSelection(ApiPaths.requestCounter);
            ApiPaths.requestCounter = 0;
            this.previousPage = 0;
            this.refreshing = false;
        } else {
            // refreshing is always false in this branch, so only page decides. Page 1 replaces the
            // list and later pages are appended.
            if(page == 1 && !refreshing){
                this.comments.clear();
            }
            this.comments.addAll(wonderfulList.getResult());
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            } else {
                initAdapter();
            }
        }
    }

    @Override
    public void onCommentAdded() {
        // The popup is closed and its text cleared only when the input bar and its popup exist.
        if (inputBar != null && null != inputBar.getPopupWindow()) {
            inputBar.getCommentEdit().setText(null);
            inputBar.getPopupWindow().dismiss();
            inputBar.getCommentEdit().setText(null);
        }
        // Paging starts over at page 1, so the new comment shows first. This path does not set
        // refreshing.
        page = 1;
        pageSize = 10;
        requestComments();
    }
    @Override
    public void onCommentReplyAdded() {
        // Set before the request so that showComments takes the replace-and-scroll branch.
        refreshing = true;
        if (inputBar != null && null != inputBar.getPopupWindow()) {
            inputBar.getCommentEdit().setText(null);
            inputBar.getPopupWindow().dismiss();
            inputBar.getCommentEdit().setText(null);
        }
        if (TextUtils.isEmpty(ApiPaths.replyCommentId)) {
            page = 1;
            pageSize = 10;
        } else {
            // Example: with page 3 and size 10, pageSize becomes 30, previousPage 3 and page 1.
            // One request then returns all 30 rows already on screen.
            pageSize = page * pageSize;
            previousPage = page;
            page = 1;
        }
        requestComments();
    }
}
