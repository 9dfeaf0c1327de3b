/*
 * Butter Knife binding for WriteTourCircleActivity. The constructor looks up the content field,
 * the image grid and the address view by id and assigns them to the activity. unbind() clears
 * those fields once, and a second call throws.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class WriteTourCircleActivity_ViewBinding<T extends WriteTourCircleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WriteTourCircleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view is of the wrong type, using the
    // quoted field name in the error.
    target.evContent = Utils.findRequiredViewAsType(source, R.id.activity_write_tourcircle_content_ev, "field 'evContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_write_tourcircle_img_list, "field 'recyclerView'", ListRecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_write_tourcircle_location_tv, "field 'tvAddress'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so the second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evContent = null;
    target.recyclerView = null;
    target.tvAddress = null;

    // The target reference is dropped last, which marks this binding as cleared.
    this.target = null;
  }
}
