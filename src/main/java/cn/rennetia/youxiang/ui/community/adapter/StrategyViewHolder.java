/*
 * Row holder for the strategy item layout that binds the same eight views by the same ids as the
 * adapter's inner StrategyVh.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class StrategyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_strategy_item_rank_imgview)
    ImageView imgVRank;
    @BindView(R.id.adapter_strategy_item_imgview)
    ImageView imgV;
    @BindView(R.id.adapter_strategy_item_collection_imgview)
    ImageView imgVCollection;
    @BindView(R.id.adapter_strategy_item_title_tv)
    FontTextView tvTitle;
    @BindView(R.id.adapter_strategy_item_time_tv)
    FontTextView tvTime;
    @BindView(R.id.adapter_strategy_item_author_tv)
    FontTextView tvTitlAuthor;
    @BindView(R.id.adapter_strategy_item_commentnumber_tv)
    FontTextView tvCommentNumber;

    @BindView(R.id.adapter_strategy_item_delete)
    ImageView ivDelete;

    public StrategyViewHolder(View itemView) {
        super(itemView);
        // Binding runs in the constructor, so every field is filled before the holder is used; the
        // Unbinder that bind returns is not kept.
        ButterKnife.bind(this, itemView);
    }
}
