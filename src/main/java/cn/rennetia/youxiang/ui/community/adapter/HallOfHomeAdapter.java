/*
 * Shows a fixed list of two local drawable images, one per cell, with no network loading. The
 * constructor seeds the data with the two resource ids. onCreateViewHolder inflates a cell, and
 * onBindViewHolder sets the image for its position.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.widget.PropImageView;

public class HallOfHomeAdapter extends BaseRecyclerAdapter<Integer, HallOfHomeAdapter.HallOfHomeVh> {
    private Context context;
    private Unbinder unbinder;

    public HallOfHomeAdapter(Context context) {
        this.context = context;
        // The order of these adds sets the display order, so position 0 is bg_expertpeople and
        // position 1 is bg_richpeople.
        getData().add(R.mipmap.bg_expertpeople);
        getData().add(R.mipmap.bg_richpeople);
    }

    @Override
    public HallOfHomeVh onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_commutitytour_grid_img_layout, null);
        return new HallOfHomeVh(view);
    }

    @Override
    public void onBindViewHolder(HallOfHomeVh holder, int position) {
        // The data holds drawable resource ids, so each value goes straight to setImageResource.
        int resID = getData().get(position);
        holder.imgV.setImageResource(resID);
    }

    class HallOfHomeVh extends RecyclerView.ViewHolder {
        /**
         * 图片
         */
        @BindView(R.id.adapter_commutity_grid_item_imgview)
        PropImageView imgV;

        public HallOfHomeVh(View itemView) {
            super(itemView);
            //绑定control
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
