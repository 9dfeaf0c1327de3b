/*
 * Empty pair of screen and presenter roles for video playback, beyond the base interfaces they
 * extend.
 */
package cn.rennetia.youxiang.videolib.activity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface VideoPlayerContract {
    interface VideoPlayerPresenter extends BaseView<VideoPlayerView> {

    }

    interface VideoPlayerView extends Validatable {


    }
}
