/*
 * Binds MainActivity's bottom panel, tab bar and view pager fields to views found by id in a
 * source view, and clears them again on unbind. Each lookup requires the view to exist with the
 * stated type, and the quoted string names the field in the error message.
 */
package cn.rennetia.youxiang.ui.main.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;

import com.jpeng.jptabbar.JPTabBar;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rlayoutBottomPanel = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom_panel, "field 'rlayoutBottomPanel'", RelativeLayout.class);
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabBar'", JPTabBar.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlayoutBottomPanel = null;
        target.tabBar = null;
        target.view_pager = null;

        this.target = null;
    }
}
