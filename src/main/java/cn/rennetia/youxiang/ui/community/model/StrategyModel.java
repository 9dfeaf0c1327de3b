/*
 * Uploads a single image for a travel note as an OkGo POST to the upload service, returning the
 * server's reply through an ImageCallback typed to ImgPostBean.
 */
package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.ui.community.control.StrategyControl;
import cn.rennetia.youxiang.ui.share.ImgPostBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

/**
 *
 *  发游记
 */

public class StrategyModel implements StrategyControl.M {

    @Override
    public void postImgToResourceHttp(HttpParams httpParams, ImageCallback<ImgPostBean> resultCallback) {
        // The type=3 query value is fixed in the URL, and the image and other fields travel in the
        // POST body taken from httpParams.
        String url = "http://www.travel-portal.example:8077/youxiang_upload/upload.do?type=3";
        PostRequest postRequest = OkGo.post(url);
        postRequest.params(httpParams).tag(this).execute(resultCallback);
    }
}
