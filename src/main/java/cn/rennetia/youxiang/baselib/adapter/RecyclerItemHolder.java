/*
 * Base holder for RecyclerView rows, where rootView is the same view as itemView. The adapter's
 * six-argument bindData falls through bindView to the three-argument bindData, so a subclass
 * overrides whichever level carries the extra arguments it needs.
 */
package cn.rennetia.youxiang.baselib.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 列表子项目Holder的基类, 需要的时候继承本类
 *
 * @param <T> 数据类
 */
public abstract class RecyclerItemHolder<T> extends RecyclerView.ViewHolder {

    public View rootView;

    public RecyclerItemHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public View getRootView() {
        return rootView;
    }

    public void bindView(Activity context, T item, int pos) {
        bindData(context, item, pos);
    }

    /**
     * Holders fill their views here or in bindView.
     */
    public void bindData(Activity context, T item, int position) {
    }

    public void bindData(Activity context, T item, int position, boolean ifLastItem, List dataList, BaseRecyclerAdapter adapter) {
        bindView(context, item, position);
    }

}
