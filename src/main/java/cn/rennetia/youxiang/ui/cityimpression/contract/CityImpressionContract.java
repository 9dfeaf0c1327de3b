/*
 * Declares the view and presenter roles for the city-impression screen. The view receives the
 * parsed impression list. The presenter takes a context, an adapter and the request info through
 * setters, and in CityImpressionPresenter, start sends the request.
 */
package cn.rennetia.youxiang.ui.cityimpression.contract;

import android.content.Context;

import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.model.CityImpressionInfo;

import java.util.List;

public class CityImpressionContract {
    public interface View2 extends BaseView<Presenter> {
        void showImpressions(List<CityImpressionInfo> infos);
    }

    public interface Presenter {
        void start();

        void setContext(Context context);

        void setAdapter(BaseRecyclerAdapter adapter);

        public void setImpressionInfo(CityImpressionInfo impressionInfo);
    }
}
