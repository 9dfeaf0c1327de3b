/*
 * Fetches city and region data over HTTP with OkGo and hands the results to the city-list
 * presenter, tagging each request with this model instance. Most requests wrap the call in
 * showProgress and dismissProgress. getCityById flattens server groups into one list, while
 * getSceneryList sorts a flat list and marks group heads, and both report through
 * getCityByIdResult. hasNextData queries the same area endpoint only to learn whether any child
 * areas exist.
 */
package cn.rennetia.youxiang.ui.shop.m;

import android.text.TextUtils;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.shop.CityListControl;
import cn.rennetia.youxiang.ui.shop.bean.CityBean;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CityListModel {
    /**
     * Receives every result and the progress calls; it is supplied once at construction.
     */
    private CityListControl.Presenter presenter;

    public CityListModel(CityListControl.Presenter presenter) {
        this.presenter = presenter;
    }

    public void getCityByName(String cityName) {
    }

    public void getCityById(String parentId) {
        // A null or empty parentId sends the request with no parentId parameter at all.
        final boolean isParentIdNullOrEmpty = TextUtils.isEmpty(parentId);
        GetRequest request = OkGo.get("http://api.travel-shop.example:8077/web/api/recommend/loadArea");
        if (!isParentIdNullOrEmpty) {
            request.params("parentId", parentId);
        }
        request.tag(this).execute(new JsonCallback<List<CityBean>>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // Progress is shown before the request and dismissed in onAfter, which pairs with
                // this call.
                presenter.showProgress();
            }

            @Override
            public void onSuccess(JsonCallback.ExtraData data, List<CityBean> cityBeen, Call call, Response response) {
                // Flattens the groups: each region takes its group's code as its letter, and only
                // the first region of a group (j == 0) gets the true flag. For example, a group
                // "B" with two regions yields two entries, the first flagged. Null group or region
                // lists are skipped.
                List<CityUseBean> dataList = new ArrayList<>();
                for (int i = 0; cityBeen != null && i < cityBeen.size(); i++) {
                    CityBean cityBean = cityBeen.get(i);
                    String firstLitter = cityBean.getCode();
                    List<CityBean.Region> regionList = cityBean.getRegions();
                    for (int j = 0; regionList != null && j < regionList.size(); j++) {
                        CityBean.Region region = regionList.get(j);
                        CityUseBean cityUseBean = new CityUseBean(firstLitter, region.getId(), region.getName(),
                                j == 0 ? true : false, region.getLon(), region.getLat());
                        dataList.add(cityUseBean);
                    }
                }
                // Called even when the server returned no groups, in which case the list is empty.
                presenter.getCityByIdResult(data, dataList);
            }

            @Override
            public void onAfter(List<CityBean> cityBeen, Exception e) {
                super.onAfter(cityBeen, e);
                presenter.dismissProgress();
            }
        });
    }

    public void getSceneryList(final double latitude, final double longitude) {
        PostRequest request = OkGo.post("http://api.travel-shop.example:8077/web/api/webcast/unvalid/findAreaList");
        HttpParams params = new HttpParams();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        request.tag(this).params(params).execute(new JsonCallback<List<CityUseBean>>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                presenter.showProgress();
            }

            @Override
            public void onSuccess(JsonCallback.ExtraData data, List<CityUseBean> cityBeen, Call call, Response response) {
                // A null list skips the presenter call, though progress is still dismissed in
                // onAfter.
                if (cityBeen != null) {
                    // Uses CityUseBean's own natural order. The marking below relies on equal
                    // letters being next to each other after this sort.
                    Collections.sort(cityBeen);
                    String firstLetter = "";
                    // Flags the first item of each run of equal letters, so A, A, B marks the
                    // first A and the B. Null items are skipped and do not reset the run.
                    for (int i = 0; i < cityBeen.size(); i++) {
                        CityUseBean item = cityBeen.get(i);
                        if (item != null) {
                            if (!item.getFirstLetter().equals(firstLetter)) {
                                firstLetter = item.getFirstLetter();
                                item.setShowLetter(true);
                            }
                        }
                    }
                    presenter.getCityByIdResult(data, cityBeen);
                }
            }

            @Override
            public void onAfter(List<CityUseBean> cityBeen, Exception e) {
                super.onAfter(cityBeen, e);
                presenter.dismissProgress();
            }
        });
    }

    public void hasNextData(String parentId) {
        final boolean isParentIdNullOrEmpty = TextUtils.isEmpty(parentId);
        GetRequest request = OkGo.get("http://api.travel-shop.example:8077/web/api/recommend/loadArea");
        if (!isParentIdNullOrEmpty) {
            request.params("parentId", parentId);
        }
        request.tag(this).execute(new JsonCallback<List<CityBean>>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                presenter.showProgress();
            }

            @Override
            public void onSuccess(JsonCallback.ExtraData data, List<CityBean> cityBeen, Call call, Response response) {
                // Reports true only when the response code is 0 and at least one child area came
                // back. Any other code, or an empty list, gives false.
                if (data.code == 0) {
                    if (cityBeen == null || cityBeen.size() <= 0) {
                        presenter.hasNextDataResult(false);
                    } else {
                        presenter.hasNextDataResult(true);
                    }
                } else {
                    presenter.hasNextDataResult(false);
                }
            }

            @Override
            public void onAfter(List<CityBean> cityBeen, Exception e) {
                super.onAfter(cityBeen, e);
                presenter.dismissProgress();
            }
        });
    }

    public void getUseCurrentLocation(String province, String city, int type) {
        // No progress is shown for this lookup, and the area is forwarded as received.
        GetRequest getRequest = OkGo.get("http://api.travel-shop.example:8077/web/api/recommend/loadAreaRecom").tag(this)
                .params("province", province).params("city", city).params("type", type);
        getRequest.tag(this).execute(new JsonCallback<Area>() {
            @Override
            public void onSuccess(ExtraData data, Area area, Call call, Response response) {
                presenter.getUseCurrentLocationResult(data, area);
            }
        });
    }
}
