/*
 * Airline entry with a name, a code and a selection flag, stored in public fields that the getters
 * and setters also reach. Unlike the other beans here, it is not Serializable.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.bean.impl;

/**
 * @Description:   航空公司数据
 */

public class CompanyNameBean  {

    public String Companyname;//航班公司名称
    public String AirCompandyCode;
    /**
     * isSelect starts false; setSelect and direct writes to the field change the same state.
     */
    public boolean isSelect;

    public CompanyNameBean() {}

    public CompanyNameBean(String companyname, String airCompandyCode) {
        Companyname = companyname;
        AirCompandyCode = airCompandyCode;
    }

    public String getAirCompandyCode() {
        return AirCompandyCode;
    }

    public void setAirCompandyCode(String airCompandyCode) {
        AirCompandyCode = airCompandyCode;
    }

    public String getCompanyname() {
        return Companyname;
    }

    public void setCompanyname(String companyname) {
        Companyname = companyname;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
