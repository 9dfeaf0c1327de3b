/*
 * Weather detail page reached through the router. initContext creates the presenter and both
 * adapters. initViews reads the city and coordinates from the intent and asks the presenter for
 * weather. showWeather appends the daily and hourly forecasts to the lists the adapters show and
 * fills the header views. Tapping a day in the seven-day list copies that day's values into the
 * same header views.
 */
package cn.rennetia.youxiang.ui.weather.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.view.statusbar.StatusBarUtils;
import cn.rennetia.youxiang.holder.HourlyHolder;
import cn.rennetia.youxiang.holder.WeatherDiaryViewHolder;
import cn.rennetia.youxiang.model.Dialy;
import cn.rennetia.youxiang.model.Hourly;
import cn.rennetia.youxiang.model.WeatherInfo;
import cn.rennetia.youxiang.net.ResourceLookup;
import cn.rennetia.youxiang.ui.weather.contract.WeatherContract;
import cn.rennetia.youxiang.ui.weather.presenter.WeatherPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 天气详情页
 */
@Route(path = "/app/WeatherActivity")
public class WeatherActivity extends BaseActivity implements View.OnClickListener,WeatherContract.WeatherPresenter {

    /**
     * Set in initContext or through setPresenter; initViews calls requestWeather on it, so it must
     * be set before initViews runs.
     */
    private WeatherContract.WeatherView presenter;
    private LayoutInflater inflater;
    /**
     * Backing list owned by sevenAdapter; showWeather only appends to it, so each further call
     * adds the days again rather than replacing them.
     */
    private List<Dialy> seven = new ArrayList<>();
    private BaseRecyclerAdapter sevenAdapter;

    /**
     * Backing list for the horizontal hourly adapter, filled the same append-only way as the daily
     * list.
     */
    private List<Hourly> future_twenty_four = new ArrayList<>();
    private BaseRecyclerAdapter future_twentyAdapter;

    private String location;
    private String city;



    @BindView(R.id.back_tv)
    public TextView back_tv;

    //当前温度
    @BindView(R.id.degree_tv)
    public TextView degree_tv;

    @BindView(R.id.win_tv)
    public TextView win_tv;

    //天气图标
    @BindView(R.id.weather_iv)
    public ImageView weather_iv;

    //天气描述
    @BindView(R.id.weather_des)
    public TextView weather_des;

    //温度区间
    @BindView(R.id.degree_interval_tv)
    public TextView degree_interval_tv;

    @BindView(R.id.date_tv)
    public TextView date_tv;

    @BindView(R.id.future_tv)
    public TextView future_tv;

    @BindView(R.id.future_tw_h_rv)
    public RecyclerView future_tw_h_rv;

    @BindView(R.id.future_seven_tv)
    public TextView future_seven_tv;

    @BindView(R.id.future_seven_date_rv)
    public RecyclerView future_seven_date_rv;



    @Override
    protected int getLayoutId() {
        return R.layout.ativity_weather;
    }

    @Override
    protected void initViews() {
        // Needs an intent extra named "Bundle" with a non-null "location" string; without them,
        // reading or splitting the location throws.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        city = bundle.getString("name");
        location = bundle.getString("location");
        back_tv.setOnClickListener(this);
        String[] locationParts = location.split(",");
        WeatherInfo data = new WeatherInfo();
        data.request.city = city;
        // 传入的坐标顺序与接口要求相反，需要调换
        if (locationParts.length > 1) {
            data.request.location = locationParts[1] + "," + locationParts[0];
        }
        // The request goes out during setup, so the adapters built in initContext must already
        // exist when showWeather answers.
        presenter.requestWeather(data);
    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils.setStatusBarColor(WeatherActivity.this, getResources().getColor(R.color.C14B5DA), 50);

    }

    @Override
    protected void initContext() {
        super.initContext();
        // The page passes itself as the callback, so the presenter can call showWeather and
        // getContext on it.
        presenter = new WeatherPresenterImpl(this);
        inflater = LayoutInflater.from(this);
        initForecastLists();
    }


    private void initForecastLists() {
        future_seven_date_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to the seven list itself, so later addAll calls show up
        // after notifyDataSetChanged.
        sevenAdapter = new BaseRecyclerAdapter(seven, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                return new WeatherDiaryViewHolder(inflater.inflate(R.layout.seven_recl_item, null));
            }
        };
        sevenAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Puts the tapped day into the header: the day's high as the current degree, an
                // icon looked up from "h_" plus the day's image code, and a range from the night's
                // low to the day's high. For example, a low of 12 and a high of 20 give "12~20°".
                degree_tv.setText(seven.get(position).day.temphigh + "°");
                int iconR = ResourceLookup.getResourceId(WeatherActivity.this, "h_" + seven.get(position).day.img);
                weather_iv.setImageResource(iconR);
                weather_des.setText(seven.get(position).day.weather);
                weather_des.setText(seven.get(position).day.weather);
                degree_interval_tv.setText(seven.get(position).night.templow + "~" + seven.get(position).day.temphigh + "°");
            }
        });
        future_seven_date_rv.setAdapter(sevenAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Laid out horizontally so the hourly forecast scrolls sideways, while the seven-day list
        // keeps the default vertical layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        future_tw_h_rv.setLayoutManager(linearLayoutManager);
        future_twentyAdapter = new BaseRecyclerAdapter(future_twenty_four, this) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
                return new HourlyHolder(inflater.inflate(R.layout.hour_recl_item, null));
            }
        };
        future_tw_h_rv.setAdapter(future_twentyAdapter);
    }


    @Override
    public void setPresenter(WeatherContract.WeatherView presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Always false, so any check that relies on isActive treats this page as inactive.
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String status) {

    }

    @Override
    public Context getContext() {
        // The activity itself is the context given to ApiClient for the request.
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }

    }




    @Override
    public void showWeather(WeatherInfo bean) {
        // A null result leaves the lists and header unchanged.
        if (bean == null) {
            return;
        }
        // Data is appended before the adapters are notified, so the refresh sees the new items.
        seven.addAll(bean.getDaily());
        future_twenty_four.addAll(bean.getHourly());

        sevenAdapter.notifyDataSetChanged();
        future_twentyAdapter.notifyDataSetChanged();

        //当前温度
        degree_tv.setText(bean.temp + "°");
        //天气图标
        int iconR = ResourceLookup.getResourceId(WeatherActivity.this, "h_" + bean.img);
        // The icon id comes from "h_" plus the image code; for example, img "3" looks up "h_3".
        weather_iv.setImageResource(iconR);
        weather_des.setText(bean.weather);
        // The range runs from the day's low to its high, e.g. "12~20°".
        degree_interval_tv.setText(bean.templow + "~" + bean.temphigh + "°");
    }


}
