/*
 * Connects the picture-detail screen's view to its model for three kinds of data: one photo's
 * detail, other pictures related to it, and a work's atlas. Each request method hands its
 * arguments to the model unchanged. Each matching Result method passes the response metadata and
 * payload to the view unchanged. A single model is created per presenter, which is why
 * cancelRequest can target it.
 */
package cn.rennetia.youxiang.ui.shop.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.shop.ShopPictureDetailControl;
import cn.rennetia.youxiang.ui.shop.bean.PictureDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.ui.shop.m.ShopPictureDetailModel;

import com.lzy.okgo.OkGo;

import java.util.List;

/**
 * 当地趴馆图片详情
 **/

public class ShopPictureDetailPresenter implements ShopPictureDetailControl.Presenter {
    private ShopPictureDetailModel model;
    private ShopPictureDetailControl.View view;

    public ShopPictureDetailPresenter(ShopPictureDetailControl.View view) {
        this.view = view;
        // The model receives this presenter at construction, so it must be created after the view
        // is stored.
        this.model = new ShopPictureDetailModel(this);
    }

    @Override
    public void getPictureDetail(String photoId) {
        model.getPictureDetail(photoId);
    }

    @Override
    public void getPictureDetailResult(JsonCallback.ExtraData extraData, PictureDetailBean pictureDetailBean) {
        view.getPictureDetailResult(extraData, pictureDetailBean);
    }

    @Override
    public void getOtherPictureData(String photoId, String photographId) {
        model.getOtherPictureData(photoId, photographId);
    }

    @Override
    public void getOtherPictureDataResult(JsonCallback.ExtraData extraData, List<ShopPictureBean> shopPictureBeen) {
        view.getOtherPictureDataResult(extraData, shopPictureBeen);
    }

    @Override
    public void getWorkAtlas(String photoId) {
        model.getWorkAtlas(photoId);
    }

    @Override
    public void getWorkAtlasResult(JsonCallback.ExtraData extraData, List<Atlas> atlasList) {
        view.getWorkAtlasResult(extraData, atlasList);
    }

    @Override
    public void cancelRequest() {
        // OkGo cancels only requests whose tag is this exact model object; requests tagged any
        // other way keep running after the screen is gone.
        OkGo.getInstance().cancelTag(model);
    }
}
