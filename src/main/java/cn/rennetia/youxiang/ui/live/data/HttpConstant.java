/*
 * Gathers the key names used for request parameters as string constants, so callers share one
 * spelling for each key. The trailing comments give the value type each key expects. Some
 * constants hold the same key under different names: regionId and REGIONID are both "regionId",
 * email and EMAIL are both "email", job and JOB are both "job", personalIntroduce and INTRODUCE
 * are both "personalIntroduce", and name and LIVENAME are both "name".
 */
package cn.rennetia.youxiang.ui.live.data;

/**
 * 上传网络请求key
 */

public class HttpConstant {
    public static final String file = "file";// File 上传文件
    public static final String name = "name";// String 景区名称
    public static final String regionId = "regionId";// Long 景区所在区域id
    public static final String ADDRESS = "address";// String 景区地址
    public static final String LONGITUDE = "longitude";// Double 景区所在经度
    public static final String LATITUDE = "latitude";// Double 景区所在纬度

    public static final String realName = "realName";// String 真实姓名
    public static final String SEX = "sex";// byte 性别
    public static final String idcard = "idcard";// String 身份证号
    public static final String BIRTHDAY = "birthday";// Date 出生年月日
    public static final String REGIONID = "regionId";// Long 地区ID
    public static final String email = "email";// String email
    public static final String job = "job";// String 职业
    public static final String personalIntroduce = "personalIntroduce";// String 个人简介


    /**
     * These repeat earlier keys in upper-case constant names, except PHONE, which is new.
     */
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String JOB = "job";
    public static final String INTRODUCE = "personalIntroduce";

    /**
     * Keys for scenic-area and anchor ids, paging, the search text and the title.
     */
    public static final String SCENICID = "scenicid";
    public static final String ANCHORID = "anchorid";
    public static final String PAGESIZE = "pagesize";
    public static final String PAGENUM = "pagenum";
    public static final String QueryText = "queryKey";
    public static final String TITLE = "title";
    public static final String ISRECORD = "isrecord";


    /**
     * Unlike the camelCase keys above, these key values are in snake_case.
     */
    public static final String SCENIC_AREA_NAME = "scenic_area_name";
    public static final String SCENIC_AREA_ID = "scenic_area_id";
    public static final String VIDEO_NUM = "video_num";
    public static final String ATTENTION_NUM = "attention_num";
    public static final String LIVENAME = "name";

}
