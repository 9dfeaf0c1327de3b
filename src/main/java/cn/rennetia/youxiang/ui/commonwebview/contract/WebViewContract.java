package cn.rennetia.youxiang.ui.commonwebview.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

/**
 * Links a web page screen with the presenter that loads a URL with its title.
 */
public interface WebViewContract {
  interface Presenter extends Validatable {
    void loadUrl(String url, String title);
  }

  interface View2 extends BaseView<Presenter> {
    void showPage(String title, String url);

    void showProgress();
  }
}
