/*
 * Binds the three TextViews of PushMsgDetailActivity from a root view and clears them again. The
 * constructor looks each one up by id and required type, and unbind sets each field back to null
 * and drops the target.
 */
package cn.rennetia.youxiang.push.activity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.push.R;

public class PushMsgDetailActivity_ViewBinding<T extends PushMsgDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PushMsgDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not a TextView. The
        // quoted field name is used in that error message.
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
        target.tvMsgDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tvMsgDate'", TextView.class);
        target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMsgTitle = null;
        target.tvMsgDate = null;
        target.tvMsgContent = null;

        this.target = null;
    }
}
