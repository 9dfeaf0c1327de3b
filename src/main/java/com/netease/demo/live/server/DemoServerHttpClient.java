package com.netease.demo.live.server;

import android.content.Context;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;

import com.netease.demo.live.server.entity.RoomInfoEntity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Client of the live server's room calls. Every answer reaches the callback once: onSuccess with
 * the room, or onFailed with the server's code and message (-1 when the request itself failed).
 */
public class DemoServerHttpClient {

    private static final String CREATE_ROOM_URL = "http://api.example:8077/web/api/webcast/valid/createVideo";

    private static DemoServerHttpClient instance;

    public static synchronized DemoServerHttpClient getInstance() {
        if (instance == null) {
            instance = new DemoServerHttpClient();
        }
        return instance;
    }

    /** Creates a live room for the logged-in user (uid and token are added by CommonNet). */
    public void createRoom(Context context, final DemoServerHttpCallback<RoomInfoEntity> callback) {
        try {
            CommonNet.connectNetParams(context, CREATE_ROOM_URL, null, new JsonCallback<RoomInfoEntity>(false) {
                @Override
                public void onSuccess(ExtraData extraData, RoomInfoEntity roomInfoEntity, Call call, Response response) {
                    if (extraData != null && extraData.code >= 0 && roomInfoEntity != null) {
                        callback.onSuccess(roomInfoEntity);
                    } else {
                        callback.onFailed(extraData != null ? extraData.code : -1, extraData != null ? extraData.msg : null);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    callback.onFailed(-1, e != null ? e.getMessage() : null);
                }
            });
        } catch (Exception e) {
            callback.onFailed(-1, e.getMessage());
        }
    }

    public interface DemoServerHttpCallback<T> {
        void onSuccess(T t);

        void onFailed(int code, String errorMsg);
    }
}
