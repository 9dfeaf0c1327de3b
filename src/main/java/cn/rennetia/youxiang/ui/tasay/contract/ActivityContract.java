/*
 * Pairs the activity-list view, which receives a parsed ActivityInfo to display, with the
 * presenter that is handed an ActivityInfo carrying the request parameters to fetch.
 */
package cn.rennetia.youxiang.ui.tasay.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.ActivityInfo;

/**
 *活动页Contract
 */
public class ActivityContract {
    public interface ActivityView extends BaseView<ActivityPresenter> {
         void showActivities(ActivityInfo info);
    }

    public interface ActivityPresenter extends Validatable {
         void requestActivities(ActivityInfo info);
    }
}
