/*
 * One cabin option of a flight, held as strings for fares, discount, rebate, and the back, change
 * and sign policies, with separate policy strings for babies and children. Nothing is parsed or
 * computed: each getter returns what its setter stored, and unset fields stay null. The
 * one-argument constructor fills only finallyPrice and leaves the other nineteen fields null,
 * while the no-argument constructor leaves all twenty null.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

import java.io.Serializable;

public class CabinInfosBean implements Serializable {

    /**
     * Back, change and sign policies come in three sets, unprefixed, child and baby, nine strings
     * in all, and each is set on its own.
     */
    private String babyBackPolicy;
    private String babyChangePolicy;
    private String babySignPolicy;
    private String backPolicy;//退票费
    /**
     * baseCabin, cabin and cabinGrade are three separate strings; none is derived from another
     * here.
     */
    private String baseCabin;
    private String cabin;//机舱等级
    private String cabinGrade;
    private String changePolicy;//改签的费用
    private String childBackPolicy;
    private String childChangePolicy;
    private String childSignPolicy;
    /**
     * The discount is stored as given, and the prices below are not recomputed from it.
     */
    private String discount;//折扣
    /**
     * Four price strings live side by side, initTicketPrice, protocolTicketPrice, finallyPrice and
     * standardPrice, with no arithmetic linking them in this class.
     */
    private String initTicketPrice;
    private String patFlag;
    private String  protocolTicketPrice;//返点
    /**
     * rebateAmount is a separate string and is not subtracted from any price here.
     */
    private String rebateAmount;
    private String seating;
    private String signPolicy;
    private String finallyPrice;//实际费用
    private String standardPrice;
    /**
     * Needed alongside the one-argument constructor, since declaring that one removes the implicit
     * no-argument constructor.
     */
    public CabinInfosBean() {}

    /**
     * Sets only finallyPrice: new CabinInfosBean("880") gives getFinallyPrice "880" and null from
     * every other getter.
     */
    public CabinInfosBean(String finallyPrice) {
        this.finallyPrice = finallyPrice;
    }

    public String getBabyBackPolicy() {
        return babyBackPolicy;
    }

    public void setBabyBackPolicy(String babyBackPolicy) {
        this.babyBackPolicy = babyBackPolicy;
    }

    public String getBabyChangePolicy() {
        return babyChangePolicy;
    }

    public void setBabyChangePolicy(String babyChangePolicy) {
        this.babyChangePolicy = babyChangePolicy;
    }

    public String getBabySignPolicy() {
        return babySignPolicy;
    }

    public void setBabySignPolicy(String babySignPolicy) {
        this.babySignPolicy = babySignPolicy;
    }

    public String getBackPolicy() {
        return backPolicy;
    }

    public void setBackPolicy(String backPolicy) {
        this.backPolicy = backPolicy;
    }

    public String getBaseCabin() {
        return baseCabin;
    }

    public void setBaseCabin(String baseCabin) {
        this.baseCabin = baseCabin;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public String getCabinGrade() {
        return cabinGrade;
    }

    public void setCabinGrade(String cabinGrade) {
        this.cabinGrade = cabinGrade;
    }

    public String getChangePolicy() {
        return changePolicy;
    }

    public void setChangePolicy(String changePolicy) {
        this.changePolicy = changePolicy;
    }

    public String getChildBackPolicy() {
        return childBackPolicy;
    }

    public void setChildBackPolicy(String childBackPolicy) {
        this.childBackPolicy = childBackPolicy;
    }

    public String getChildChangePolicy() {
        return childChangePolicy;
    }

    public void setChildChangePolicy(String childChangePolicy) {
        this.childChangePolicy = childChangePolicy;
    }

    public String getChildSignPolicy() {
        return childSignPolicy;
    }

    public void setChildSignPolicy(String childSignPolicy) {
        this.childSignPolicy = childSignPolicy;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the stored string unchanged; after the no-argument constructor with no setter call,
     * it is null.
     */
    public String getFinallyPrice() {
        return finallyPrice;
    }

    public void setFinallyPrice(String finallyPrice) {
        this.finallyPrice = finallyPrice;
    }

    public String getInitTicketPrice() {
        return initTicketPrice;
    }

    public void setInitTicketPrice(String initTicketPrice) {
        this.initTicketPrice = initTicketPrice;
    }

    public String getPatFlag() {
        return patFlag;
    }

    public void setPatFlag(String patFlag) {
        this.patFlag = patFlag;
    }

    public String getProtocolTicketPrice() {
        return protocolTicketPrice;
    }

    public void setProtocolTicketPrice(String protocolTicketPrice) {
        this.protocolTicketPrice = protocolTicketPrice;
    }

    public String getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(String rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    public String getSignPolicy() {
        return signPolicy;
    }

    public void setSignPolicy(String signPolicy) {
        this.signPolicy = signPolicy;
    }

    /**
     * No setter here touches any field but its own, so standardPrice changes only through
     * setStandardPrice.
     */
    public String getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }
}
