/*
 * Shows a city list tied to a QuickLocationBar and a big-letter label, and returns the picked city
 * to the screen that started it. The activity only builds the title bar and hands its views to the
 * presenter made in initContext. The presenter loads the list and reports a pick through
 * onCitySelected, which sets the result and finishes.
 */
package cn.rennetia.youxiang.ui.citylist.v;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.view.QuickLocationBar;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.citylist.contract.CityListContract;
import cn.rennetia.youxiang.ui.citylist.presenter.CityListPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/CityListActivity")
public class CityListActivity extends BaseActivity implements CityListContract.View {

    @BindView(R.id.city_location_navigation)
    QuickLocationBar cityLocationNavigation;
    @BindView(R.id.lv_city_list)
    ListView lvCityList;
    @BindView(R.id.tv_city_big_letter)
    TextView tvCityBigLetter;

    /**
     * Created in initContext and used in initViews, so initContext must run before initViews or
     * the bindLocationBar call hits a null presenter; setPresenter can replace it.
     */
    private CityListContract.Presenter presenter;
    private TitleHelper titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new CityListPresenter(this);

    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        // The title bar, list and location bar are each set VISIBLE here, whatever visibility the
        // layout gives them.
        titleBar.getRootLayout().setVisibility(View.VISIBLE);
        lvCityList.setVisibility(View.VISIBLE);
        cityLocationNavigation.setVisibility(View.VISIBLE);

        titleBar.setCenterTextResource(R.string.title_choose_city);
        titleBar.showLine();

        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);

        titleBar.setRootBackgroundResource(R.color.colorWhite);
        // Back finishes without calling setResult, so the caller gets the default cancelled result
        // and no city extras.
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

        // Binds the bar, label and list before loadCityList runs; both calls go through the
        // presenter, which owns the list data.
        presenter.bindLocationBar(cityLocationNavigation, tvCityBigLetter, lvCityList);
        presenter.loadCityList();
    }

    @Override
    public void setPresenter(CityListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports the inherited visible flag, which presenters check before touching this view.
        return visible;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCitySelected(String cityName, String cityCode) {
        // 传值
        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityCode", cityCode);
        // The caller must match result code 108 in onActivityResult and read the extras under the
        // keys cityName and cityCode.
        setResult(108, intent);
        finish();
    }

}
