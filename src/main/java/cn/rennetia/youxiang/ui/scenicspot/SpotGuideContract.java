/*
 * Contract for the guide screen of one scenic spot: the presenter loads its spots, fetches a
 * marker file for a given spot and supplies SOS phone numbers.
 */
package cn.rennetia.youxiang.ui.scenicspot;

import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;

import java.io.File;
import java.util.List;

public class SpotGuideContract {
    public interface Presenter {
        void onDestroy();

        void start(String scenicSpotId);

        void showSOSPhone();

        void fetchSpotMarker(Spot spot);
    }

    public interface View {
        void onSpotMarkerFetched(Spot spot, File markerFile);

        void onSpotListFetched(List<Spot> spots);

        void showSOSPhoneDialog(String[] phoneList);
    }
}
