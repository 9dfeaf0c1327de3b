/*
 * Covers ticket purchasing. The presenter loads contacts, fetches a ticket by id, requests a total
 * price for an id and tourNum, and submits a purchase. The view receives each answer through its
 * own callback, with the total price passed as a String.
 */
package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.GetContactInfoList;
import cn.rennetia.youxiang.model.PurchaseInfo;
import cn.rennetia.youxiang.model.ScenicTicketsBean;
import cn.rennetia.youxiang.model.bean.CommonUserInfoBean;

public class TicketPurchaseContract {
    public interface Presenter extends Validatable{
        void loadContacts(GetContactInfoList getContactInfoList);
        void submitPurchase(PurchaseInfo purchaseInfo);
        void loadTicketById(String id);
        void countTotalPrice(String id, String tourNum);
    }

    public interface View extends BaseView<Presenter> {
        void showPurchaseInfo(PurchaseInfo purchaseInfo);
        void showTicketInfo(ScenicTicketsBean ticketsBean);
        void showContacts(CommonUserInfoBean commonUserInfoBean);
        void showTotalPrice(String totalPrice);
    }
}
