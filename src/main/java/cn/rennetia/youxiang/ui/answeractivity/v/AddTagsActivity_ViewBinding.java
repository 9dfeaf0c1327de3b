/*
 * Binds the six view fields of an AddTagsActivity to views found in a source view, and clears them
 * again. The constructor looks up each field by id with Butter Knife's findRequiredViewAsType,
 * which throws if a view is missing or has the wrong type, so the layout must contain all six ids.
 * unbind sets every bound field and the target reference to null. A second unbind throws
 * IllegalStateException because target is already null.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class AddTagsActivity_ViewBinding<T extends AddTagsActivity> implements Unbinder {
    /**
     * Becomes null after unbind and serves as the marker that the bindings were cleared.
     */
    protected T target;

    @UiThread
    public AddTagsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.add_edit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'add_edit'", EditText.class);
        target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", Button.class);
        target.add_recycle = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'add_recycle'", RecyclerView.class);
        target.tags_tv = Utils.findRequiredViewAsType(source, R.id.tags_tv, "field 'tags_tv'", TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
        target.tags_layout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tags_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.add_edit = null;
        target.add_btn = null;
        target.add_recycle = null;
        target.tags_tv = null;
        target.img_delete = null;
        target.tags_layout = null;

        this.target = null;
    }
}
