/*
 * Contract for a user's orders by category and for one order's ticket use info. The presenter
 * takes a category index and an isRefresh flag. The model has one paged fetch per category, so the
 * presenter picks the fetch and tracks the page.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.IPersonOrder;
import cn.rennetia.youxiang.ui.person.bean.TicketUseInfo;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface PersonOrderContract {
    interface V {

        void showTickets(List<IPersonOrder> data, boolean refresh);

        void showTicketUseInfo(TicketUseInfo ticketUseInfo);

        /**
         * 设置是否显示刷新加载
         */
        void setLoadingComplete();
    }

    interface P {
        void getTicketsUseInfo(String userID,String token,String orderId);
        /**
         * The index selects among the model's five category fetches (all, plane, train, hotel,
         * ticket), each of which takes a page number.
         */
        void getTickets(int index,String userID,String token,boolean isRefresh);
        void onDestroy();
    }

    interface M {
        void getAllOrder(String userID,String token,int page,AbsCallback callback);
        void getPlaneOrder(String userID,String token,int page,AbsCallback callback);
        void getTrainOrder(String userID,String token,int page,AbsCallback callback);
        void getHotelOrder(String userID,String token,int page,AbsCallback callback);
        void getTicketOrder(String userID,String token,int page,AbsCallback callback);
        void getTicketsUseInfo(String userID,String token,String orderId, AbsCallback callback);


    }
}
