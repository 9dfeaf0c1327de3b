/*
 * Requests one page of the photographer's works through OkGo. It sends the user id, the token and
 * the page number with a fixed page size of 20, and hands the response to the caller's callback.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PersonTakePhotoContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 摄影师的作品
 */
public class PersonTakePhotoModel implements PersonTakePhotoContract.M {

    @Override
    public void getTakePhoto(String uid, String token, int page, AbsCallback callback) {
        // Tagging the request with this model lets OkGo cancel all of this model's requests
        // together.
        OkGo.get("http://www.travelapp.example:8077/web/api/my/photographerWorks")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("pageNumber", page)
                .params("pageSize", 20)
                .execute(callback);
    }
}
