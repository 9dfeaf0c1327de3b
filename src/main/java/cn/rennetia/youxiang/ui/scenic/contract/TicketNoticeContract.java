/*
 * Pairs a presenter that loads a notice for a ticket id string with a view that displays the
 * returned TicketNoticeInfo.
 */
package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.TicketNoticeInfo;

public class TicketNoticeContract {
    public interface Presenter extends Validatable{
        void loadTicketNotice(String ticketId);
    }

    public interface View2 extends BaseView<Presenter> {
        void showTicketNotice(TicketNoticeInfo ticketNoticeInfo);

    }
}
