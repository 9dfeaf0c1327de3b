/*
 * Requests a page of news and prepares the reply for display. requestNews posts the signed request
 * with this object as callback; requestWithParam parses the JSON, splits each comma-separated
 * image string into a list that the holders and the view can read, then passes the result to the
 * view.
 */
package cn.rennetia.youxiang.ui.tasay.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.NewsInfo;
import cn.rennetia.youxiang.model.ResultNewsBean;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.tasay.contract.NewsContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Arrays;
import java.util.List;

/**
 * 新闻Presenter
 */

public class NewsPresenterImpl implements SimpleRequestApi,NewsContract.NewsPresenter {
    private NewsContract.NewsView view;
    public NewsPresenterImpl(NewsContract.NewsView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void requestNews(NewsInfo newsInfo) {
        // The reply URL is matched against this same path in requestWithParam, so both must change
        // together.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("news/getNewsPageList"), newsInfo.request.toMap(),this,view.getContext());
    }

    @Override
    public void onFailure(String errorMessage) {
    }

    @Override
    public void requestWithCallback(String urlString, Request callback) {
    }

    @Override
    public void requestWithParam(String urlString, String params) {
        if (TextUtils.equals(ServerConfig.buildUrl("news/getNewsPageList"), urlString)) {
                NewsInfo info = JSON.parseObject(params, NewsInfo.class);
                // Each nested level is checked for null before use, so a reply without other news
                // still reaches the view.
                if(info.getOtherNews()!=null){
                    if(info.getOtherNews().getResult()!=null&&info.getOtherNews().getResult().size()>0){
                    List<ResultNewsBean> otherNewsResult = info.getOtherNews().getResult();
                        for (ResultNewsBean otherNewsBean : otherNewsResult){
                            if(otherNewsBean.getImgs()!=null){
                                // For example an imgs value of "a.jpg,b.jpg" becomes the list
                                // [a.jpg, b.jpg]; a value with no comma becomes a one-element
                                // list.
                                otherNewsBean.setImageList(Arrays.asList(otherNewsBean.getImgs().split(",")));
                            }
                        }
                    }
                }
                // The top story gets the same split, which NewFragment reads to load its first
                // image.
                if(info.getTopNews()!=null&&info.getTopNews().getImgs()!=null){
                    info.getTopNews().setImageList(Arrays.asList(info.getTopNews().getImgs().split(",")));
                }
                view.showNews(info);

            }
        }

    @Override
    public void requestSimple(String urlString, SimpleResponse response) {
    }

    @Override
    public void requestWithResult(String urlString, Response response) {
    }
}
