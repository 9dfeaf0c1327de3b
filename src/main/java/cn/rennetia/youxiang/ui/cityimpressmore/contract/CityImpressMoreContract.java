/*
 * Declares the roles for the more-city-images screen. The view shows one parsed CityMoreInfo, and
 * the presenter takes a context and the request info before start.
 */
package cn.rennetia.youxiang.ui.cityimpressmore.contract;

import android.content.Context;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.model.CityMoreInfo;

public class CityImpressMoreContract {
    public interface View2 extends BaseView<Presenter> {
        void showMoreInfo(CityMoreInfo info);
    }

    public interface Presenter {
        void init();

        void setContext(Context context);

        void start();

        public void setMoreInfo(CityMoreInfo info);
    }
}
