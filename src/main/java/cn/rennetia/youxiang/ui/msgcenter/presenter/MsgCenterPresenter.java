/*
 * Presenter for the message list. loadMsgList and deleteMsg fill reusable request objects with the
 * user's id and post them to push/getmsgpushpagelt and push/delmsg, passing itself as the
 * callback. Results return through requestWithParam, requestSimple and requestWithResult, and each
 * one picks its endpoint by comparing the URL. pageIndex is shared state: it is set from the
 * requested page, bumped after each list response, and handed to the view as the next page to ask
 * for. The view is only touched after canProceed confirms it is non-null and active.
 */
package cn.rennetia.youxiang.ui.msgcenter.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.DeleteMsg;
import cn.rennetia.youxiang.model.GetMsgList;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.MsgListBean;
import cn.rennetia.youxiang.ui.msgcenter.contract.MsgCenterContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class MsgCenterPresenter implements SimpleRequestApi, MsgCenterContract.Presenter {
    private MsgCenterContract.View2 view;
    private GetMsgList getMsgRequest = new GetMsgList();
    private DeleteMsg deleteMsgRequest = new DeleteMsg();
    private int pageIndex=1;
    private static final String PAGE_SIZE = "10";
    /**
     * True means the pending list response replaces the list; false means its rows are appended.
     * Each loadMsgList call sets it, and it is read when that call's response arrives.
     */
    private boolean isLoadMore = false;

    public MsgCenterPresenter(MsgCenterContract.View2 view) {
        this.view=view;
    }

    @Override
    public void requestWithCallback(String url, Request callback) {
    }

    @Override
    public void requestWithParam(String url, String json) {
        Logger.log("onSuccess",json);
        if(TextUtils.equals(ServerConfig.buildUrl("push/getmsgpushpagelt"),url)){
            MsgListBean msgListBean=JSON.parseObject(json,MsgListBean.class);
            // This runs before the canProceed check, so the counter advances even if the view is
            // gone. Example: loading page "2" sets pageIndex to 2, the reply makes it 3, and the
            // view asks for page 3 next.
            pageIndex=pageIndex+1;
            if(canProceed()){
                view.setTotalCount(msgListBean.totalcount);
                view.setPageIndex(pageIndex);
                Logger.log("总条目数",msgListBean.totalcount);
                // A blank totalcount leaves the empty view as it is. A count of 0 shows it and any
                // positive count hides it.
                if(StringUtils.isNotBlank(msgListBean.totalcount)){
                    int count=Integer.parseInt(msgListBean.totalcount);
                    view.showEmptyView(count > 0 ? false : true);
                }
                // The true flag replaces the list and false appends to it. Only the append path,
                // through appendMsgList, also completes the adapter's load-more state.
                if(isLoadMore){
                    view.setMsgList(msgListBean.result);
                }else{
                    Logger.log("增加了条目数",msgListBean.result.size());
                    view.appendMsgList(msgListBean.result);
                }
            }
        }else if(TextUtils.equals(ServerConfig.buildUrl("push/delmsg"),url)){
            if(canProceed()){
                // No id is passed back, because the view finds the deleted row itself by the id it
                // recorded.
                view.removeItem();
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse simpleResponse) {
        Logger.log("onFail",simpleResponse);
        // A list failure marks load-more as failed. The empty view is shown only when the list
        // would have been replaced.
        if(TextUtils.equals(ServerConfig.buildUrl("push/getmsgpushpagelt"),url)){
            if(canProceed()){
                if(isLoadMore){
                    view.showEmptyView(true);
                }
                view.showLoadMoreError();
            }
        }
    }

    @Override
    public void onFailure(String url) {

    }

    @Override
    public void requestWithResult(String url, Response result) {
        // Uses the same list-failure handling as requestSimple; a failed delete is handled by
        // neither.
        if(TextUtils.equals(ServerConfig.buildUrl("push/getmsgpushpagelt"),url)){
            if(canProceed()){
                if(isLoadMore){
                    view.showEmptyView(true);
                }
                view.showLoadMoreError();
            }
        }
    }

    @Override
    public void loadMsgList(String page,boolean isLoadMore) {
        this.isLoadMore=isLoadMore;
        if(canProceed()){
            // A blank page keeps the previous pageIndex but is still sent as the page parameter.
            if(StringUtils.isNotBlank(page)){
                pageIndex=Integer.parseInt(page);
            }
            // The request objects are reused, so each call overwrites the fields left by the
            // previous one.
            getMsgRequest.request.page = page;
            getMsgRequest.request.pagesize = PAGE_SIZE;
            getMsgRequest.request.userId= UserSession.getUid(view.getContext());
            ApiClient.postSignedDefault(ServerConfig.buildUrl("push/getmsgpushpagelt"),
                    getMsgRequest.request.toMap(),this, view.getContext());
        }
    }

    @Override
    public void deleteMsg(String id) {
        if(canProceed()){
            deleteMsgRequest.request.msgId=id;
            deleteMsgRequest.request.userId=UserSession.getUid(view.getContext());
            ApiClient.postSignedDefault(ServerConfig.buildUrl("push/delmsg"),
                    deleteMsgRequest.request.toMap(),this, view.getContext());
        }
    }

    @Override
    public void openPage(String path, String tag, Bundle bundle) {
        if(canProceed()){
            // Navigation happens only when checkLogin returns true. Both calls cast the view's
            // context, so that context must be an Activity.
            if (UserSession.checkLogin((Activity) view.getContext(), 102)) {
                RouterUtils.navigate(path, tag, bundle, (Activity) view.getContext(), 115);
            }
        }
    }

    @Override
    public boolean canProceed() {
        return view!=null&&view.isActive();
    }
}
