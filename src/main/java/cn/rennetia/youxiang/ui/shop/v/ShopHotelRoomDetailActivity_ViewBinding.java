/*
 * Wires the views of a hotel room detail screen to fields of the target activity and sends clicks
 * on six of them to the activity's single onClick method. The constructor looks up each view in
 * the source by resource id, casts it to the field's type, and stores it in the target. Each
 * clickable view is also kept in a private field here, so unbind can detach its listener later.
 * unbind reverses all of this: it nulls the target's fields, removes the listeners and drops the
 * target. The binding can be cleared only once.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

/**
 * The type bound lets the same binding serve the activity or any subclass of it, since the fields
 * are assigned through T.
 */
public class ShopHotelRoomDetailActivity_ViewBinding<T extends ShopHotelRoomDetailActivity> implements Unbinder {
  /**
   * Held from construction until unbind. A null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * This and the five fields below keep the click-bound views only so unbind can remove their
   * listeners. The target has no field at all for two of them.
   */
  private View locationView;

  private View sleepKnowReadView;

  private View callView;

  private View moreView;

  private View hotelNameContainerView;

  private View findMoreView;

  @UiThread
  public ShopHotelRoomDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary reused for each clickable view, so it can be both cast into a target field and
    // kept here.
    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.ftvName = Utils.findRequiredViewAsType(source, R.id.ftv_hotel_room_detail_name, "field 'ftvName'", FontTextView.class);
    target.ftvDistance = Utils.findRequiredViewAsType(source, R.id.ftv_hotel_room_detail_distance, "field 'ftvDistance'", FontTextView.class);
    // The description names both the field and the method, because a missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ftv_shop_hotel_room_detail_location, "field 'ftvLocation' and method 'onClick'");
    target.ftvLocation = Utils.castView(view, R.id.ftv_shop_hotel_room_detail_location, "field 'ftvLocation'", FontTextView.class);
    locationView = view;
    // Debounced listener: a burst of taps reaches target.onClick once instead of once per tap.
    // Every clickable view gets the same kind of listener, all calling the one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The plain display views below are bound by lookup and cast only, with no listener.
    target.ftvSupportTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_hotel_room_detail_support_title, "field 'ftvSupportTitle'", FontTextView.class);
    target.ftvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_introduce_title, "field 'ftvIntroduceTitle'", FontTextView.class);
    target.ftvIntroduceContent = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_introduce_content, "field 'ftvIntroduceContent'", FontTextView.class);
    target.ftvSleepStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_sleep_start_time_title, "field 'ftvSleepStartTimeTitle'", FontTextView.class);
    target.ftvSleepEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_sleep_end_time_title, "field 'ftvSleepEndTimeTitle'", FontTextView.class);
    target.ftvSleepStartTime = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_sleep_start_time, "field 'ftvSleepStartTime'", FontTextView.class);
    target.ftvSleepEndTime = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_sleep_end_time, "field 'ftvSleepEndTime'", FontTextView.class);
    target.ftvSleepKnowTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_sleep_know_title, "field 'ftvSleepKnowTitle'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.ftv_shop_room_detail_sleep_know_read, "field 'ftvSleepKnowRead' and method 'onClick'");
    target.ftvSleepKnowRead = Utils.castView(view, R.id.ftv_shop_room_detail_sleep_know_read, "field 'ftvSleepKnowRead'", FontTextView.class);
    sleepKnowReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ftvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_phone_title, "field 'ftvPhoneTitle'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.ftv_shop_room_detail_call, "field 'ftvCall' and method 'onClick'");
    target.ftvCall = Utils.castView(view, R.id.ftv_shop_room_detail_call, "field 'ftvCall'", FontTextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ftvHotelNameTitle = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_hotel_name_title, "field 'ftvHotelNameTitle'", FontTextView.class);
    target.ftvHotelName = Utils.findRequiredViewAsType(source, R.id.ftv_shop_room_detail_hotel_name, "field 'ftvHotelName'", FontTextView.class);
    target.ivHotelPicture = Utils.findRequiredViewAsType(source, R.id.iv_shop_room_detail_hotel_picture, "field 'ivHotelPicture'", ImageView.class);
    target.ftvTitle = Utils.findRequiredViewAsType(source, R.id.ftv_title, "field 'ftvTitle'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.ftv_more, "field 'ftvMore' and method 'onClick'");
    target.ftvMore = Utils.castView(view, R.id.ftv_more, "field 'ftvMore'", FontTextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rvList is bound here, but its layout manager and adapter are left to the activity.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // These five facility views are looked up as TextView, not ImageView, so the matching target
    // fields must accept a TextView.
    target.ivPark = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_park, "field 'ivPark'", TextView.class);
    target.ivRestaurant = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_restaurant, "field 'ivRestaurant'", TextView.class);
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_wifi, "field 'ivWifi'", TextView.class);
    target.ivElevator = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_elevator, "field 'ivElevator'", TextView.class);
    target.ivAirCondition = Utils.findRequiredViewAsType(source, R.id.iv_shop_hotel_room_detail_air_condition, "field 'ivAirCondition'", TextView.class);
    // Looked up as a plain View with no cast, so any view type at this id is accepted.
    target.vShopRecyclerWithTitleLine = Utils.findRequiredView(source, R.id.v_shop_recycler_with_title_line, "field 'vShopRecyclerWithTitleLine'");
    target.ftvOtherRoomTitle = Utils.findRequiredViewAsType(source, R.id.ftv_room_detail_other_room_title, "field 'ftvOtherRoomTitle'", FontTextView.class);
    target.rvRoomList = Utils.findRequiredViewAsType(source, R.id.rv_room_detail_other_room_list, "field 'rvRoomList'", RecyclerView.class);
    target.vOtherRoomBottomLine = Utils.findRequiredView(source, R.id.v_room_detail_other_room_bottom_line, "field 'vOtherRoomBottomLine'");
    // The hotel name container and the find-more view are click-only. The target gets no field for
    // them, and their references live only in this binding.
    view = Utils.findRequiredView(source, R.id.ll_shop_room_detail_hotel_name_container, "method 'onClick'");
    hotelNameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_shop_room_detail_find_more, "method 'onClick'");
    findMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since this.target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the target's references to the view hierarchy, so the
    // activity no longer reaches views that may have been torn down.
    target.ftvName = null;
    target.ftvDistance = null;
    target.ftvLocation = null;
    target.ftvSupportTitle = null;
    target.ftvIntroduceTitle = null;
    target.ftvIntroduceContent = null;
    target.ftvSleepStartTimeTitle = null;
    target.ftvSleepEndTimeTitle = null;
    target.ftvSleepStartTime = null;
    target.ftvSleepEndTime = null;
    target.ftvSleepKnowTitle = null;
    target.ftvSleepKnowRead = null;
    target.ftvPhoneTitle = null;
    target.ftvCall = null;
    target.ftvHotelNameTitle = null;
    target.ftvHotelName = null;
    target.ivHotelPicture = null;
    target.ftvTitle = null;
    target.ftvMore = null;
    target.rvList = null;
    target.ivPark = null;
    target.ivRestaurant = null;
    target.ivWifi = null;
    target.ivElevator = null;
    target.ivAirCondition = null;
    target.vShopRecyclerWithTitleLine = null;
    target.ftvOtherRoomTitle = null;
    target.rvRoomList = null;
    target.vOtherRoomBottomLine = null;

    // Each listener is an anonymous class that captures target. Removing it breaks the
    // view-to-activity link before the local reference is dropped.
    locationView.setOnClickListener(null);
    locationView = null;
    sleepKnowReadView.setOnClickListener(null);
    sleepKnowReadView = null;
    callView.setOnClickListener(null);
    callView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    hotelNameContainerView.setOnClickListener(null);
    hotelNameContainerView = null;
    findMoreView.setOnClickListener(null);
    findMoreView = null;

    // Cleared last, so that a repeated unbind reaches the guard above and throws instead of
    // dereferencing null views.
    this.target = null;
  }
}
