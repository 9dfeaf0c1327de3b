// Stand-in for AMap search SDK's PoiSearch (no search service here): answers each search on the main thread with code 1000 and
// the page of stubPlaces asked for (empty unless a test fills it).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    /** AMap's success code. */
    private static final int CODE_SUCCESS = 1000;

    /** Test hook: the places every search finds, paged by the query; no production code sets it. */
    public static volatile List<PoiItem> stubPlaces = new ArrayList<>();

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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<PoiItem> all = stubPlaces != null ? stubPlaces : new ArrayList<PoiItem>();
                int pageSize = query.pageSize > 0 ? query.pageSize : 20;
                int pageCount = (all.size() + pageSize - 1) / pageSize;
                int from = Math.min(all.size(), Math.max(0, query.pageNum) * pageSize);
                int to = Math.min(all.size(), from + pageSize);
                ArrayList<PoiItem> page = new ArrayList<>(all.subList(from, to));
                listener.onPoiSearched(PoiResult.createPagedResult(query, bound, new ArrayList<String>(),
                        new ArrayList<SuggestionCity>(), pageSize, pageCount, page), CODE_SUCCESS);
            }
        });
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
