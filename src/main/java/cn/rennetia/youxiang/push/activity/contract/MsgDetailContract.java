package cn.rennetia.youxiang.push.activity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.push.model.bean.MsgDetailBean;

/**
 * 推送消息内容界面 contract
 */
public interface MsgDetailContract {

    //MVP View
    interface MsgDetailView extends BaseView<MsgDetailPresenter> {
        //显示消息内容
        void showMsgDetail(MsgDetailBean msgDetailBean);
    }

    //MVP Presenter
    interface MsgDetailPresenter extends Validatable{
        //加载推送详情
        void loadMsgDetail(String id);
    }
}
