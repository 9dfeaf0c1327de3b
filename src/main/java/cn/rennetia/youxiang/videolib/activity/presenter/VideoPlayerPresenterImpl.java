package cn.rennetia.youxiang.videolib.activity.presenter;

import cn.rennetia.youxiang.videolib.activity.contract.VideoPlayerContract;

public class VideoPlayerPresenterImpl implements VideoPlayerContract.VideoPlayerView {

    private VideoPlayerContract.VideoPlayerPresenter presenter;

    public VideoPlayerPresenterImpl(VideoPlayerContract.VideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean canProceed() {
        // This is false when no presenter was given or when the page reports it is inactive.
        return presenter != null && presenter.isActive();
    }
}
