/*
 * Serves the scenic-traffic writing screen: uploads one image or many to the upload service, then
 * posts the finished strategy text to the API. Images are sent first and the text post is
 * separate, so the caller chains them; this class only issues the requests. All three are POSTs
 * tagged with this model, with results returned through the given callbacks.
 */
package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.community.control.WriteScenicTranfficControl;
import cn.rennetia.youxiang.ui.share.ImgPostBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;


public class WriteScenicTranfficModel implements WriteScenicTranfficControl.M {



    @Override
    public void postImgToResourceHttp(HttpParams httpParams, ImageCallback<ImgPostBean> resultCallback) {
        // Single-image upload to the same type=3 endpoint as StrategyModel, reply parsed into
        // ImgPostBean.
        String url = "http://www.travel-portal.example:8077/youxiang_upload/upload.do?type=3";
        PostRequest postRequest = OkGo.post(url);
        postRequest.params(httpParams).tag(this).execute(resultCallback);
    }

    @Override
    public void postManyImgToResourceHttp(HttpParams httpParams, ManyImageCallback<PostManyImgBean> resultCallback) {
        String url = "http://www.travel-portal.example:8077/youxiang_upload/manyUpload.do?type=3";
        // 多图上传只对本次请求设置超时并关闭重试（请求在创建时取重试次数）
        int retryCount = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().setRetryCount(0);
        PostRequest postRequest = OkGo.post(url);
        // Restored right after OkGo.post, so the zero applies only to the request just built and
        // requests created later get the saved global count back.
        OkGo.getInstance().setRetryCount(retryCount);
        // Connect, read and write timeouts are each 25000 ms, i.e. 25 s, set on this request
        // alone, giving a many-image upload longer to finish.
        postRequest.connTimeOut(25000)
                .readTimeOut(25000)
                .writeTimeOut(25000)
                .params(httpParams).tag(this).execute(resultCallback);
    }

    @Override
    public void postContentData(HttpParams httpParams, JsonCallback<String> resultCallback) {
        // The strategy text goes to a fixed path written in full rather than taken from Api; the
        // server's reply reaches the caller as a String.
        String url = "http://www.travel-portal.example:8077/web/api/community/strategy";
        PostRequest postRequest = OkGo.post(url);
        postRequest.params(httpParams).tag(this).execute(resultCallback);
    }
}
