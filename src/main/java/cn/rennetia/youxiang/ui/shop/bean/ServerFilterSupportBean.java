package cn.rennetia.youxiang.ui.shop.bean;

import java.io.Serializable;

/**
 * One filter option the server offers for food and specialties (GET food/getScreen); its id is
 * sent back in screenIds.
 */
public class ServerFilterSupportBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
