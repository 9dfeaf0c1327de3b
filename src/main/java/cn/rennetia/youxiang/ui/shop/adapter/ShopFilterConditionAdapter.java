/*
 * Shows filter options as RecyclerView rows, each with a title and a mark, built from
 * ShopFilterBean items in the base adapter's data list. isCarBrand, fixed at construction, picks
 * whether the title comes from getSupportNameId or getName. In both cases a checked bean (isChick)
 * gets the app_main_2 text color and a visible mark, and an unchecked one gets common_text_color_1
 * with the mark hidden. Row taps pass only the adapter position to the listener set through
 * setItemClickListener, and nothing is called while none is set.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;
import cn.rennetia.youxiang.widget.FontTextView;

public class ShopFilterConditionAdapter extends BaseRecyclerAdapter<ShopFilterBean, ShopFilterConditionAdapter.ShopFilterConditionHolder> {
    private onShopFilterConditionItemClickListener itemClickListener;
    private Context context;
    private int shopType;
    private boolean isCarBrand;

    public ShopFilterConditionAdapter(int shopType, Context context, boolean isCarBrand) {
        this.shopType = shopType;
        this.context = context;
        this.isCarBrand = isCarBrand;
    }

    @Override
    public ShopFilterConditionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the layout_* attributes on the item's root are not applied, and
        // RecyclerView gives the row default layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_filter_condition, null);
        return new ShopFilterConditionHolder(v);
    }

    @Override
    public void onBindViewHolder(ShopFilterConditionHolder holder, final int position) {
        final ShopFilterBean shopFilterBean = getData().get(position);
        // The branches differ only in which bean getter supplies the title, and color and mark
        // follow the same checked state in both.
        if (!isCarBrand) {
            holder.ftvTitle.setText(shopFilterBean.getSupportNameId());
            holder.ftvTitle.setTextColor(shopFilterBean.isChick() ? ContextCompat.getColor(context, R.color.app_main_2) : ContextCompat.getColor(context, R.color.common_text_color_1));
            // INVISIBLE rather than GONE keeps the mark's space, so the title does not move when
            // the selection changes.
            holder.ftvMark.setVisibility(shopFilterBean.isChick() ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.ftvTitle.setText(shopFilterBean.getName());
            holder.ftvTitle.setTextColor(shopFilterBean.isChick() ? ContextCompat.getColor(context, R.color.app_main_2) : ContextCompat.getColor(context, R.color.common_text_color_1));
            holder.ftvMark.setVisibility(shopFilterBean.isChick() ? View.VISIBLE : View.INVISIBLE);
        }
        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time, so it stays correct after rows shift, and
                    // the listener has to look the bean up itself.
                    itemClickListener.onShopFilterConditionItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public void setItemClickListener(onShopFilterConditionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onShopFilterConditionItemClickListener {
        void onShopFilterConditionItemClick(int position);
    }

    /**
     * The fields are package-private so the matching ViewBinding class can assign and clear them.
     */
    static class ShopFilterConditionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ftv_shop_filter_condition_title)
        FontTextView ftvTitle;
        @BindView(R.id.ftv_shop_filter_condition_mark)
        TextView ftvMark;
        @BindView(R.id.rl_shop_filter_container)
        RelativeLayout rlContainer;

        ShopFilterConditionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
