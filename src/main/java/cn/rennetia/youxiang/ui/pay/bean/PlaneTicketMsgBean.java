/*
 * Carries one flight leg's display data: start and end places with their city codes, passenger
 * count, seat class, the seat, airport construction and fuel prices as strings, and an int type.
 * PlaneTicketMsgAdapter reads the seat, fee, count and type values to fill one row. Each setter
 * returns this, so a bean can be built in one chain.
 */
package cn.rennetia.youxiang.ui.pay.bean;

/**
 * description：用于添加飞机票的关键信息,方便显示数据
 */
public class PlaneTicketMsgBean {

    private String startSite;
    private String endSite;
    private String startSiteCode;//城市code
    private String endSiteCode;
    /**
     * Kept as text and shown unchanged in up to three places in a row: beside the seat price and,
     * when butType is nonzero, beside each fee.
     */
    private String peopleNumber;
    private String seatType;
    /**
     * Prices are strings, so nothing here adds, parses or formats them; the adapter puts them into
     * views as they are.
     */
    private String seatPrice;
    private String creatPlanePrice;//机场建设费
    private String fuelOilPrice;//燃油费
    /**
     * 0 makes the adapter blank the airport and fuel fee lines, and any other value shows them; it
     * stays 0 if never set.
     */
    private int butType;

    public String getStartSite() {
        return startSite;
    }

    public PlaneTicketMsgBean setStartSite(String startSite) {
        this.startSite = startSite;
        return this;
    }

    public String getEndSite() {
        return endSite;
    }

    public PlaneTicketMsgBean setEndSite(String endSite) {
        this.endSite = endSite;
        return this;
    }

    public String getStartSiteCode() {
        return startSiteCode;
    }

    public PlaneTicketMsgBean setStartSiteCode(String startSiteCode) {
        this.startSiteCode = startSiteCode;
        return this;
    }

    public String getEndSiteCode() {
        return endSiteCode;
    }

    public PlaneTicketMsgBean setEndSiteCode(String endSiteCode) {
        this.endSiteCode = endSiteCode;
        return this;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public PlaneTicketMsgBean setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
        return this;
    }

    public String getSeatType() {
        return seatType;
    }

    public PlaneTicketMsgBean setSeatType(String seatType) {
        this.seatType = seatType;
        return this;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public PlaneTicketMsgBean setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
        return this;
    }


    public String getCreatPlanePrice() {
        return creatPlanePrice;
    }

    public PlaneTicketMsgBean setCreatPlanePrice(String creatPlanePrice) {
        this.creatPlanePrice = creatPlanePrice;
        return this;
    }

    public String getFuelOilPrice() {
        return fuelOilPrice;
    }

    public PlaneTicketMsgBean setFuelOilPrice(String fuelOilPrice) {
        this.fuelOilPrice = fuelOilPrice;
        return this;
    }

    public int getButType() {
        return butType;
    }

    public PlaneTicketMsgBean setButType(int butType) {
        this.butType = butType;
        return this;
    }
}
