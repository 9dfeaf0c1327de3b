/*
 * Pairs a presenter that loads the city list and links a letter index bar to a ListView with a
 * view that is told which city was picked.
 */
package cn.rennetia.youxiang.ui.citylist.contract;

import android.widget.ListView;
import android.widget.TextView;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.baselib.view.QuickLocationBar;

public interface CityListContract {
    interface Presenter extends Validatable {

        void loadCityList();

        void bindLocationBar(QuickLocationBar locationBar, TextView dialogText, ListView listView);

    }

    interface View extends BaseView<Presenter> {

        void onCitySelected(String cityName, String cityCode);
    }
}
