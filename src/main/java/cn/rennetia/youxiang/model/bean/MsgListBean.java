package cn.rennetia.youxiang.model.bean;

import java.util.List;

/**
 * 消息中心 push/getmsgpushpagelt 的应答. totalcount 是字符串; 新建时 result 为 null.
 */
public class MsgListBean {

    public String totalcount;
    public List<Result> result;

    public static class Result {
        public String id;
        /**
         * 0 内置页面，1 网页
         */
        public int type;
        /**
         * "0" 未读，"1" 已读
         */
        public String hasRead;
        public String title;
        public String content;
    }
}
