/*
 * Pairs the video view, which displays a parsed VideoInfo, with a presenter that takes a VideoInfo
 * holding the request fields to send.
 */
package cn.rennetia.youxiang.ui.tasay.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.VideoInfo;

/**
 *精彩视频
 */
public  class VideoContract {
    public  interface VideoView extends BaseView<VideoPresenter> {
        void showVideos(VideoInfo info);
    }

    public  interface VideoPresenter extends Validatable {
        void requestVideos(VideoInfo videoInfo);
    }
}
