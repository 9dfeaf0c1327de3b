/*
 * Shows a station list grouped by first letter. Rows come from the adapter's own dataList rather
 * than the base adapter's data; setList replaces that list and getItemCount counts it. A row shows
 * a letter header when it is the first row or when its first letter differs from the previous
 * row's. The list must be sorted by first letter so that each letter heads a single group. Taps
 * report the bound position to the OnItemClickListener, if one is set.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainCityBean;

import java.util.ArrayList;

public class TrainCityAdapter extends BaseRecyclerAdapter<TrainCityBean, TrainCityAdapter.TrainVh> {


    private ArrayList<TrainCityBean.CityCodeBean> dataList = new ArrayList<>();
    private Context context;
    private TrainCityAdapter.OnItemClickListener onItemClickListener;


    public TrainCityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the passed list itself, without copying it or notifying the adapter, so the caller
     * must refresh the view after the change.
     */
    public void setList(ArrayList<TrainCityBean.CityCodeBean> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<TrainCityBean.CityCodeBean> getDataList() {
        return dataList;
    }

    @Override
    public TrainVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_city_list, parent, false);
        return new TrainVh(view);
    }


    @Override
    public void onBindViewHolder(final TrainVh holder, final int position) {
        TrainCityBean.CityCodeBean bean=dataList.get(position);

        String title = bean.getStationName();
        holder.tvTitle.setText(title);
        boolean isNeedShowLetter = false;
        // Example: first letters A, A, B give headers on rows 0 and 2 only.
        if (position == 0) {
            isNeedShowLetter = true;
        } else {
            if (bean.getFirstLetter().equals(dataList.get(position - 1).getFirstLetter())) {
                isNeedShowLetter = false;
            } else {
                isNeedShowLetter = true;
            }
        }
        if (isNeedShowLetter) {//更新一个标头布局
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(bean.getFirstLetter());
        } else {
            // Clearing and hiding the header matters because holders are reused, and a recycled
            // row could still show a letter from its last use.
            holder.tvLetter.setText("");
            holder.tvLetter.setVisibility(View.GONE);
        }


        // The click handler is attached only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener get no handler until they are bound again.
        if (getOnItemClickListener() != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnItemClickListener().onItemClick(position);
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class TrainVh extends RecyclerView.ViewHolder {

        TextView tvLetter, tvTitle;

        public TrainVh(View itemView) {
            super(itemView);
            tvLetter = (TextView) itemView.findViewById(R.id.tv_city_list_item_letter);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_city_list_item_name);
        }
    }


    public TrainCityAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(TrainCityAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /***
     * item自定义监听-内部
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
