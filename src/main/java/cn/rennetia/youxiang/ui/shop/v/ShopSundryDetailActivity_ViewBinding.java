/*
 * Links a ShopSundryDetailActivity's view fields to views looked up by resource id in an inflated
 * layout, and sends clicks on the store name, location and call views to the activity's onClick.
 * The constructor does every lookup and listener setup in one pass, and unbind undoes it by
 * nulling each field, detaching the three listeners and dropping the target. The target field is
 * the shared state between the two: once unbind sets it to null, a second unbind throws. Build it
 * only after the layout exists, since every lookup is required.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CustomWebView;
import cn.rennetia.youxiang.widget.FontTextView;

import com.amap.api.maps.TextureMapView;

public class ShopSundryDetailActivity_ViewBinding<T extends ShopSundryDetailActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the same fields it filled; null here means the bindings were already
   * cleared.
   */
  protected T target;

  // Views with click listeners, kept so the listeners can be cleared on unbind
  private View storeNameView;

  private View locationView;

  private View callView;

  @UiThread
  public ShopSundryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ftvPrice = Utils.findRequiredViewAsType(source, R.id.ftv_sundry_detail_price, "field 'ftvPrice'", FontTextView.class);
    target.ftvName = Utils.findRequiredViewAsType(source, R.id.ftv_sundry_detail_name, "field 'ftvName'", FontTextView.class);
    target.ftvDistance = Utils.findRequiredViewAsType(source, R.id.ftv_sundry_detail_distance, "field 'ftvDistance'", FontTextView.class);
    // Clickable views are found as plain View first and cast afterwards, so one instance both
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ftv_shop_sundry_detail_store_name, "field 'ftvStoreName' and method 'onClick'");
    target.ftvStoreName = Utils.castView(view, R.id.ftv_shop_sundry_detail_store_name, "field 'ftvStoreName'", FontTextView.class);
    storeNameView = view;
    // Each of the three listeners calls the same target.onClick, so the activity must tell them
    // apart by the clicked view, for example by its id; the debouncing base filters rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_shop_sundry_detail_location, "field 'ftvLocation' and method 'onClick'");
    target.ftvLocation = Utils.castView(view, R.id.ftv_shop_sundry_detail_location, "field 'ftvLocation'", FontTextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ftvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_sundry_detail_introduce_title, "field 'ftvIntroduceTitle'", FontTextView.class);
    target.wvIntroduce = Utils.findRequiredViewAsType(source, R.id.wv_shop_sundry_detail_introduce, "field 'wvIntroduce'", CustomWebView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_shop_sundry_detail_introduce, "field 'ivMap'", TextureMapView.class);
    target.ftvTitle = Utils.findRequiredViewAsType(source, R.id.ftv_title, "field 'ftvTitle'", FontTextView.class);
    target.ftvMore = Utils.findRequiredViewAsType(source, R.id.ftv_more, "field 'ftvMore'", FontTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ftv_shop_sundry_detail_call, "field 'ftvCall' and method 'onClick'");
    target.ftvCall = Utils.castView(view, R.id.ftv_shop_sundry_detail_call, "field 'ftvCall'", FontTextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ftvPhone = Utils.findRequiredViewAsType(source, R.id.ftv_shop_sundry_detail_phone, "field 'ftvPhone'", FontTextView.class);
    target.ftvTimeTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_sundry_detail_time_title, "field 'ftvTimeTitle'", FontTextView.class);
    target.ftvTime = Utils.findRequiredViewAsType(source, R.id.ftv_shop_sundry_detail_time, "field 'ftvTime'", FontTextView.class);
    target.ftvCarType = Utils.findRequiredViewAsType(source, R.id.ftv_sundry_detail_car_type, "field 'ftvCarType'", FontTextView.class);
    // Divider views are stored as plain View, so no cast or type check is needed.
    target.vPhoneAndTimeLine1 = Utils.findRequiredView(source, R.id.v_shop_sundry_detail_phone_and_time_line_1, "field 'vPhoneAndTimeLine1'");
    target.vPhoneAndTimeLine2 = Utils.findRequiredView(source, R.id.v_shop_sundry_detail_phone_and_time_line_2, "field 'vPhoneAndTimeLine2'");
    target.ftvCarDay = Utils.findRequiredViewAsType(source, R.id.ftv_sundry_detail_car_day, "field 'ftvCarDay'", FontTextView.class);
    target.vRecyclerWithTitleLine = Utils.findRequiredView(source, R.id.v_shop_recycler_with_title_line, "field 'vRecyclerWithTitleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here rather than hitting null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ftvPrice = null;
    target.ftvName = null;
    target.ftvDistance = null;
    target.ftvStoreName = null;
    target.ftvLocation = null;
    target.ftvIntroduceTitle = null;
    target.wvIntroduce = null;
    target.ivMap = null;
    target.ftvTitle = null;
    target.ftvMore = null;
    target.rvList = null;
    target.ftvCall = null;
    target.ftvPhone = null;
    target.ftvTimeTitle = null;
    target.ftvTime = null;
    target.ftvCarType = null;
    target.vPhoneAndTimeLine1 = null;
    target.vPhoneAndTimeLine2 = null;
    target.ftvCarDay = null;
    target.vRecyclerWithTitleLine = null;

    // Each anonymous listener captures target, so clearing them keeps the views from holding the
    // activity after unbind.
    storeNameView.setOnClickListener(null);
    storeNameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    callView.setOnClickListener(null);
    callView = null;

    // Cleared last, after every field and listener has been released.
    this.target = null;
  }
}
