package cn.rennetia.youxiang.ui.commonwebview.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

/**
 * Links a web page screen with the presenter that loads a page by its type and id.
 */
public interface WebViewContract {
  interface Presenter extends Validatable {
    void loadUrl(String type, String id);
  }

  interface View2 extends BaseView<Presenter> {
    void showPage(String title, String content);

    void close();
  }
}
