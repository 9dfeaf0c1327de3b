/*
 * Serves one ImageView per carousel item to a ViewPager. instantiateItem builds the view, loads
 * the image with Picasso or shows the placeholder, and wires a tap to the listener with that
 * page's position and bean; destroyItem removes the view. getItemPosition always returns
 * POSITION_NONE, so every setData rebuilds all pages.
 */
package cn.rennetia.youxiang.widget.circular;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的页：每页一张图，点击交给监听.
 */
public class CircularPagerAdapter extends PagerAdapter {

    public interface OnCircularClickListener {
        void onCircularDetail(int position, ICircularBean circularBean);
    }

    private final Context context;
    private final OnCircularClickListener listener;
    /**
     * Never null, because setData swaps null for an empty list; the list passed in is kept as it
     * is, not copied.
     */
    private List<ICircularBean> data = new ArrayList<>();

    public CircularPagerAdapter(Context context, List<ICircularBean> data, OnCircularClickListener listener) {
        this.context = context;
        this.listener = listener;
        setData(data);
    }

    /**
     * null 视为没有图.
     */
    public void setData(List<ICircularBean> data) {
        this.data = data == null ? new ArrayList<ICircularBean>() : data;
        // The ViewPager picks up the new count only after this notification.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final ICircularBean bean = data.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = bean.getImgUrl();
        // An empty URL shows the placeholder directly, since Picasso does not accept an empty
        // path.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.place_holder_img_750x500);
        } else {
            // The same placeholder covers both loading and failure.
            Picasso.with(context).load(url)
                    .placeholder(R.mipmap.place_holder_img_750x500)
                    .error(R.mipmap.place_holder_img_750x500)
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and bean are captured when the page is built; with a null listener,
                // taps do nothing.
                if (listener != null) {
                    listener.onCircularDetail(position, bean);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 数据换了以后，已有的页都重建.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting that no page keeps its place makes the pager destroy and recreate every page
        // on notifyDataSetChanged, so no page keeps a bean from the old list.
        return POSITION_NONE;
    }
}
