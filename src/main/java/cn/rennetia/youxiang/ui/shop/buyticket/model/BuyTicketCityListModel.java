/*
 * Loads the list of plane cities and offers a train station search, both over HTTP with OkHttp.
 * For plane cities, getPlaneCityList first tries the text cached under PLANE_CITY_KEY in ACache.
 * If that text yields no cities, requestCity downloads the list, caches the raw response and hands
 * the parsed cities to the IPlaneCity listener kept in a field. parseResultSuccessData turns the
 * response into CityUseBean items, each tagged with an index letter built from getPinyin and
 * getFirstLetterByPinyin.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.model;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.buyticket.util.ACache;
import cn.rennetia.youxiang.ui.shop.buyticket.util.CharacterParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyTicketCityListModel {
    private IPlaneCity planeCity;
    /**
     * Key for the raw response text stored in ACache; reads and writes both use it.
     */
    private static String PLANE_CITY_KEY = "PLANE_CITY_KEY";
    private Activity activity;

    public BuyTicketCityListModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * The city name is URL-encoded into the query string. The caller's Callback runs on OkHttp's
     * background thread, so it must switch threads itself before touching views.
     */
    public void getTrainCityList(String cityName, Callback callBack) {
        String url="http://api.travelshop.example:8077/web/api/my/trainList?filterValue="+Uri.encode(cityName);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(callBack);
    }

    /**
     * The listener goes into a field that requestCity's async callback reads later. If this is
     * called again before that response arrives, the response goes to the newer listener. On a
     * cache hit the listener is called right away on the caller's thread.
     */
    public void getPlaneCityList(final Context context, final boolean showFailureToast, IPlaneCity planecity) {
        planeCity = planecity;

        // Use the cached city list if it parses, otherwise fetch it again
        String airportsStr = ACache.get(context).getAsString(PLANE_CITY_KEY);
        if (!TextUtils.isEmpty(airportsStr)) {
            ArrayList<CityUseBean> airports = (ArrayList<CityUseBean>) parseResultSuccessData(airportsStr);
            // A cache that parses to null or to an empty list counts as a miss and triggers a
            // fresh request.
            if (airports != null && airports.size() > 0) {
                planeCity.setPlaneCityBean(airports);
            } else {
                requestCity(context, showFailureToast);
            }
        } else {
            requestCity(context, showFailureToast);
        }
    }

    private void requestCity(final Context context, final boolean showFailureToast) {
        String url = "http://api2.juheapi.com/zteict_test/static/citycode?key=YOUR_JUHE_API_KEY";
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (showFailureToast) {
                    // OkHttp calls onFailure off the main thread, so the toast is posted to the
                    // activity's UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, context.getResources().getString(R.string.picker_request_plane_city_faild), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike onFailure, onResponse calls the listener on the OkHttp thread, not the UI
                // thread.
                String result = response.body().string();
                ArrayList<CityUseBean> airports = (ArrayList<CityUseBean>) parseResultSuccessData(result);
                if (airports != null) {
                    ACache.get(context).put(PLANE_CITY_KEY, "");
                    // The raw text is cached whenever parsing gives a list, even an empty one. A
                    // later getPlaneCityList then sees an empty list and fetches again.
                    ACache.get(context).put(PLANE_CITY_KEY, result);
                    planeCity.setPlaneCityBean(airports);
                } else {
                    if (showFailureToast) {
                    }
                }
            }
        });
    }

    /**
     * Returns null if error_code is not "200" or if either key is missing, because the
     * JSONException is caught.
     */
    private List<CityUseBean> parseResultSuccessData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("error_code");
            String result = jsonObject.getString("result");
            if (code.equals("200")) {
                // The "result" value is split as flat text, not parsed as JSON. For example, the
                // entry {"name":"CODE" splits on the colon into name and CODE once quotes and
                // braces are removed.
                String entries[] = result.split("\\,");
                int m = entries.length;
                List<CityUseBean> list = new ArrayList<>();
                Log.e("   ", "m..." + m);
                for (int i = 0; i < m; i++) {
                    String nameAndCode[] = entries[i].split("\\:");
                    // Entries without a colon are skipped. Text after a second colon is ignored.
                    if (nameAndCode.length < 2) {
                        continue;
                    }
                    Log.e("   ", "i..." + i);
                    String planeName = nameAndCode[0].replace("\"", "").replace("{", "").replace("}", "");
                    String planeCode = nameAndCode[1].replace("\"", "").replace("{", "").replace("}", "");
                    Log.e("   ", "planeName.." + planeName + "..planeCode.." + planeCode);
                    CityUseBean airport = new CityUseBean(getFirstLetterByPinyin(getPinyin(planeName)), planeCode, planeName);
                    list.add(airport);
                }
                return list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getPinyin(String src) {//汉字转换成拼音
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        //汉字转换成拼音
        return CharacterParser.getInstance().getSelling(src);
    }

    /**
     * Returns "" for empty input, the upper-cased first letter for an ASCII letter, and "#" for
     * anything else. For example, "beijing" gives "B" and "1abc" gives "#".
     */
    public String getFirstLetterByPinyin(String py) {     //获取每个汉字首字母
        if (TextUtils.isEmpty(py)) {
            return "";
        } else {

            char firstChar = py.charAt(0);//获取第一个拼音
            int charCode = (int) firstChar;
            // 65–90 are 'A'–'Z' and 97–122 are 'a'–'z' in ASCII.
            if ((charCode >= 65 && charCode <= 90) || (charCode >= 97 && charCode <= 122)) {
                return ("" + firstChar).toUpperCase();
            } else {
                return "#";
            }
        }
    }

    /**
     * Receives the parsed plane cities from either the cache path or the network path.
     */
    public interface IPlaneCity {
        void setPlaneCityBean(List<CityUseBean> planeCityBeans);
    }
}
