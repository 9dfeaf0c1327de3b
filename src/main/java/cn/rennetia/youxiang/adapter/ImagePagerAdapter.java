/*
 * Shows a caller-owned list of ready-built ImageViews in a ViewPager, one view per page. Each page
 * object is the ImageView itself, so isViewFromObject is an identity check and destroyItem just
 * removes that view. Because getItemPosition always answers POSITION_NONE, notifyDataSetChanged
 * rebuilds every page.
 */
package cn.rennetia.youxiang.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片轮播/大图浏览的适配器. 每页一张已经建好的 ImageView，页数等于图片数.
 * 列表由调用方持有，增删后调用 notifyDataSetChanged.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final List<ImageView> imageViews;
    private final ViewPager viewPager;

    public ImagePagerAdapter(List<ImageView> imageViews, ViewPager viewPager) {
        this.imageViews = imageViews;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position must lie in 0..size-1 of the shared list; if the caller shrinks the list
        // without notifying, get throws IndexOutOfBoundsException.
        ImageView imageView = imageViews.get(position);
        // 同一批 ImageView 可能先后交给多个 ViewPager，先从原来的父容器取下
        if (imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        viewPager.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 列表变化后让所有页重新实例化.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
