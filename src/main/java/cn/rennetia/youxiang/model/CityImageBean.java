/*
 * Holds the address of one image in a city impression category.
 */
package cn.rennetia.youxiang.model;

/**
 * 城市印象的一张图片.
 */
public class CityImageBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
