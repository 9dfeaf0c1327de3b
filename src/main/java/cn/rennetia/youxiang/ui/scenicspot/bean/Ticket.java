/*
 * Holds one ticket offer with its price and validity end as text, plus three numbers for paying
 * part of it in youbi: the most youbi it accepts, the user's own balance and the youbi to yuan
 * exchange ratio.
 */
package cn.rennetia.youxiang.ui.scenicspot.bean;

import java.io.Serializable;

/**
 * @TODO 门票实体类
 */

public class Ticket implements Serializable {

    private String id;
    private String name;
    private String type;//门票类型
    private String price;
    private String endDate;//有效期截止
    private int maxNumber;//最多可抵扣的游币数
    private int myYoubi;//用户拥有的游币数
    private int parities;//游币与人民币的兑换比例

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getMyYoubi() {
        return myYoubi;
    }

    public int getParities() {
        return parities;
    }
}
