package cn.rennetia.youxiang.ui.scenicspot;

import cn.rennetia.youxiang.ui.share.Filter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Nearby list for a city and location, with optional filters. Results come as any
 * ImageW32StyleViewHolder.Bean subtype, and isRefresh tells the view whether they replace the
 * list.
 */
public class NearContract {
    public interface Presenter {
        void start(String scenicSpotId, LatLng latLng, int type);

        void refresh();

        void loadMore();

        void setFilter(Filter filter);

        void onDestroy();
    }

    public interface View {
        void onListDataFetched(List<? extends ImageW32StyleViewHolder.Bean> data, boolean isRefresh);
    }
}
