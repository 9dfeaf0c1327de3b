/*
 * Loads images into ImageViews with Picasso and falls back to a placeholder resource when the URL
 * is empty. loadPicassoImg treats strings starting with http as remote URLs, fitted and
 * center-cropped to the view. Anything else is treated as a local file path, resized to 250x250
 * and kept out of Picasso's memory cache. loadHeadImg loads avatars with the default avatar as
 * placeholder and error image.
 */
package cn.rennetia.youxiang.ui.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class LoadImg {
    public static void loadPicassoImg(Context context, String url, ImageView imgV) {
        Log.e("11", "loadPicassoImg....." + url);
        if (TextUtils.isEmpty(url)) {
            // An empty URL gets a larger placeholder than the one shown while a load is pending or
            // after it fails.
            imgV.setImageResource(R.mipmap.place_holder_img_654x436);
        } else {
            if (!TextUtils.isEmpty(url)) {
                // Any string starting with http, including https, takes the network branch.
                if (url.startsWith("http")) {
                    // RGB_565 uses two bytes per pixel instead of four, halving bitmap memory at
                    // the cost of transparency.
                    Picasso.with(context)
                            .load(url)
                            .centerCrop()
                            .fit()
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.mipmap.place_holder_img_180x180)
                            .error(R.mipmap.place_holder_img_180x180)
                            .into(imgV);
                } else {
                    // NO_CACHE and NO_STORE skip reading and writing the memory cache, so a local
                    // file that changed at the same path is decoded again.
                    Picasso.with(context).load(new File(url))
                            .resize(250, 250).centerCrop()
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.mipmap.place_holder_img_180x180)
                            .error(R.mipmap.place_holder_img_180x180)
                            .into(imgV);
                }
            }
        }

    }

    public static void loadHeadImg(Context context, String url, ImageView imageView) {
        Log.e("11", "loadPicassoImg....." + url);
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.ic_default_avatar);
        } else {
            // Avatars are always loaded as URLs with no file-path branch, fitted and
            // center-cropped to the view.
            Picasso.with(context)
                    .load(url).centerCrop().fit().config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar)
                    .into(imageView);
        }

    }
}
