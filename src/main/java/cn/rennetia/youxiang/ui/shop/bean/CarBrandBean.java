/*
 * Car brand filter entry; its own id and name fields back its overriding getters.
 */
package cn.rennetia.youxiang.ui.shop.bean;

public class CarBrandBean extends ShopFilterBean {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
