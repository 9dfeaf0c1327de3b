/*
 * Shows a news page: a top story with image and title above a paged list of other stories.
 * initView builds the list, creates the presenter and requests page one; the reply arrives through
 * showNews, which fills the top story and appends the rest to items. Load-more fetches further
 * pages while the reported total exceeds what was requested, and tapping the top image or any row
 * opens the comment web view for that story.
 */
package cn.rennetia.youxiang.ui.tasay.v;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseFragment;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.holder.NewsOneImageHolder;
import cn.rennetia.youxiang.holder.NewsThreeImageHolder;
import cn.rennetia.youxiang.model.NewsInfo;
import cn.rennetia.youxiang.model.ResultNewsBean;
import cn.rennetia.youxiang.model.TopNewsBean;
import cn.rennetia.youxiang.ui.tasay.contract.NewsContract;
import cn.rennetia.youxiang.ui.tasay.presenter.NewsPresenterImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻信息
 */

public class NewFragment extends BaseFragment implements NewsContract.NewsView {
    private BaseRecyclerAdapter adapter;
    private LayoutInflater inflater;

    /**
     * Left empty; the first request is sent from initView instead.
     */
    @Override
    protected void loadData() {

    }

    @BindView(R.id.recycleview)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.nested_scroll)
    public NestedScrollView nested_scroll;
    @BindView(R.id.top_image)
    ImageView top_image;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    /**
     * Rows shown by the adapter; each page's results are appended here.
     */
    private List<ResultNewsBean> items = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    private NewsContract.NewsPresenter presenter;
    /**
     * Total count of other news from the last reply, compared with page * pageSize to allow
     * another page.
     */
    private int totalCount;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.frament_news_layout, null);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        super.initView();
        // setupList runs before the request so the adapter exists when showNews calls
        // notifyDataSetChanged.
        setupList();
         presenter = new NewsPresenterImpl(this);
        // One NewsInfo is created here and reused by every load-more, which overwrites its request
        // fields before each send.
        final NewsInfo newsInfo = new NewsInfo();
        newsInfo.request.cityCode = getActivity().getIntent().getBundleExtra("bundle").getString("areaCode");
        newsInfo.request.page = page + "";
        newsInfo.request.pagesize = pageSize + "";
        presenter.requestNews(newsInfo);
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after 2000 ms regardless of the branch taken.
                refreshLayout.finishLoadMore(2000);
                // For a total of 25 with pageSize 10, pages 2 and 3 are loaded; at page 3 the
                // check 25 > 30 fails and the toast is shown.
                if (totalCount > page * pageSize) {
                    page += 1;
                    newsInfo.request.cityCode = getActivity().getIntent().getBundleExtra("bundle").getString("areaCode");
                    newsInfo.request.page = page + "";
                    newsInfo.request.pagesize = pageSize + "";
                    presenter.requestNews(newsInfo);
                } else {
                    ToastUtils.showToast(getContext(), R.string.no_more_data);
                }
            }
        });
        nested_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The inner RecyclerView takes part in nested scrolling only once the outer view
                // is scrolled 500 px or more, e.g. scrollY 480 leaves it off and 520 turns it on.
                if(scrollY>=500){
                    recyclerView.setNestedScrollingEnabled(true);
                }else{
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }
        });
    }


    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseRecyclerAdapter<ResultNewsBean>(items, getActivity()) {


            private static final int ITEM_TYPE_ONE = 0;
            private static final int ITEM_TYPE_TWO = 1;

            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {

                // The view type chosen in getItemViewType selects the holder class and its layout.
                if (viewType == ITEM_TYPE_ONE) {
                    return new NewsOneImageHolder(NewFragment.this.inflater.inflate(R.layout.news_recl_item_one, parent, false));
                } else {
                    return new NewsThreeImageHolder(NewFragment.this.inflater.inflate(R.layout.news_recl_item_two, parent, false));
                }
            }

            @Override
            public int getItemViewType(int position) {

                // Maps each item's type to a row kind: 1 gives the three-image row, while 0 and
                // any other value give the one-image row.
                switch (NewFragment.this.items.get(position).getType()) {
                    case 0:
                        return ITEM_TYPE_ONE;
                    case 1:
                        return ITEM_TYPE_TWO;
                    default:
                        return ITEM_TYPE_ONE;
                }

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The row position indexes items directly, since the adapter was built on that
                // list.
                bundle.putString("newsId", items.get(position).getId());
                bundle.putString("type", "news");
                bundle.putString("objectType", "1");
                RouterUtils.navigate("/app/CommentWebViewActivity", "bundle", bundle);
            }
        });
    }

    @Override
    public void showNews(NewsInfo info) {
        if (info != null) {
           final  TopNewsBean topNews = info.getTopNews();
            // Nothing is updated unless the reply has a top story; the list is only filled inside
            // this branch.
            if (topNews != null) {
                // The total and results come from otherNews, replacing the total and adding rows
                // after earlier pages.
                totalCount = info.getOtherNews().getTotalcount();
                items.addAll(info.getOtherNews().getResult());
                adapter.notifyDataSetChanged();
                // Prefers the first entry of the list split from imgs by the presenter; for
                // "a.jpg,b.jpg" that is a.jpg. Without a list, imgs is used whole only when it
                // holds no comma.
                if (topNews != null && topNews.getImageList() != null && topNews.getImageList().size() > 0) {
                    ImageLoader.loadImage(getContext(), topNews.getImageList().get(0), top_image);
                } else if (topNews != null && topNews.getImgs() != null && !topNews.getImgs().contains(",")) {
                    ImageLoader.loadImage(getContext(), topNews.getImgs(), top_image);
                }
                // An empty title hides the text view instead of showing a blank line.
                if(!TextUtils.isEmpty(topNews.getTitle())){
                    top_title_tv.setText(topNews.getTitle());
                }else {
                    top_title_tv.setVisibility(View.GONE);
                }

                // topNews is final so this listener can open the same story's comment page.
                top_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("newsId", topNews.getId());
                        bundle.putString("type", "news");
                        bundle.putString("objectType", "1");
                        RouterUtils.navigate("/app/CommentWebViewActivity", "bundle", bundle);
                    }
                });

            }
        }
    }

    @Override
    public void onSuccess(NewsContract.NewsPresenter newsPresenter) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
