/*
 * Models a multi-image upload response: a status string plus a message list. Each entry in that
 * list wraps one file record holding type, name, source, thumbnail and jcropurl strings. The
 * nested classes only carry data, and every setter returns its own object so calls can be chained.
 */
package cn.rennetia.youxiang.ui.community.bean;

import java.util.ArrayList;

/**
 * Description: 游记图片实体类
 */
public class PostManyImgBean {

    /**
     * Each element wraps a single file record. A caller reaches it with
     * getMessage().get(i).getFile(), which gives null if that record was never set.
     */
    private ArrayList<ManyBmpBackFileBean> message;
    private String status;

    public ArrayList<ManyBmpBackFileBean> getMessage() {
        return message;
    }

    public PostManyImgBean setMessage(ArrayList<ManyBmpBackFileBean> message) {
        this.message = message;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public PostManyImgBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public static class ManyBmpBackFileBean {

        private ManyBmpFileBean file;

        public ManyBmpFileBean getFile() {
            return file;
        }

        public ManyBmpBackFileBean setFile(ManyBmpFileBean file) {
            this.file = file;
            return this;
        }
    }

    /**
     * All five fields are plain strings with no checks, and each is null until set.
     */
    public static class ManyBmpFileBean {

        private String type;
        private String name;
        private String source;
        private String thumbnail;
        private String jcropurl;

        public String getJcropurl() {
            return jcropurl;
        }

        public ManyBmpFileBean setJcropurl(String jcropurl) {
            this.jcropurl = jcropurl;
            return this;
        }

        public String getName() {
            return name;
        }

        public ManyBmpFileBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getSource() {
            return source;
        }

        public ManyBmpFileBean setSource(String source) {
            this.source = source;
            return this;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public ManyBmpFileBean setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public String getType() {
            return type;
        }

        public ManyBmpFileBean setType(String type) {
            this.type = type;
            return this;
        }
    }
}
