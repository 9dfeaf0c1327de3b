/*
 * Gives the strategy view a list of ten StrategyBean objects built with the no-argument
 * constructor, without any network request.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.content.Context;

import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.fragment.IStrategyView;

import java.util.ArrayList;

public class StrategyP {

    private Context context;
    private IStrategyView iStrategyView;

    public StrategyP(Context context, IStrategyView iStrategyView) {
        this.context = context;
        this.iStrategyView = iStrategyView;
    }

    //获取攻略列表的数据
    public void getStrateData() {
        ArrayList<StrategyBean> dataBeanArrayList = new ArrayList<>();
        // The count is fixed at ten, and every bean is a fresh default instance.
        for (int i = 0; i < 10; i++) {
            dataBeanArrayList.add(new StrategyBean());
        }
        iStrategyView.setStrategyDataList(dataBeanArrayList);
    }
}
