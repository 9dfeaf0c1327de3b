/*
 * Wires a scenic spot detail screen's views and clicks to its activity: the constructor looks up
 * each required view under source by id, casts it to the declared widget type and stores it in the
 * target's field, and hooks three clickable views to the target's onClick methods through
 * debouncing listeners. The three clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. Construction runs on the UI thread, and unbind
 * works only once, after which the target's view fields are null.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.HorizontalInfoView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.amap.api.maps.TextureMapView;

public class ScenicSpotDetailActivity_ViewBinding<T extends ScenicSpotDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared and makes a second unbind throw.
   */
  protected T target;

  private View btnAllTicketView;

  private View btnShowSpotIntroduceView;

  private View btnScenicSpotPointView;

  @UiThread
  public ScenicSpotDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // has another type, so the layout and these fields must change together.
    target.scenicSpotName = Utils.findRequiredViewAsType(source, R.id.scenic_spot_name, "field 'scenicSpotName'", FontTextView.class);
    target.scenicSpotDistance = Utils.findRequiredViewAsType(source, R.id.scenic_spot_distance, "field 'scenicSpotDistance'", FontTextView.class);
    target.scenicSpotInfo = Utils.findRequiredViewAsType(source, R.id.scenic_spot_info, "field 'scenicSpotInfo'", FontTextView.class);
    target.scenicSpotType = Utils.findRequiredViewAsType(source, R.id.scenic_spot_type, "field 'scenicSpotType'", FontTextView.class);
    target.scenicSpotLevel = Utils.findRequiredViewAsType(source, R.id.scenic_spot_level, "field 'scenicSpotLevel'", FontTextView.class);
    target.scenicSpotIntroduce = Utils.findRequiredViewAsType(source, R.id.scenic_spot_introduce, "field 'scenicSpotIntroduce'", FontTextView.class);
    target.scenicSpotStrategy = Utils.findRequiredViewAsType(source, R.id.scenic_spot_strategy, "field 'scenicSpotStrategy'", HorizontalInfoView.class);
    target.scenicSpotHotel = Utils.findRequiredViewAsType(source, R.id.scenic_spot_hotel, "field 'scenicSpotHotel'", HorizontalInfoView.class);
    target.scenicSpotFood = Utils.findRequiredViewAsType(source, R.id.scenic_spot_food, "field 'scenicSpotFood'", HorizontalInfoView.class);
    target.scenicSpotNearSpot = Utils.findRequiredViewAsType(source, R.id.scenic_spot_near_spot, "field 'scenicSpotNearSpot'", HorizontalInfoView.class);
    // The all-ticket button is both a field and a click source, so it is found once as a plain
    // View, then cast for the field and kept as a View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_all_ticket, "field 'btnAllTicket' and method 'onClick'");
    target.btnAllTicket = Utils.castView(view, R.id.btn_all_ticket, "field 'btnAllTicket'", FontTextView.class);
    btnAllTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ticketList = Utils.findRequiredViewAsType(source, R.id.ticket_list, "field 'ticketList'", ListRecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.scenic_spot_location_map, "field 'mapView'", TextureMapView.class);
    // This button fills no field, and its clicks call the no-argument onClick, unlike the other
    // two buttons, which pass the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_show_spot_introduce, "method 'onClick'");
    btnShowSpotIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scenic_spot_point, "method 'onClick'");
    btnScenicSpotPointView = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scenicSpotName = null;
    target.scenicSpotDistance = null;
    target.scenicSpotInfo = null;
    target.scenicSpotType = null;
    target.scenicSpotLevel = null;
    target.scenicSpotIntroduce = null;
    target.scenicSpotStrategy = null;
    target.scenicSpotHotel = null;
    target.scenicSpotFood = null;
    target.scenicSpotNearSpot = null;
    target.btnAllTicket = null;
    target.ticketList = null;
    target.mapView = null;

    // Listeners are removed before the references are dropped so that the views stop forwarding
    // clicks to the target.
    btnAllTicketView.setOnClickListener(null);
    btnAllTicketView = null;
    btnShowSpotIntroduceView.setOnClickListener(null);
    btnShowSpotIntroduceView = null;
    btnScenicSpotPointView.setOnClickListener(null);
    btnScenicSpotPointView = null;
    // Clearing target last makes any later unbind hit the exception above.
    this.target = null;
  }
}
