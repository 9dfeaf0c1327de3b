/*
 * Row holder for a tour-circle post. It binds the author, text, address, time and action views,
 * then sets up a nested three-column image grid with its own adapter. The grid adapter is built
 * once per holder and kept in tourImgListAdapter, so it persists across every item the recycled
 * holder later shows.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class TourCircleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_commutity_item_head_imgv)
    CircleImageView headImg;
    @BindView(R.id.adapter_commutity_listrecyclerview)
    ListRecyclerView listRecyclerView;
    @BindView(R.id.adapter_commutity_item_name_tv)
    FontTextView tvName;
    @BindView(R.id.adapter_commutity_item_content_tv)
    FontTextView tvContent;
    @BindView(R.id.adapter_commutity_item_address_tv)
    FontTextView tvAddress;
    @BindView(R.id.adapter_commutity_item_time_tv)
    FontTextView tvTime;
    @BindView(R.id.adapter_commutity_item_delete_tv)
    FontTextView tvDelete;
    @BindView(R.id.adapter_commutity_item_commentnum_tv)
    FontTextView tvCommentNUm;
    @BindView(R.id.adapter_commutity_item_report_tv)
    FontTextView tvReport;
    @BindView(R.id.adapter_commutity_item_like_tv)
    FontTextView tvLike;
    TourImgListAdapter tourImgListAdapter;

    public TourCircleViewHolder(View itemView) {
        super(itemView);
        // Must run before the grid setup below, because listRecyclerView stays null until it is
        // bound.
        ButterKnife.bind(this, itemView);
        // Three images per row; the item view supplies the context for both the layout manager and
        // the image adapter.
        GridLayoutManager gm = new GridLayoutManager(itemView.getContext(), 3);
        listRecyclerView.setLayoutManager(gm);
        listRecyclerView.setDivider(null, 0);
        tourImgListAdapter = new TourImgListAdapter(itemView.getContext());
        listRecyclerView.setAdapter(tourImgListAdapter);
    }
}
