/*
 * Pairs TagPresenter, a BaseView of TagView that receives a list of tag strings, with TagView, a
 * Validatable that triggers tag loading.
 */
package cn.rennetia.youxiang.ui.answeractivity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

import java.util.List;

public class TagContract {
    public interface TagPresenter extends BaseView<TagView> {
        void showTags(List<String> tags);
    }
    public interface TagView extends Validatable {
        void loadTags();
    }
}
