/*
 * Binds the browse activity's views from a source view. It looks up the pager, the close container
 * and the page-counter text by id and stores them in the target's fields. It also gives the close
 * container a debounced listener that calls onViewClicked. unbind undoes all of this, and it can
 * succeed only once because it clears target.
 */
package cn.rennetia.youxiang.ui.circle.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class ViewPagerPicBrowseActivity_ViewBinding<T extends ViewPagerPicBrowseActivity>
        implements Unbinder {
    protected T target;

    private View rlayoutCloseView;

    @UiThread
    public ViewPagerPicBrowseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewPagerPic = Utils.findRequiredViewAsType(source,
                R.id.view_pager_pic, "field 'viewPagerPic'", ViewPager.class);
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rlayout_close,
                "field 'rlayoutClose' and method 'onViewClicked'");
        target.rlayoutClose = Utils.castView(view, R.id.rlayout_close,
                "field 'rlayoutClose'", LinearLayout.class);
        // The raw view is kept so unbind can detach the listener even after the target's field has
        // been nulled.
        rlayoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvCurPage = Utils.findRequiredViewAsType(source,
                R.id.tv_cur_page, "field 'tvCurPage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.viewPagerPic = null;
        target.rlayoutClose = null;
        target.tvCurPage = null;

        rlayoutCloseView.setOnClickListener(null);
        rlayoutCloseView = null;

        this.target = null;
    }
}
