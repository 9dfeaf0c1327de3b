package cn.rennetia.youxiang.ui.person.bean;

/**
 * 个人订单
 */

public interface IPersonOrder {

    int TYPE_TRAIN = 0;//火车票

    int TYPE_PLANE = 1;//飞机票

    int TYPE_HOTEL = 2;//酒店

    int TYPE_TICKETS = 3;//门票

    int getOrderType();
}
