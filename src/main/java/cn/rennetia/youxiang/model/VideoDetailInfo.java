/*
 * Loads one short video: callers set its id on the Request created by the constructor and send the
 * result of toMap, and the reply fills the title, video address, cover image and comment count as
 * strings.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 短视频详情 video/getvideodetails 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class VideoDetailInfo extends BaseRequest<VideoDetailInfo.Request> {

    private String title;
    private String videoUrl;
    private String coverImage;
    /**
     * commentNum is a string here, so adding to it after a new comment means parsing it first.
     */
    private String commentNum;

    public VideoDetailInfo() {
        request = new Request();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public class Request {
        /**
         * This is the only request parameter; Request holds no user id.
         */
        public String id;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
