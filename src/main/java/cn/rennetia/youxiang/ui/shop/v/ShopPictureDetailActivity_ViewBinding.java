/*
 * Binds the views of a shop picture detail screen onto the activity's fields and sends clicks on
 * two of them to the activity's onClick, then undoes all of it in unbind. The constructor finds
 * each view by resource ID inside the given source view and casts it to the field's type, so a
 * missing view stops binding with an error. The two clickable views are also kept in private
 * fields so unbind can later detach their listeners. unbind is meant to run once after
 * construction: it nulls every bound field, removes both listeners and drops the target, and a
 * second call throws.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class ShopPictureDetailActivity_ViewBinding<T extends ShopPictureDetailActivity> implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from target.rlShowContainer because unbind nulls that field before it detaches the
   * listener through this reference.
   */
  private View rlShowContainerView;

  private View ftvCallView;

  @UiThread
  public ShopPictureDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ftvPhotographerName = Utils.findRequiredViewAsType(source, R.id.ftv_picture_detail_photographer_name, "field 'ftvPhotographerName'", FontTextView.class);
    target.ftvServiceZoom = Utils.findRequiredViewAsType(source, R.id.ftv_picture_detail_service_zoom, "field 'ftvServiceZoom'", FontTextView.class);
    target.ftvPhotographerIntroduce = Utils.findRequiredViewAsType(source, R.id.ftv_shop_picture_photographer_introduce_content, "field 'ftvPhotographerIntroduce'", FontTextView.class);
    target.ftvServiceIntroduce = Utils.findRequiredViewAsType(source, R.id.ftv_shop_picture_service_introduce_content, "field 'ftvServiceIntroduce'", FontTextView.class);
    target.ftvChargeIntroduce = Utils.findRequiredViewAsType(source, R.id.ftv_shop_picture_charge_introduce_content, "field 'ftvChargeIntroduce'", FontTextView.class);
    // Found and cast in two steps so the raw View can be stored for unbind and given a listener;
    // the description names both the field and the method, so an error about a missing view
    // mentions both uses.
    View view = Utils.findRequiredView(source, R.id.rl_shop_picture_detail_watch_production_show_container, "field 'rlShowContainer' and method 'onClick'");
    target.rlShowContainer = Utils.castView(view, R.id.rl_shop_picture_detail_watch_production_show_container, "field 'rlShowContainer'", RelativeLayout.class);
    rlShowContainerView = view;
    // Both clickable views go to the same target.onClick, which gets the clicked View and has to
    // tell the two apart by it; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ftvTitle = Utils.findRequiredViewAsType(source, R.id.ftv_title, "field 'ftvTitle'", FontTextView.class);
    target.ftvMore = Utils.findRequiredViewAsType(source, R.id.ftv_more, "field 'ftvMore'", FontTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ftv_shop_sundry_detail_call, "field 'ftvCall' and method 'onClick'");
    target.ftvCall = Utils.castView(view, R.id.ftv_shop_sundry_detail_call, "field 'ftvCall'", FontTextView.class);
    ftvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ftvPhone = Utils.findRequiredViewAsType(source, R.id.ftv_shop_sundry_detail_phone, "field 'ftvPhone'", FontTextView.class);
    target.ftvTime = Utils.findRequiredViewAsType(source, R.id.ftv_shop_sundry_detail_time, "field 'ftvTime'", FontTextView.class);
    // No type cast here, so the field accepts any View with this ID.
    target.vPhoneAndTimeLine2 = Utils.findRequiredView(source, R.id.v_shop_sundry_detail_phone_and_time_line_2, "field 'vPhoneAndTimeLine2'");
    target.ftvWorkIntroduce = Utils.findRequiredViewAsType(source, R.id.ftv_shop_picture_work_introduce_content, "field 'ftvWorkIntroduce'", FontTextView.class);
    target.ftvTimeTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_sundry_detail_time_title, "field 'ftvTimeTitle'", FontTextView.class);
    target.vRecyclerWithTitleLine = Utils.findRequiredView(source, R.id.v_shop_recycler_with_title_line, "field 'vRecyclerWithTitleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ftvPhotographerName = null;
    target.ftvServiceZoom = null;
    target.ftvPhotographerIntroduce = null;
    target.ftvServiceIntroduce = null;
    target.ftvChargeIntroduce = null;
    target.rlShowContainer = null;
    target.ftvTitle = null;
    target.ftvMore = null;
    target.rvList = null;
    target.ftvCall = null;
    target.ftvPhone = null;
    target.ftvTime = null;
    target.vPhoneAndTimeLine2 = null;
    target.ftvWorkIntroduce = null;
    target.ftvTimeTitle = null;
    target.vRecyclerWithTitleLine = null;

    // The listeners are detached through the private references because the target fields were
    // already nulled above.
    rlShowContainerView.setOnClickListener(null);
    rlShowContainerView = null;
    ftvCallView.setOnClickListener(null);
    ftvCallView = null;

    this.target = null;
  }
}
