// Stand-in for Netease NIM's ChatRoomMember: a member of a chat room, as a data object.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds a chat room member's account, nick, avatar and extension map, each read back as it was
 * set.
 */
public class ChatRoomMember implements Serializable {

    private String account;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
