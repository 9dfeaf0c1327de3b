/*
 * Base RecyclerView adapter that keeps a List of items, lets subclasses build RecyclerItemHolder
 * instances and routes row clicks to one OnItemClickListener. onCreateViewHolder goes through
 * createHolder, which records the parent ViewGroup. onBindViewHolder goes through bindHolder,
 * which tags the row view with its position and makes this adapter its click listener. onClick
 * reads that tag back, so tags must be refreshed whenever rows shift. The ListDataOperations
 * methods edit the list in place and notify RecyclerView.
 */
package cn.rennetia.youxiang.baselib.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 的Adapter基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener, ListDataOperations {

    /**
     * Called from createHolder for each new row; viewType is whatever getItemViewType returns,
     * which is 0 unless a subclass overrides it.
     */
    protected abstract RecyclerItemHolder onCreateItemHolder(ViewGroup parent, int viewType);

    //列表内容
    private List dataList;

    private Activity activity;
    private ViewGroup parent;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RecyclerItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * There is no null check here. A null list makes getItemCount return 0 until setAll, addAll or
     * addItem supplies one.
     */
    public BaseRecyclerAdapter(@NonNull List data, Activity activity) {
        this.dataList = data;
        this.activity = activity;
    }

    public View inflateView(@LayoutRes int layoutId) {
        // Inflates with no parent, so the layout root's XML layout parameters are not applied.
        return View.inflate(activity, layoutId, null);
    }

    public RecyclerItemHolder createHolder(ViewGroup parent, int viewType) {
        // Remembers the most recent parent that asked for a holder, for getParent.
        this.parent = parent;
        return onCreateItemHolder(parent, viewType);
    }

    public ViewGroup getParent() {
        return parent;
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public void bindHolder(RecyclerItemHolder holder, int position) {
        // onClick reports this tag, so it is reset on every bind to match the row's current
        // position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.bindData(activity, dataList.get(position), position, position == getItemCount() - 1, dataList, this);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    @Override
    public void setAll(List data) {
        if (data == null) {
            if (dataList != null) {
                dataList.clear();
            }
            this.notifyDataSetChanged();
            return;
        }
        if (dataList == null) {
            dataList = data;
            this.notifyDataSetChanged();
        } else {
            // When the argument is the held list itself, clearing first would empty both, so the
            // copy is skipped and only a refresh is sent.
            if (dataList != data) {
                dataList.clear();
                dataList.addAll(data);
            }
            this.notifyDataSetChanged();
        }

    }


    @Override
    public void addAll(List data) {
        if (data != null) {
            if (dataList == null) {
                dataList = data;
                this.notifyDataSetChanged();
            } else {
                dataList.addAll(data);
                this.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void addItem(Object data) {
        if (data != null) {
            // A null list, as the constructor allows, gets a new one for the first item.
            if (dataList == null) {
                dataList = new ArrayList();
            }
            // slot is the index the new item takes, e.g. 3 for a list of 3, so only that one row
            // is announced instead of a full refresh.
            int slot = dataList.size();
            dataList.add(data);
            notifyItemInserted(slot);
        }
    }


    @Override
    public void clear() {
        if (dataList != null) {
            dataList.clear();
            this.notifyDataSetChanged();
        }
    }


    @Override
    public void removeAt(int position) {
        if (dataList != null && position < this.getItemCount()) {
            dataList.remove(position);
            // The row is announced as removed and the rows below it are bound again, so their
            // position tags follow the shift.
            this.notifyItemRemoved(position);
            // With 10 items and position 3 removed, 9 remain and rows 3 to 8, six rows, are
            // rebound.
            this.notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * 获取当前数据List
     *
     * @return List
     */
    public List getDataList() {
        return dataList;
    }


    private OnItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag holds the Integer set in bindHolder and is unboxed here to report the
            // position.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Receives the clicked row view and the position stored in its tag at the last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
