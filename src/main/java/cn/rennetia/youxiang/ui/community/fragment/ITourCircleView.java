/*
 * Single-method callback that receives a list of TourBean items.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import cn.rennetia.youxiang.ui.community.bean.TourBean;

import java.util.ArrayList;

public interface ITourCircleView {
    void setTourCircleDateList(ArrayList<TourBean> tourBeanList);
}
