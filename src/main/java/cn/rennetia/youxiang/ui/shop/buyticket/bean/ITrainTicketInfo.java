package cn.rennetia.youxiang.ui.shop.buyticket.bean;

/**
 * @Description:  火车票数据
 */

public interface ITrainTicketInfo extends ITicketInfo {
    /**
     * 列车车次
     */
    String getTrainCode();

    /**
     * 出发日期
     */
    String getTrainStartDate();

    /**
     * 到达日期
     */
    String getTrainArriveDate();

    /**
     * 出发时间
     */
    String getTrainStartTime();

    /**
     * 到达时间
     */
    String getTrainArriveTime();

    /**
     * 开始站点
     */
    String getTrainStartStop();

    /**
     * 结束站点
     */
    String getTrainendStop();

    /**
     * 开始地区
     */
    String getTrainStartStopLine();

    /**
     * 结束地址
     */
    String getTrainEndStopLine();

    /**
     * 列车席别
     */
    String getTrainCabinType();
}
