/*
 * Holds one passenger's name and ID number, built either empty and filled by the setters or in one
 * step. The air order item copies both strings, while the train order request keeps the objects
 * themselves.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import java.io.Serializable;

/**
 * @Description: 乘客信息
 */
public class PassengerInfoBean implements Serializable {

    private String name;//乘客姓名
    private String idCard;//身份证号

    public PassengerInfoBean() {
    }

    public PassengerInfoBean(String name, String idCard) {
        this.name = name;
        this.idCard = idCard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
