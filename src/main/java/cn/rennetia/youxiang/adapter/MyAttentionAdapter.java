/*
 * Binds the list of followed scenic spots: a cover image, name and address, and a star-level image
 * picked from the spot's level text. A child click is registered on img_star so the caller can
 * handle taps on that icon.
 */
package cn.rennetia.youxiang.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.model.bean.MyAttentionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<MyAttentionListBean.Result, BaseViewHolder> {

    public MyAttentionAdapter(int layoutResId, @Nullable List<MyAttentionListBean.Result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionListBean.Result item) {
        bindAttention(helper, item);
    }

    protected void bindAttention(BaseViewHolder helper, MyAttentionListBean.Result item){
        ImageLoader.loadImage(helper.itemView.getContext(), item.coverImage, (ImageView)helper.getView(R.id.img_thumb), R.color.colorEFEFEF, R.color.colorEFEFEF);
        helper.setText(R.id.tv_scenic_name, item.secnicName)
                .setText(R.id.tv_location, item.secnicAddress)
                .addOnClickListener(R.id.img_star);

        // The number of letters picks the drawable, so "A" through "AAAAA" select star_01 to
        // star_05; for example "AAA" gives star_03. Any other text, including an empty string,
        // falls to star_06. secnicLevel must not be null, because switching on a null String
        // throws NullPointerException.
        switch (item.secnicLevel){
            case "A":
                helper.setImageResource(R.id.img_star_level, R.drawable.star_01);
                break;
            case "AA":
                helper.setImageResource(R.id.img_star_level, R.drawable.star_02);
                break;
            case "AAA":
                helper.setImageResource(R.id.img_star_level, R.drawable.star_03);
                break;
            case "AAAA":
                helper.setImageResource(R.id.img_star_level, R.drawable.star_04);
                break;
            case "AAAAA":
                helper.setImageResource(R.id.img_star_level, R.drawable.star_05);
                break;
            default:
                helper.setImageResource(R.id.img_star_level, R.drawable.star_06);
                break;
        }
    }
}
