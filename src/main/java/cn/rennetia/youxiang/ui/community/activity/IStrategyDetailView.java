/*
 * Lets strategy-detail screens receive their data through one setStrategyData call.
 */
package cn.rennetia.youxiang.ui.community.activity;

import cn.rennetia.youxiang.ui.community.bean.StrategyDetailBean;

/**
 * 功能描述：攻略详情相关页面的view的公共接口
 *
 */

public interface IStrategyDetailView {
    void setStrategyData(StrategyDetailBean strategyDetailBean);//传入数据
}
