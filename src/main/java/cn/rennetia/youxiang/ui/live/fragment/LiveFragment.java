/*
 * Shows a two-column grid of live rooms, fetched page by page from the URL and HttpParams passed
 * in the fragment arguments. Pull-down reloads from page one and pull-up fetches the next page.
 * initialView wires the grid, adapter and listeners and sends the first request. onLoading routes
 * each pull to onRefresh or onLoadingMore, and both write "pagenum" into the shared httpParams
 * before calling getLiveList. The getLiveList callback alone advances pageNumber, fills liveDatas
 * and toggles the back-to-top button. Tapping a room needs a chat account before it joins.
 */
package cn.rennetia.youxiang.ui.live.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseFragment;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.adapter.LiveListAdapter;
import cn.rennetia.youxiang.ui.live.data.LiveData;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.FastScrollGridLayoutManager;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.netease.demo.live.activity.JoinRoomUtils;
import com.netease.demo.live.activity.LoginUtils;
import com.netease.demo.live.nim.config.perference.Preferences;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class LiveFragment extends BaseFragment implements RefreshSlideLayout.OnPullLoadingListener{

    @BindView(R.id.liveRefresh)
    RefreshSlideLayout refreshSlideLayout;
    @BindView(R.id.liveList)
    RecyclerView recyclerView;
    @BindView(R.id.backTop)
    ImageView backTop;
    /**
     * Same list object the adapter displays; it is only cleared and appended in place, so the
     * adapter sees each change once notifyDataSetChanged runs.
     */
    private ArrayList<LiveData> liveDatas = new ArrayList<>();
    private LiveListAdapter liveListAdapter;

    /**
     * The creator must fill both keys; initialView reads them unchecked, and httpParams must be
     * non-null because refresh and load-more write into it.
     */
    public static final String URL_KEY = "URL_KEY";
    public static final String PARAM_KEY = "PARAM_KEY";

    private String url;
    private HttpParams httpParams;
    /**
     * Page to request on the next load-more. It starts at 1 and is raised only inside the success
     * callback, so after pages 1 and 2 have loaded it holds 3.
     */
    private int pageNumber=1;
    private MyDialog myDialog;
    public static final int COUNT = 15;

    @Override
    public int fragmentView() {
        return R.layout.fragment_live;
    }

    @Override
    public void initialView(View view, Bundle instanceBundle) {
        // Arguments must be set before the view is built; a null getArguments() would throw here.
        url = getArguments().getString(URL_KEY);
        httpParams = (HttpParams) getArguments().getSerializable(PARAM_KEY);
        refreshSlideLayout.setOnPullLoadingListener(this);
        refreshSlideLayout.setSlideEnable(Gravity.TOP, true);
        refreshSlideLayout.setSlideEnable(Gravity.BOTTOM, true);
        myDialog = new MyDialog(getContext());
        liveListAdapter = new LiveListAdapter(getContext(), liveDatas);
        liveListAdapter.setShowCommen(false);
        recyclerView.setLayoutManager(new FastScrollGridLayoutManager(getContext(),2));
        recyclerView.setAdapter(liveListAdapter);
        recyclerView.addItemDecoration(new MarginDecoration(getContext()));
        liveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String imAc = Preferences.getUserAccount();
                // With no chat account yet, a login is started with the stored uid and token and
                // this tap is dropped, so the user has to tap again once login finishes.
                if (TextUtils.isEmpty(imAc)) {
                    LoginUtils.login(getActivity(), AccountManager.getUid(),
                            PersonalManager.getPersonal().getImToken());
                    T.showShort("聊天室登录失败，正在重新登录，请稍候重试。");
                    return;
                }
                // position indexes liveDatas directly, which holds because the list only changes
                // just before notifyDataSetChanged.
                LiveData liveData = liveDatas.get(position);
                if (liveData!=null) {
                    JoinRoomUtils.joinRoom(getContext(), liveData.getRoomId(), liveData.getLiveRmtp()
                            , liveData.getId(), liveData.getAnchorId(),liveData.getAddress(),liveData.getChannelId());
                }
            }
        });
        // This first request uses httpParams exactly as passed in; "pagenum" is written only on
        // later pulls.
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
                    // Ends the pull spinner whether or not the response carried a list.
                    refreshSlideLayout.setLoadingComplete();
                    if (pageLiveDatas != null) {
                        // Page 1 means an initial load or a refresh, so earlier items are dropped
                        // and the button is hidden before new items are added.
                        if (pageNumber == 1) {
                            liveDatas.clear();
                            backTop.setVisibility(View.GONE);
                        }
                        // An empty page after the first leaves pageNumber unchanged, so the next
                        // pull requests that same page again. An empty first page skips this
                        // branch and goes to the else: pageNumber becomes 2 and no items are
                        // added.
                        if (pageLiveDatas.size()<=0&&pageNumber>1) {
                            T.showShort("没有数据了。");
                        }else{
                            pageNumber++;
                            for (int i = 0; i < pageLiveDatas.size(); i++) {
                                LiveData liveData = pageLiveDatas.get(i);
                                // The stored position is read as a string that defaults to "0". A
                                // zero in either coordinate counts as unknown and the distance is
                                // left unset. parseDouble throws if the stored text is not a
                                // number.
                                double lat= Double.parseDouble((String) SharedPreferenceHelper.get(getContext(), "lat", "0"));
                                double lon= Double.parseDouble((String) SharedPreferenceHelper.get(getContext(), "lon", "0"));
                                if(lat!=0&&lon!=0&&liveData.getLatitude()!=null&&liveData.getLongitude()!=null){
                                    String distance = CommonUtils.getDistance(getContext(), lat, lon, liveData.getLatitude().floatValue(), liveData.getLongitude().floatValue());
                                    liveData.setDistance(distance);
                                }
                                liveDatas.add(liveData);
                            }
                            liveListAdapter.notifyDataSetChanged();
                            // The button shows only once two pages have loaded: after page 2,
                            // pageNumber is 3.
                            if (pageNumber>2) {
                                backTop.setVisibility(View.VISIBLE);
                            }
                        }

                    }else{
                        // A null list is handled like an empty page, except that the adapter is
                        // still refreshed so a cleared first page shows as empty.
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
                    // The dialog closes after success and failure alike. The spinner is stopped
                    // here only on error, since onSuccess already stops it. The null check covers
                    // view fields cleared by unbinding before the response arrives.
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



    /**
     * Pads every grid item by 20 px on each side, so neighbouring items end up 40 px apart and the
     * outer edges get 20 px.
     */
    public static class MarginDecoration extends RecyclerView.ItemDecoration {

        private int margin =20;

        public MarginDecoration(Context context) {

        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(margin, margin, margin, margin);

        }
    }


    @Override
    public void onLoading(int type) {
        // TOP is the pull-down and BOTTOM the pull-up; any other value is ignored.
        if (type == Gravity.TOP) {
            onRefresh();
        } else if (type == Gravity.BOTTOM) {
            onLoadingMore();
        }
    }
    private void onRefresh() {
        pageNumber=1;
        // Overwrites "pagenum" in the same HttpParams object taken from the arguments, so the
        // value carries into every later request.
        httpParams.put("pagenum",pageNumber);
        getLiveList();
    }

    private void onLoadingMore() {

        // pageNumber is not raised here; the success callback raised it after the last page that
        // loaded.
        httpParams.put("pagenum",pageNumber);
        getLiveList();
    }

    @OnClick({R.id.backTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backTop:
                // Hides the button at once; it comes back only when another page loads while
                // pageNumber is above 2.
                recyclerView.smoothScrollToPosition(0);
                backTop.setVisibility(View.GONE);
                break;
        }
    }
}
