/*
 * Shows one anchor's broadcasts as a paged two-column grid loaded from a web API, with
 * pull-to-refresh and pull-to-load-more. onCreateView reads the anchor id, builds a single
 * HttpParams reused by every request, wires the views in init, then loads page 1. Pull-down resets
 * pageNumber to 1 and reloads. Pull-up asks for the current pageNumber, which the success callback
 * advances only after a non-empty page. Tapping an item joins the live chat room or, for a
 * finished broadcast, opens the video player.
 */
package com.netease.demo.live.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.FastScrollGridLayoutManager;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

import com.lzy.okgo.model.HttpParams;
import com.netease.demo.live.R;
import com.netease.demo.live.activity.JoinRoomUtils;
import com.netease.demo.live.activity.LoginUtils;
import com.netease.demo.live.activity.VideoPlayerActivity;
import com.netease.demo.live.adapter.MasterPageLiveListAdapter;
import com.netease.demo.live.data.MasterPageLiveData;
import com.netease.demo.live.nim.config.perference.Preferences;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/*直播*/
public class MasterPageLiveFragment extends Fragment implements RefreshSlideLayout.OnPullLoadingListener {

    /**
     * Argument key for the anchor id; onCreateView calls getArguments() without a null check, so
     * the fragment must be created with an arguments bundle holding it.
     */
    public static final String AuthorId = "AuthorId";

    private View root;
    private RefreshSlideLayout refreshSlideLayout;
    private RecyclerView recyclerView;  //直播列表
    private ImageView backTop;
    private MasterPageLiveListAdapter liveListAdapter;
    /**
     * The same instance is handed to the adapter and is only mutated in place, so reassigning it
     * would detach the list from what the grid shows.
     */
    private ArrayList<MasterPageLiveData> liveDatas = new ArrayList<>();
    private String masterId;
    /**
     * One-based number of the next page to request; after pages 1 and 2 load successfully it is 3.
     */
    private int pageNumber=1;
    public static final int COUNT = 15;
    /**
     * Built once in onCreateView; only "pagenum" is rewritten before each request, while page size
     * and anchor id stay fixed.
     */
    private HttpParams httpParams;
    private MyDialog myDialog;  //进度窗

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_master_page, null);

        myDialog = new MyDialog(getContext());
        masterId = getArguments().getString(AuthorId);
        httpParams = new HttpParams();
        httpParams.put("pagesize", COUNT);
        httpParams.put("pagenum", pageNumber);
        httpParams.put("anchorid", masterId);

        init();
        // The first load runs with pageNumber 1, so the callback clears the list before adding.
        getLiveList();

        return root;
    }

    private void init() {
        refreshSlideLayout = root.findViewById(R.id.liveRefresh);
        recyclerView = root.findViewById(R.id.liveList);
        backTop = root.findViewById(R.id.backTop);
        backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
                // Hidden at once; it reappears only when a later load leaves pageNumber above 2.
                backTop.setVisibility(View.GONE);
            }
        });
        refreshSlideLayout.setOnPullLoadingListener(this);
        // Gravity.TOP and Gravity.BOTTOM are the type codes onLoading dispatches on: TOP refreshes,
        // BOTTOM loads the next page.
        refreshSlideLayout.setSlideEnable(Gravity.TOP, true);
        refreshSlideLayout.setSlideEnable(Gravity.BOTTOM, true);
        liveListAdapter = new MasterPageLiveListAdapter(getContext(), liveDatas);
        recyclerView.setLayoutManager(new FastScrollGridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(liveListAdapter);
        // Gives every cell 20 pixels on each side, so neighbouring cells sit 40 apart and cells at
        // the edges sit 20 from the edge.
        recyclerView.addItemDecoration(new MarginDecoration(getContext()));

        /*直播列表点击事件*/
        liveListAdapter.setOnItemClickListener(new MasterPageLiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (liveDatas != null) {
                    MasterPageLiveData live = liveDatas.get(position);
                    if (live != null) {
                        boolean isLive = live.isLive();
                        if (isLive) {  //在直播
                            String imAc = Preferences.getUserAccount();
                            // Without a stored chat account the room cannot be joined, so a login
                            // is started with the uid and IM token and the user is asked to tap
                            // again.
                            if (TextUtils.isEmpty(imAc)) {
                                LoginUtils.login(getActivity(), AccountManager.getUid(), PersonalManager.getPersonal().getImToken());
                                T.showShort("聊天室登录失败，正在重新登录，请稍候重试。");
                            } else {
                                if (live != null) {
                                    JoinRoomUtils.joinRoom(getContext(), live.getRoomId(), live.getLiveRmtp(), live.getId(), live.getAnchorId(), live.getAddress(), live.getChannelId());
                                }
                            }

                        } else {   //不在直播
                            // Finished broadcasts play their recorded playUrl and also report one
                            // more view for that id.
                            VideoPlayerActivity.startActivity(getContext(), live.getPlayUrl(), live.getAnchorId(), live.getId(), live.getLooks() + "");
                            JoinRoomUtils.addLooksNumber(getContext(), live.getId());
                        }
                    }
                }
            }
        });
    }

    /*
        上下拉刷新事件
     */
    @Override
    public void onLoading(int gravity) {
        // Any other gravity is ignored and the loading indicator is left as is.
        if (gravity == Gravity.TOP) {
            onRefresh();
        } else if (gravity == Gravity.BOTTOM) {
            onLoadingMore();
        }
    }

    /*
        下拉刷新
     */
    private void onRefresh() {
        // Reset before the request so the response, seeing page 1, replaces the list instead of
        // appending to it.
        pageNumber = 1;
        httpParams.put("pagenum", pageNumber);
        getLiveList();
    }

    /*
        上拉下载下一页数据
     */
    private void onLoadingMore() {
        // pageNumber already names the next unloaded page; after an empty or null page it was not
        // advanced, so the next pull asks for the same page again.
        httpParams.put("pagenum", pageNumber);
        getLiveList();
    }

    /**
     * 查询直播列表
     */
    public void getLiveList() {
        try {
            CommonNet.connectNetParams(getContext(), "http://www.live-host.example:8077/web/api/webcast/unvalid/findLastLiveVideoByAnchor", httpParams,
                    new JsonCallback<ArrayList<MasterPageLiveData>>(false) {
                        @Override
                        public void onSuccess(ExtraData data, ArrayList<MasterPageLiveData> liveList, Call call, Response response) {

                            // The pull indicator is ended first, whatever the response holds.
                            refreshSlideLayout.setLoadingComplete();
                            if (liveList != null) {
                                // A page-1 response is a refresh and replaces the old items; any
                                // later page is appended.
                                if (pageNumber == 1) {
                                    liveDatas.clear();
                                    backTop.setVisibility(View.GONE);
                                }
                                if (liveList.size() <= 0) T.showShort("没有数据了。");
                                else {
                                    // Advanced only here, on a non-empty page, which is what makes
                                    // onLoadingMore request the following page.
                                    pageNumber++;
                                    for (int i = 0; i < liveList.size(); i++) {
                                        MasterPageLiveData live = liveList.get(i);
                                        // Stored coordinates are read as strings with "0" as
                                        // default; distance is set only when both are non-zero,
                                        // otherwise the item keeps its own distance value.
                                        double lat = Double.parseDouble((String) SharedPreferenceHelper.get(getContext(), "lat", "0"));  //纬度
                                        double lon = Double.parseDouble((String) SharedPreferenceHelper.get(getContext(), "lon", "0"));  //经度
                                        if (lat != 0 && lon != 0) {
                                            String distance = CommonUtils.getDistance(getContext(), lat, lon, live.getLatitude().floatValue(), live.getLongitude().floatValue());
                                            live.setDistance(distance);
                                        }
                                        liveDatas.add(live);
                                    }
                                    liveListAdapter.notifyDataSetChanged();
                                    // Trace: after page 1 pageNumber is 2 and the button stays
                                    // hidden; after page 2 it is 3 and the button shows.
                                    if (pageNumber > 2) backTop.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A null list is handled like an empty one: a refresh still clears
                                // the old items.
                                if (pageNumber == 1) {
                                    liveDatas.clear();
                                    backTop.setVisibility(View.GONE);
                                }
                                T.showShort("没有数据了。");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            margin = 20;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The same fixed margin goes on all four sides of every item.
            outRect.set(margin, margin, margin, margin);
        }
    }
}
