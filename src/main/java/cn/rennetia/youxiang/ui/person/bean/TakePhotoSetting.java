/*
 * Editable photographer profile whose nine text fields are set one by one from the settings form.
 * isInputComplete decides whether the whole profile may be saved. Each field has a plain getter
 * and setter with no trimming or format check, so every value, the service times included, is
 * stored exactly as given.
 */
package cn.rennetia.youxiang.ui.person.bean;

import android.text.TextUtils;

/**
 * 摄影师资料：名称、服务地区、电话、简介、服务介绍、收费介绍、作品介绍和每天的服务时间（HH:mm）.
 */
public class TakePhotoSetting {

    private String name;
    private String serviceArea;
    private String phone;
    private String introduction;
    private String serviceIntroduction;
    private String chargeIntroduction;
    private String productionIntroduce;
    private String serviceStartDate;
    private String serviceEndDate;

    /**
     * 每一项都填了才可以保存.
     */
    public boolean isInputComplete() {
        // TextUtils.isEmpty treats null and the empty string alike, so a field that was never set
        // and a field that was cleared both block saving; a field holding only spaces passes.
        // Example: if every field is filled except serviceEndDate, which is null, the result is
        // false; setting it to '18:00' makes the result true. All nine checks must pass for true.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(serviceArea) && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(introduction) && !TextUtils.isEmpty(serviceIntroduction)
                && !TextUtils.isEmpty(chargeIntroduction) && !TextUtils.isEmpty(productionIntroduce)
                && !TextUtils.isEmpty(serviceStartDate) && !TextUtils.isEmpty(serviceEndDate);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getServiceIntroduction() {
        return serviceIntroduction;
    }

    public void setServiceIntroduction(String serviceIntroduction) {
        this.serviceIntroduction = serviceIntroduction;
    }

    public String getChargeIntroduction() {
        return chargeIntroduction;
    }

    public void setChargeIntroduction(String chargeIntroduction) {
        this.chargeIntroduction = chargeIntroduction;
    }

    public String getProductionIntroduce() {
        return productionIntroduce;
    }

    public void setProductionIntroduce(String productionIntroduce) {
        this.productionIntroduce = productionIntroduce;
    }

    public String getServiceStartDate() {
        return serviceStartDate;
    }

    public void setServiceStartDate(String serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }
}
