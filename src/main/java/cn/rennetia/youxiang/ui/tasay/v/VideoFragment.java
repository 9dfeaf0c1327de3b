/*
 * Shows a paged list of videos for one area code, appends each page as it arrives and opens a
 * detail screen when a row is tapped. initData creates the presenter, sends the request for page 1
 * and then builds the RecyclerView. The presenter answers through showVideos, which stores the
 * total count and appends rows. The pull-up load-more listener uses page, pageSize and totalCount
 * to decide whether to ask for the next page. videoList is read by the adapter and the click
 * handler and filled by showVideos.
 */
package cn.rennetia.youxiang.ui.tasay.v;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.holder.VideoViewHolder;
import cn.rennetia.youxiang.model.VideoInfo;
import cn.rennetia.youxiang.model.VideoResultBean;
import cn.rennetia.youxiang.ui.tasay.contract.VideoContract;
import cn.rennetia.youxiang.ui.tasay.presenter.VideoPresenterImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：视频Fragment
 */

public class VideoFragment extends BaseFragment implements VideoContract.VideoView {
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.call_lawer_img)
    public ImageView call_lawer_img;
    private BaseRecyclerAdapter adapter;
    private VideoContract.VideoPresenter presenter;
    /**
     * 1-based number of the last page requested; only load-more advances it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total reported by the latest response; it stays 0 until the first one arrives, so load-more
     * before then only shows the no-more-data toast.
     */
    private int totalCount;
    private List<VideoResultBean> videoList = new ArrayList<>();
    /**
     * Kept from createView so row holders can be inflated later.
     */
    private LayoutInflater inflater;

    @Override
    protected void initView() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.frament_law_layout, null);
    }

    @Override
    public void setPresenter(VideoContract.VideoPresenter presenter) {

    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new VideoPresenterImpl(this);
        // The request goes out before the adapter exists, and showVideos calls
        // adapter.notifyDataSetChanged, so the response has to be delivered after initRecyclerView
        // returns.
        requestVideos();
        initRecyclerView();
    }

    private void requestVideos() {
        VideoInfo videoInfo = new VideoInfo();
        // Paging values are sent as strings, for example "1" and "10".
        videoInfo.request.page = page + "";
        videoInfo.request.pagesize = pageSize + "";
        // The host activity's intent must carry a Bundle extra "bundle"; without it getBundleExtra
        // yields null and getString throws.
        videoInfo.request.cityCode = getActivity().getIntent().getBundleExtra("bundle").getString("areaCode");
        presenter.requestVideos(videoInfo);
    }

    private void initRecyclerView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new BaseRecyclerAdapter(videoList, getActivity()) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // Inflating against parent without attaching gives the row layout params from the
                // RecyclerView, which adds the view itself.
                return new VideoViewHolder(inflater.inflate(R.layout.video_recl_item, parent, false));
            }
        };

        //点击进入视频详情
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes videoList, the list handed to the adapter, to find the id of
                // the tapped video.
                bundle.putString("videoId", videoList.get(position).getId());
                bundle.putString("type", "video");
                bundle.putString("objectType", "2");
                RouterUtils.navigate("/app/VideoDeitailActivity", "bundle", bundle);
            }
        });
        // Only pull-up loading is used; pull-down refresh is off.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            /**
             * 上拉加载
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ends the load-more animation after 2000 ms whether or not a request is sent.
                refresh_layout.finishLoadMore(2000);
                // More pages exist while the total exceeds the rows covered so far. With
                // totalCount 25, page 1 passes (25 > 10), page 2 passes (25 > 20) and page 3 fails
                // (25 > 30 is false), which shows the toast.
                if (totalCount > page * pageSize) {
                    page++;
                    requestVideos();
                } else {
                    //提示无更多数据
                    ToastUtils.showToast(getContext(), R.string.no_more_data);
                }
            }
        });
        recycleview.setAdapter(adapter);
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
        return super.getContext();
    }

    @Override
    public void showVideos(VideoInfo videoInfo) {
        // A null result is ignored. Otherwise rows are appended rather than replaced, so the list
        // builds up every page loaded.
        if (videoInfo != null) {
            totalCount = videoInfo.getTotalcount();
            videoList.addAll(videoInfo.getResult());
            adapter.notifyDataSetChanged();
        }
    }

}
