package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.ScenicInfo;

public class ScenicContract {
    public interface Presenter extends Validatable{
        void loadScenic(ScenicInfo scenicInfo);
        void refreshScenic();
        /**
         * Collecting reuses ScenicInfo, and the result comes back through showCollectResult.
         */
        void collectScenic(ScenicInfo collectInfo);
    }
    public interface View2 extends BaseView<Presenter> {
        void showScenic(ScenicInfo scenicInfo);
        void showCollectResult(ScenicInfo scenicInfo);
    }
}
