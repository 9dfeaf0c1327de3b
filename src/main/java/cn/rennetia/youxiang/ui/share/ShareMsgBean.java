/*
 * Holds an id, title, image and description for a share message; each setter returns the same
 * instance, so calls chain, as in new ShareMsgBean().setId(a).setTitle(b).
 */
package cn.rennetia.youxiang.ui.share;

public class ShareMsgBean {
    private String id;
    private String title;
    private String image;
    private String des;

    public String getId() {
        return id;
    }

    public ShareMsgBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareMsgBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImage() {
        return image;
    }

    public ShareMsgBean setImage(String image) {
        this.image = image;
        return this;
    }

    public String getDes() {
        return des;
    }

    public ShareMsgBean setDes(String des) {
        this.des = des;
        return this;
    }
}
