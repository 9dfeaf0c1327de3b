/*
 * Holds the title, money, count and image views of one gift row.
 */
package com.netease.demo.live.nim.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    public TextView title;
    public TextView money;
    public TextView count;
    public ImageView image;
}
