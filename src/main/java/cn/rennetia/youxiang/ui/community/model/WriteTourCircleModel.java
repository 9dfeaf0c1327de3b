package cn.rennetia.youxiang.ui.community.model;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.community.control.WriteTourCircleControl;
import cn.rennetia.youxiang.ui.share.ImgPostBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.logging.Level;

public class WriteTourCircleModel implements WriteTourCircleControl.m {


    @Override
    public void postImgToResourceHttp(HttpParams httpParams, ImageCallback<ImgPostBean> resultCallback) {
        String url = "http://www.travel-portal.example:8077/youxiang_upload/upload.do?type=3";
        PostRequest postRequest = OkGo.post(url);
        postRequest.params(httpParams).tag(this).execute(resultCallback);
    }

    @Override
    public void postManyImgToResourceHttp(HttpParams httpParams, ManyImageCallback<PostManyImgBean> resultCallback) {
        String url = "http://www.travel-portal.example:8077/youxiang_upload/manyUpload.do?type=3";
        // 多图上传前修改全局超时并关闭重试
        OkGo.getInstance().debug("OkGo", Level.INFO, true)
                .setConnectTimeout(25000)
                .setReadTimeOut(20000)
                .setWriteTimeOut(20000)
                .setRetryCount(0);
        PostRequest postRequest = OkGo.post(url);
        postRequest.params(httpParams).tag(this).execute(resultCallback);
    }

    @Override
    public void postContentData(HttpParams httpParams, JsonCallback<String> resultCallback) {
        String url = "http://www.travel-portal.example:8077/web/api/my/saveJourneyCircle";
        PostRequest postRequest = OkGo.post(url);
        postRequest.params(httpParams).tag(this).execute(resultCallback);
    }
}
