/*
 * Shows a three-column grid of city images fetched page by page, and a swipeable full-screen
 * preview of the same images. The bundle's objectId and category fill a shared CityMoreInfo
 * request, and the presenter sends it. Each response passed to showMoreInfo is appended to images,
 * and a matching ImageView is added to imageViews in the same order, so a grid position is also a
 * pager position. Pulling up re-sends the request for the next page only while the last reported
 * total count exceeds the items already requested.
 */
package cn.rennetia.youxiang.ui.cityimpressmore.v;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.ImagePagerAdapter;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.holder.CityImageHolder;
import cn.rennetia.youxiang.model.CityImageBean;
import cn.rennetia.youxiang.model.CityMoreInfo;
import cn.rennetia.youxiang.ui.cityimpressmore.contract.CityImpressMoreContract;
import cn.rennetia.youxiang.ui.cityimpressmore.presenter.CityImpressMorePresenter;
import cn.rennetia.youxiang.view.ImagePreviewPopup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CityImpressionMoreActivity")
public class CityImpressionMoreActivity extends BaseActivity implements CityImpressMoreContract.View2 {
    /**
     * Filled in by the generated view binding before initContext uses it.
     */
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    private TitleHelper titleBar;
    /**
     * Holds both the outgoing request fields and the latest total count; it is created in
     * initContext and reused for every page.
     */
    private CityMoreInfo cityInfo;
    private BaseRecyclerAdapter cityAdapter;
    private CityImpressMoreContract.Presenter presenter;
    private LayoutInflater inflater;
    /**
     * Backs the grid adapter and gives the size used for the "n/total" preview counter.
     */
    private List<CityImageBean> images = new ArrayList<>();
    /**
     * One-based page number, sent as a string together with pageSize.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;
    private ImagePreviewPopup imagePager;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Kept in the same order as images; each entry is created once, when its image first arrives.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.cityimpression_more_activity;
    }

    @Override
    protected void initViews() {
        // setupPager anchors the popup on the title bar, so it depends on titleBar having been
        // created in onBindComplete.
        setupPager();

    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();

        titleBar = new TitleHelper(this);
        titleBar.setLeftImageResource(R.drawable.ic_back);
        titleBar.setLeftTextResource(R.string.text_back);
        titleBar.setCenterTextResource(R.string.city_impress);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initContext() {
        super.initContext();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(CityImpressionMoreActivity.this, 3);
        recycleview.setLayoutManager(gridLayoutManager);
        presenter = new CityImpressMorePresenter(this);
        cityInfo = new CityMoreInfo();
        inflater = LayoutInflater.from(this);
        initImageGrid();
        // The launching intent must carry a "bundle" extra holding "objectId" and "category".
        final Bundle bundle = getIntent().getBundleExtra("bundle");

        cityInfo.request.objectId = bundle.getString("objectId");
        cityInfo.request.category = bundle.getString("category");
        // The request fields are strings, so the numbers are concatenated with "" before sending.
        cityInfo.request.page = page + "";
        cityInfo.request.pagesize = pageSize + "";
        presenter.setMoreInfo(cityInfo);
        presenter.start();

        refresh_layout.setEnableRefresh(true);
        refresh_layout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Ends the load-more indicator after a 2000 ms delay, whether or not another page
                // is requested.
                refresh_layout.finishLoadMore(2000);
                // The total count is empty until a response has set it, so no further page is
                // requested before the first page arrives.
                if (cityInfo != null && !TextUtils.isEmpty(cityInfo.getTotalcount())) {
                    totalCount = Integer.parseInt(cityInfo.getTotalcount());

                    // With 25 items and pageSize 10, page 1 becomes 2 (25 > 10), then 3 (25 > 20),
                    // and on the next pull 25 > 30 fails and the no-more-data toast is shown.
                    if (totalCount > pageSize * page) {
                        page = page + 1;

                        // The same request object is updated in place, so category keeps the value
                        // set at start-up.
                        cityInfo.request.objectId = bundle.getString("objectId");
                        cityInfo.request.pagesize = pageSize + "";
                        cityInfo.request.page = page + "";
                        presenter.start();
                    } else {
                        ToastUtils.showToast(CityImpressionMoreActivity.this, R.string.no_more_data);
                    }

                }
            }
        });
    }

    private void initImageGrid() {
        // The adapter is given the images list itself, so later addAll plus notifyDataSetChanged
        // updates the grid.
        cityAdapter = new BaseRecyclerAdapter(images, this) {

            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.cityimpre_inner_item, null);
                return new CityImageHolder(view, CityImpressionMoreActivity.this);
            }
        };

        recycleview.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A new popup and pager adapter are built on each click, both using the current
                // imageViews list.
                setupPager();
                if (imagePager != null) {
                    imagePager.show();
                    // Works because imageViews and images share one order: tapping grid item 4
                    // opens the pager on the same image.
                    imagePager.getViewPager().setCurrentItem(position);
                }

            }
        });

    }

    private void setupPager() {

        imagePager = new ImagePreviewPopup(CityImpressionMoreActivity.this, titleBar.getLeftContainer());
        pagerAdapter = new ImagePagerAdapter(imageViews, imagePager.getViewPager());
        imagePager.getViewPager().setAdapter(pagerAdapter);
        imagePager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into a one-based counter: position 4 of 12 images
                // shows "5/12".
                int pageNumber = (position % images.size()) + 1;
                imagePager.getCurrentItemText().setText(pageNumber + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }

        });

    }


    @Override
    public void setPresenter(CityImpressMoreContract.Presenter presenter) {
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
    public void onFailure(String err) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMoreInfo(CityMoreInfo info) {
        // The latest response's total count drives the next pull-up check; the request (with its
        // category) stays the one the presenter sends.
        this.cityInfo.setTotalcount(info.getTotalcount());
        // Each page is appended, never replaced, so the grid keeps all pages fetched so far.
        images.addAll(info.getResult());
        if (cityAdapter != null)
            cityAdapter.notifyDataSetChanged();

        // only create views for images that do not have one yet
        for (int i = imageViews.size(); i < images.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Stretches the image to fill the view without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);//不够的填充的方式缩放
            ImageLoader.load(this, images.get(i).getUrl(), imageView);
            imageViews.add(imageView);

        }

        // When no image views exist yet, neither adapter is touched.
        if (imageViews.size() > 0) {
            if (pagerAdapter == null) {
                initImageGrid();
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
