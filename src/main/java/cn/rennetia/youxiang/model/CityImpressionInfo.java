/*
 * Request for city impression images by area that also serves as one category of the response.
 * Each category carries an id, a code, a display name, a total count and a list of CityImageBean.
 * sum is a separate text field and is not computed from imageList, so nothing here keeps the two
 * in step.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

/**
 * 城市印象: cityimages/getAllCategoryCityImagesList 的请求，也是应答数组的一项 (一个分类).
 */
@SuppressLint("ParcelCreator")
public class CityImpressionInfo extends BaseRequest<CityImpressionInfo.Request> {

    private String objectId;
    private String category;
    private String categoryName;
    /**
     * 图片总数
     */
    private String sum;
    private List<CityImageBean> imageList;

    /**
     * Creates the Request, so areaCode and name can be filled before the call.
     */
    public CityImpressionInfo() {
        request = new Request();
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    /**
     * Null until something sets it, so check it before iterating.
     */
    public List<CityImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<CityImageBean> imageList) {
        this.imageList = imageList;
    }

    public class Request {
        public String areaCode;
        public String name;

        /**
         * Returns FieldMapUtils.toFieldMap applied to this Request.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
