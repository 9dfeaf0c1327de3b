/*
 * Shared data-editing contract for both base adapters, so callers can replace, append, insert,
 * clear or remove items without knowing which list widget shows them.
 */
package cn.rennetia.youxiang.baselib.adapter;

import java.util.List;

/**
 * ListView、RecyclerView 相关数据操作方法
 */
public interface ListDataOperations {

    void setAll(List data);

    void addAll(List data);

    void addItem(Object data);

    void clear();

    void removeAt(int index);


}
