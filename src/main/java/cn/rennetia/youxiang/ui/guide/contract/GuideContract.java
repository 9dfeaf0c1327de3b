/*
 * Declares the guide screen's view and presenter pair; the presenter adds path-based route
 * navigation to Validatable.
 */
package cn.rennetia.youxiang.ui.guide.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface GuideContract {
  interface GuideView extends BaseView<GuidePresenter> {
  }

  interface GuidePresenter extends Validatable {

    /**
     * 利用路由跳转到 path 指定的页面
     */
    void navigateTo(String path);


  }
}
