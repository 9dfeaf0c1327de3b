/*
 * Maps one page of saved travellers with their identity, contact details and an isSelf flag.
 */
package cn.rennetia.youxiang.model.bean;

import java.util.List;

/**
 * 常用出行人列表 myinfo/tourist/gettourinfopagelist 的应答. totalcount 是字符串.
 */
public class CommonUserInfoBean {

    public String totalcount;
    public List<Result> result;

    public static class Result {

        public String id;
        public String firstname;
        public String idCard;
        public String mobilePhone;
        public String sex;
        public String birthday;
        /**
         * "1" 为本人
         */
        public String isSelf;

        /**
         * Only firstname and idCard have getters; the other fields are read directly.
         */
        public String getFirstname() {
            return firstname;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
