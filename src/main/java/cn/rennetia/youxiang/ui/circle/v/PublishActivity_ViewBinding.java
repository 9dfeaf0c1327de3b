/*
 * Connects PublishActivity's annotated fields to the views of its layout by id and routes clicks
 * on the location row to its onViewClicked handler. Each lookup throws if the view is missing or
 * of another type. unbind clears the fields and the row's listener, and may be called only once
 * per binding.
 */
package cn.rennetia.youxiang.ui.circle.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  protected T target;

  private View viewCircleLocation;

  @UiThread
  public PublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
    target.rcvImgList = Utils.findRequiredViewAsType(source, R.id.rcv_img_list, "field 'rcvImgList'", RecyclerView.class);
    target.tvDelTip = Utils.findRequiredViewAsType(source, R.id.tv_del_tip, "field 'tvDelTip'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The location row is looked up once, then cast and given the listener, so the field and the
    // click source are the same view.
    view = Utils.findRequiredView(source, R.id.llayout_circle_location, "field 'llayoutCircleLocation' and method 'onViewClicked'");
    target.llayoutCircleLocation = Utils.castView(view, R.id.llayout_circle_location, "field 'llayoutCircleLocation'", LinearLayout.class);
    viewCircleLocation = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, and it
    // calls the handler without an argument, to match onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInputContent = null;
    target.tvContentNumber = null;
    target.rcvImgList = null;
    target.tvDelTip = null;
    target.tvLocation = null;
    target.llayoutCircleLocation = null;

    // The listener is removed so that the row no longer holds a reference back to the activity.
    viewCircleLocation.setOnClickListener(null);
    viewCircleLocation = null;

    this.target = null;
  }
}
