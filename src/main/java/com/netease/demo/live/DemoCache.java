package com.netease.demo.live;

import android.content.Context;

import cn.rennetia.youxiang.application.TourismApplication;

import com.netease.demo.live.server.entity.RoomInfoEntity;

/**
 * In-memory state of the live module: the chat-room (IM) login and the room being streamed. It is
 * lost when the process ends; Preferences keeps the login across starts.
 */
public class DemoCache {

    private static Context context;

    private static String account;

    private static String token;

    private static String vodtoken;

    private static String sid;

    private static RoomInfoEntity roomInfoEntity;

    /**
     * The context given by ApplicationUtils.onCreate, or the app's context when the live module
     * was not started through its own Application.
     */
    public static Context getContext() {
        return context != null ? context : TourismApplication.getAppContext();
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static void setToken(String token) {
        DemoCache.token = token;
    }

    public static String getVodtoken() {
        return vodtoken;
    }

    public static void setVodtoken(String vodtoken) {
        DemoCache.vodtoken = vodtoken;
    }

    public static void setSid(String sid) {
        DemoCache.sid = sid;
    }

    public static void setRoomInfoEntity(RoomInfoEntity roomInfoEntity) {
        DemoCache.roomInfoEntity = roomInfoEntity;
    }

    /** Forgets the login and the room (logout). */
    public static void clear() {
        account = null;
        token = null;
        vodtoken = null;
        sid = null;
        roomInfoEntity = null;
    }
}
