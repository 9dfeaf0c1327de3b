/*
 * Shows a list of map points of interest from the AMap search library, binding each point's title
 * into the item_pos_name view of the row layout passed to the constructor.
 */
package cn.rennetia.youxiang.adapter;

import android.support.annotation.Nullable;

import cn.rennetia.youxiang.R;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AroundPosAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public AroundPosAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        bindPosition(helper, item);
    }

    /**
     * Other PoiItem fields are not read; this protected method is the one place that would bind
     * more of them.
     */
    protected void bindPosition(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.item_pos_name, item.getTitle());
    }
}
