/*
 * Bundles the passengers, the chosen train tickets and a contact phone number into one
 * Serializable order object; each list is stored and returned by reference as set.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.ITrainTicketInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainOrderInfoBean implements Serializable {
    private ArrayList<PassengerInfoBean> passengers;

    /**
     * Typed by interface, so writing this object with Java serialization succeeds only if each
     * element's actual class is serializable.
     */
    private ArrayList<ITrainTicketInfo> tickets;

    private String contactPhoneNumber;

    public ArrayList<PassengerInfoBean> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<PassengerInfoBean> passengers) {
        this.passengers = passengers;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public ArrayList<ITrainTicketInfo> getTickets() {
        return tickets;
    }

    public void setTickets(ArrayList<ITrainTicketInfo> tickets) {
        this.tickets = tickets;
    }
}
