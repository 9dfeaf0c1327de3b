/*
 * Connects LiveStreamingActivity's view fields to the views under a given root and routes clicks
 * on its five buttons to onViewClicked. The constructor looks up each view by id and fails with
 * the quoted field description if a required view is missing or has the wrong type. It also keeps
 * the clickable views so their listeners can be removed later. unbind reverses this: it clears the
 * activity's fields, detaches and drops the listeners and forgets the target, so a second unbind
 * throws.
 */
package cn.rennetia.youxiang.videolib.activity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.videolib.VideoLibResources;

import com.netease.vcloud.video.render.NeteaseView;

public class LiveStreamingActivity_ViewBinding<T extends LiveStreamingActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View flashlightView;

  private View closeView;

  private View refilmView;

  private View changeCameraView;

  private View confirmView;

  @UiThread
  public LiveStreamingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The preview and tip views are bound without listeners.
    target.videoView = Utils.findRequiredViewAsType(source, VideoLibResources.IdResources.video_View, "field 'videoView'", NeteaseView.class);
    view = Utils.findRequiredView(source, VideoLibResources.IdResources.img_flashlight, "field 'imgFlashlight' and method 'onViewClicked'");
    target.imgFlashlight = Utils.castView(view, VideoLibResources.IdResources.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    flashlightView = view;
    // The debounced listener suppresses rapid repeat clicks and forwards to the single
    // onViewClicked, which tells buttons apart by view id; the same pattern repeats for each
    // clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, VideoLibResources.IdResources.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, VideoLibResources.IdResources.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, VideoLibResources.IdResources.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, VideoLibResources.IdResources.img_refilm, "field 'imgRefilm' and method 'onViewClicked'");
    target.imgRefilm = Utils.castView(view, VideoLibResources.IdResources.img_refilm, "field 'imgRefilm'", ImageView.class);
    refilmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlayoutCaptureContainer = Utils.findRequiredViewAsType(source, VideoLibResources.IdResources.rlayout_capture_container, "field 'rlayoutCaptureContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, VideoLibResources.IdResources.img_change_camera, "field 'imgChangeCamera' and method 'onViewClicked'");
    target.imgChangeCamera = Utils.castView(view, VideoLibResources.IdResources.img_change_camera, "field 'imgChangeCamera'", ImageView.class);
    changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, VideoLibResources.IdResources.img_confirm, "field 'imgConfirm' and method 'onViewClicked'");
    target.imgConfirm = Utils.castView(view, VideoLibResources.IdResources.img_confirm, "field 'imgConfirm'", ImageView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the view references held by the activity; any later use of them in
    // the activity would meet null.
    target.videoView = null;
    target.imgFlashlight = null;
    target.tvTip = null;
    target.imgClose = null;
    target.imgRefilm = null;
    target.rlayoutCaptureContainer = null;
    target.imgChangeCamera = null;
    target.imgConfirm = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    flashlightView.setOnClickListener(null);
    flashlightView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    refilmView.setOnClickListener(null);
    refilmView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
