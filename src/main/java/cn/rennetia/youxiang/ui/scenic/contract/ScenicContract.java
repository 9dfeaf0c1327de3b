/*
 * Declares the scenic presenter and its View2. The presenter can be handed a ScenicInfo, asked to
 * refresh, or asked to search. The view gets a ScenicInfo either as main content or as a search
 * result.
 */
package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.ScenicInfo;

public class ScenicContract {
    public interface Presenter extends Validatable{
        void setScenicInfo(ScenicInfo scenicInfo);
        void refreshScenic();
        /**
         * Searching reuses ScenicInfo, and the result comes back through showSearchResult.
         */
        void searchScenic(ScenicInfo searchInfo);
    }
    public interface View2 extends BaseView<Presenter> {
        void showScenic(ScenicInfo scenicInfo);
        void showSearchResult(ScenicInfo scenicInfo);
    }
}
