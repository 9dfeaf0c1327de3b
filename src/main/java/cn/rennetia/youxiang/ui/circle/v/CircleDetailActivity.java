/*
 * Shows one mood post in full: the author's name, text and avatar from the launching intent's
 * bundle, an optional photo pager, a date and address loaded by the presenter, and a paged list of
 * comments with their replies. initViews builds the comment list first and then asks the presenter
 * for the post detail and the first page of comments. The presenter answers through this
 * activity's callbacks (showComments, appendComments, setTotalCount, setPageIndex, setEmptyState,
 * addComment, addReply), which write into the adapter. One input bar serves both comments on the
 * post (type "1", target the post id) and replies (type "2", target a comment or reply id):
 * showCommentInput records the type and target, the commit button sends them, and onCommentAdded
 * resets the bar.
 */
package cn.rennetia.youxiang.ui.circle.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.CircleDetailAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.KeyboardAdjustHelper;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.KeyboardUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.view.statusbar.StatusBarUtils;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;
import cn.rennetia.youxiang.model.bean.CircleDetailBean;
import cn.rennetia.youxiang.model.bean.CircleDetailCommentListBean;
import cn.rennetia.youxiang.ui.circle.contract.CircleDetailContract;
import cn.rennetia.youxiang.ui.circle.presenter.CircleDetailPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：心情详情页
 */
@Route(path = "/app/CircleDetailActivity")
public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.Presenter {

    @BindView(R.id.flayout_container)
    FrameLayout flayoutContainer;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    @BindView(R.id.img_user_header)
    CircularImage imgUserHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rcv_comment_list)
    RecyclerView rcvCommentList;
    @BindView(R.id.llayout_no_comment)
    ScrollView llayoutNoComment;
    @BindView(R.id.edt_input_comment)
    EditText edtInputComment;
    @BindView(R.id.tv_commit_comment)
    TextView tvCommitComment;
    @BindView(R.id.llayout_comment_input_root)
    LinearLayout llayoutCommentInputRoot;
    @BindView(R.id.llayout_click_comment)
    LinearLayout llayoutClickComment;
    @BindView(R.id.rlayout_container_root)
    RelativeLayout rlayoutContainerRoot;
    @BindView(R.id.rlayout_root)
    RelativeLayout rlayoutRoot;

    /**
     * Created in initContext and replaceable through setPresenter; every request from this page
     * goes through it.
     */
    private CircleDetailContract.View2 presenter;
    //评论页码
    private int currentPage = 1;
    //偏移量
    private int pageOffset = 0;
    //总数
    private int totalCount;
    //当前条目数
    private int loadedCount = 0;

    //帖子评论详情
    private CircleDetailCommentListBean comments = new CircleDetailCommentListBean();
    /**
     * Created only in initCommentList, starting on comments.result, then filled by showComments
     * and appendComments.
     */
    private CircleDetailAdapter adapter;
    //帖子ID
    private String circleId;
    //评论的类型
    private String commentType;
    //目标ID
    private String targetId;
    //点击回复评论时
    private int commentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The presenter gets this activity so it can call back into the display methods below.
        presenter = new CircleDetailPresenter(this);
        KeyboardAdjustHelper.assistActivity(this);
    }

    @Override
    protected void initStatusBar() {
        //设置沉浸状态栏
        StatusBarUtils.setImmersiveStatusBar(this, null);
    }

    @Override
    protected void initViews() {
        //获取附带图片路径
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle nothing is shown or requested, and the comment list and its adapter are
        // never set up.
        if (null != bundle) {
            ArrayList<String> picList = bundle.getStringArrayList("picList");
            int current = bundle.getInt("current");
            int total = bundle.getInt("total");
            // A missing itemType defaults to "0", so it takes the photo branch below.
            String type = bundle.getString("itemType", "0");
            circleId = bundle.getString("id", "");
            String content = bundle.getString("content", "");
            String name = bundle.getString("name", "");
            String header = bundle.getString("header", "");

            //展示评论数据
            tvNickName.setText(name);
            tvContent.setText(content);
            //头像
            ImageLoader.loadImage(context, header, imgUserHeader, R.drawable.content_icon_head_default, R.drawable.content_icon_head_default);

            //如果是文件
            if (TextUtils.equals(type, "0")) {
                //设置图片全屏展示
                if (picList != null && picList.size() > 0) {
                    //如果文件列表不为空 展示viewpager
                    rlayoutContainerRoot.setVisibility(View.VISIBLE);
                    // The pager is created in code and placed in the container; the presenter
                    // fills it and reports page changes through showPhotoPage.
                    ViewPager viewPager = new ViewPager(this);
                    flayoutContainer.addView(viewPager);
                    //加载图片
                    presenter.setupPhotoPager(viewPager, picList, current, total);
                    //显示当前图片位置
                    presenter.setPhotoPosition(current, total);
                } else {
                    rlayoutContainerRoot.setVisibility(View.GONE);
                }
            }
            // The adapter must exist before the requests below, because the presenter's callbacks
            // write straight into it.
            initCommentList();
            //请求心情详情
            presenter.loadMoodDetail(circleId);
            //请求评论列表
            presenter.loadComments("1", circleId, true);
        }

    }

    private void initCommentList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvCommentList.setLayoutManager(manager);
        adapter = new CircleDetailAdapter(R.layout.item_circle_comment_detail, comments.result);
        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter's current row count is compared with the total the presenter
                // reported. For example, with a total of 25, 20 loaded rows request page
                // currentPage, and 25 loaded rows end load-more. Until setTotalCount runs the
                // total is 0, so any request ends at once.
                int loadedCount = adapter.getData().size();
                CircleDetailActivity.this.loadedCount = loadedCount;
                Logger.debug("当前条目数", loadedCount);
                //完成请求操作 结束加载
                if (loadedCount >= totalCount) {
                    adapter.loadMoreEnd();
                } else {
                    Logger.debug("当前请求页码", currentPage);
                    presenter.loadComments(currentPage + "", circleId, false);
                }
            }
        }, rcvCommentList);
        // BaseQuickAdapter turns load-more off when the first page does not fill the screen, so a
        // short list does not trigger a request straight away.
        adapter.disableLoadMoreIfNotFullPage();

        //评论回复数据监听
        adapter.setReplyClickListener(new CircleDetailAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(List<CircleDetailCommentListBean.Result.ReplyList> replyList, int position, int circlePosition) {
                //保存视图位置
                commentPosition = circlePosition;
                // circlePosition is the comment's row, kept so that addReply appends to that
                // comment. The reply target is the id of the clicked reply inside it.
                Logger.debug("点击回复评论", "position" + position + " circlePosition" + circlePosition);
                //弹出输入框
                showCommentInput("2", replyList.get(position).id);
            }
        });

        //数据点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is the comment being answered. Its id becomes the reply target
                // and its position is used later by addReply.
                commentPosition = position;
                //获取点击视图的位置
                Logger.debug("点击评论位置", position);
                //弹出输入框
                showCommentInput("2", CircleDetailActivity.this.adapter.getData().get(position).id);
            }
        });
        rcvCommentList.setAdapter(adapter);
        //滚动监听
        rcvCommentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state clears and hides the input bar and brings back the
                // comment button.
                onCommentAdded();
            }
        });
    }

    @Override
    public void setPresenter(CircleDetailContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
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
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showPhotoPage(int current, int total) {
        // The label is built from the format string with the 1-based current page and the total
        // count.
        tvPageNum.setText(getString(R.string.txt_circle_cur_page, current, total));
    }

    @Override
    public void showMoodDetail(CircleDetailBean bean) {
        // Only date and address come from the detail request; name, text and avatar were already
        // set from the bundle.
        tvDate.setText(bean.createDate);
        tvLocation.setText(bean.address);
    }

    @Override
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void showComments(List<CircleDetailCommentListBean.Result> results) {
        // Replaces the whole list, as for a first page.
        adapter.setNewData(results);
    }

    @Override
    public void appendComments(List<CircleDetailCommentListBean.Result> results) {
        // Appends a further page, then tells the adapter that this load-more round is finished so
        // it can trigger the next one.
        adapter.addData(results);
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadFailed() {
        // Puts the load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void setEmptyState(boolean state) {
        // true shows the no-comment view in place of the list; false does the reverse.
        if (state) {
            llayoutNoComment.setVisibility(View.VISIBLE);
            rcvCommentList.setVisibility(View.GONE);
        } else {
            llayoutNoComment.setVisibility(View.GONE);
            rcvCommentList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPageIndex(int index) {
        // The presenter sets the page that the next load-more request will ask for.
        currentPage = index;
    }

    @OnClick({R.id.tv_back, R.id.tv_commit_comment, R.id.llayout_click_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_commit_comment:
                //评论
                presenter.addComment(edtInputComment.getText().toString(), commentType, targetId);
                break;
            case R.id.llayout_click_comment:
                //评论 "1" 对帖子评论
                showCommentInput("1", circleId);
                break;
        }
    }

    /**
     * Stores the type and target for the commit button, swaps the comment button for the input
     * bar, and focuses the field before the keyboard is shown.
     */
    private void showCommentInput(String type, String id) {
        commentType = type;
        targetId = id;
        //显示输入框
        llayoutCommentInputRoot.setVisibility(View.VISIBLE);
        llayoutClickComment.setVisibility(View.GONE);
        // Both focusable flags are set before requestFocus, so the field can take focus and the
        // keyboard input goes to it.
        edtInputComment.setFocusable(true);
        edtInputComment.setFocusableInTouchMode(true);
        edtInputComment.requestFocus();
        //弹出键盘
        KeyboardUtils.showKeyboard(context, null);
    }

    @Override
    public void onCommentAdded() {
        //清空输入框
        edtInputComment.setText("");
        //隐藏输入框 显示按钮
        llayoutCommentInputRoot.setVisibility(View.GONE);
        llayoutClickComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void addComment(CircleDetailCommentListBean.Result result) {
        // A new comment on the post is appended at the end of the list.
        adapter.addData(result);
    }

    @Override
    public void addReply(CircleDetailCommentListBean.Result.ReplyList result) {
        //通过点击位置获取当前评论的位置，
        // 给回复添加数据
        List<CircleDetailCommentListBean.Result.ReplyList> replyList = adapter.getData().get(commentPosition).replyList;
        if (replyList == null) {
            replyList = adapter.getData().get(commentPosition).replyList = new ArrayList<>();
        }
        replyList.add(result);
        //单项更新当前视图数据
        adapter.notifyItemChanged(commentPosition);
    }
}
