/*
 * Drives a paged list of posts with likes, comments, replies and a publish dialog, and reports
 * every action through the presenter. Click handlers save the row or id they act on, then send a
 * signed POST. The result comes back through the SimpleRequestApi callbacks, which pick a branch
 * by comparing the tag with the URL each request was posted to, then update that row in the
 * adapter. A global layout listener measures the soft keyboard and scrolls the row being commented
 * on to just above the comment input. bindViews must run before any list callback arrives, because
 * initList creates the adapter the callbacks use.
 */
package cn.rennetia.youxiang.ui.fragment.circle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.CircleListAdapter;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.view.DividerItemDecoration;
import cn.rennetia.youxiang.baselib.view.RcvLoadMoreView;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;
import cn.rennetia.youxiang.model.AddComment;
import cn.rennetia.youxiang.model.AddCommentReplay;
import cn.rennetia.youxiang.model.CancelThumb;
import cn.rennetia.youxiang.model.GetCircleList;
import cn.rennetia.youxiang.model.MarkPraise;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.CircleListBean;
import cn.rennetia.youxiang.net.DialogFactory;
import cn.rennetia.youxiang.ui.fragment.contract.CircleContract;
import cn.rennetia.youxiang.view.CommentListView;
import cn.rennetia.youxiang.request.SimpleRequestApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the circle contract and as the network callback for its own requests,
 * so every response handled below is one it sent itself.
 */
public class CircleViewImpl implements SimpleRequestApi, CircleContract.CircleView {


    /**
     * Supplies the context, the active check behind canProceed, dialogs and the comment input;
     * most actions are skipped when canProceed is false.
     */
    private CircleContract.CirclePresenter presenter;
    /**
     * One request object, reused: loadList overwrites its page, size and user fields on each call.
     */
    private GetCircleList listRequest = new GetCircleList();
    /**
     * Next page to ask for. A non-blank loadList argument sets it, and it grows by one after each
     * non-empty page, so after page 1 arrives the next load-more asks for "2".
     */
    private int page = 1;
    private static final String PAGE_SIZE = "10";
    /**
     * Server total as a string, taken from the latest list response and parsed only when load-more
     * is triggered.
     */
    private String totalCount;
    /**
     * Holds the parsed total; it keeps its old value (0 at first) when totalCount is blank.
     */
    private int loadedTotal = 0;
    private int currentCount = 0;
    /**
     * Saved by loadList so the response can decide whether to replace the adapter data or append
     * to it.
     */
    private boolean refresh = false;
    /**
     * Replaced by each parsed list response; the adapter is built on the result list of the
     * initial empty instance.
     */
    private CircleListBean listBean = new CircleListBean();
    private CircleListAdapter adapter;
    /**
     * Like, comment, reply and unlike requests each reuse one object whose fields are rewritten
     * right before sending.
     */
    private MarkPraise praiseRequest = new MarkPraise();
    private AddComment commentRequest = new AddComment();
    private AddCommentReplay replyRequest = new AddCommentReplay();
    private CancelThumb cancelRequest = new CancelThumb();
    /**
     * Created on first publish tap and reused; its texts and click listeners are set again on
     * every show.
     */
    private HeadChooseDialog headDialog;
    private RecyclerView recyclerView;
    /**
     * 记录列表的条目的高度
     */
    private int itemHeight;
    private LinearLayoutManager layoutManager;
    private String circleId;//圈子id
    private String replyCommentId;//回复评论id 2
    private String commentType;//评论类型：0评论、1回复
    /**
     * Last keyboard height measured by the layout listener, compared with each new reading so that
     * repeat layout passes with no change do nothing.
     */
    private int keyboardHeight;

    /**
     * 记录评论列表的额外偏移值
     */
    private int extraOffset;
    /**
     * When this input panel is visible, taps on photos or items close it instead of navigating.
     */
    private LinearLayout commentLayout;

    private int screenHeight;//屏幕高度

    /**
     * No views exist yet; bindViews has to be called before lists, scrolling or keyboard tracking
     * can work.
     */
    public CircleViewImpl(CircleContract.CirclePresenter presenter) {
        this.presenter = presenter;
    }


    public void openRoute(String route) {
        RouterUtils.navigate(route);
    }

    @Override
    public void navigate(Context context, String route, String key, Bundle bundle) {
        // Casts the context to Activity so the result can come back under request code 110; a
        // non-Activity context would throw ClassCastException.
        RouterUtils.navigate(route, key, bundle, (Activity) context, 110);
    }


    @Override
    public void onPublishClick() {
        // The album choice asks the presenter for the "sd" permission and the shoot choice for
        // "camera"; each closes the dialog after asking.
        if (canProceed()) {
            if (headDialog == null) {
                headDialog = DialogFactory.createHeadChooseDialog((Activity) presenter.getContext());
            }
            headDialog.albumText.setText(presenter.getContext().getString(R.string.txt_circle_choose_alum));
            headDialog.photoText.setText(presenter.getContext().getString(R.string.txt_circle_shoot_video));
            headDialog.albumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.requestPermission("sd");
                    headDialog.dismiss();
                }
            });

            headDialog.photoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.requestPermission("camera");
                    headDialog.dismiss();
                }
            });
            presenter.showDialog(headDialog);
        }
    }

    @Override
    public void loadList(String page, boolean refresh, boolean showDialog) {
        this.refresh = refresh;
        if (StringUtils.isNotBlank(page)) {
            this.page = Integer.parseInt(page);
        }
        if (canProceed()) {
            listRequest.request.page = page;
            listRequest.request.pagesize = PAGE_SIZE;
            listRequest.request.userId = UserSession.getUid(presenter.getContext());
            // The answer arrives in requestWithParam, or in requestSimple or requestWithResult on
            // failure, tagged with this same URL.
            ApiClient.postSignedDefault(ServerConfig.buildUrl("touristmood/getTouristMoodPageList"), listRequest.request.toMap(), this, presenter.getContext(), showDialog);
        }
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Wires the adapter, load-more, photo, child, comment and item listeners; it reads
        // recyclerView, so bindViews sets the fields before calling it.
        if (canProceed()) {
            layoutManager = new LinearLayoutManager(presenter.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(presenter.getContext(), LinearLayoutManager.VERTICAL, R.drawable.common_vertical_divider));
            // The adapter starts on the result list of the initial listBean; later pages go
            // through setNewData or addData.
            adapter = new CircleListAdapter(presenter.getContext(), listBean.result);
            adapter.setLoadMoreView(new RcvLoadMoreView());
            recyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    currentCount = adapter.getData().size();
                    LogUtils.Logger.log("当前条目数", currentCount);
                    if (StringUtils.isNotBlank(totalCount)) {
                        // Example: totalCount "23" with 20 rows loaded asks for the next page;
                        // with 23 rows loaded loadMoreEnd is called instead.
                        loadedTotal = Integer.parseInt(totalCount);
                    }
                    if (currentCount >= loadedTotal) {
                        adapter.loadMoreEnd();
                    } else {
                        LogUtils.Logger.log("当前请求页码", page);
                        // page already points past the last loaded page, because each successful
                        // response raised it.
                        loadList((page) + "", false, false);
                    }
                }
            }, recyclerView);
            // If the first page does not fill the screen, load-more is turned off so it does not
            // fire right away.
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setPhotoClickListener(new CircleListAdapter.OnPhotoClickListener() {
                @Override
                public void onPhotoClick(ArrayList<String> data, int position) {
                    // The viewer takes a 1-based current index, so the tapped photo position is
                    // shifted by one.
                    if (null != commentLayout && commentLayout.getVisibility() == View.VISIBLE) {
                        presenter.hideCommentInput();
                    } else {
                        openPicBrowse(data, position + 1, data.size());
                    }
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // A top-level comment opens the input in mode "1" (sendComment then posts
                        // addComment). commentType "0" picks the scroll offset without the reply
                        // term, and the row index is passed as both positions because no
                        // sub-comment is involved.
                        case R.id.tv_comment:
                            if (canProceed() && UserSession.checkLogin((Activity) presenter.getContext(), 102)) {
                                presenter.showCommentInput("1");
                                commentType = "0";
                                currentPosition = position;
                                circleId = CircleViewImpl.this.adapter.getData().get(position).id;
                                scrollToItem(position, position, "0");
                            }
                            break;
                        // thumbStatus "0" means not yet liked. The button's selected state flips
                        // at once, but the row data changes only when the server response arrives,
                        // for the row saved in thumbPosition.
                        case R.id.rbtn_zan:
                            if (canProceed() && UserSession.checkLogin((Activity) presenter.getContext(), 102)) {
                                thumbPosition = position;
                                String id = CircleViewImpl.this.adapter.getData().get(position).id;
                                if (TextUtils.equals("0", CircleViewImpl.this.adapter.getData().get(position).thumbStatus)) {
                                    view.setSelected(true);
                                    praise(id);
                                } else {
                                    view.setSelected(false);
                                    cancelPraise(id);
                                }
                            }
                            break;
                    }
                }
            });
            adapter.setCommentClickListener(new CircleListAdapter.OnCommentClickListener() {
                @Override
                public void onCommentClick(List<CircleListBean.Result.CommentOrReplyLt> datas, int position, int parentPosition) {
                    if (!canProceed()) {
                        return;
                    }
                    if (UserSession.checkLogin((Activity) presenter.getContext(), 102)) {
                        // A tapped comment or reply sets the target row, reply id and scroll
                        // before the self-check, so these fields change even when the user taps
                        // their own entry.
                        String type = datas.get(position).type;
                        commentType = type;
                        currentPosition = parentPosition;
                        scrollToItem(position, parentPosition, type);
                        replyCommentId = datas.get(position).id;
                        String userId = UserSession.getUid(presenter.getContext());
                        String commentUserId = "";
                        if (TextUtils.equals("0", type)) {//评论
                            commentUserId = datas.get(position).commentUserId;
                        } else if (TextUtils.equals("1", type)) {//回复
                            commentUserId = datas.get(position).fromCommentUserId;
                        }
                        // For a comment the author is commentUserId; for a reply it is
                        // fromCommentUserId. Tapping your own entry shows a toast instead of the
                        // input.
                        if (TextUtils.equals(userId, commentUserId)) {
                            presenter.onFailure(presenter.getContext().getString(R.string.toast_comment_not_self));
                        } else {
                            // Mode "2" makes sendComment send a reply to replyCommentId.
                            presenter.showCommentInput("2");
                        }
                    }
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (canProceed() && UserSession.checkLogin((Activity) presenter.getContext(), 102)) {
                        // While the comment input is showing, an item tap only hides it; otherwise
                        // it opens the detail screen.
                        if (null != commentLayout && commentLayout.getVisibility() == View.VISIBLE) {
                            presenter.hideCommentInput();
                        } else {
                            CircleListBean.Result result = CircleViewImpl.this.adapter.getData().get(position);
                            openDetail(result);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void bindViews(RecyclerView recyclerView, LinearLayout commentLayout, EditText inputEdit, CoordinatorLayout rootLayout) {
        // The fields must be set before initList and listenKeyboard run, since both read them.
        this.recyclerView = recyclerView;
        this.commentLayout = commentLayout;
        this.inputEdit = inputEdit;
        this.rootLayout = rootLayout;
        initList();
        listenKeyboard();
    }

    /**
     * 打开详情
     *
     * @param result
     */
    private void openDetail(CircleListBean.Result result) {
        // The detail screen always gets current 1. total is the image count, or 0 when images is
        // null, and a null result sends only current.
        Bundle bundle = new Bundle();
        bundle.putInt("current", 1);
        if (result != null) {
            if (result.images != null) {
                bundle.putInt("total", result.images.size());
            } else {
                bundle.putInt("total", 0);
            }
            bundle.putStringArrayList("picList", result.images);
            bundle.putString("itemType", result.type);
            bundle.putString("content", result.content);
            bundle.putString("id", result.id);
            bundle.putString("name", result.nickName);
            bundle.putString("header", result.headPortrait);
        }
        RouterUtils.navigate("/app/CircleDetailActivity", "bundle", bundle);
    }

    /**
     * 计算列表偏移
     *
     * @param type 评论类型：0评论、1回复
     * @return
     */
    private int calculateScrollOffset(String type) {
        /**
         * 计算公式：
         * 1.屏幕高度减去条目高度，减去键盘高度，减去评论输入框高度，再减去50dp
         * 2.如果是回复，再加上评论列表的额外偏移值
         */
        int offset = screenHeight - itemHeight - keyboardHeight - commentLayoutHeight - ScreenUtils2.dp2px(presenter.getContext(), 50.0F);
        // Example: screen 2000, item 400, keyboard 800, input 150, and 50dp at density 3 giving
        // 150, so 2000-400-800-150-150 = 500 px from the list top. A reply adds extraOffset, so
        // the tapped reply row, not the item bottom, ends up just above the input.
        if (TextUtils.equals("1", type)) {
            offset = offset + extraOffset;
        }
        return offset;
    }

    /**
     * 当前评论输入框的高度
     */
    private int commentLayoutHeight;

    /**
     * 位置——列表条目位置
     *
     * @param position
     * @param parentPosition
     */
    private void scrollToItem(int position, int parentPosition, String type) {
        // Rows are found by child index relative to the first visible row; getChildAt returns null
        // when the row is not laid out.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.getChildAt(parentPosition - firstVisibleItem);
        // When the item view is not found, itemHeight keeps the height measured on the
        // previous tap.
        if (null != view) {
            itemHeight = view.getHeight();
        }
        //如果是回复
        if (null != view && TextUtils.equals("1", type)) {
            // Only replies need the extra offset, and only when the row view was found.
            CommentListView commentListView = (CommentListView) view.findViewById(R.id.commentList);
            if (null != commentListView) {
                // position indexes the children of the comment list, matching the index the
                // adapter reported.
                View itemView = commentListView.getChildAt(position);
                if (null != itemView) {
                    // Walks up from the tapped comment to the row view, adding at each level the
                    // parent height minus the child's bottom, which is the space below the child.
                    // Example: bottom 120 in a 300-tall list gives 180, then list bottom 500 in a
                    // 600-tall row gives 100, total 280.
                    extraOffset = 0;
                    do {
                        int childBottom = itemView.getBottom();
                        itemView = (View) itemView.getParent();
                        if (null != itemView) {
                            extraOffset = itemView.getHeight() - childBottom + extraOffset;
                        }
                    } while (itemView != null && itemView != view);
                }
            }
        }
    }

    /**
     * 监听软键盘
     */
    private void listenKeyboard() {
        // The listener is never removed, so it runs on every layout pass of the root view while it
        // is attached.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(visibleFrame);
                int statusBarHeight = ScreenUtils.getStatusBarHeight(presenter.getContext());
                int rootViewHeight = rootLayout.getRootView().getHeight();
                // The visible frame's top is forced to the status bar height, so the status bar is
                // not counted as keyboard.
                if (visibleFrame.top != statusBarHeight) {
                    visibleFrame.top = statusBarHeight;
                }
                // Example: root 2000, frame bottom 1200, top forced to 60, gives 2000 - 1140 = 860
                // px of keyboard.
                int keyboardHeight = rootViewHeight - (visibleFrame.bottom - visibleFrame.top);

                if (keyboardHeight != CircleViewImpl.this.keyboardHeight) {
                    CircleViewImpl.this.keyboardHeight = keyboardHeight;
                    screenHeight = rootViewHeight;
                    commentLayoutHeight = commentLayout.getHeight();
                    // Readings below 150 px are not treated as an open keyboard, so no scroll
                    // happens then.
                    if (keyboardHeight >= 150) {//如果键盘打开之后
                        //更新列表布局
                        if (null != layoutManager) {
                            // Uses the row and comment type saved by the last comment tap, which
                            // must run before the keyboard appears.
                            layoutManager.scrollToPositionWithOffset(currentPosition, calculateScrollOffset(commentType));
                        }
                    }
                }
            }
        });
    }

    private CoordinatorLayout rootLayout;
    private EditText inputEdit;

    /**
     * Row whose comments are being edited; set by comment taps and read by the keyboard listener
     * and by the comment and reply responses.
     */
    private int currentPosition;

    /**
     * 回复评论
     */
    private void replyComment(String content) {
        // Sends the reply to the entry saved in replyCommentId when it was tapped; no images are
        // sent with it.
        if (canProceed() && UserSession.checkLogin((Activity) presenter.getContext(), 102)) {
            replyRequest.request.userId = UserSession.getUid(presenter.getContext());
            replyRequest.request.id = replyCommentId;
            replyRequest.request.content = content;
            replyRequest.request.images = "";
            ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addCommentReply"), replyRequest.request.toMap(), this, presenter.getContext());
        }
    }

    /**
     * 打开图片浏览
     *
     * @param dataList
     * @param position
     * @param size
     */
    public void openPicBrowse(ArrayList<String> dataList, int position, int size) {
        Bundle bundle = new Bundle();
        // position is expected 1-based here, as the photo listener passes it.
        bundle.putInt("current", position);
        bundle.putInt("total", size);
        bundle.putInt("type", 1);
        bundle.putStringArrayList("picList", dataList);
        RouterUtils.navigate("/app/ViewPagerPicBrowseActivity", "bundle", bundle);
    }

    /**
     * Row of the last like tap; both like responses write their counts and avatars into this row.
     */
    private int thumbPosition;

    /**
     * 点赞
     *
     * @param id
     */
    private void praise(String id) {
        if (canProceed() && UserSession.checkLogin((Activity) presenter.getContext(), 102)) {
            praiseRequest.request.userId = UserSession.getUid(presenter.getContext());
            praiseRequest.request.objectId = id;
            // objectType "3" is also used for unlikes and comments, so all three target the same
            // kind of object.
            praiseRequest.request.objectType = "3";
            ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/addThumb"), praiseRequest.request.toMap(), this, presenter.getContext());
        }
    }

    /**
     * 取消点赞
     *
     * @param id
     */
    private void cancelPraise(String id) {
        if (canProceed()) {
            // The login check happens in the click handler before this method is called.
            cancelRequest.request.userId = UserSession.getUid(presenter.getContext());
            cancelRequest.request.objectId = id;
            cancelRequest.request.objectType = "3";
            ApiClient.postSignedDefault(ServerConfig.buildUrl("thumb/cancelThumb"), cancelRequest.request.toMap(), this, presenter.getContext());
        }
    }

    @Override
    public void sendComment(String content, String type) {
        if (canProceed()) {
            // Blank content only shows a toast; nothing is sent.
            if (StringUtils.isBlank(content)) {
                presenter.onFailure(presenter.getContext().getString(R.string.toast_comment_not_null));
            } else if (TextUtils.equals("1", type)) {
                //评论
                commentRequest.request.userId = UserSession.getUid(presenter.getContext());
                // circleId is set by the last top-level comment tap.
                commentRequest.request.objectId = circleId;
                commentRequest.request.objectType = "3";
                commentRequest.request.content = content;
                commentRequest.request.images = "";
                ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addComment"), commentRequest.request.toMap(), this, presenter.getContext());
            } else if (TextUtils.equals("2", type)) {
                //回复
                replyComment(content);
            }
        }
    }

    @Override
    public void openAlbum() {
        // The picked images go back to the activity under request code 106.
        com.donkingliang.imageselector.utils.ImageSelectorUtils.openPhoto((Activity) presenter.getContext(), 106, false, 9);
    }

    @Override
    public void openCamera() {
        // The recording screen returns to the activity under request code 111.
        RouterUtils.navigate("/videolib/LiveStreamingActivity", (Activity) presenter.getContext(), 111);
    }

    @Override
    public CircleListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean canProceed() {
        // The presenter must exist and report itself active.
        return null != presenter && presenter.isActive();
    }

    @Override
    public void requestWithCallback(String tag, com.lzy.okgo.request.base.Request request) {

    }

    @Override
    public void requestWithParam(String tag, String response) {
        // Each branch matches the tag against the same built URL the request was posted to, so a
        // new endpoint needs its own branch.
        if (TextUtils.equals(ServerConfig.buildUrl("touristmood/getTouristMoodPageList"), tag)) {
            LogUtils.Logger.log("圈子列表", response);
            listBean = JSON.parseObject(response, CircleListBean.class);
            totalCount = listBean.totalcount;
            LogUtils.Logger.log("总条目数", totalCount);
            // A non-empty page raises page, then either replaces the data (refresh) or appends and
            // ends the load-more spinner. An empty page calls loadMoreEnd and leaves the shown
            // rows as they are, even on refresh.
            if (listBean.result != null && listBean.result.size() > 0) {
                page++;
                if (refresh) {
                    adapter.getData().clear();
                    adapter.setNewData(listBean.result);
                } else {
                    adapter.addData(listBean.result);
                    LogUtils.Logger.log("增加了条目数", listBean.result.size());
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.loadMoreEnd();
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("thumb/addThumb"), tag)) {
            LogUtils.Logger.log("点赞成功", response);
            // The response carries the new count in thumbNum and the liker's avatar as a JSON
            // string in thumbHeadPortrait, which is parsed on its own.
            JSONObject jsonObject = JSON.parseObject(response);
            if (null != jsonObject) {
                String thumbNum = jsonObject.getString("thumbNum");
                String thumbHeadPortraitJson = jsonObject.getString("thumbHeadPortrait");
                adapter.getData().get(thumbPosition).thumbNum = thumbNum;
                adapter.getData().get(thumbPosition).thumbStatus = "1";
                CircleListBean.Result.ThumbHeadPortraitList newThumbHeadPortrait = JSON.parseObject(thumbHeadPortraitJson, CircleListBean.Result.ThumbHeadPortraitList.class);

                List<CircleListBean.Result.ThumbHeadPortraitList> currentList = adapter.getData().get(thumbPosition).thumbHeadPortraitList;
                // The avatar strip holds at most 3: with [a,b,c], a new like d gives [b,c,d]; a
                // null list is created first.
                if (currentList == null) {
                    adapter.getData().get(thumbPosition).thumbHeadPortraitList = new ArrayList<>();
                    currentList = adapter.getData().get(thumbPosition).thumbHeadPortraitList;
                } else if (currentList.size() >= 3) {
                    currentList.remove(0);
                }
                currentList.add(newThumbHeadPortrait);
                adapter.notifyItemChanged(thumbPosition);
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("thumb/cancelThumb"), tag)) {
            LogUtils.Logger.log("取消点赞成功", response);
            JSONObject jsonObject = JSON.parseObject(response);
            if (null != jsonObject) {
                String thumbNum = jsonObject.getString("thumbNum");
                String thumbHeadPortraitJson = jsonObject.getString("thumbHeadPortrait");
                adapter.getData().get(thumbPosition).thumbNum = thumbNum;
                adapter.getData().get(thumbPosition).thumbStatus = "0";
                CircleListBean.Result.ThumbHeadPortraitList newThumbHeadPortrait = JSON.parseObject(thumbHeadPortraitJson, CircleListBean.Result.ThumbHeadPortraitList.class);
                List<CircleListBean.Result.ThumbHeadPortraitList> currentList = adapter.getData().get(thumbPosition).thumbHeadPortraitList;
                // Only the first avatar with the same id is removed, and the row is redrawn only
                // if the list had entries; count and status are updated in any case.
                if (null != currentList && currentList.size() > 0) {
                    for (int i = 0; i < currentList.size(); i++) {
                        if (TextUtils.equals(currentList.get(i).id, newThumbHeadPortrait.id)) {
                            currentList.remove(i);
                            break;
                        }
                    }
                    adapter.notifyItemChanged(thumbPosition);
                }
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addComment"), tag)) {
            LogUtils.Logger.log("评论成功", response);
            if (canProceed()) {
                // The input is hidden once the server answers, before the new comment is added.
                presenter.hideCommentInput();
            }
            if (null != response) {
                // The whole response is parsed as the new entry and appended to the saved row; as
                // with avatars, the oldest entry is dropped when 3 are already shown.
                CircleListBean.Result.CommentOrReplyLt newCommentOrReply = JSON.parseObject(response, CircleListBean.Result.CommentOrReplyLt.class);
                List<CircleListBean.Result.CommentOrReplyLt> currentList = adapter.getData().get(currentPosition).commentOrReplyLt;
                if (currentList == null) {
                    adapter.getData().get(currentPosition).commentOrReplyLt = new ArrayList<>();
                    currentList = adapter.getData().get(currentPosition).commentOrReplyLt;
                } else if (currentList.size() >= 3) {
                    currentList.remove(0);
                }
                currentList.add(newCommentOrReply);
                adapter.notifyItemChanged(currentPosition);
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addCommentReply"), tag)) {
            LogUtils.Logger.log("回复成功", response);
            if (canProceed()) {
                presenter.hideCommentInput();
            }
            if (null != response) {
                // A reply is added to the same row list as a comment, with the same limit of 3.
                CircleListBean.Result.CommentOrReplyLt newCommentOrReply = JSON.parseObject(response, CircleListBean.Result.CommentOrReplyLt.class);
                List<CircleListBean.Result.CommentOrReplyLt> currentList = adapter.getData().get(currentPosition).commentOrReplyLt;
                if (currentList == null) {
                    adapter.getData().get(currentPosition).commentOrReplyLt = new ArrayList<>();
                    currentList = adapter.getData().get(currentPosition).commentOrReplyLt;
                } else if (currentList.size() >= 3) {
                    currentList.remove(0);
                }
                currentList.add(newCommentOrReply);
                adapter.notifyItemChanged(currentPosition);
            }
        }
    }

    @Override
    public void requestSimple(String tag, SimpleResponse errMsg) {

        LogUtils.Logger.log("onFail", errMsg);
        // Only a failed list request resets the load-more state; failures from other endpoints are
        // just logged.
        if (TextUtils.equals(ServerConfig.buildUrl("touristmood/getTouristMoodPageList"), tag)) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void requestWithResult(String tag, com.lzy.okgo.model.Response error) {
        LogUtils.Logger.log("onError", error);
        // A network error is handled like requestSimple: logged, with load-more marked failed for
        // the list URL.
        if (TextUtils.equals(ServerConfig.buildUrl("touristmood/getTouristMoodPageList"), tag)) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onFailure(String tag) {

    }
}
