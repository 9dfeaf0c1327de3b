/*
 * Pages through the user's photography works for the view. A request is skipped when PersonUtil
 * reports that paging is exhausted. Otherwise the next page, or page 1 on refresh, is fetched; on
 * code 0 it is shown and recorded along with the server's total page count. A -108 code only shows
 * a toast and leaves the list and page state as they were.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PersonTakePhotoContract;
import cn.rennetia.youxiang.ui.person.m.PersonTakePhotoModel;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonTakePhotoPresenter implements PersonTakePhotoContract.P {

    private PersonTakePhotoContract.V mView;
    private PersonTakePhotoContract.M mModel;
    private int mPage = 1;
    /**
     * -1 until a successful response supplies the total.
     */
    private int mTotalPage = -1;

    public PersonTakePhotoPresenter(PersonTakePhotoContract.V view) {
        mView = view;
        mModel = new PersonTakePhotoModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getTakePhoto(String uid, String token, final boolean refresh) {
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)){
            mView.setLoadingComplete();
            return;
        }
        // For example, after page 2 was shown, a load-more asks for page 3.
        final int page = refresh ? 1 : mPage + 1;
        mModel.getTakePhoto(uid, token, page, new JsonCallback<List<ShopPictureBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<ShopPictureBean> pictureBeen, Call call, Response response) {
                switch (extraData.code) {
                    // user is not a photographer
                    case -108:
                        T.showShort(R.string.person_not_photographer);
                        break;
                    case 0:
                        mView.showTakePhoto(pictureBeen, refresh);
                        mTotalPage = extraData.totalPage;
                        mPage = page;
                        break;
                }
            }

            @Override
            public void onAfter(List<ShopPictureBean> takePhotos, Exception e) {
                super.onAfter(takePhotos, e);
                // OkGo calls this after success or error, so the view stops loading either way.
                mView.setLoadingComplete();
            }
        });

    }
}
