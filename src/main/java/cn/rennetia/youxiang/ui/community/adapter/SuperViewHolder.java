/*
 * Holds a single grid-item image view, a PropImageView, which ButterKnife binds by id as soon as
 * the holder is constructed.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.PropImageView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_commutity_grid_item_imgview)
    PropImageView imgV;

    public SuperViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
