package cn.rennetia.youxiang.videolib.activity.presenter;

import cn.rennetia.youxiang.videolib.activity.contract.VideoPlayerContract;

public class VideoPlayerPresenterImpl implements VideoPlayerContract.VideoPlayerView {

    private VideoPlayerContract.VideoPlayerPresenter view;

    public VideoPlayerPresenterImpl(VideoPlayerContract.VideoPlayerPresenter view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // This is false when no view was given or when the page reports it is inactive.
        return view != null && view.isActive();
    }
}
