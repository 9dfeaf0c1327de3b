/*
 * Lists city impressions for an area in a vertical RecyclerView. initViews builds a
 * CityImpressionInfo request from the intent's areaCode and name, hands it with the context to a
 * CityImpressionPresenter, and starts the request. Results come back through showImpressions,
 * which appends them to the list the adapter wraps. onBindComplete sets up the title bar. The
 * bar's left container closes the screen and is also passed to the preview popup and to every row
 * holder.
 */
package cn.rennetia.youxiang.ui.cityimpression.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.holder.CityImpressionHolder;
import cn.rennetia.youxiang.model.CityImpressionInfo;
import cn.rennetia.youxiang.ui.cityimpression.contract.CityImpressionContract;
import cn.rennetia.youxiang.ui.cityimpression.presenter.CityImpressionPresenter;
import cn.rennetia.youxiang.view.ImagePreviewPopup;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CityIpmressionActivity")
public class CityIpmressionActivity extends BaseActivity implements CityImpressionContract.View2 {

    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    private CityImpressionInfo impressionInfo;
    private CityImpressionContract.Presenter presenter;
    private BaseRecyclerAdapter adapter;
    private TitleHelper titleHelper;
    private ImagePreviewPopup overlay;
    private LayoutInflater inflater;
    /**
     * This is the adapter's backing list. showImpressions only appends to it, so repeated results
     * accumulate and are never replaced.
     */
    private List<CityImpressionInfo> impressions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_cityimpression;
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleHelper = new TitleHelper(this);
        titleHelper.setLeftImageResource(R.drawable.ic_back);
        titleHelper.setLeftTextResource(R.string.text_back);
        titleHelper.setCenterTextResource(R.string.city_impress);

        titleHelper.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // The extra key here is capitalised "Bundle". A missing extra yields null and the
        // following reads throw.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        impressionInfo = new CityImpressionInfo();
        impressionInfo.request.areaCode = bundle.getString("areaCode");
        impressionInfo.request.name = bundle.getString("name");

        presenter = new CityImpressionPresenter(this);
        presenter.setImpressionInfo(impressionInfo);
        presenter.setContext(context);
        // The request starts before initAdapter runs, so showImpressions tolerates a null adapter.
        // Items added early still appear, because the adapter is created over this same
        // impressions list.
        presenter.start();

        recycleview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        initAdapter();
        // adapter is assigned only in initAdapter, so that call must come first or a null
        // adapter is set.
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The row holders inflate their layout with this inflater, so initContext must run before
        // any row is created.
        inflater = LayoutInflater.from(this);
    }

    @Override
    public void setPresenter(CityImpressionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * This reads titleHelper, so onBindComplete must already have run or getLeftContainer is
     * called on null.
     */
    private void initAdapter() {
        overlay = new ImagePreviewPopup(this, titleHelper.getLeftContainer());
        adapter = new BaseRecyclerAdapter(impressions, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                // Each row is given this activity and the title bar's left container, as the
                // preview popup is.
                return new CityImpressionHolder(inflater.inflate(R.layout.cityimpression_recly_item, parent, false),
                        CityIpmressionActivity.this, titleHelper.getLeftContainer());
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
    }


    @Override
    public void hideLoading() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showImpressions(List<CityImpressionInfo> infos) {
        // infos must not be null, since ArrayList.addAll throws on a null collection.
        impressions.addAll(infos);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
