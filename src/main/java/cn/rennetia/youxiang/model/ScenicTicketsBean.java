/*
 * Describes one ticket type of a scenic spot: its own id, the owning spot's secnicId, the type
 * name, the supplier and the price, all strings.
 */
package cn.rennetia.youxiang.model;

/**
 * 景区门票 (secnicticket/getSecnicTicketListBySecnicId 的一项，secnicticket/getticketinfobyid 的应答).
 */
public class ScenicTicketsBean {

    /**
     * id names the ticket and secnicId names the spot it belongs to; passing one where the other
     * is expected looks up the wrong record.
     */
    private String id;
    private String secnicId;
    /**
     * 门票类型
     */
    private String name;
    /**
     * 提供商
     */
    private String supplierPlatform;
    /**
     * The price is a string, so parse it before doing any arithmetic.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSecnicId() {
        return secnicId;
    }

    public void setSecnicId(String secnicId) {
        this.secnicId = secnicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSupplierPlatform() {
        return supplierPlatform;
    }

    public void setSupplierPlatform(String supplierPlatform) {
        this.supplierPlatform = supplierPlatform;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
