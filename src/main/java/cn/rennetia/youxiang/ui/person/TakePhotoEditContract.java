/*
 * Contract for creating a take-photo entry with images. The presenter's addTakePhoto has no user
 * ID or token, but the model's version needs both, so the presenter must supply them. Image
 * uploads return an ImgPostBean or a failure to the view.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.ui.person.bean.TakePhoto;
import cn.rennetia.youxiang.ui.share.ImgPostBean;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;

public interface TakePhotoEditContract {
    interface V {

        void showLoadingIndicator(boolean isLoading);

        void addTakePhotoSuccess();

        void uploadImageSuccess(ImgPostBean imgPostBean);

        void uploadImageFailed();

    }

    interface P {

        void uploadImage(String path);

        void uploadPicture(TakePhoto takePhoto);

        void addTakePhoto(TakePhoto takePhoto);

        void onDestroy();

    }

    interface M {

        /**
         * A single upload uses the project's ImageCallback, while multi-image upload and adding a
         * photo use AbsCallback.
         */
        void uploadImage(String path, ImageCallback callback);

        /**
         * 上传多图
         * @param paths
         * @param callback
         */
        void uploadMultiImage(List<String> paths, AbsCallback callback);

        void addTakePhoto(String userID, String token, TakePhoto takePhoto, AbsCallback callback);
    }
}
