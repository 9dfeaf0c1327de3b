/*
 * Carries one emergency help phone number as a public field.
 */
package cn.rennetia.youxiang.ui.scenicspot.bean;

/**
 * @TODO 紧急求助实体类
 */

public class SOSPhone {

    public String phone;

}
