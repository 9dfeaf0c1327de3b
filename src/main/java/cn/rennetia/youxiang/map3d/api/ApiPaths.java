/*
 * Holds the relative endpoint path for the scenic spot list request.
 */
package cn.rennetia.youxiang.map3d.api;

public class ApiPaths {


    /**
     * getSecnicSpotList
     * 获取景点信息
     */

    public static final String SECNIC_SPOT_LIST_PATH = "secnicspot/getSecnicSpotList";

}
