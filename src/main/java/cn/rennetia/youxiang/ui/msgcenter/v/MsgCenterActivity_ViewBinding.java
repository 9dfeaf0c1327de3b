/*
 * Butter Knife binding for MsgCenterActivity. On bind it stores the empty-message layout and the
 * message RecyclerView on the activity, and on unbind it sets them to null. It attaches no click
 * listeners; the activity wires its list clicks through the adapter instead.
 */
package cn.rennetia.youxiang.ui.msgcenter.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class MsgCenterActivity_ViewBinding<T extends MsgCenterActivity> implements Unbinder {
    protected T target;


    @UiThread
    public MsgCenterActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.llayoutNoMsg = Utils.findRequiredViewAsType(source, R.id.llayout_no_msg, "field 'llayoutNoMsg'", LinearLayout.class);
        target.rcvMsgList = Utils.findRequiredViewAsType(source, R.id.rcv_msg_list, "field 'rcvMsgList'", RecyclerView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llayoutNoMsg = null;
        target.rcvMsgList = null;



        this.target = null;
    }
}
