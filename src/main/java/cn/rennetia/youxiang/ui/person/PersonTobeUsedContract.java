/*
 * Contract for a user's tickets waiting to be used, loaded page by page, and for one order's use
 * info. The presenter converts isRefresh to the page the model takes.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.TicketUseInfo;
import cn.rennetia.youxiang.ui.person.bean.TicketsOrder;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface PersonTobeUsedContract {

    interface V {

        void showTickets(List<TicketsOrder> data, boolean refresh);
        void showTicketUseInfo(TicketUseInfo ticketUseInfo);

        /**
         * 设置是否显示刷新加载
         */
        void setLoadingComplete();
    }

    interface P {

        void getTobeUsedTickets(String userID,String token, boolean isRefresh);
        /**
         * Looks up one order by orderId, with the result arriving through showTicketUseInfo.
         */
        void getTicketsUseInfo(String userID,String token,String orderId);
        void onDestroy();
    }

    interface M {
        void getTobeUsedTickets(String userID,String token,int page, AbsCallback callback);
        void getTicketsUseInfo(String userID,String token,String orderId, AbsCallback callback);
    }
}
