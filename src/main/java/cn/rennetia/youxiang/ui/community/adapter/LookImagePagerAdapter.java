/*
 * ViewPager adapter that shows one ImageView per stored image address, loaded through Picasso
 * after CommonUtils.ensureImageUrl. setUrlDataList replaces the addresses and AddUrlDataList
 * appends them, and each ends with notifyDataSetChanged. Pages are built fresh in instantiateItem
 * and removed in destroyItem.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.rennetia.youxiang.utils.CommonUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of big images, one image address per page, each shown whole on the dark dialog.
 */
public class LookImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Callers' lists are copied in with addAll, so later changes to those lists do not reach the
     * pager.
     */
    private List<String> urlDataList = new ArrayList<>();

    public LookImagePagerAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the pages. */
    public void setUrlDataList(ArrayList<String> list) {
        urlDataList.clear();
        if (list != null) {
            urlDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends pages after the current ones. */
    public void AddUrlDataList(ArrayList<String> list) {
        if (list != null) {
            urlDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urlDataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so replaced
        // addresses show instead of stale images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object for each page is the ImageView itself, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = urlDataList.get(position);
        // An empty address (a placeholder page) stays blank.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(CommonUtils.ensureImageUrl(url)).into(imageView);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
