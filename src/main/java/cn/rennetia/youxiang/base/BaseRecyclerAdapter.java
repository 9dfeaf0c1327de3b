/*
 * Base adapter that keeps its rows in an internal ArrayList and answers getItem and getItemCount
 * from it, so a subclass only creates and binds view holders.
 */
package cn.rennetia.youxiang.base;

import android.support.v7.widget.RecyclerView;

import cn.rennetia.youxiang.widget.ListRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版列表适配器的父类：持有一个数据列表，一行一个元素. 子类只写 onCreateViewHolder 和
 * onBindViewHolder；改了数据后由调用方 notify.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends ListRecyclerView.BaseAdapter<VH> {

    /**
     * Never replaced, only cleared and refilled, so a list returned by getData stays valid after
     * setData.
     */
    private final List<T> data = new ArrayList<>();

    /**
     * 数据列表本身（不为 null），可以直接增删.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * 换成 list 的内容（复制，不持有 list）；null 清空.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * 把 list 的内容加到末尾；null 不加.
     */
    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
