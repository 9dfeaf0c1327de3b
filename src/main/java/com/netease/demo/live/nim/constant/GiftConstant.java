/*
 * Three parallel arrays describe eight gifts: index i of titles, images and moneys belongs to the
 * same gift.
 */
package com.netease.demo.live.nim.constant;

import com.netease.demo.live.R;

public class GiftConstant {
    /**
     * Any gift added or reordered here must change images and moneys at the same index, or lookups
     * by position mismatch.
     */
    public static final String[] titles = new String[]{"鲜花","鼓掌","跑车","钻石","恭喜发财","么么哒","口红","大火箭"};
    public static final int[] images = new int[]{R.drawable.icon_gift_flour,
            R.drawable.icon_gift_hands, R.drawable.icon_gift_car,
            R.drawable.icon_gift_stone, R.drawable.icon_gift_redbag,
            R.drawable.icon_gift_mouse, R.drawable.icon_gift_redmouse,
            R.drawable.icon_gift_fire,};
    public static final int[] moneys = new int[]{10, 20, 40, 50, 15, 15,
            30, 80,};
}
