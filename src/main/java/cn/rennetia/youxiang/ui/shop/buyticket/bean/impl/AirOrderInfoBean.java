/*
 * Serializable flight order holding the passengers, a contact phone number and the chosen tickets.
 * All three start null, and the setters store the given lists themselves, so later changes to
 * those lists show through here.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.IAirTicketInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 机票下单信息
 */

public class AirOrderInfoBean implements Serializable {
    private ArrayList<PassengerInfoBean> passengers ;
    private String contactPhoneNumber;
    /**
     * Typed to the interface, so any IAirTicketInfo implementation can be listed.
     */
    private ArrayList<IAirTicketInfo> tickets;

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

    public ArrayList<IAirTicketInfo> getTickets() {
        return tickets;
    }

    public void setTickets(ArrayList<IAirTicketInfo> tickets) {
        this.tickets = tickets;
    }
}
