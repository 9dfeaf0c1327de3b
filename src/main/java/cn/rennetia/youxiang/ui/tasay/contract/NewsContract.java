/*
 * Pairs the news view, which displays a parsed NewsInfo, with a presenter that takes a NewsInfo
 * holding the request fields to send.
 */
package cn.rennetia.youxiang.ui.tasay.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.NewsInfo;

/**
 *新闻页
 */
public  class NewsContract {
    public interface NewsView extends BaseView<NewsPresenter> {
         void showNews(NewsInfo newsInfo);
    }

    public interface NewsPresenter extends Validatable {
         void requestNews(NewsInfo newsInfo);
    }
}
