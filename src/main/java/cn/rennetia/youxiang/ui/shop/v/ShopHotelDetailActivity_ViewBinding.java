/*
 * Binds the hotel detail screen's views into fields of a ShopHotelDetailActivity and routes clicks
 * on four of them to that activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view by id in the source view, checks it against the field's declared
 * type and stores it on the target. Clickable views are also kept in private fields so that unbind
 * can detach their listeners. Calls must go constructor first and then unbind once; a second
 * unbind throws because target is cleared at the end of the first.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

import com.amap.api.maps.TextureMapView;

public class ShopHotelDetailActivity_ViewBinding<T extends ShopHotelDetailActivity> implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null as its last step.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener, since the target's own field is
   * cleared separately.
   */
  private View locationView;

  private View findMoreView;

  private View callView;

  private View nearbyScenicMoreView;

  @UiThread
  public ShopHotelDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ftvName = Utils.findRequiredViewAsType(source, R.id.ftv_hotel_detail_name, "field 'ftvName'", FontTextView.class);
    target.ftvDistance = Utils.findRequiredViewAsType(source, R.id.ftv_hotel_detail_distance, "field 'ftvDistance'", FontTextView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.ftv_shop_hotel_detail_location, "field 'ftvLocation' and method 'onClick'");
    target.ftvLocation = Utils.castView(view, R.id.ftv_shop_hotel_detail_location, "field 'ftvLocation'", FontTextView.class);
    locationView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so the activity must tell them apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    target.ftvIntroduce = Utils.findRequiredViewAsType(source, R.id.ftv_shop_hotel_detail_introduce_content, "field 'ftvIntroduce'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.ftv_shop_hotel_detail_find_more, "field 'ftvFindMore' and method 'onClick'");
    target.ftvFindMore = Utils.castView(view, R.id.ftv_shop_hotel_detail_find_more, "field 'ftvFindMore'", FontTextView.class);
    findMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_shop_hotel_detail_call, "field 'ftvCall' and method 'onClick'");
    target.ftvCall = Utils.castView(view, R.id.ftv_shop_hotel_detail_call, "field 'ftvCall'", FontTextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_detail_location, "field 'ivMap'", TextureMapView.class);
    target.rvRoomList = Utils.findRequiredViewAsType(source, R.id.rv_hotel_detail_other_room_list, "field 'rvRoomList'", RecyclerView.class);
    target.rvScenicList = Utils.findRequiredViewAsType(source, R.id.rv_hotel_detail_nearby_scenic_list, "field 'rvScenicList'", RecyclerView.class);
    // These fields are checked against TextView, so the layout must hold a TextView or a subclass
    // at each of these ids.
    target.ivPark = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_park, "field 'ivPark'", TextView.class);
    target.ivRestaurant = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_restaurant, "field 'ivRestaurant'", TextView.class);
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_wifi, "field 'ivWifi'", TextView.class);
    target.ivElevator = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_elevator, "field 'ivElevator'", TextView.class);
    target.ivAirCondition = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_air_condition, "field 'ivAirCondition'", TextView.class);
    target.ftvOtherRoomTitle = Utils.findRequiredViewAsType(source, R.id.ftv_hotel_detail_other_room_title, "field 'ftvOtherRoomTitle'", FontTextView.class);
    // No type is given here, so any View at this id is accepted.
    target.vOtherRoomBottomLine = Utils.findRequiredView(source, R.id.v_hotel_detail_other_room_bottom_line, "field 'vOtherRoomBottomLine'");
    target.ftvNearbyScenicTitle = Utils.findRequiredViewAsType(source, R.id.ftv_hotel_detail_nearby_scenic_title, "field 'ftvNearbyScenicTitle'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.ftv_hotel_detail_nearby_scenic_more, "field 'ftvNearbyScenicMore' and method 'onClick'");
    target.ftvNearbyScenicMore = Utils.castView(view, R.id.ftv_hotel_detail_nearby_scenic_more, "field 'ftvNearbyScenicMore'", FontTextView.class);
    nearbyScenicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a repeated unbind fail at once instead of running the clean-up a second
    // time.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ftvName = null;
    target.ftvDistance = null;
    target.ftvLocation = null;
    target.ftvIntroduce = null;
    target.ftvFindMore = null;
    target.ftvCall = null;
    target.ivMap = null;
    target.rvRoomList = null;
    target.rvScenicList = null;
    target.ivPark = null;
    target.ivRestaurant = null;
    target.ivWifi = null;
    target.ivElevator = null;
    target.ivAirCondition = null;
    target.ftvOtherRoomTitle = null;
    target.vOtherRoomBottomLine = null;
    target.ftvNearbyScenicTitle = null;
    target.ftvNearbyScenicMore = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that reference the target.
    locationView.setOnClickListener(null);
    locationView = null;
    findMoreView.setOnClickListener(null);
    findMoreView = null;
    callView.setOnClickListener(null);
    callView = null;
    nearbyScenicMoreView.setOnClickListener(null);
    nearbyScenicMoreView = null;

    this.target = null;
  }
}
