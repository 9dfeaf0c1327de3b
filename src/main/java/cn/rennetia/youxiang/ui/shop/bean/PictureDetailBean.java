/*
 * Holds the detail record of a photography service: the provider's name and phone, the service
 * area and period, and several introduction texts. All fields are strings, and the getters return
 * them unchanged.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import java.io.Serializable;

public class PictureDetailBean implements Serializable {
    /**
     * id and photographId are separate fields with separate getters, and this class does not link
     * them.
     */
    private String id;
    private String image;
    private String photographName;
    private String phone;
    private String photographId;
    private String serviceArea;
    /**
     * The start and end dates are kept as unparsed strings, so the caller must handle any date
     * logic.
     */
    private String serviceStartDate;
    private String serviceEndDate;
    private String introduction;
    private String serviceIntroduction;
    private String chargeIntroduction;
    private String productionIntroduce;

    public String getId() {
        return id;
    }

    public String getPhotographId() {
        return photographId;
    }

    public String getImage() {
        return image;
    }

    public String getPhotographName() {
        return photographName;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getServiceIntroduction() {
        return serviceIntroduction;
    }

    public String getChargeIntroduction() {
        return chargeIntroduction;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceStartDate() {
        return serviceStartDate;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public String getProductionIntroduce() {
        return productionIntroduce;
    }
}
