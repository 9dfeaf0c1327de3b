/*
 * Holds two contracts. One is for a single ticket, whose presenter loads its details by id and
 * buys a TicketOrder. The other is for a paged ticket list of one scenic spot.
 */
package cn.rennetia.youxiang.ui.scenicspot;

import cn.rennetia.youxiang.ui.scenicspot.bean.Ticket;
import cn.rennetia.youxiang.ui.scenicspot.bean.TicketOrder;
import cn.rennetia.youxiang.ui.scenicspot.bean.TicketOrderNo;

import java.util.List;

public class TicketContract {
    public interface Presenter {
        void buy(TicketOrder order);

        void start(String id);
    }

    public interface View {
        /**
         * The created order number arrives together with a user id.
         */
        void onTicketOrderCreated(int userId, TicketOrderNo orderNo);

        void onTicketDetail(Ticket ticket);
    }

    public interface ListPresenter {

        void onDestroy();

        void start(String scenicSpotId);

        void refresh();

        void loadMore();
    }

    public interface ListView {
        void onTicketListFetched(List<Ticket> ticketList, boolean isRefresh);
    }
}
