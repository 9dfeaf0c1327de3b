/*
 * Binds published guide entries: each row shows the title, profile text and cover image. One flat
 * color is both the placeholder and the error image for the cover. No child clicks are registered,
 * so only the base adapter's whole-row item clicks apply.
 */
package cn.rennetia.youxiang.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.model.bean.MyPublishListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPublishAdapter extends BaseQuickAdapter<MyPublishListBean.Result, BaseViewHolder> {

    public MyPublishAdapter(int layoutResId, @Nullable List<MyPublishListBean.Result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishListBean.Result item) {
        bindPublish(helper,item);
    }

    protected void bindPublish(BaseViewHolder helper, MyPublishListBean.Result item){
        helper.setText(R.id.tv_publish_title, item.strategyTitle)
                .setText(R.id.tv_content, item.profile);

        ImageLoader.loadImage(helper.itemView.getContext(), item.coverImage, (ImageView) helper.getView(R.id.img_thumb), R.color.colorEFEFEF, R.color.colorEFEFEF);

    }
}
