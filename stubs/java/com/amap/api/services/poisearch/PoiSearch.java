// Stand-in for AMap search SDK's PoiSearch (no AMap service here): a search around a point asks the place service's
// "around" search (restapi.amap.com/v3/place/around, which the stand-in server answers over its scenic spots) on a
// worker thread, through the JVM's http proxy, for the places within the bound's radius, nearest first, the query's
// page (counted from 0) of its page size; it answers on the main thread with code 1000 and that page, or with AMap's
// network error code 1804 and no result when the service can't be reached.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class PoiSearch {

    /** AMap's success code. */
    private static final int CODE_SUCCESS = 1000;
    /** AMap's code for a network failure. */
    private static final int CODE_NETWORK_ERROR = 1804;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code = CODE_SUCCESS;
                try {
                    result = search();
                } catch (Exception e) {
                    code = CODE_NETWORK_ERROR;
                }
                final PoiResult answer = result;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(answer, rCode);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
    }

    private PoiResult search() throws Exception {
        int pageSize = query.pageSize > 0 ? query.pageSize : 20;
        String url = Uri.parse("http://restapi.amap.com/v3/place/around").buildUpon()
                .appendQueryParameter("location", bound.center.getLongitude() + "," + bound.center.getLatitude())
                .appendQueryParameter("radius", String.valueOf(bound.radiusInMeters))
                .appendQueryParameter("sortrule", bound.isDistanceSort ? "distance" : "weight")
                .appendQueryParameter("keywords", query.keyword)
                .appendQueryParameter("types", query.type)
                .appendQueryParameter("city", query.city)
                .appendQueryParameter("offset", String.valueOf(pageSize))
                .appendQueryParameter("page", String.valueOf(Math.max(0, query.pageNum) + 1))
                .build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        JSONObject data = new JSONObject(body.toString("UTF-8")).getJSONObject("data");
        JSONArray pois = data.getJSONArray("pois");
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = 0; i < pois.length(); i++) {
            JSONObject poi = pois.getJSONObject(i);
            String[] at = poi.getString("location").split(",");
            page.add(new PoiItem(poi.getString("id"), new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0])),
                    poi.getString("name"), poi.optString("address")));
        }
        int pageCount = (data.getInt("count") + pageSize - 1) / pageSize;
        return PoiResult.createPagedResult(query, bound, new ArrayList<String>(), new ArrayList<SuggestionCity>(), pageSize, pageCount, page);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;
        private final String type;
        private final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }
}
