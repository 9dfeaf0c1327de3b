package cn.rennetia.youxiang.model.bean;

/**
 * 动态详情 touristmood/getTouristMoodDetails 的应答: 发布时间和地点.
 */
public class CircleDetailBean {

    public String createDate;
    public String address;
}
