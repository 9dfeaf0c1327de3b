/*
 * Defines the view and presenter contract for a picture detail screen. The presenter loads one
 * picture, related pictures and a work atlas list, and receives each result through a presenter
 * method that mirrors a view method, so it can relay it unchanged.
 */
package cn.rennetia.youxiang.ui.shop;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.Atlas;
import cn.rennetia.youxiang.ui.shop.bean.PictureDetailBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;

import java.util.List;

public class ShopPictureDetailControl {
    public interface View {
        void getPictureDetailResult(JsonCallback.ExtraData extraData, PictureDetailBean pictureDetailBean);

        void getOtherPictureDataResult(JsonCallback.ExtraData extraData, List<ShopPictureBean> shopPictureBeans);

        void getWorkAtlasResult(JsonCallback.ExtraData extraData, List<Atlas> atlasList);
    }

    public interface Presenter {
        void getPictureDetail(String id);

        /**
         * Needs two ids, unlike getPictureDetail and getWorkAtlas, which take one.
         */
        void getOtherPictureData(String photoId, String photographId);

        /**
         * Results come back as Atlas items from the scenic spot package, not a shop bean.
         */
        void getWorkAtlas(String id);

        void getPictureDetailResult(JsonCallback.ExtraData extraData, PictureDetailBean pictureDetailBean);

        void getOtherPictureDataResult(JsonCallback.ExtraData extraData, List<ShopPictureBean> shopPictureBeans);

        void getWorkAtlasResult(JsonCallback.ExtraData extraData, List<Atlas> atlasList);

        void cancelRequest();
    }
}
