/*
 * Shows the paged comment list for one video, whose id arrives as the VIDEO_ID intent extra. Each
 * load goes through getCommentList, which posts pagenum, pagesize and videoid through CommonNet
 * and merges the returned page into commentDatas, the list the adapter reads. The pageNumber field
 * is shared by every load path: onResume and pull-down reset it to 1, pull-up keeps it, and only a
 * non-empty result advances it. The header button opens AddCommentActivity; coming back runs
 * onResume, which reloads from the first page.
 */
package cn.rennetia.youxiang.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.adapter.LiveCommentListAdapter;
import cn.rennetia.youxiang.ui.live.data.CommentData;
import cn.rennetia.youxiang.ui.live.fragment.LiveFragment;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 直播评论列表
 */

public class LiveCommentActivity extends BaseActivity implements RefreshSlideLayout.OnPullLoadingListener {
    /**
     * Page size sent as pagesize; LiveVideoListActivity reuses it for its own lists.
     */
    public static final int COUNT = 15;
    public static final String VIDEO_ID = "VIDEO_ID";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    ImageView addComment;
    @BindView(R.id.liveList)
    RecyclerView liveList;
    @BindView(R.id.liveRefresh)
    RefreshSlideLayout refreshSlideLayout;

    private LiveCommentListAdapter adapter;
    private HttpParams httpParams;
    /**
     * Owned by this activity and handed to the adapter, so it must be changed in place (clear or
     * addAll) and never reassigned, or the adapter keeps showing the old list.
     */
    private ArrayList<CommentData> commentDatas = new ArrayList<>();

    /**
     * Next page to request, starting at 1. It is advanced only after a non-empty page arrives, so
     * a failed or empty load retries the same page on the next pull-up.
     */
    private int pageNumber = 1;
    private MyDialog myDialog;
    private String videoId;

    @Override
    public int contentView() {
        return R.layout.activity_live_comment;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        title.setText("\u8bc4\u8bba\u5217\u8868");
        // Null if the starter passed no extra; it is then sent as videoid and forwarded to
        // AddCommentActivity as-is.
        videoId = getIntent().getStringExtra(VIDEO_ID);
        myDialog = new MyDialog(this);
        addComment.setVisibility(View.VISIBLE);

        refreshSlideLayout.setOnPullLoadingListener(this);
        // Both edges are enabled so onLoading receives Gravity.TOP for refresh and Gravity.BOTTOM
        // for load-more.
        refreshSlideLayout.setSlideEnable(Gravity.TOP, true);
        refreshSlideLayout.setSlideEnable(Gravity.BOTTOM, true);

        adapter = new LiveCommentListAdapter(this, commentDatas);
        liveList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        liveList.setAdapter(adapter);
        liveList.addItemDecoration(new LiveFragment.MarginDecoration(LiveCommentActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after returning from AddCommentActivity, so a newly added comment
        // appears by reloading from the first page rather than appending.
        pageNumber = 1;
        getCommentList();
    }

    @Override
    protected void onStatusBarCompat() {
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    @OnClick({R.id.back_but, R.id.right_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_but:
                finish();
                break;
            case R.id.right_menu:
                Intent intent = new Intent(this, AddCommentActivity.class);
                // The extra key here is "videoId", not the VIDEO_ID constant this activity reads.
                intent.putExtra("videoId", videoId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoading(int direction) {
        // Directions other than TOP or BOTTOM are ignored, leaving the layout's loading state as
        // it is.
        if (direction == Gravity.TOP) {
            onRefresh();
        } else if (direction == Gravity.BOTTOM) {
            onLoadingMore();
        }
    }

    // 刷新
    private void onRefresh() {
        pageNumber = 1;
        getCommentList();
    }

    // 加载更多
    private void onLoadingMore() {
        // pageNumber is not touched here; it already points at the page after the last one that
        // returned data.
        getCommentList();
    }

    // 获取评论列表
    private void getCommentList() {
        try {
            // Params are rebuilt on each call so the current pageNumber is sent, not a value from
            // an earlier request.
            httpParams = new HttpParams();
            httpParams.put("pagenum", pageNumber + "");
            httpParams.put("pagesize", COUNT + "");
            httpParams.put("videoid", videoId);
            CommonNet.connectNetParams(LiveCommentActivity.this, "http://www.app-server.example:8077/web/api/webcast/unvalid/findVideoComments", httpParams, new JsonCallback<ArrayList<CommentData>>() {
                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    myDialog.showLoadingDialog("\u6b63\u5728\u52a0\u8f7d\u6570\u636e\uff0c\u8bf7\u7a0d\u5019...");
                }

                @Override
                public void onSuccess(ExtraData data, ArrayList<CommentData> commentDatas, Call call, Response response) {
                    refreshSlideLayout.setLoadingComplete();
                    if (commentDatas != null) {
                        // Clearing only on page 1 keeps earlier pages when loading more, and drops
                        // stale items on refresh before the new first page is added.
                        if (pageNumber == 1) LiveCommentActivity.this.commentDatas.clear();
                        if (commentDatas.size() <= 0) {
                            T.showShort("\u6ca1\u6709\u6570\u636e\u4e86\u3002");
                        } else {
                            pageNumber++;
                            LiveCommentActivity.this.commentDatas.addAll(commentDatas);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A null body is treated like an empty page, but the adapter is still
                        // notified so a cleared first page is redrawn.
                        if (pageNumber == 1) LiveCommentActivity.this.commentDatas.clear();
                        T.showShort("\u6ca1\u6709\u6570\u636e\u4e86\u3002");
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onAfter(ArrayList<CommentData> commentDatas, Exception e) {
                    // Called after success and after failure alike, so the pull indicator and the
                    // loading dialog are closed in both cases; the null check covers a callback
                    // arriving after the views are gone.
                    super.onAfter(commentDatas, e);
                    if (refreshSlideLayout != null) {
                        refreshSlideLayout.setLoadingComplete();
                    }
                    myDialog.closeLoaderDialog();
                }
            });
        } catch (Exception e) {
            // Only errors thrown while building or sending the request land here; response errors
            // go to the callback.
            e.printStackTrace();
        }
    }
}
