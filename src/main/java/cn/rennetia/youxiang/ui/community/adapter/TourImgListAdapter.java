/*
 * Backs a RecyclerView grid of travel-note images, where each item supplies either a web URL or a
 * local file path, and the grid can end in an add-picture placeholder item. The set methods fill
 * the list from items, server file names or local paths, setImgPath inserts one image, and
 * setChosePhotoIc appends the placeholder. The insertion methods keep the isShowChoosePic flag
 * matched to the placeholder sitting last, and respect the maxImg cap. Binding shows the add icon
 * at the last position while the flag is set, and otherwise loads the picture with Picasso.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;
import cn.rennetia.youxiang.widget.PropImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 游记详情图片列表Adapter
 */
public class TourImgListAdapter extends BaseRecyclerAdapter<ImageSetActivity.ImageItem, TourImgListAdapter.TourImgVh> {

    private Context context;

    public TourImgListAdapter(Context context) {
        this.context = context;
    }

    /**
     * maxImg starts at 9 and is read by setDataFileImgList, setImgPath, setChosePhotoIc and
     * onBindViewHolder.
     */
    public void setImgMaxLength(int maxImg) {
        this.maxImg = maxImg;
    }

    /**
     * A null list leaves the current items as they are but still refreshes the view.
     */
    public void setDataList(List<ImageSetActivity.ImageItem> dataList) {
        if (dataList != null) {
            setData(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces every item with one whose URL is a fixed server upload prefix followed by the given
     * name, so load takes the network branch for each of them.
     */
    public void setDataImgList(ArrayList<String> dataList) {
        if (dataList != null) {
            getData().clear();
            for (String s : dataList) {
                getData().add(new ImageSetExpandActivity.ImageItem("http://www.tour-app.example:8077/youxiang_upload/" + s));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts local paths before the placeholder while it is shown, else at the end. The
     * placeholder is dropped first when the incoming count equals maxImg, or when incoming plus
     * current items exceed it. Example: maxImg 9, 5 items including the placeholder, 5 paths: 5+5
     * > 9, so the placeholder goes and the 5 paths are appended, giving 9.
     */
    public void setDataFileImgList(ArrayList<String> dataList) {
        int curNum;
        int hasDataNum;
        if (dataList != null) {
            curNum = dataList.size();
            hasDataNum = getData().size();
            //上传图片完成，判断是否显示添加图片图标
            if (curNum == maxImg && isShowChoosePic) {
                getData().remove(getData().size() - 1);
                notifyDataSetChanged();
                isShowChoosePic = false;
            }
            if (isShowChoosePic && curNum + hasDataNum > maxImg) {
                getData().remove(getData().size() - 1);
                notifyDataSetChanged();
                isShowChoosePic = false;
            }
            for (String s : dataList) {
                int insertIndex;
                // insertIndex is recomputed on each pass because the list grows, so each new path
                // lands just ahead of the placeholder.
                if (isShowChoosePic) {
                    insertIndex = getData().size() - 1;
                }else {
                    insertIndex = getData().size();
                }
                getData().add(insertIndex,new ImageSetExpandActivity.ImageItem(s));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * When the list is already at maxImg, the last item is removed and the new image takes its
     * slot, which hides the placeholder. Otherwise, if the placeholder is shown, the image goes
     * just before it. Example: 3 images plus the placeholder gives size 4, which drops to 3, so
     * the image lands at index 3 and the placeholder moves to 4.
     */
    public void setImgPath(ImageSetActivity.ImageItem path) {
        ArrayList<ImageSetActivity.ImageItem> dataList = new ArrayList<>();
        dataList.add(path);
        int chosePosition = getData().size();
        if (chosePosition == maxImg) {
            getData().remove(chosePosition - 1);
            notifyDataSetChanged();
            chosePosition--;
            isShowChoosePic = false;
        } else if (chosePosition > 0 && isShowChoosePic) {
            chosePosition--;
        }
        getData().addAll(chosePosition, dataList);
        notifyDataSetChanged();
    }


    /**
     * Holds the binder of the most recently created holder, since each TourImgVh constructor
     * overwrites it.
     */
    private Unbinder unbinder;
    private boolean isShowChoosePic = false;//添加照片的按钮，默认隐藏
    private int maxImg = 9;//图片最大数

    public boolean getIsShowChoosePic() {
        return isShowChoosePic;
    }

    public void setChosePhotoIc() {
        //如果未设置添加图片按钮，并且数量未达到上限
        if (!isShowChoosePic && getData().size() != maxImg) {
            isShowChoosePic = true;
            int chosePosition = getData().size();
            //在末尾添加占位项，作为添加图片按钮
            ArrayList<ImageSetActivity.ImageItem> dataList = new ArrayList<>();
            // onBindViewHolder recognises this item by its last position while the flag is set,
            // not by its URL value.
            ImageSetActivity.ImageItem image = new ImageSetExpandActivity.ImageItem("choosephoto");
            dataList.add(image);
            getData().addAll(chosePosition, dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public TourImgVh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_commutitytour_grid_img_layout, null);
        return new TourImgVh(view);
    }

    @Override
    public void onBindViewHolder(TourImgVh holder, int position) {
        ImageSetActivity.ImageItem data;
        String imageUrl;
        // While the flag is set, the last position is the add button and gets the bundled
        // add-image icon, set only when the list size is at most maxImg.
        if (isShowChoosePic) {
            if (position == getData().size() - 1) {
                if (getData().size() <= maxImg) {
                    holder.imgV.setImageResource(R.mipmap.bg_add_img);
                }
            } else {
                data = getData().get(position);
                imageUrl = data.getUrl();
                load(imageUrl, holder.imgV);
            }
        } else {
            data = getData().get(position);
            imageUrl = data.getUrl();
            load(imageUrl, holder.imgV);
        }
    }

    /**
     * Strings starting with "http" load from the network; anything else is opened as a local file.
     * Both are resized to 250x250, center-cropped and decoded as RGB_565, with one image used for
     * both the loading placeholder and errors.
     */
    private void load(String url, PropImageView imgV) {
        if (url.startsWith("http")) {
            Picasso.with(context).load(url).resize(250, 250).centerCrop()
                    .placeholder(R.mipmap.place_holder_img_180x180)
                    .error(R.mipmap.place_holder_img_180x180)
                    .config(Bitmap.Config.RGB_565)
                    .into(imgV);
        } else {
            Picasso.with(context).load(new File(url)).resize(250, 250)
                    .placeholder(R.mipmap.place_holder_img_180x180)
                    .error(R.mipmap.place_holder_img_180x180).centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(imgV);
        }
    }

    /**
     * The null check covers an adapter that never created a holder.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    class TourImgVh extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_commutity_grid_item_imgview)
        PropImageView imgV;

        public TourImgVh(View itemView) {
            super(itemView);
            // Stores the new Unbinder in the adapter field, replacing any earlier one.
            unbinder = ButterKnife.bind(this, itemView);
            // Must run after binding, because imgV is null until ButterKnife fills it.
            imgV.setProportion(2, 1f);
        }
    }
}
