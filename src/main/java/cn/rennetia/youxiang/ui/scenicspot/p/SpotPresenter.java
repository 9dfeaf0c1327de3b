/*
 * Fetches a spot's image set, merges it into the Spot object the view already holds, and hands
 * that same object back. The view gets onSpotDetailFetched on both success and error, so it can
 * render with or without images. onDestroy cancels requests tagged with the model.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.SpotContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;
import cn.rennetia.youxiang.ui.scenicspot.m.SpotModel;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class SpotPresenter implements SpotContract.Presenter {
    SpotContract.View view;
    SpotModel model;
    private Spot mSpot;

    public SpotPresenter(SpotContract.View view) {
        this.view = view;
        model = new SpotModel();
    }

    @Override
    public void start(Spot spot) {
        this.mSpot = spot;
        model.getSpotImageSet(spot.getId(), new JsonCallback<Spot>() {
            @Override
            public void onSuccess(ExtraData extraData, Spot data, Call call, Response response) {
                // Only the images are taken from the response, and the other fields of mSpot stay
                // as they were passed to start(). A null response leaves the images unchanged.
                if (data != null) {
                    mSpot.setImages(data.getImages());
                }
                view.onSpotDetailFetched(mSpot);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onSpotDetailFetched(mSpot);
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }
}
