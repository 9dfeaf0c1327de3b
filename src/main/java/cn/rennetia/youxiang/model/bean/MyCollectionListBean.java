/*
 * Holds one page of a user's collected strategy entries. Each Result carries an order code,
 * strategy id, title, profile, relation id and cover image as public strings with matching
 * accessors.
 */
package cn.rennetia.youxiang.model.bean;

import java.util.List;

public class MyCollectionListBean{

    /**
     * The total count is kept apart from result and is not checked against the list's size.
     */
    public String totalcount;
    public List<Result> result;

    /**
     * Result is a non-static inner class, so building one needs an enclosing MyCollectionListBean.
     * It has the same fields as MyPublishListBean.Result.
     */
    public class Result{

        public String orderCode;
        public String strategyId;
        public String strategyTitle;
        public String profile;
        public String releationId;
        public String coverImage; //封面图

        public String getReleationId() {
            return releationId;
        }

        public void setReleationId(String releationId) {
            this.releationId = releationId;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getStrategyTitle() {
            return strategyTitle;
        }

        public void setStrategyTitle(String strategyTitle) {
            this.strategyTitle = strategyTitle;
        }

        public String getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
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
