/*
 * Carries a banner query by areaCode and name, and its reply of a cover image plus a TaskNewsInfo
 * list; the Requset goes into the inherited request field on construction.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class BannerInfo extends BaseRequest<BannerInfo.Requset> {

    private String coverImage;

    private List<TaskNewsInfo> newsList;



    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public List<TaskNewsInfo> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<TaskNewsInfo> newsList) {
        this.newsList = newsList;
    }


    public BannerInfo() {
        request = new Requset();
    }

    /**
     * The generic parameter, the constructor and this declaration all use the spelling Requset, so
     * a rename has to change all three together.
     */
    public class Requset {
        public String areaCode;
        public String name;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
