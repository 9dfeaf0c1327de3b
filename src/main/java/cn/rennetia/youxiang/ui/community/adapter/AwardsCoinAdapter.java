/*
 * Lists strings, one per row, each shown in the row's FontTextView. Each holder binds its views in
 * its constructor and stores the Unbinder in the adapter's single unbinder field.
 * onDetachedFromRecyclerView uses that field to clear the bindings.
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
import cn.rennetia.youxiang.widget.FontTextView;

public class AwardsCoinAdapter extends BaseRecyclerAdapter<String, AwardsCoinAdapter.AwardsCoinVh> {
    private Context context;
    /**
     * Shared by all holders; each new bind overwrites it, so it refers only to the most recent
     * one.
     */
    private Unbinder unbinder;

    public AwardsCoinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AwardsCoinVh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_* attributes on the row root in the XML are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_awards_coin_layout, null);
        AwardsCoinVh awardsCoinVh = new AwardsCoinVh(view);
        return awardsCoinVh;
    }

    @Override
    public void onBindViewHolder(AwardsCoinVh holder, int position) {
        // tvNum is null once an unbind has cleared it; binding again restores it before the text
        // is set.
        if (holder.tvNum == null) {
            unbinder = ButterKnife.bind(holder, holder.itemView);
        }
        holder.tvNum.setText(getData().get(position));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    class AwardsCoinVh extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_awardscoin_number_tv)
        FontTextView tvNum;

        public AwardsCoinVh(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
