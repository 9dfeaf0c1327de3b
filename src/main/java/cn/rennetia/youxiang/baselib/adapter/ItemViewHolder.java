/*
 * Base holder for ListView rows. The constructor inflates getLayoutId into rootView. The adapter's
 * seven-argument bindData falls through bindView to the three-argument bindData, so a subclass can
 * override at whichever level has the arguments it needs.
 */
package cn.rennetia.youxiang.baselib.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.List;

/**
 * 列表子项目Holder的基类, 需要的时候继承本类
 *
 * @param <T> 数据类
 */
public abstract class ItemViewHolder<T> {

    protected abstract
    @LayoutRes
    int getLayoutId();


    public void bindView(Activity context, T data, int position) {
        bindData(context, data, position);
    }

    /**
     * Holders fill their views here or in bindView.
     */
    public void bindData(Activity context, T data, int position) {
    }

    public View rootView;

    public ItemViewHolder(Activity context) {
        // getLayoutId is called from this constructor, before subclass fields are initialised, so
        // it must not depend on them.
        this.rootView = View.inflate(context, getLayoutId(), null);
    }

    public void bindData(Activity context, T data, int position, boolean ifLastItem, boolean isSelectMode, List dataList, BaseListAdapter adapter) {
        bindView(context, data, position);
    }
}
