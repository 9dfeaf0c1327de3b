/*
 * Pages through a fixed list of prebuilt Views, adding each one to the ViewPager when its page is
 * created and removing it when the page is destroyed. The View itself serves as the page key.
 */
package cn.rennetia.youxiang.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Function:显示View列表的ViewPager的Adapter
 */
public class ViewListPagerAdapter extends PagerAdapter {

    private Context context;

    private List<View> views;

    public ViewListPagerAdapter(List<View> views, Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the View itself, so an identity comparison matches a page to its
        // key.
        return view == object;
    }

    /**
     * 页面超出缓存范围时调用，将对应的View从ViewGroup中移除
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    /**
     * 初始化页面时调用，将对应的View加入到ViewGroup中，然后作为返回值返回
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so destroyItem must remove it before its page is
        // created again.
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
