/*
 * Holds one gift record for GiftListAdapter: the sender's name and avatar path, the gift's name,
 * type and icon URL, and a total count. Each setter returns the bean itself so calls can be
 * chained, for example new GiftBean().setName(n).setType(TYPE_TWO).
 */
package com.netease.demo.live.data;

public class GiftBean {

    /**
     * Codes 1 to 8 are the values GiftListAdapter maps to bundled gift drawables when iconurl is
     * empty; that adapter gives no drawable to any other value.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    private String name;

    private String headUrl;

    private String giftname;

    private int type;

    /**
     * Shown by the adapter as the row's number text.
     */
    private int total;

    private String iconurl;

    public int getType() {
        return type;
    }

    public GiftBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public GiftBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public GiftBean setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public GiftBean setTotal(int total) {
        this.total = total;
        return this;
    }

    public String getIconurl() {
        return iconurl;
    }

    public GiftBean setIconurl(String iconurl) {
        this.iconurl = iconurl;
        return this;
    }

    public String getGiftname() {
        return giftname;
    }

    public GiftBean setGiftname(String giftname) {
        this.giftname = giftname;
        return this;
    }
}
