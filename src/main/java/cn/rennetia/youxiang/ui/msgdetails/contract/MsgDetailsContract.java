/*
 * Defines the two sides of the push-message detail screen: the presenter, which is also
 * Validatable, fetches one message by its ID, and the view displays the resulting MsgDetailBean.
 */
package cn.rennetia.youxiang.ui.msgdetails.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.push.model.bean.MsgDetailBean;

/**
 * 推送消息详情契约类
 */
public interface MsgDetailsContract {

    interface MsgDetailsPresenter extends Validatable {

        /**
         * 加载相关消息详情
         *
         * @param msgId 消息ID
         */
        void loadDetail(String msgId);
    }

    interface MsgDetailsView extends BaseView<MsgDetailsPresenter> {


        /**
         * 设置相关消息详情
         *
         * @param msgDetailBean 消息实体
         */
        void showDetail(MsgDetailBean msgDetailBean);
    }
}
