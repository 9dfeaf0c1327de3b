/*
 * Serializable message record that can be passed between screens as one object. The push-related
 * ids, the title and the content have setters, so a message built from a push can be filled in
 * locally. The read state is stored as 0 or 1 but is set through a boolean.
 */
package cn.rennetia.youxiang.ui.person.bean;

import java.io.Serializable;

/**
 * 一条站内消息. 列表里的消息有 id（会员消息 id）；推送来的消息带 pushMsgId（推送内容）和
 * memberMsgId（标为已读用）.
 */
public class Inbox implements Serializable {

    private String id;
    private String pushMsgId;
    private String memberMsgId;
    private String title;
    private String content;
    private String date;
    /** 0 未读，1 已读 */
    private int isRead;

    public String getId() {
        return id;
    }

    public String getPushMsgId() {
        return pushMsgId;
    }

    public void setPushMsgId(String pushMsgId) {
        this.pushMsgId = pushMsgId;
    }

    public String getMemberMsgId() {
        return memberMsgId;
    }

    public void setMemberMsgId(String memberMsgId) {
        this.memberMsgId = memberMsgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        // true stores 1 and false stores 0, so getIsRead afterwards returns the same 0/1 coding
        // that the field uses.
        this.isRead = read ? 1 : 0;
    }
}
