/*
 * Builds and submits a photography work. uploadPicture uploads the cover and stores its returned
 * source on the TakePhoto. It then uploads the atlas images in one multi-image request and stores
 * their sources as a JSON array. Finally addTakePhoto sends the whole object with the account's
 * uid and token. Each step starts only from the previous step's success callback, so the TakePhoto
 * is changed in place along the chain, and an error at any upload step calls uploadImageFailed and
 * ends the chain. uploadImage is a separate single upload whose result goes straight to the view.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.person.TakePhotoEditContract;
import cn.rennetia.youxiang.ui.person.bean.TakePhoto;
import cn.rennetia.youxiang.ui.person.m.TakePhotoEditModel;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;

public class TakePhotoEditPresenter implements TakePhotoEditContract.P {

    private TakePhotoEditContract.V mView;
    private TakePhotoEditContract.M mModel;

    public TakePhotoEditPresenter(TakePhotoEditContract.V view) {
        mView = view;
        mModel = new TakePhotoEditModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void uploadImage(String path) {
        // Unlike uploadPicture, nothing is stored here; the view receives the bean and decides
        // what to do with it.
        mModel.uploadImage(path, new ImageCallback<ImgPostBean>() {
            @Override
            public void onSuccessed(ImgPostBean imgPostBean, Call call, Response response) {
                mView.uploadImageSuccess(imgPostBean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mView.uploadImageFailed();
            }
        });
    }

    @Override
    public void addTakePhoto(TakePhoto takePhoto) {
        // Credentials are read from AccountManager at call time rather than passed in by the
        // caller.
        String uid = AccountManager.getUid();
        String token = AccountManager.getToken();
        mModel.addTakePhoto(uid, token, takePhoto, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData extraData, Object takePhoto, Call call, Response response) {
                switch (extraData.code) {
                    // photographer info not set yet
                    case -113:
                        T.showShort(R.string.person_take_photo_set_no_cameraman_info);
                        // On code 0 the view decides what to do with the indicator; every other
                        // code hides it here.
                        mView.showLoadingIndicator(false);
                        break;
                    case 0:
                        mView.addTakePhotoSuccess();
                        break;
                    // Any other nonzero code goes through the same failure path as a failed
                    // upload.
                    default:
                        mView.uploadImageFailed();
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    mView.uploadImageFailed();
                }
            }
        });
    }

    /**
     * Turns the multi-upload result into a JSON array string of each image's source, in list
     * order. Two images with sources a.jpg and b.jpg give ["a.jpg","b.jpg"], and an empty list
     * gives [].
     */
    private String transAtlas(List<PostManyImgBean.ManyBmpBackFileBean> images){
        JSONArray array = new JSONArray();
        for (PostManyImgBean.ManyBmpBackFileBean image : images) {
            array.put(image.getFile().getSource());
        }
        return array.toString();
    }

    @Override
    public void uploadPicture(final TakePhoto takePhoto) {
        //上传封面
        mModel.uploadImage(takePhoto.getImage(), new ImageCallback<ImgPostBean>() {
            @Override
            public void onSuccessed(ImgPostBean imgPostBean, Call call, Response response) {
                // The local cover path is replaced by the server's source, so the final add sends
                // the uploaded address.
                takePhoto.setImage(imgPostBean.getSource());
                //上传封面成功后上传更多图片
                uploadAtlas(takePhoto);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mView.uploadImageFailed();
            }
        });
    }

    /**
     * Runs only after the cover upload succeeded; all atlas paths are sent together in one
     * request.
     */
    private void uploadAtlas(final TakePhoto takePhoto){
        mModel.uploadMultiImage(takePhoto.getAtlas(), new ManyImageCallback<PostManyImgBean>() {
            @Override
            public void onSuccessed(PostManyImgBean postManyImgBean, Call call, Response response) {
                takePhoto.setAtlasJson(transAtlas(postManyImgBean.getMessage()));
                addTakePhoto(takePhoto);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mView.uploadImageFailed();
            }
        });
    }
}
