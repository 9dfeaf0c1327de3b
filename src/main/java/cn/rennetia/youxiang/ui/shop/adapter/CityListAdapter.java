/*
 * Shows cities in a RecyclerView, one row per CityUseBean taken from the base adapter's data list.
 * Each row has an optional first-letter header, a name and a divider. onCreateViewHolder inflates
 * a row, and its holder binds the four views through ButterKnife. onBindViewHolder then fills them
 * and sets the header and divider visibility from the allInvisibleFirstLetter flag, which is fixed
 * at construction. Taps on a row's container go to the listener set through setItemClickListener,
 * and nothing happens while no listener is set.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;

public class CityListAdapter extends BaseRecyclerAdapter<CityUseBean, CityListAdapter.CityListHolder> {
    private onCityListItemClickListener itemClickListener;
    private Context context;
    /**
     * When true, every row hides its letter header and shows its divider, and the bean's
     * showLetter flag and letter grouping are ignored.
     */
    private boolean allInvisibleFirstLetter;

    public CityListAdapter(Context context, boolean allInvisibleFirstLetter) {
        this.context = context;
        this.allInvisibleFirstLetter = allInvisibleFirstLetter;
    }

    @Override
    public CityListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies layout params for the root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_city_list, parent, false);
        return new CityListHolder(v);
    }

    @Override
    public void onBindViewHolder(CityListHolder holder, final int position) {
        final CityUseBean cityListBean = getData().get(position);
        holder.tvLetter.setText(cityListBean.getFirstLetter());

        if (allInvisibleFirstLetter) {
            holder.tvLetter.setVisibility(View.GONE);
            holder.vDivider.setVisibility(View.VISIBLE);
        } else {
            holder.tvLetter.setVisibility(cityListBean.isShowLetter() ? View.VISIBLE : View.GONE);
            // The divider is shown only when the next row has the same first letter, so it appears
            // inside a letter group and not between groups. The last row compares with itself and
            // so always shows it. For letters A, A, B: row 0 is visible (A=A), row 1 is invisible
            // (A≠B), and row 2 is visible.
            holder.vDivider.setVisibility(TextUtils.equals(cityListBean.getFirstLetter(),
                    getData().get(position + 1 < getData().size() ? (position + 1) : position).getFirstLetter())
                    ? View.VISIBLE : View.INVISIBLE);
        }
        holder.tvName.setText(cityListBean.getName());

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, so it follows later moves, while the
                    // bean is the one captured when the row was bound. For a row already removed,
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1).
                    itemClickListener.onCityListItemClick(holder.getAdapterPosition(), cityListBean);
                }
            }
        });
    }

    public void setItemClickListener(onCityListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onCityListItemClickListener {
        void onCityListItemClick(int position, CityUseBean cityListBean);
    }

    /**
     * The fields are package-private so the matching ViewBinding class can assign and clear them.
     */
    static class CityListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_city_list_item_letter)
        TextView tvLetter;
        @BindView(R.id.tv_city_list_item_name)
        TextView tvName;
        @BindView(R.id.v_city_list_divider)
        View vDivider;
        @BindView(R.id.ll_city_list_item_container)
        LinearLayout llContainer;

        CityListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
