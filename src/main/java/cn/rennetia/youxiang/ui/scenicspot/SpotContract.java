/*
 * Pairs a spot detail screen with its presenter: start takes a Spot, and the view receives a Spot
 * back.
 */
package cn.rennetia.youxiang.ui.scenicspot;

import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;

public class SpotContract {
    public interface Presenter {
        void onDestroy();

        void start(Spot spot);
    }

    public interface View {
        void onSpotDetailFetched(Spot spot);
    }
}
