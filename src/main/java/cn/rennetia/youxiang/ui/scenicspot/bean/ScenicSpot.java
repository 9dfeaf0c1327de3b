/*
 * Holds one scenic area as the app receives it, moves it between screens as a Parcelable, and
 * serves it to the shared image card row through ImageW32StyleViewHolder.Bean. The card getters
 * build their text from several fields. The heart state maps onto isCollection, so checking the
 * heart in a list changes the same value the rest of the object carries. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, so a new field has to be added
 * to both at the same position.
 */
package cn.rennetia.youxiang.ui.scenicspot.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.CommonUtils;

import java.util.List;

/**
 * @TODO 景区实体类
 */

public class ScenicSpot implements Parcelable, ImageW32StyleViewHolder.Bean {

    private String id;
    private String image;//封面图片地址
    private String title;
    private String subtitle;//景区类型
    private String province;
    private String city;
    private String level;//景区等级
    private String labels;
    private String season;//适合季节, 逗号分隔
    private String introduce;
    private String lat;
    private String lon;
    /**
     * Meters as a long; getItemThirdLabelRight hands it to CommonUtils for the display text.
     */
    private long distance;//离用户的距离（米）
    private int commentNum;
    private int isCollection;//0:未收藏,1:已收藏
    /**
     * Written with writeTypedList and rebuilt with Atlas.CREATOR, so Atlas has to stay Parcelable.
     */
    private List<Atlas> atlas;//图集

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLevel() {
        return level;
    }

    public String getLabels() {
        return labels;
    }

    public String getSeason() {
        return season;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public long getDistance() {
        return distance;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public List<Atlas> getAtlas() {
        return atlas;
    }

    @Override
    public String getItemImageUrl() {
        return image;
    }

    @Override
    public String getItemImageLabel() {
        return labels;
    }

    /**
     * Level and type on two lines, as in the scenic spot list.
     */
    @Override
    public String getItemImageInfo() {
        // For example, level "5A" and subtitle "Theme park" give "5A" on one line and "Theme park"
        // on the next; a null field is concatenated as the text null.
        return level + "\n" + subtitle;
    }

    @Override
    public boolean isHeartChecked() {
        // Only the value 1 counts as collected; any other number reads as not collected.
        return isCollection == 1;
    }

    @Override
    public void setHeartChecked(boolean checked) {
        // Always stores exactly 0 or 1, the two values the field comment lists.
        this.isCollection = checked ? 1 : 0;
    }

    @Override
    public String getItemMoneyCount() {
        // Scenic areas carry no price here, so this always returns null.
        return null;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    @Override
    public String getItemSecondTitle(Context context) {
        // Province "Zhejiang" and city "Hangzhou" give "Zhejiang:Hangzhou"; the context is not
        // used.
        return province + ":" + city;
    }

    @Override
    public String getItemThirdLabelLeft(Context context) {
        // Formats commentNum into the comment_count string resource, so the wording lives in
        // resources.
        return context.getString(R.string.comment_count, commentNum);
    }

    @Override
    public String getItemThirdLabelRight(Context context) {
        return CommonUtils.getDistanceToUserString(context, distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format; the Parcel constructor below reads them
        // back in exactly this sequence.
        dest.writeString(this.id);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.level);
        dest.writeString(this.labels);
        dest.writeString(this.season);
        dest.writeString(this.introduce);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeLong(this.distance);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.isCollection);
        // A null list is written as a marker and comes back from createTypedArrayList as null
        // rather than as an empty list.
        dest.writeTypedList(this.atlas);
    }

    public ScenicSpot() {
    }

    protected ScenicSpot(Parcel in) {
        this.id = in.readString();
        this.image = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.level = in.readString();
        this.labels = in.readString();
        this.season = in.readString();
        this.introduce = in.readString();
        this.lat = in.readString();
        this.lon = in.readString();
        this.distance = in.readLong();
        this.commentNum = in.readInt();
        this.isCollection = in.readInt();
        // Must stay last to match writeToParcel; reading a field out of order would shift every
        // value after it.
        this.atlas = in.createTypedArrayList(Atlas.CREATOR);
    }

    public static final Creator<ScenicSpot> CREATOR = new Creator<ScenicSpot>() {
        @Override
        public ScenicSpot createFromParcel(Parcel source) {
            return new ScenicSpot(source);
        }

        @Override
        public ScenicSpot[] newArray(int size) {
            return new ScenicSpot[size];
        }
    };
}
