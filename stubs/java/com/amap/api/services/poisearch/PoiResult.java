// Stand-in for AMap search SDK's PoiResult (no search service here): one page of a place search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public final class PoiResult {

    private final PoiSearch.Query query;
    private final int pageCount;
    private final ArrayList<PoiItem> pois;
    private final List<SuggestionCity> suggestionCities;

    private PoiResult(PoiSearch.Query query, int pageCount, ArrayList<PoiItem> pois, List<SuggestionCity> suggestionCities) {
        this.query = query;
        this.pageCount = pageCount;
        this.pois = pois != null ? pois : new ArrayList<PoiItem>();
        this.suggestionCities = suggestionCities != null ? suggestionCities : new ArrayList<SuggestionCity>();
    }

    public static PoiResult createPagedResult(PoiSearch.Query query, PoiSearch.SearchBound bound, List<String> suggestionKeywords,
                                              List<SuggestionCity> suggestionCities, int pageSize, int pageCount, ArrayList<PoiItem> pois) {
        return new PoiResult(query, pageCount, pois, suggestionCities);
    }

    /** The query this page answers (the same object the search was made with). */
    public PoiSearch.Query getQuery() {
        return query;
    }

    public int getPageCount() {
        return pageCount;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public List<SuggestionCity> getSearchSuggestionCitys() {
        return suggestionCities;
    }
}
