/*
 * Holds one page of a user's followed scenic entries. The result list holds Result items, and each
 * item carries an order code, scenic id, name, address, level, relation id and cover image. Every
 * field is a public string that can be read or set directly or through its accessor.
 */
package cn.rennetia.youxiang.model.bean;

import java.util.List;

public class MyAttentionListBean {

    /**
     * The total count is a separate string, not derived from result. It may differ from
     * result.size(), for example a total of 30 with 10 items on this page.
     */
    public String totalcount;
    public List<Result> result;

    /**
     * Result is a non-static inner class, so each instance belongs to an enclosing
     * MyAttentionListBean instance. Creating one outside this class needs an outer object.
     */
    public class Result{

        public String orderCode;
        public String secnicId;
        public String secnicName;
        public String secnicAddress;
        public String secnicLevel;
        public String releationId;
        public String coverImage; //封面图

        public String getReleationId() {
            return releationId;
        }

        public void setReleationId(String releationId) {
            this.releationId = releationId;
        }

        public String getSecnicName() {
            return secnicName;
        }

        public void setSecnicName(String secnicName) {
            this.secnicName = secnicName;
        }

        public String getSecnicLevel() {
            return secnicLevel;
        }

        public void setSecnicLevel(String secnicLevel) {
            this.secnicLevel = secnicLevel;
        }

        public String getSecnicId() {
            return secnicId;
        }

        public void setSecnicId(String secnicId) {
            this.secnicId = secnicId;
        }

        public String getSecnicAddress() {
            return secnicAddress;
        }

        public void setSecnicAddress(String secnicAddress) {
            this.secnicAddress = secnicAddress;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

    }
}
