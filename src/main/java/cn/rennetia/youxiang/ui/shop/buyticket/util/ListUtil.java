/*
 * A single null-safe helper telling whether a list has no elements.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.util;

import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    /**
     * 列表为 null 或没有元素
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
