package com.netease.demo.live.server.entity;

import java.io.Serializable;

/**
 * A live room created for the anchor: its chat-room id, the stream push address, and the video
 * record and owner the server made for it.
 */
public class RoomInfoEntity implements Serializable {

    private long roomid;

    private String pushUrl;

    private String videoid;

    private String owner;

    public long getRoomid() {
        return roomid;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getOwner() {
        return owner;
    }

}
