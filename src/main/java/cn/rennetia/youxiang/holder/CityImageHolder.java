/*
 * Binds one city image cell by loading the item's URL into the cell's image view, passing white
 * for both of the loader's extra resource arguments. The image is loaded through the activity
 * given to bindView.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.model.CityImageBean;

public class CityImageHolder extends RecyclerItemHolder<CityImageBean> {
    private ImageView imageView;
    private Context context;

    public CityImageHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        imageView = (ImageView) itemView.findViewById(R.id.imageview);
    }

    @Override
    public void bindView(Activity activity, CityImageBean itemModel, int itemPosition) {
        super.bindView(activity, itemModel, itemPosition);
        ImageLoader.loadImage(activity, itemModel.getUrl(), imageView, R.color.colorWhite, R.color.colorWhite);
    }
}
