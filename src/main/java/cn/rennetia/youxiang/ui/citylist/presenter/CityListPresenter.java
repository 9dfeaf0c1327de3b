/*
 * Loads the grouped city list with a signed POST and shows it in a ListView with a header row. The
 * response comes back through requestWithParam, which is told apart by its tag matching the
 * request URL. The JSON is parsed into CityListBean items, and a CityListAdapter is built from
 * them. City taps are forwarded to the view as a name and code. bindLocationBar must run before
 * the response arrives, because showCityList uses the ListView it stores. The letter bar jumps the
 * list to the first row of the touched letter.
 */
package cn.rennetia.youxiang.ui.citylist.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.CityListAdapter;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.baselib.view.QuickLocationBar;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.PersonCityList;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.CityListBean;
import cn.rennetia.youxiang.ui.citylist.contract.CityListContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityListPresenter implements SimpleRequestApi, CityListContract.Presenter {
    private CityListContract.View view;
    /**
     * Its inner request is sent unchanged as the POST parameters.
     */
    private PersonCityList request = new PersonCityList();
    private List<String> cityNames = new ArrayList<>();
    private CityListAdapter cityAdapter;
    private List<CityListBean> cities;
    private ListView listView;


    public CityListPresenter(CityListContract.View view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // Every network call and UI update is gated on the view existing and reporting itself
        // active.
        return view != null && view.isActive();
    }

    @Override
    public void loadCityList() {
        if (canProceed()) {
            // The same URL string is rebuilt in requestWithParam to recognise this response by its
            // tag.
            String url = ServerConfig.buildUrl("region/getgorupcitylt");
            ApiClient.postSignedDefault(url, request.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void bindLocationBar(QuickLocationBar locationBar, TextView dialogText, final ListView listView) {
        this.listView = listView;
        locationBar.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String touchingLetter) {
                // Letter touches before the list has loaded do nothing.
                if (cityAdapter == null) {
                    return;
                }
                Map<String, Integer> letterPosition = cityAdapter.getLetterPositions();

                Logger.log("是否为空", letterPosition.get(touchingLetter));
                // Letters with no cities give null from the map, and the check keeps the int
                // unboxing from failing.
                if (letterPosition.get(touchingLetter) != null) {
                    int pos = letterPosition.get(touchingLetter);
                    // The adapter's positions do not count header rows, so the header count is
                    // added: letter position 5 with one header selects row 6.
                    listView.setSelection(pos + listView.getHeaderViewsCount());
                }
            }
        });

        locationBar.setTextDialog(dialogText);
    }

    @Override
    public void requestSimple(String tag, SimpleResponse simpleRes) {

    }

    @Override
    public void requestWithResult(String tag, Response result) {

    }

    @Override
    public void requestWithCallback(String tag, Request callback) {

    }

    @Override
    public void requestWithParam(String tag, String params) {
        if (TextUtils.equals(ServerConfig.buildUrl("region/getgorupcitylt"), tag)) {
            Logger.log("城市列表", params);
            cities = JSON.parseArray(params, CityListBean.class);
            // A null or empty list leaves the ListView as it was.
            if (cities != null && cities.size() > 0) {
                showCityList(cities);
            }

        }
    }


    @Override
    public void onFailure(String err) {

    }

    private void showCityList(List<CityListBean> cities) {
        if (canProceed()) {
            // Each successful response replaces the adapter, and the letter bar then reads
            // positions from the new one.
            cityAdapter = new CityListAdapter(view.getContext(), cities);
            listView.setAdapter(cityAdapter);

            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            View header = inflater.inflate(R.layout.item_city_list_header, null);
            // This header is why the letter jump adds getHeaderViewsCount.
            listView.addHeaderView(header);
            cityAdapter.setListener(new CityListAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(int position, String cityName, String cityCode) {
                    // Only the name and code reach the view; the list position is dropped.
                    view.onCitySelected(cityName, cityCode);
                }
            });
        }
    }
}
