/*
 * Contracts for a scenic spot search by keyword: p takes keyName, m fetches an ArrayList of
 * ScenicSpot through a JsonCallback, and v receives that list.
 */
package cn.rennetia.youxiang.ui.community.control;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

/**
 * <写游记标题的MVP接口>
 *
 */
public interface WriteStrategyScenicTitleControl {
    interface V {
        void getScenicData(ArrayList<ScenicSpot> scenicSpots);
    }

    interface P {
        void getScenicDataP(String keyName);
        void onDestroy();
    }

    interface M {
        void getScenicDataM(HttpParams params, JsonCallback<ArrayList<ScenicSpot>> callback);
    }
}
