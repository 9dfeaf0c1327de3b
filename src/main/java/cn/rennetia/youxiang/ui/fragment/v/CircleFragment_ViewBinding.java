/*
 * Connects CircleFragment's annotated fields to views in its inflated layout and sends clicks on
 * the publish button and on the comment send text to onViewClicked. The constructor looks up each
 * view by id and throws if one is missing or of the wrong type. unbind reverses this by clearing
 * the fields and the two click listeners, and it can run only once.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CircleFragment_ViewBinding<T extends CircleFragment> implements Unbinder {
    /**
     * Held until unbind, which sets it to null; the null value then marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener from each of these views.
     */
    private View fabPublishView;
    private View tvCommentView;

    @UiThread
    public CircleFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rcvCircleList = Utils.findRequiredViewAsType(source, R.id.rcv_circle_list, "field 'rcvCircleList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fab_publish, "field 'fabPublish' and method 'onViewClicked'");
        target.fabPublish = Utils.castView(view, R.id.fab_publish, "field 'fabPublish'", FloatingActionButton.class);
        fabPublishView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after an earlier one, so
        // quick repeated taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'edtInputComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llayoutCommentInputRoot = Utils.findRequiredViewAsType(source, R.id.llayout_comment_input_root, "field 'llayoutCommentInputRoot'", LinearLayout.class);
        target.clayoutListRoot = Utils.findRequiredViewAsType(source, R.id.clayout_list_root, "field 'clayoutListRoot'", CoordinatorLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcvCircleList = null;
        target.fabPublish = null;
        target.edtInputComment = null;
        target.tvComment = null;
        target.llayoutCommentInputRoot = null;
        target.clayoutListRoot = null;
        target.refreshLayout = null;

        // Removing the listeners stops the views from holding a reference to target through the
        // click callbacks.
        fabPublishView.setOnClickListener(null);
        fabPublishView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        this.target = null;
    }
}
