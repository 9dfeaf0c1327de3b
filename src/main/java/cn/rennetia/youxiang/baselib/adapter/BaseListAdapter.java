/*
 * Base ListView adapter that holds the List given to it and reuses row views through
 * ItemViewHolder objects stored as view tags. Subclasses supply createViewHolder. getView builds a
 * holder only when ListView passes no recycled view, then hands the holder the row's item, a
 * last-row flag and the select-mode flag. The held list is the caller's own object, so setAll,
 * addAll, clear, removeAt and addItem change it in place and then call notifyDataSetChanged.
 */
package cn.rennetia.youxiang.baselib.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 的Adapter基类
 */
public abstract class BaseListAdapter extends BaseAdapter implements ListDataOperations {

    protected abstract ItemViewHolder createViewHolder(Activity activity, int viewType);


    Activity activity;
    List dataList;

    boolean selectMode;

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * 构造方法
     *
     * @param lData    数据源
     * @param activity 上下文
     */
    public BaseListAdapter(@NonNull List lData, Activity activity) {
        // @NonNull is only an annotation, so a null list is rejected here at run time with a
        // RuntimeException.
        if (lData == null) {
            throw new RuntimeException("datas cannot be null");
        }
        this.dataList = lData;
        this.activity = activity;
        // init runs after dataList and activity are set, so an override can use them. Because Java
        // runs the base constructor first, it runs before any subclass field initialisers.
        init();
    }



    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public void init() {
    }


    public int getTypeOf(String str) {
        return 0;
    }

    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as the item id.
        return dataList == null ? 0 : position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // ListView passes null when it has no recycled row. The new holder is created for the
        // row's view type and kept in the view's tag so a later recycle can fetch it back.
        if (convertView == null) {
            holder = createViewHolder(activity, getItemViewType(position));
            convertView = holder.rootView;
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        Object data = dataList.get(position);
        // ifLastItem is true only for the final row, e.g. position 9 when getCount is 10.
        holder.bindData(activity, data, position, position == getCount() - 1, selectMode, dataList, this);
        return convertView;
    }

    /**
     * 给 Adapter 设置数据
     *
     * @param data
     */
    @Override
    public void setAll(List data) {
        if (data == null) {
            dataList.clear();
            notifyDataSetChanged();
            return;
        }

        if (dataList == null) {
            dataList = data;
            notifyDataSetChanged();
        } else {
            // When the argument is the held list itself, clearing first would empty both, so the
            // copy is skipped and only a refresh is sent.
            if (dataList != data) {
                dataList.clear();
                dataList.addAll(data);
            }
            notifyDataSetChanged();
        }
    }



    /**
     * 给 Adapter增加 数据
     *
     * @param data
     */
    @Override
    public void addAll(List data) {
        if (data != null) {
            if (dataList == null) {
                // With no list held, the argument itself is adopted rather than copied, so later
                // edits go to the caller's list.
                dataList = data;
                notifyDataSetChanged();
            } else {
                dataList.addAll(data);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * 清除所有数据
     */
    @Override
    public void clear() {
        if (dataList != null) {
            dataList.clear();
            this.notifyDataSetChanged();
        }
    }


    /**
     * 清除指定数据
     *
     * @param position 点中的数据
     */
    @Override
    public void removeAt(int position) {
        // position must be below getCount for anything to be removed.
        if (dataList != null && position < this.getCount()) {
            dataList.remove(position);
            this.notifyDataSetChanged();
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


    /**
     * 添加一条数据
     *
     * @param data 要添加的数据
     */
    @Override
    public void addItem(Object data) {
        if (data != null) {
            // Exceptions from add are caught, so when the add fails no refresh is sent and the
            // list stays as it was.
            try {
                dataList.add(data);
                this.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself as enabled, so all rows can be clicked.
        return true;
    }


    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }


}
