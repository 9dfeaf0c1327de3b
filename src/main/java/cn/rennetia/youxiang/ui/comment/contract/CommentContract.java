/*
 * Declares the comment screen's view and presenter pair: the view supplies the typed text and
 * closes itself, and the presenter submits that text for an order id.
 */
package cn.rennetia.youxiang.ui.comment.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface CommentContract {
    interface View2 extends BaseView<Presenter>{
        //获取输入的内容
        String getContent();
        //提交成功后销毁该页面
        void close();
    }

    interface Presenter extends Validatable{
        void submitComment(String orderId);
    }
}
