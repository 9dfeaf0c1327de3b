/*
 * A plain data holder for five image strings with fluent setters. Every field stays null until
 * set, and no value is checked.
 */
package cn.rennetia.youxiang.ui.share;

public class ImgPostBean {

    private String jcropurl;
    private String name;
    private String source;
    private String thumbnail;
    private String type;

    public String getJcropurl() {
        return jcropurl;
    }

    /**
     * Each setter returns this so calls can chain, for example new
     * ImgPostBean().setName(n).setType(t).
     */
    public ImgPostBean setJcropurl(String jcropurl) {
        this.jcropurl = jcropurl;
        return this;
    }

    public String getName() {
        return name;
    }

    public ImgPostBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getSource() {
        return source;
    }

    public ImgPostBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public ImgPostBean setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public String getType() {
        return type;
    }

    public ImgPostBean setType(String type) {
        this.type = type;
        return this;
    }
}
