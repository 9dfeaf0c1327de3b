/*
 * Binds one city-impression category row: title, picture count, a three-column thumbnail grid and
 * a link to the category's full page. Each bind also builds a separate full-size ImageView for
 * every picture. Tapping a thumbnail creates a preview popup that pages over those views and opens
 * at the tapped index. The imageViews list is shared by bindView and showImagePreview, so the
 * preview always pages over the pictures of the most recent bind.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.ImagePagerAdapter;
import cn.rennetia.youxiang.baselib.adapter.BaseRecyclerAdapter;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.model.CityImageBean;
import cn.rennetia.youxiang.model.CityImpressionInfo;
import cn.rennetia.youxiang.view.ImagePreviewPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市印象列表的条目
 */
public class CityImpressionHolder extends RecyclerItemHolder<CityImpressionInfo> {
    private Context context;
    private RecyclerView imageRecycler;
    private LayoutInflater inflater;
    private TextView titleView, sumView, moreView;
    /**
     * Full-size views for the preview pager, rebuilt on each bind with one view per image in list
     * order. Pager index therefore matches grid position.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private ImagePreviewPopup previewView;
    /**
     * Anchor view handed to each new preview popup.
     */
    private View parentView;

    public CityImpressionHolder(View itemView, Context context, View parentView) {
        super(itemView);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageRecycler = (RecyclerView) itemView.findViewById(R.id.item_relv);
        this.parentView = parentView;
        // Three-column grid with auto-measure, so the nested list takes its content height inside
        // the row.
        final GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        layoutManager.setAutoMeasureEnabled(true);
        imageRecycler.setLayoutManager(layoutManager);
        titleView = (TextView) itemView.findViewById(R.id.title_tv);
        sumView = (TextView) itemView.findViewById(R.id.sum_tv);
        moreView = (TextView) itemView.findViewById(R.id.more_tv);
    }

    @Override
    public void bindView(final Activity activity, final CityImpressionInfo itemModel, int itemPosition) {
        super.bindView(activity, itemModel, itemPosition);
        // The count comes from the model's sum rather than the list size, with "张" appended; for
        // example, 12 gives "12张".
        sumView.setText(itemModel.getSum() + "张");
        if (!TextUtils.isEmpty(itemModel.getCategoryName())) {
            titleView.setText(itemModel.getCategoryName());
        } else {
            titleView.setText("");
        }
        // A new adapter per bind. Each thumbnail cell is a CityImageHolder built with the bound
        // activity.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(itemModel.getImageList(), activity) {
            @Override
            protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                final View itemView = inflater.inflate(R.layout.cityimpre_inner_item, null);
                final CityImageHolder holder = new CityImageHolder(itemView, activity);
                return holder;
            }
        };
        if (imageRecycler != null) {
            imageRecycler.setAdapter(adapter);
        }

        // 预览图只保留当前条目的图片
        imageViews.clear();
        // Each image is loaded a second time into its own full-size view. Five images give five
        // views, and the pager can show pages 0 to 4.
        for (int i = 0; i < itemModel.getImageList().size(); i++) {
            ImageView view = new ImageView(activity);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImage(activity, itemModel.getImageList().get(i).getUrl(), view);
            imageViews.add(view);
        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty image list opens no preview.
                if (itemModel.getImageList().size() > 0) {
                    // A new popup and pager adapter are built on every tap. The page is selected
                    // after the popup is shown, so it opens on the tapped thumbnail.
                    showImagePreview(itemModel.getImageList());
                    if (previewView != null) {
                        previewView.show();
                        previewView.getViewPager().setCurrentItem(position);
                    }
                }
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen receives the category's object id and category under the
                // "bundle" key of the route.
                Bundle bundle = new Bundle();
                bundle.putString("objectId", itemModel.getObjectId());
                bundle.putString("category", itemModel.getCategory());
                RouterUtils.navigate("/app/CityImpressionMoreActivity", "bundle", bundle);
            }
        });
    }

    /**
     * Casts the constructor's context to Activity, so this holder must be created with an Activity
     * context.
     */
    private void showImagePreview(final List<CityImageBean> images) {
        previewView = new ImagePreviewPopup((Activity) context, parentView);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(imageViews, previewView.getViewPager());
        previewView.getViewPager().setAdapter(imagePagerAdapter);
        previewView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page label = position modulo image count, plus one, over the count. Position 2
                // of 5 images shows "3/5", and the modulo keeps the number between 1 and the
                // count.
                int pageNumber = (position % images.size()) + 1;
                previewView.getCurrentItemText().setText(pageNumber + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
