/*
 * Single-method callback that receives a list of StrategyBean items.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import cn.rennetia.youxiang.ui.community.bean.StrategyBean;

import java.util.ArrayList;

public interface IStrategyView {
    void setStrategyDataList(ArrayList<StrategyBean> strategyBeanList);
}
