/*
 * Binds QueryActivity's annotated fields to views found by id in source, and routes back_but
 * clicks to target.onClick through a DebouncingOnClickListener. unbind clears every field it set
 * and removes the listener, so the activity keeps no views after unbinding.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class QueryActivity_ViewBinding<T extends QueryActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back button so unbind can detach its click listener.
     */
    private View view2131820738;

    @UiThread
    public QueryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, so a layout lacking one of these views fails here.
        target.joinLivingBut = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'joinLivingBut'", ImageView.class);
        target.resultList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'resultList'", RecyclerView.class);
        target.queryEdit = Utils.findRequiredViewAsType(source, R.id.query, "field 'queryEdit'", EditText.class);
        target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", LinearLayout.class);
        target.positionListLayout = Utils.findRequiredViewAsType(source, R.id.positionListLayout, "field 'positionListLayout'", LinearLayout.class);
        target.personListLayout = Utils.findRequiredViewAsType(source, R.id.personListLayout, "field 'personListLayout'", LinearLayout.class);
        // Only found, not assigned to a field on target, because the activity uses back_but
        // through onClick alone.
        view2131820738 = Utils.findRequiredView(source, R.id.back_but, "method 'onClick'");
        view2131820738.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.joinLivingBut = null;
        target.resultList = null;
        target.queryEdit = null;
        target.recommend = null;
        target.positionListLayout = null;
        target.personListLayout = null;
        view2131820738.setOnClickListener(null);
        view2131820738 = null;
        this.target = null;
    }
}
