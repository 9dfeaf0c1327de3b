/*
 * Orders train results by departure time (type 0) or by a seat price chosen per train type (type
 * 1). Any other type returns 0 and leaves the order unchanged. When reading a key throws, the pair
 * is ordered by whether each train's key can be read at all, so readable trains come first.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.util;

import android.util.Log;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainResultBean;

import java.util.Comparator;

public class TrainBeanComparator implements Comparator<TrainResultBean> {

    int type = 0;

    public TrainBeanComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(TrainResultBean t1, TrainResultBean t2) {
        // Colons are stripped before comparing, so "08:05" becomes "0805", and the result is plain
        // string order.
        if (type == 0) {
            Log.i("aaa", "type===>0");
            try {
                //startTime
                String startTime1 = t1.getStart_time().replace(":", "");
                String startTime2 = t2.getStart_time().replace(":", "");
                return startTime1.compareTo(startTime2);
            } catch (Exception e) {
                e.printStackTrace();
                // Boolean.compare(false, true) is -1, so a train whose key reads fine goes before
                // one that throws, and two failing trains compare equal.
                return Boolean.compare(!isComparable(t1), !isComparable(t2));
            }
        }
        if (type == 1) {
            try {
                //price
                String price1;
                String price2;
                Log.i("aaa", "type===>1");
                // G and C trains are priced by edz and all others, D included, by wz. isComparable
                // must follow the same choice.
                if (t1.getTrain_type().equals("D")) {
                    // If the getter returns null, the text becomes "null", which fails to parse
                    // and sends the pair to the fallback.
                    price1 = "" + t1.getWz_price();
                } else if (t1.getTrain_type().equals("G") || t1.getTrain_type().equals("C")) {
                    price1 = "" + t1.getEdz_price();
                } else {
                    price1 = "" + t1.getWz_price();
                }

                if (t2.getTrain_type().equals("D")) {
                    price2 = "" + t2.getWz_price();
                } else if (t2.getTrain_type().equals("G") || t2.getTrain_type().equals("C")) {
                    price2 = "" + t2.getEdz_price();
                } else {
                    price2 = "" + t2.getWz_price();
                }

                if (Float.parseFloat(price1) > Float.parseFloat(price2)) {
                    return 1;
                } else if (Float.parseFloat(price1) < Float.parseFloat(price2)) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Same fallback as for time: a train whose price parses sorts ahead of one whose
                // price does not.
                return Boolean.compare(!isComparable(t1), !isComparable(t2));
            }
        }
        return 0;
    }

    /**
     * Repeats only the key extraction that compare does for the current type and reports whether
     * it completes without throwing.
     */
    private boolean isComparable(TrainResultBean t) {
        try {
            if (type == 0) {
                t.getStart_time().replace(":", "");
            } else {
                boolean edz = t.getTrain_type().equals("G") || t.getTrain_type().equals("C");
                Float.parseFloat(edz ? "" + t.getEdz_price() : "" + t.getWz_price());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
