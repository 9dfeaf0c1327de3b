/*
 * Contract for a user's paged list of shop pictures. The presenter maps isRefresh to the page
 * number the model requires, and the view receives each page with the refresh flag and a
 * completion signal.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface PersonTakePhotoContract {
    interface V {

        void showTakePhoto(List<ShopPictureBean> pictures, boolean refresh);


        /**
         * 设置是否显示刷新加载
         */
        void setLoadingComplete();
    }

    interface P {
        void getTakePhoto(String userID,String token, boolean isRefresh);
        void onDestroy();
    }
    interface M {
        void getTakePhoto(String userID,String token,int page, AbsCallback callback);
    }
}
