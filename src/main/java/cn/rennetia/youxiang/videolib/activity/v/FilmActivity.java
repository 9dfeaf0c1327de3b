/*
 * Screen activity that supplies the activity_film layout and takes part in the video player
 * contract. At context setup it builds a VideoPlayerPresenterImpl around itself and keeps it in
 * the presenter field. The contract methods report the inherited visible flag and give out the
 * activity itself as the Android context.
 */
package cn.rennetia.youxiang.videolib.activity.v;

import android.content.Context;

import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.videolib.VideoLibResources;
import cn.rennetia.youxiang.videolib.activity.contract.VideoPlayerContract;
import cn.rennetia.youxiang.videolib.activity.presenter.VideoPlayerPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/videolib/FilmActivity")
public class FilmActivity extends BaseActivity implements VideoPlayerContract.VideoPlayerPresenter {

    private VideoPlayerContract.VideoPlayerView presenter;

    @Override
    protected int getLayoutId() {
        return VideoLibResources.LayoutResources.activity_film;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Passes this activity into the implementation, so it runs after super.initContext(); a
        // later setPresenter call replaces the stored object.
        presenter = new VideoPlayerPresenterImpl(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setPresenter(VideoPlayerContract.VideoPlayerView presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
