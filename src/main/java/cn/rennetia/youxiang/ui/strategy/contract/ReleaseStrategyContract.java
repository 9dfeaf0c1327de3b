/*
 * Declares the strategy release exchange: the presenter uploads cover images and submits a
 * strategy, and the view receives the uploaded image URL and the new strategy's id.
 */
package cn.rennetia.youxiang.ui.strategy.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.StrategyBean;

import java.util.List;

public class ReleaseStrategyContract {
    public interface View2 extends BaseView<Presenter> {

        void showCoverUploaded(String imageUrl);

        void showStrategyReleased(String strategyId);
    }

    public interface Presenter extends Validatable {

        void uploadCoverImages(List<String> coverImagePaths);

        void submitStrategy(StrategyBean strategy);

    }
}
