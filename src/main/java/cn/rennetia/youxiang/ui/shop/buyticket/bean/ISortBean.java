package cn.rennetia.youxiang.ui.shop.buyticket.bean;

import java.io.Serializable;

/**
 * @Description: 需要字母排序的Bean需要实现此接口
 */

public interface ISortBean extends Serializable {
    /**
     * 用于排序的字母
     */
    String getFirstLetter();
}
