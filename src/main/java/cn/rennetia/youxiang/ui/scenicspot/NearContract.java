package cn.rennetia.youxiang.ui.scenicspot;

import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Nearby list for a city and location, with optional filters. Results come as any
 * ImageW32StyleViewHolder.Bean subtype, and canLoadMore tells the view whether paging can go on.
 */
public class NearContract {
    public interface Presenter {
        void start(String currentCityCode, LatLng currentLocation, int scenicSpotAreaType);

        void refresh();

        void loadMore();

        void setFilter(Filter filter);

        void onDestroy();
    }

    public interface View {
        void onListDataFetched(List<? extends ImageW32StyleViewHolder.Bean> hotelList, boolean canLoadMore);
    }
}
