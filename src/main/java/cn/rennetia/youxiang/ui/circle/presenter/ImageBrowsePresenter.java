/*
 * Fills a ViewPager with zoomable photo pages and reports the shown position back to the held
 * CirclePhotoContract.Presenter. setupPhotoPager2 installs an adapter that inflates one PhotoView
 * page per position, loading either a URL or a local file depending on mode. It then adds a
 * listener that reports 1-based positions and jumps to the requested start page. Each entry point
 * first checks canProceed, so nothing happens once the held object is null or inactive.
 */
package cn.rennetia.youxiang.ui.circle.presenter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.ui.circle.contract.CirclePhotoContract;

import com.bm.library.PhotoView;

import java.io.File;
import java.util.ArrayList;

public class ImageBrowsePresenter implements CirclePhotoContract.View2 {

    /**
     * Despite its name, this is the presenter side that supplies the Context and receives
     * onPhotoChanged updates.
     */
    private CirclePhotoContract.Presenter view;

    public ImageBrowsePresenter(CirclePhotoContract.Presenter view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void setupPhotoPager2(ViewPager vp, final ArrayList<String> list, int current, final int total, final int mode) {
        if (canProceed()) {
            // The page count comes from the total parameter, while each page reads list at its own
            // position.
            vp.setAdapter(new PagerAdapter() {

                @Override
                public boolean isViewFromObject(View arg0, Object arg1) {
                    return arg0 == arg1;
                }

                @Override
                public int getCount() {
                    return total;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Inflated with no parent; the container.addView below attaches it.
                    View view = LayoutInflater.from(ImageBrowsePresenter.this.view.getContext()).inflate(R.layout.item_big_photo_list, null);
                    PhotoView photoView = (PhotoView) view.findViewById(R.id.phtoto_view);
                    photoView.enable();
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // mode 1 加载网络图片，否则加载本地文件
                    if (1 == mode) {
                        ImageLoader.loadUrl(ImageBrowsePresenter.this.view.getContext(), list.get(position), photoView, R.color.colorEFEFEF,
                                R.color.colorEFEFEF);
                    } else {
                        ImageLoader.loadFile(ImageBrowsePresenter.this.view.getContext(), new File(list.get(position)), photoView, R.color.colorWhite,
                                R.color.colorWhite);
                    }
                    // The page view itself is returned as the key object, which is why
                    // isViewFromObject can compare by identity.
                    container.addView(view);
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removing the view that instantiateItem returned keeps the pager from holding
                    // pages that have scrolled off.
                    container.removeView((View) object);
                }
            });
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    if (ImageBrowsePresenter.this.canProceed()) {
                        // Converts the 0-based page index to the 1-based count, e.g. index 2 of 5
                        // is reported as 3 of 5.
                        ImageBrowsePresenter.this.view.onPhotoChanged(position + 1, total);
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            // current is 1-based, so current 3 selects page index 2.
            vp.setCurrentItem(current - 1, true);

        }
    }

    @Override
    public void setPageState(int current, int total) {
        if (canProceed()) {
            // Forwards the values unchanged, so callers must already pass a 1-based current.
            view.onPhotoChanged(current, total);
        }
    }


}
