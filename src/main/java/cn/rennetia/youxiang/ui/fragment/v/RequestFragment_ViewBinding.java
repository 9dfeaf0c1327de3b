/*
 * Assigns five views, found by id in the source view, to RequestFragment fields, and unbind sets
 * them back to null. The constructor fails at once if a view is missing or of the wrong type, and
 * the binder can be unbound only once.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;

public class RequestFragment_ViewBinding<T extends RequestFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public RequestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.normal_question_tv = Utils.findRequiredViewAsType(source, R.id.normal_question_tv, "field 'normal_question_tv'", TextView.class);
    target.law_consulting_tv = Utils.findRequiredViewAsType(source, R.id.law_consulting_tv, "field 'law_consulting_tv'", TextView.class);
    target.mine_img = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mine_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.search_img = null;
    target.normal_question_tv = null;
    target.law_consulting_tv = null;
    target.mine_img = null;

    // Dropping the target reference lets the fragment be collected even if this binder lives on.
    this.target = null;
  }
}
