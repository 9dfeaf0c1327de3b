package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.model.ScenicBean;

/**
 * 热门IP viewholder
 */
public class HotAddressViewHolder extends RecyclerItemHolder<ScenicBean> {

    private TextView hotTv;


    public HotAddressViewHolder(View itemView) {
        super(itemView);
        hotTv = itemView.findViewById(R.id.hot_tv);
    }

    @Override
    public void bindView(Activity activity, ScenicBean bean, int position) {
        super.bindView(activity, bean, position);

        // An empty address clears hotTv, so a recycled row does not keep the text it showed
        // before.
        if (!TextUtils.isEmpty(bean.getDetailAddress())) {
            hotTv.setText(bean.getDetailAddress());
        } else {
            hotTv.setText("");
        }
    }

}
