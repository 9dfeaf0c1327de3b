package cn.rennetia.youxiang.ui.shop.bean;

/**
 * Leisure (game) detail record: a food's fields (FoodDetailBean) and the ride's type, with no setters.
 */
public class GameDetailBean extends FoodDetailBean {

    private String type;//游乐项目名称

    public String getType() {
        return type;
    }
}
