/*
 * Mutable profile record for the signed-in user, filled through setters and read through getters.
 * Alongside the raw fields it derives display values: gender text from the numeric sex code, a
 * formatted birthday from a millisecond timestamp string, and boolean views of the photographer
 * and photo-studio int flags. Setters for the fields declared after the photo-studio helpers
 * return the same instance so they can be chained, while the earlier setters return void. Nothing
 * here checks or limits values, so any code or timestamp from the server is stored as given.
 */
package cn.rennetia.youxiang.ui.person.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 个人信息
 */
public class Personal {

    /***
     * 用户类型不同，状态也不同
     */
    public static final int liverType_none = 0;
    /**
     * Four plain int status codes, 0 through 3; this class never compares any field against them.
     */
    public static final int liverType_register = 1;
    public static final int liverType_register_fail = 2;
    public static final int liverType_success = 3;

    private String nickName;
    private String portrait;
    private String grade;
    private int thumbsUp;
    /**
     * Stored and returned unchanged; no derived value in this class uses it.
     */
    private int youbi;
    /**
     * Int flags rather than booleans: isPhotographer() and isPhotoStudio() treat only the value 1
     * as true, so 0, 2 or any other value reads as false.
     */
    private int isPhotographer;
    private int isPhotoStudio;
    private int userType;
    /**
     * Holds a millisecond epoch timestamp as text, which getBirthdayStr parses with
     * Long.parseLong.
     */
    private String birthday;
    /**
     * Gender code: 0, 1 and 2 map to the three labels in getGenderStr, and any other value, such
     * as the default 0 or a -1 sentinel, is stored as is.
     */
    private int sex;
    private String regionName;//区域划分
    private String regionId;//区域划分ID
    private String realName;
    private String phone;
    private String idcard; //身份证号

    /**
     * Nested conditional over the instance's sex code; a code outside 0 to 2, for example 3,
     * yields an empty string rather than a label.
     */
    public String getGenderStr() {
        return sex == 0 ? "女" : sex == 1 ? "男" : sex == 2 ? "保密" : "";
    }

    /**
     * Same mapping as the instance method, for callers that hold only a code and no Personal
     * object.
     */
    public static String getGenderStr(int sex) {
        return sex == 0 ? "女" : sex == 1 ? "男" : sex == 2 ? "保密" : "";
    }

    /**
     * 时间戳转日期.
     */
    public String getBirthdayStr() {
        // An empty or null birthday returns this empty string, so callers never see null.
        String str = "";
        if (!TextUtils.isEmpty(birthday)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            // A non-numeric birthday makes Long.parseLong throw NumberFormatException, which is
            // not caught here. The date is rendered in the device's default time zone, with a
            // zero-padded two-digit month and day.
            str = sdf.format(new Date(Long.parseLong(birthday)));
        }
        return str;
    }

    public boolean isPhotographer() {
        return isPhotographer == 1;
    }

    public boolean isPhotoStudio() {
        return isPhotoStudio == 1;
    }

    /**
     * Writes 1 or 0, so a value set here reads back the same through isPhotoStudio().
     */
    public void setPhotoStudio(boolean b) {
        isPhotoStudio = b ? 1 : 0;
    }

    private String email;  //邮箱
    private String liveName;
    private String job;//职业
    private String liveHeadUrl;
    private String introduce;//个人简介
    private String checkdesc;

    /**
     * Kept only as a field with a chained setter; no method in this class reads it.
     */
    private String imToken;

    public int getIsPhotoStudio() {
        return isPhotoStudio;
    }

    public void setIsPhotoStudio(int isPhotoStudio) {
        this.isPhotoStudio = isPhotoStudio;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(int thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public int getYoubi() {
        return youbi;
    }

    public void setYoubi(int youbi) {
        this.youbi = youbi;
    }

    public int getIsPhotographer() {
        return isPhotographer;
    }

    public void setIsPhotographer(int isPhotographer) {
        this.isPhotographer = isPhotographer;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns this, which lets several of these setters be chained on one Personal.
     */
    public Personal setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getLiveName() {
        return liveName;
    }

    public Personal setLiveName(String liveName) {
        this.liveName = liveName;
        return this;
    }

    public String getJob() {
        return job;
    }

    public Personal setJob(String job) {
        this.job = job;
        return this;
    }

    public String getLiveHeadUrl() {
        return liveHeadUrl;
    }

    public Personal setLiveHeadUrl(String liveHeadUrl) {
        this.liveHeadUrl = liveHeadUrl;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public Personal setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public int getUserType() {
        return userType;
    }

    public Personal setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public String getImToken() {
        return imToken;
    }

    public Personal setImToken(String imToken) {
        this.imToken = imToken;
        return this;
    }

    public String getCheckdesc() {
        return checkdesc;
    }

    public Personal setCheckdesc(String checkdesc) {
        this.checkdesc = checkdesc;
        return this;
    }
}
