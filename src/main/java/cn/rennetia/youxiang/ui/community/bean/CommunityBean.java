/*
 * Holds the community page data: claimable points, today's sign-in flag and a list of
 * advertisement images.
 */
package cn.rennetia.youxiang.ui.community.bean;

import cn.rennetia.youxiang.ui.share.ImageSetActivity;

import java.util.ArrayList;

/**
 * Description:社区
 */

public class CommunityBean {

    private int amount; //  当前可领取积分
    private int isSign; //  今日是否已签到
    private ArrayList<CommunityImgBean> atlas; // 广告列表

    /**
     * Returns its image string as the ImageItem URL. Code that reads ImageItem URLs, such as
     * TourImgListAdapter, then treats an "http" prefix as a network image and any other value as a
     * file path.
     */
    public static class CommunityImgBean implements ImageSetActivity.ImageItem  {
        private String id; //  广告id
        private String image; // 广告图片
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String getUrl() {
            return image;
        }
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The setters return this so they can be chained.
     */
    public CommunityBean setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public int getIsSign() {
        return isSign;
    }

    public CommunityBean setIsSign(int isSign) {
        this.isSign = isSign;
        return this;
    }

    public ArrayList<CommunityImgBean> getAtlas() {
        return atlas;
    }

    public CommunityBean setAtlas(ArrayList<CommunityImgBean> atlas) {
        this.atlas = atlas;
        return this;
    }
}
