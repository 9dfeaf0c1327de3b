/*
 * Binds the activity's five annotated view fields: the constructor looks up each id in the source
 * view and casts it, throwing if a view is missing or of the wrong type, and unbind nulls them
 * again. target is kept only between the two, so a second unbind fails.
 */
package cn.rennetia.youxiang.ui.strategy.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class EditStrategyActivity_ViewBinding<T extends EditStrategyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EditStrategyActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
        target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.scenic_tv = Utils.findRequiredViewAsType(source, R.id.scenic_tv, "field 'scenic_tv'", TextView.class);
        target.scenic_layout = Utils.findRequiredViewAsType(source, R.id.scenic_layout, "field 'scenic_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top_image = null;
        target.edit_title = null;
        target.num_tv = null;
        target.scenic_tv = null;
        target.scenic_layout = null;

        this.target = null;
    }
}
