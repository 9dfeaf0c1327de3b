/*
 * Shows a list of image items as pages of a ViewPager, one ImageView per page loaded through
 * Picasso, and keeps a RadioGroup of indicator buttons in step with the selected page. setData
 * binds the adapter to the pager and rebuilds the indicator buttons. The page-change listener
 * added by the two-argument constructor checks the button that matches the selected page.
 * startRolling and stopRolling post or cancel a runnable on the handler that moves forward one
 * page every 5000 ms and wraps to the first page. Pages removed by destroyItem go into a pool that
 * instantiateItem draws from.
 */
package cn.rennetia.youxiang.ui.share;

import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.rennetia.youxiang.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private List<? extends ImageSetActivity.ImageItem> data;
    /**
     * Pool of ImageViews released by destroyItem; instantiateItem takes views from here before
     * creating new ones, so the click listener attached at creation stays on reused views.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private ViewPager viewPager;
    private RadioGroup indicator;
    private Handler handler = new Handler();
    /**
     * Moves forward one page and re-posts itself 5000 ms later. It stops re-posting once the pager
     * holds another adapter or one page or fewer; for example, with 3 items on index 2, (2 + 1) %
     * 3 = 0 wraps back to the first page.
     */
    public Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && viewPager.getAdapter() == BannerAdapter.this && viewPager.getAdapter()
                    .getCount() > 1) {
                int index = (viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount();
                viewPager.setCurrentItem(index, true);
                handler.postDelayed(this, 5000);
            }
        }
    };
    private int placeHolder = R.mipmap.place_holder_img_750x400;

    /**
     * Leaves viewPager and indicator null: startRolling then does nothing, and setData would
     * dereference both.
     */
    public BannerAdapter() {
    }

    public BannerAdapter(ViewPager pager, RadioGroup indicator) {
        this.viewPager = pager;
        this.indicator = indicator;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator has no buttons when the data holds one item or fewer, so this
                // guard skips the check.
                if (BannerAdapter.this.indicator.getChildCount() > position) {
                    BannerAdapter.this.indicator.check((BannerAdapter.this.indicator.getChildAt(position)
                            .getId()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void startRolling() {
        if (viewPager != null) {
            // Removing before posting keeps repeated calls from queuing several runnables, which
            // would shorten the interval between page changes.
            handler.removeCallbacks(rollRunnable);
            handler.postDelayed(rollRunnable, 5000);
        }
    }

    public void stopRolling() {
        handler.removeCallbacks(rollRunnable);
    }

    /**
     * Needs the two-argument constructor. Setting the adapter on the pager again makes it drop and
     * rebuild every page for the new list.
     */
    public void setData(List<? extends ImageSetActivity.ImageItem> data) {
        this.data = data;
        viewPager.setAdapter(BannerAdapter.this);
        notifyDataSetChanged();

        indicator.removeAllViews();
        // A single image gets no indicator buttons, matching the runnable, which does not roll one
        // page.
        if (data != null && data.size() > 1) {
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 10, 0);
            for (int i = 0; i < getCount(); i++) {
                RadioButton radio = new RadioButton(indicator.getContext());
                radio.setButtonDrawable(R.drawable.selector_view_pager_indicator);
                // Button ids start at 1, so page 0 gets id 1; onPageSelected checks a button by
                // reading the id of the child at the page position.
                radio.setId(i + 1);
                radio.setChecked(i == 0);
                indicator.addView(radio, lp);
            }
        }
    }

    public void setPlaceHolder(@DrawableRes int placeHolder) {
        this.placeHolder = placeHolder;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView;
        if (imageViews.size() != 0) {
            imageView = imageViews.remove(0);
        } else {
            imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerItemClickedListener != null) {
                        // The tag is reset in instantiateItem on every bind, so a reused view
                        // reports the item it currently shows.
                        ImageSetActivity.ImageItem imageItem = (ImageSetActivity.ImageItem) v.getTag();
                        mOnBannerItemClickedListener.onBannerItemClicked(imageItem);
                    }
                }
            });
        }
        imageView.setTag(data.get(position));
        container.addView(imageView);
        // URLs that do not start with "http" are treated as paths and appended to the fixed upload
        // base address.
        if (data.get(position).getUrl().startsWith("http")) {
            Picasso.with(container.getContext()).load(data.get(position).getUrl()).placeholder(placeHolder)
                    .into(imageView);
        } else {
            Picasso.with(container.getContext()).load("http://www.upload-host.example:8077/upload" + data.get(position).getUrl())
                    .placeholder(placeHolder).into(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        container.removeView(view);
        // The removed view goes back into the pool for the next instantiateItem call.
        imageViews.add(view);
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    public interface OnBannerItemClickedListener {
        void onBannerItemClicked(ImageSetActivity.ImageItem item);
    }

    public void setOnBannerItemClickedListener(OnBannerItemClickedListener listener) {
        this.mOnBannerItemClickedListener = listener;
    }

    OnBannerItemClickedListener mOnBannerItemClickedListener;
}
