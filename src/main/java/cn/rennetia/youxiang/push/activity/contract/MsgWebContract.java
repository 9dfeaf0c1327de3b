/*
 * Pairs a view that shows a pushed message's title and web content, or closes itself, with a
 * presenter that loads the message by id.
 */
package cn.rennetia.youxiang.push.activity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

/**
 * 推送消息web内容页面 MVP
 */
public interface MsgWebContract {

    interface MsgWebView extends BaseView<MsgWebPresenter> {
        //显示消息内容
        void showContent(String title, String content);
        //返回上一页
        void close();
    }

    interface MsgWebPresenter extends Validatable{
        //加载推送内容
        void loadMsgDetail(String id);
    }
}
