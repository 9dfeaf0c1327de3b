/*
 * Defines the spot list screen: the presenter loads scenic spot data described by a spot's request
 * object, and the view receives the parsed list through showSpots.
 */
package cn.rennetia.youxiang.map3d.ui.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.map3d.model.SecnicSpotInfo;

import java.util.List;

public class SpotListContract {

    public interface SpotListPresenter extends Validatable {
        void loadSpotInfo(SecnicSpotInfo info);
    }

    public interface SpotListView extends BaseView<SpotListPresenter> {
        void showSpots(List<SecnicSpotInfo> spots);
    }
}
