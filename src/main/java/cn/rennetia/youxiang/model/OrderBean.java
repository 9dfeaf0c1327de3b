/*
 * Carries one ticket purchase voucher as five string fields: order number, amount, creation date,
 * pickup code and the text for a QR code. It has no logic, and each getter returns the stored
 * value unchanged. Every field stays null until a parser or caller sets it.
 */
package cn.rennetia.youxiang.model;

/**
 * 购票凭证 order/getbuyticketinfo 的应答.
 */
public class OrderBean {

    private String orderSn;
    private String amount;
    private String createDate;
    /**
     * 取票码
     */
    private String useCode;
    /**
     * 二维码内容
     */
    private String qrCode;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUseCode() {
        return useCode;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
