package cn.rennetia.youxiang.ui.scenicspot.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CustomWebView;

/**
 * Binds the spot detail's introduction web view and the container the sound rows are added to.
 * Both views are required, so a missing id or a wrong view type throws here.
 */
public class SpotDetailActivity_ViewBinding<T extends SpotDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SpotDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    target.soundFileLayout = Utils.findRequiredViewAsType(source, R.id.sound_file_layout, "field 'soundFileLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.soundFileLayout = null;

    this.target = null;
  }
}
