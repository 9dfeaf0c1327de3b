package cn.rennetia.youxiang.ui.shop.buyticket.util;

import android.util.Log;

import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirResultBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CabinInfosBean;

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
                return startTime1.compareTo(startTime2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                //price
                String price1 = ((CabinInfosBean) t1.getCabinInfos().get(0)).getFinallyPrice();
                String price2 = ((CabinInfosBean) t2.getCabinInfos().get(0)).getFinallyPrice();

                if (Float.parseFloat(price1) > Float.parseFloat(price2)) {
                    return 1;
                } else if (Float.parseFloat(price1) < Float.parseFloat(price2)) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } return 1;
    }
}
