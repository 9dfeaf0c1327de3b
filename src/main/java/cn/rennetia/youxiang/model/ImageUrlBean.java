/*
 * Carries the address the server returns for an uploaded strategy cover image.
 */
package cn.rennetia.youxiang.model;

/**
 * 攻略封面上传 tourstrategy/release/uploadTouristStrategyCoverImage 的应答.
 */
public class ImageUrlBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
