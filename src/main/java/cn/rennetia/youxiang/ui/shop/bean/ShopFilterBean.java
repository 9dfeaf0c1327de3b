/*
 * Serializable entry for a shop filter list. It holds the checked flag isChick, a label given
 * either as supportNameId or as name, an optional id and an int value. Each constructor fills a
 * different subset of fields and leaves the rest at their defaults, and every field has a setter.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import java.io.Serializable;

public class ShopFilterBean implements Serializable {
    private boolean isChick;
    private int supportNameId;
    /**
     * value stays 0 unless the three-argument int constructor or setValue sets it.
     */
    private int value;
    private String id;
    private String name;

    public ShopFilterBean() {
    }

    /**
     * Leaves supportNameId and value at 0 and id null.
     */
    public ShopFilterBean(String name, boolean isChick) {
        this.isChick = isChick;
        this.name = name;
    }

    public ShopFilterBean(int supportNameId, boolean isChick, int value) {
        this.supportNameId = supportNameId;
        this.isChick = isChick;
        this.value = value;
    }

    public ShopFilterBean(int supportNameId, boolean isChick) {
        this.supportNameId = supportNameId;
        this.isChick = isChick;
    }
    public ShopFilterBean(int supportNameId, boolean isChick,String name) {
        this.supportNameId = supportNameId;
        this.isChick = isChick;
        this.name = name;
    }

    /**
     * The only constructor that sets id; note that id comes before name in its parameters.
     */
    public ShopFilterBean(String id, String name, boolean isChick) {
        this.isChick = isChick;
        this.name = name;
        this.id = id;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSupportNameId() {
        return supportNameId;
    }

    public void setSupportNameId(int supportNameId) {
        this.supportNameId = supportNameId;
    }

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }
}
