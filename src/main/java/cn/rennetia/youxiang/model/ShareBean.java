/*
 * Holds what a share action needs (a title, an image address, a link and text), all strings set
 * from the reply; the bean itself shares nothing and checks none of them.
 */
package cn.rennetia.youxiang.model;

/**
 * 分享内容 (secnic/sharesecnic、tourstrategy/sharetourstrategy、news/shareNews、activity/shareAct).
 */
public class ShareBean {

    private String title;
    private String img;
    private String url;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
