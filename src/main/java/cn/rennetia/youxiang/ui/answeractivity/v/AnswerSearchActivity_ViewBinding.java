/*
 * Binds the seven @BindView fields of AnswerSearchActivity to views found under source, and unbind
 * sets each of them back to null.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class AnswerSearchActivity_ViewBinding<T extends AnswerSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the declared type; a missing view or a view of the wrong type stops the
    // constructor with an error naming the field.
    target.back_layout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back_layout'", LinearLayout.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.keywords_img = Utils.findRequiredViewAsType(source, R.id.keywords_img, "field 'keywords_img'", ImageView.class);
    // The two RecyclerViews bound here get their layout managers and adapters later, in the
    // activity's initContext and initLists.
    target.keywords_recl = Utils.findRequiredViewAsType(source, R.id.keywords_recl, "field 'keywords_recl'", RecyclerView.class);
    target.hot_request_img = Utils.findRequiredViewAsType(source, R.id.hot_request_img, "field 'hot_request_img'", ImageView.class);
    target.hot_request_recl = Utils.findRequiredViewAsType(source, R.id.hot_request_recl, "field 'hot_request_recl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling it a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_layout = null;
    target.search_edt = null;
    target.search_tv = null;
    target.keywords_img = null;
    target.keywords_recl = null;
    target.hot_request_img = null;
    target.hot_request_recl = null;

    this.target = null;
  }
}
