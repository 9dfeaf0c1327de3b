/*
 * Data for one scenic area, used both as a home list entry and as the detail response, and passed
 * between screens in a Bundle as a Parcelable. writeToParcel and the Parcel constructor handle the
 * twelve string fields and then the image list in the same order. A new field must be written and
 * read at the same position in both methods, or every later field shifts. Numeric values such as
 * comment count, distance, grade and coordinates are all kept as text.
 */
package cn.rennetia.youxiang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页推荐的热门景区，也是景区详情的应答. 通过 Bundle 传给景区详情页，所以实现 Parcelable.
 */
public class HomeRecommenHotCity implements Parcelable {
    /**
     * 景区id
     */
    private String id;
    private String name;
    /**
     * 封面图
     */
    private String coverImage;
    /**
     * 介绍，HTML
     */
    private String introduce;
    /**
     * 评论数
     */
    private String commentNum;
    private String province;
    private String city;
    private String detailAddress;
    /**
     * 距离，单位米
     */
    private String distance;
    /**
     * 星级
     */
    private String grade;
    private String longitude;
    private String latitude;
    /**
     * 景区图片地址
     */
    private List<String> imgList;

    /**
     * No-argument constructor for building the object field by field.
     */
    public HomeRecommenHotCity() {
    }

    /**
     * The reads must follow writeToParcel exactly; reading province before commentNum, for
     * example, would put the comment count into province.
     */
    protected HomeRecommenHotCity(Parcel in) {
        id = in.readString();
        name = in.readString();
        coverImage = in.readString();
        introduce = in.readString();
        commentNum = in.readString();
        province = in.readString();
        city = in.readString();
        detailAddress = in.readString();
        distance = in.readString();
        grade = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        // createStringArrayList pairs with writeStringList, and a null list written there comes
        // back as null.
        imgList = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<HomeRecommenHotCity> CREATOR = new Creator<HomeRecommenHotCity>() {
        @Override
        public HomeRecommenHotCity createFromParcel(Parcel in) {
            return new HomeRecommenHotCity(in);
        }

        @Override
        public HomeRecommenHotCity[] newArray(int size) {
            return new HomeRecommenHotCity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(coverImage);
        dest.writeString(introduce);
        dest.writeString(commentNum);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(detailAddress);
        dest.writeString(distance);
        dest.writeString(grade);
        dest.writeString(longitude);
        dest.writeString(latitude);
        // Written last to match the final read in the Parcel constructor.
        dest.writeStringList(imgList);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Distance in metres as text, so "1500" means 1.5 km; no conversion is done here.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it affect this object.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
