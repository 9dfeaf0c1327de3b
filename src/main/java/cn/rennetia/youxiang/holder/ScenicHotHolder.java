/*
 * Shows one scenic spot name in the nested list built by RegionHolder. The name is only written
 * when it is non-empty.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.model.PositionIngSecincBean;

public class ScenicHotHolder extends RecyclerItemHolder<PositionIngSecincBean> {
    private TextView hotText;

    public ScenicHotHolder(View itemView) {
        super(itemView);
        hotText = itemView.findViewById(R.id.hot_tv);
    }

    @Override
    public void bindData(Activity context, PositionIngSecincBean item, int position) {
        super.bindData(context, item, position);
        if (!TextUtils.isEmpty(item.getSecnicName())) {
            hotText.setText(item.getSecnicName());
        }
    }
}
