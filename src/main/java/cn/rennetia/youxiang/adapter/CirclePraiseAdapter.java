/*
 * Shows the avatars of users who liked a circle post, one image per liker, loading each
 * headPortrait URL into img_praise_head. The default head drawable is both the placeholder while
 * loading and the error image if the load fails. CircleListAdapter creates one of these for each
 * post's horizontal avatar strip.
 */
package cn.rennetia.youxiang.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.model.bean.CircleListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CirclePraiseAdapter extends BaseQuickAdapter<CircleListBean.Result.ThumbHeadPortraitList, BaseViewHolder> {

    public CirclePraiseAdapter(int layoutResId, @Nullable List<CircleListBean.Result.ThumbHeadPortraitList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListBean.Result.ThumbHeadPortraitList item) {
        bindPraise(helper,item);
    }

    protected void bindPraise(BaseViewHolder helper, CircleListBean.Result.ThumbHeadPortraitList item){
        ImageLoader.loadImage(helper.itemView.getContext(), item.headPortrait, (ImageView)helper.getView(R.id.img_praise_head), R.drawable.content_icon_head_default, R.drawable.content_icon_head_default);
    }
}
