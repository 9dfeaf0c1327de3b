/*
 * Holds one gallery image's path and id, travels between Android components as a Parcel, and gives
 * ImageSetActivity a full URL for the image.
 */
package cn.rennetia.youxiang.ui.scenicspot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.rennetia.youxiang.ui.share.ImageSetActivity;

/**
 * @TODO 图库实体类
 */

public class Atlas implements Parcelable, ImageSetActivity.ImageItem {
    
    private String image;//景点图片地址
    private String id;

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as image, then id; the Parcel constructor must read them back in that
     * same order or the values swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.id);
    }

    public Atlas() {
    }

    protected Atlas(Parcel in) {
        this.image = in.readString();
        this.id = in.readString();
    }

    public static final Creator<Atlas> CREATOR = new Creator<Atlas>() {
        @Override
        public Atlas createFromParcel(Parcel source) {
            return new Atlas(source);
        }

        @Override
        public Atlas[] newArray(int size) {
            return new Atlas[size];
        }
    };

    @Override
    public String getUrl() {
        // Joins a fixed upload base with the stored path; a null image gives a URL ending in
        // "null".
        return "http://media.example:8077/upload" + this.getImage();
    }
}
