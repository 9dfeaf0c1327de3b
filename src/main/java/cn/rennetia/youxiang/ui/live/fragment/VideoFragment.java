/*
 * Lists items in a two-column grid fed page by page from the arguments' URL and HttpParams. A tap
 * opens the player on that item's play URL and then sends a request to raise its view count.
 * Paging runs as in LiveFragment: onLoading picks refresh or load-more, both set "pagenum", and
 * the callback in getLiveList advances pageNumber and updates the list and the back-to-top button.
 * The callback re-finds the view fields if unbinding has cleared them.
 */
package cn.rennetia.youxiang.ui.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.adapter.LiveListAdapter;
import cn.rennetia.youxiang.ui.live.data.LiveData;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.FastScrollGridLayoutManager;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.netease.demo.live.activity.JoinRoomUtils;
import com.netease.demo.live.activity.VideoPlayerActivity;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class VideoFragment extends BaseFragment implements RefreshSlideLayout.OnPullLoadingListener{
    @BindView(R.id.liveRefresh)
    RefreshSlideLayout refreshSlideLayout;
    @BindView(R.id.liveList)
    RecyclerView recyclerView;
    @BindView(R.id.backTop)
    ImageView backTop;
    private ArrayList<LiveData> liveDatas = new ArrayList<>();
    private LiveListAdapter liveListAdapter;

    /**
     * These values are the same strings as LiveFragment's public keys, so arguments built with
     * those constants are read correctly here.
     */
    private static final String URL_KEY = "URL_KEY";
    private static final String PARAM_KEY = "PARAM_KEY";

    private String url;
    private HttpParams httpParams;
    /**
     * Next page index: it starts at 1, is reset by refresh and is advanced only after a page is
     * accepted.
     */
    private int pageNumber=1;
    private MyDialog myDialog;

    @Override
    public int fragmentView() {
        return R.layout.fragment_video;
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {
        url = getArguments().getString(URL_KEY);
        // Must be non-null; onRefresh and onLoadingMore call put on it.
        httpParams = (HttpParams) getArguments().getSerializable(PARAM_KEY);
        refreshSlideLayout.setOnPullLoadingListener(this);
        refreshSlideLayout.setSlideEnable(Gravity.TOP, true);
        refreshSlideLayout.setSlideEnable(Gravity.BOTTOM, true);
        myDialog = new MyDialog(getContext());
        // The adapter keeps its default setShowCommen value here, unlike the live list.
        liveListAdapter = new LiveListAdapter(getContext(), liveDatas);
        recyclerView.setLayoutManager(new FastScrollGridLayoutManager(getContext(),2));
        recyclerView.setAdapter(liveListAdapter);
        // Spacing matches the live grid: a fixed 20 px around each item.
        recyclerView.addItemDecoration(new LiveFragment.MarginDecoration(getContext()));
        liveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LiveData live = liveDatas.get(position);
                if (live!=null) {

                    // The play count is passed as text; the player is started first and then the
                    // count increment is sent for the same item id.
                    VideoPlayerActivity.startActivity(getContext(), live.getPlayUrl(), live.getAnchorId(), live.getId(), live.getLooks()+"");
                    JoinRoomUtils.addLooksNumber(getContext(),live.getId());
                }
            }
        });
        getLiveList();
    }

    private void getLiveList() {
        try {
            CommonNet.connectNetParams(getContext(), url, httpParams, new JsonCallback<ArrayList<LiveData>>() {

                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    myDialog.showLoadingDialog("正在加载数据，请稍候...");
                }

                @Override
                public void onSuccess(JsonCallback.ExtraData data, ArrayList<LiveData> pageLiveDatas, Call call, Response response) {
                    // If the bound fields were nulled, the same ids are looked up again so that
                    // the calls below do not hit null.
                    if (refreshSlideLayout == null) {
                        refreshSlideLayout = ((RefreshSlideLayout)findViewById(R.id.liveRefresh));
                    }
                    if (backTop == null) {
                        backTop = ((ImageView)findViewById(R.id.backTop));
                    }
                    refreshSlideLayout.setLoadingComplete();
                    if (pageLiveDatas != null) {
                        // A first-page response replaces the list and hides the button.
                        if (pageNumber == 1) {
                            liveDatas.clear();
                            backTop.setVisibility(View.GONE);
                        }
                        if (pageLiveDatas.size()<=0&&pageNumber>1) {
                            T.showShort("没有数据了。");
                        }else{
                            // For example, 15 items on page 1 move pageNumber to 2; a further 15
                            // on page 2 move it to 3 and reveal the button.
                            pageNumber++;
                            for (int i = 0; i < pageLiveDatas.size(); i++) {
                                LiveData liveData = pageLiveDatas.get(i);
                                // The position "0" is the default when none is stored; a zero
                                // coordinate or a missing item coordinate means no distance is
                                // set.
                                double lat= Double.parseDouble((String) SharedPreferenceHelper.get(getContext(), "lat", "0"));
                                double lon= Double.parseDouble((String) SharedPreferenceHelper.get(getContext(), "lon", "0"));
                                if(lat!=0&&lon!=0&&liveData.getLatitude()!=null&&liveData.getLongitude()!=null){
                                    String distance = CommonUtils.getDistance(getContext(), lat, lon, liveData.getLatitude().floatValue(), liveData.getLongitude().floatValue());
                                    liveData.setDistance(distance);
                                }
                                liveDatas.add(liveData);
                            }
                            liveListAdapter.notifyDataSetChanged();
                            if (pageNumber>2) {
                                backTop.setVisibility(View.VISIBLE);
                            }
                        }

                    }else{
                        // A null body on page 1 empties the grid; on later pages the items already
                        // shown stay.
                        if (pageNumber == 1) {
                            liveDatas.clear();
                            backTop.setVisibility(View.GONE);
                        }
                        T.showShort("没有数据了。");
                        liveListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onAfter(ArrayList<LiveData> liveDatas, Exception e) {
                    super.onAfter(liveDatas, e);
                    // Stops the spinner only for failed requests; on success, onSuccess has
                    // already stopped it.
                    myDialog.closeLoaderDialog();
                    if (e != null && refreshSlideLayout != null) {
                        refreshSlideLayout.setLoadingComplete();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onLoading(int type) {
        if (type == Gravity.TOP) {
            onRefresh();
        } else if (type == Gravity.BOTTOM) {
            onLoadingMore();
        }
    }
    private void onRefresh() {
        pageNumber=1;
        // A refresh restarts at page 1; the callback then clears old items before adding new ones.
        httpParams.put("pagenum",pageNumber);
        getLiveList();
    }

    private void onLoadingMore() {

        // Sends the current pageNumber, which the previous success already advanced.
        httpParams.put("pagenum",pageNumber);
        getLiveList();
    }

    @OnClick({R.id.backTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backTop:
                // The button stays hidden until a later page load shows it again.
                recyclerView.smoothScrollToPosition(0);
                backTop.setVisibility(View.GONE);
                break;
        }
    }
}
