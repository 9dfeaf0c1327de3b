/*
 * Sorts city lists alphabetically by each entry's first letter and sends "#" entries to the end.
 * Both list element types must be ISortBean so the one shared comparator accepts them.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.util;

import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.ISortBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainCityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtils {
    private static PinyinComparator pinyinComparator = new PinyinComparator();

    /**
     * A null list is ignored. Collections.sort is stable, so cities with the same letter keep
     * their incoming order.
     */
    public static void sortByPinyin(List<CityUseBean> sortBeanList) {
        // 根据a-z进行排序资源
        if (sortBeanList != null) {
            Collections.sort(sortBeanList, pinyinComparator);
        }
    }

    public static void sortTrainByPinyin(ArrayList<TrainCityBean.CityCodeBean> sortBeanList) {
        // 根据a-z进行排序资源
        if (sortBeanList != null) {
            Collections.sort(sortBeanList, pinyinComparator);
        }
    }

    /**
     * First letters must be non-null. Example: "B", "#", "A" sorts to "A", "B", "#", because "#"
     * is ranked after every other letter.
     */
    public static class PinyinComparator implements Comparator<ISortBean> {
        @Override
        public int compare(ISortBean o1, ISortBean o2) {
            if (o2.getFirstLetter().equals("#")) {
                return o1.getFirstLetter().equals("#") ? 0 : -1;
            } else if (o1.getFirstLetter().equals("#")) {
                return 1;
            } else {
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }
        }
    }
}
