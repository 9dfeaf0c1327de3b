/*
 * Plain bean holding a single totalPrice value as a String, set and read without checks, so
 * callers parse it themselves.
 */
package cn.rennetia.youxiang.model;

public class TotalPriceBean {


    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
