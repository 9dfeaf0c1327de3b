/*
 * Binds collected guide entries: each row shows the title, profile text and cover image of one
 * item. One flat color is both the placeholder and the error image for the cover. No child clicks
 * are registered here, so only the base adapter's whole-row item clicks apply.
 */
package cn.rennetia.youxiang.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.model.bean.MyCollectionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionListBean.Result, BaseViewHolder> {

    public MyCollectionAdapter(int layoutResId, @Nullable List<MyCollectionListBean.Result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionListBean.Result item) {
        bindCollection(helper,item);
    }

    protected void bindCollection(BaseViewHolder helper, MyCollectionListBean.Result item){
        helper.setText(R.id.tv_publish_title, item.strategyTitle)
                .setText(R.id.tv_content, item.profile);

        ImageLoader.loadImage(helper.itemView.getContext(), item.coverImage, (ImageView)helper.getView(R.id.img_thumb), R.color.colorEFEFEF, R.color.colorEFEFEF);

    }
}
