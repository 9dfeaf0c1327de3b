package cn.rennetia.youxiang.ui.shop.bean;

/**
 * Specialty detail record: the same fields as a food's (FoodDetailBean), with no setters.
 */
public class SpecialDetailBean extends FoodDetailBean {
}
