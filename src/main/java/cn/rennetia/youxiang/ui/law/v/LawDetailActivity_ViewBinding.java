/*
 * Connects LawDetailActivity's view fields to the layout: the constructor looks up each id in the
 * source view and assigns it as the field's type, and unbind sets all six back to null.
 * findRequiredViewAsType fails when an id is absent or of another type, so the layout must hold
 * every one of these views. unbind works once; a second call throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.law.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class LawDetailActivity_ViewBinding<T extends LawDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LawDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.call_lawer_img = Utils.findRequiredViewAsType(source, R.id.call_lawer_img, "field 'call_lawer_img'", ImageView.class);
        target.zan_img = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zan_img'", ImageView.class);
        target.use_tv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'use_tv'", TextView.class);
        target.use_layout = Utils.findRequiredViewAsType(source, R.id.use_layout, "field 'use_layout'", LinearLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.des_tv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'des_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.call_lawer_img = null;
        target.zan_img = null;
        target.use_tv = null;
        target.use_layout = null;
        target.title_tv = null;
        target.des_tv = null;

        // Clearing target last is what makes a repeated unbind reach the check above.
        this.target = null;
    }
}
