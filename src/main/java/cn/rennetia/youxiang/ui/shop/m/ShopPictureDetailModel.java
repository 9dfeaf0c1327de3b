/*
 * Loads a picture detail screen through three independent OkGo GET requests: the picture's detail,
 * other pictures linked to it, and its work atlas. Each result goes to the matching method of the
 * presenter supplied at construction. All requests are tagged with this model so they can be
 * cancelled together, and only success callbacks reach the presenter.
 */
package cn.rennetia.youxiang.ui.shop.m;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.shop.ShopPictureDetailControl;
import cn.rennetia.youxiang.ui.shop.bean.PictureDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopPictureDetailModel {
    private ShopPictureDetailControl.Presenter presenter;

    public ShopPictureDetailModel(ShopPictureDetailControl.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取图片详情
     */
    public void getPictureDetail(String photoId) {
        // The same photoId is also the key input to the other two requests, so a caller typically
        // has it before issuing any of them.
        OkGo.get("http://shop-api.example:8077/web/api/photo/photoDetail")
                .params("photoId", photoId)
                .tag(this)
                .execute(new JsonCallback<PictureDetailBean>() {
                    @Override
                    public void onSuccess(ExtraData data, PictureDetailBean pictureDetailBean, Call call, Response response) {
                        presenter.getPictureDetailResult(data, pictureDetailBean);
                    }
                });
    }

    /**
     * 获取其他图片数据
     */
    public void getOtherPictureData(String photoId, String photographId) {
        // Sends both photoId and photographId and asks only for the first page, with no pageSize,
        // leaving the page length to the server.
        OkGo.get("http://shop-api.example:8077/web/api/photo/otherPhoto")
                .params("photoId", photoId)
                .params("photographId", photographId)
                .params("pageNumber", 1)
                .tag(this)
                .execute(new JsonCallback<List<ShopPictureBean>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<ShopPictureBean> shopPictureBeen, Call call, Response response) {
                        presenter.getOtherPictureDataResult(data, shopPictureBeen);
                    }
                });
    }

    /**
     * 获取作品图集
     */
    public void getWorkAtlas(String photoId) {
        // The atlas items reuse the Atlas bean from the scenic spot package rather than a
        // shop-specific type.
        OkGo.get("http://shop-api.example:8077/web/api/photo/atlas")
                .params("photoId", photoId)
                .tag(this)
                .execute(new JsonCallback<List<Atlas>>() {
                    @Override
                    public void onSuccess(ExtraData data, List<Atlas> atlases, Call call, Response response) {
                        presenter.getWorkAtlasResult(data, atlases);
                    }
                });
    }
}
