/*
 * Backs an AdapterView with ShopFilterBean rows, each a name and a check view. getData hands out
 * the adapter's own list, so callers fill or change it in place. getView reuses row views through
 * a holder stored in the view tag. It takes the name from getSupportNameId or getName depending on
 * the shop type set through setShopType, and shows isChick as the check view's selected state.
 * Taps on the check view report the row position to the listener.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryActivity;
import cn.rennetia.youxiang.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class ShopFilterSupportAdapter extends BaseAdapter {
    /**
     * The list is returned as is by getData, so callers' changes are what getCount and getView
     * read.
     */
    private List<ShopFilterBean> data = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private onShopFilterSupportItemClickListener itemClickListener;
    /**
     * The default is 0 until setShopType is called. A value matching none of the three
     * ShopSundryActivity types leaves the name text as it was.
     */
    private int shopType;

    public ShopFilterSupportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<ShopFilterBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopFilterSupportViewHolder holder;
        // Only a new row does the findViewById lookups and stores its holder in the tag, and
        // recycled rows read the holder back from the tag.
        if (convertView == null) {
            holder = new ShopFilterSupportViewHolder();
            convertView = inflater.inflate(R.layout.item_shop_filter_support, null);
            holder.ftvFilterSupportName = (FontTextView) convertView.findViewById(R.id.ftv_shop_filter_support_title);
            holder.cbFilterSupport = (TextView) convertView.findViewById(R.id.cb_shop_filter_support);
            convertView.setTag(holder);
        } else {
            holder = (ShopFilterSupportViewHolder) convertView.getTag();
        }
        if (shopType == ShopSundryActivity.SHOP_TYPE_HOTEL) {
            holder.ftvFilterSupportName.setText(data.get(position).getSupportNameId());
        } else if (shopType == ShopSundryActivity.SHOP_TYPE_FOOD || shopType == ShopSundryActivity.SHOP_TYPE_SPECIAL) {
            holder.ftvFilterSupportName.setText(data.get(position).getName());
        }
        // Selection is shown through the view's selected state rather than a checked state, since
        // cbFilterSupport is a plain TextView.
        holder.cbFilterSupport.setSelected(data.get(position).isChick());
        // A fresh listener replaces the old one on every getView, so a reused row reports its
        // current position. setItemClickListener must have been called before the first tap,
        // because the listener is invoked without a null check.
        holder.cbFilterSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onShopFilterSupportItemClick(position);
            }
        });
        return convertView;
    }

    public void setItemClickListener(onShopFilterSupportItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onShopFilterSupportItemClickListener {
        void onShopFilterSupportItemClick(int position);
    }

    private static class ShopFilterSupportViewHolder {
        FontTextView ftvFilterSupportName;
        TextView cbFilterSupport;
    }

    /**
     * Takes effect on the next getView call, so rows already on screen keep their name until they
     * are redrawn.
     */
    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
