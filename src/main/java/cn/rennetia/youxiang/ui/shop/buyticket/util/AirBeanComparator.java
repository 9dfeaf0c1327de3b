/*
 * Orders flight results either by takeoff time (type 0) or by the final price of each flight's
 * first cabin (any other type). The type is fixed at construction, so one instance sorts by one
 * key only.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.util;

import android.util.Log;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirResultBean;

import java.util.Comparator;

public class AirBeanComparator implements Comparator<AirResultBean> {

    int type = 0;

    public AirBeanComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(AirResultBean t1, AirResultBean t2) {
        if (type == 0) {
            Log.i("aaa", "type===>" + type);
            try {
                //startTime
                String startTime1 = t1.getTakeoffTime();
                String startTime2 = t2.getTakeoffTime();
                // Flights without a takeoff time sort after those that have one, and two missing
                // times compare equal.
                if (startTime1 == null || startTime2 == null) {
                    return startTime1 == null ? (startTime2 == null ? 0 : 1) : -1;
                }
                // This is plain string order, so the times compare character by character.
                return startTime1.compareTo(startTime2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                //price
                float price1 = priceOf(t1);
                float price2 = priceOf(t2);

                if (Float.compare(price1, price2) > 0) {
                    return 1;
                } else if (Float.compare(price1, price2) < 0) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } return 1;
    }

    /**
     * Reads the first cabin's final price. A missing or empty cabin list, or text that will not
     * parse, yields NaN, which Float.compare ranks above every number, so such flights sort last.
     * Parsing matters because, as numbers, 980 sorts before 1200, while as strings it would not.
     */
    private static float priceOf(AirResultBean bean) {
        try {
            return Float.parseFloat(bean.getCabinInfos().get(0).getFinallyPrice());
        } catch (Exception e) {
            return Float.NaN;
        }
    }
}
