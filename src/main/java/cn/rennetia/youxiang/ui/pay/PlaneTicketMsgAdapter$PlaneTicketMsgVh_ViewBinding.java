/*
 * Connects the ten text fields of a plane-ticket row holder to views in its row layout, and later
 * clears them. The constructor finds each view by ID inside the source view as a FontTextView and
 * stores it on the target. unbind nulls the same ten fields and then drops the target, so the
 * object works for one bind and one unbind only.
 */
package cn.rennetia.youxiang.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class PlaneTicketMsgAdapter$PlaneTicketMsgVh_ViewBinding<T extends PlaneTicketMsgAdapter.PlaneTicketMsgVh> implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null also marks the bindings
   * as already cleared.
   */
  protected T target;

  @UiThread
  public PlaneTicketMsgAdapter$PlaneTicketMsgVh_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches only within source and fails if the ID is absent or the view is not a
    // FontTextView; the quoted field name is used in that error message.
    target.tvDiretion = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_diretion_tv, "field 'tvDiretion'", FontTextView.class);
    target.tvSeatType = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_seat_type_tv, "field 'tvSeatType'", FontTextView.class);
    target.tvSeatPrice = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_seat_money_tv, "field 'tvSeatPrice'", FontTextView.class);
    target.tvSeatPeopleNum = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_seat_peoplenumber_tv, "field 'tvSeatPeopleNum'", FontTextView.class);
    target.tvCreatSite = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_creatsite_tv, "field 'tvCreatSite'", FontTextView.class);
    target.tvCreatSitePrice = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_creatsite_money_tv, "field 'tvCreatSitePrice'", FontTextView.class);
    target.tvCreatSitePeopleNum = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_creatsite_peoplenumber_tv, "field 'tvCreatSitePeopleNum'", FontTextView.class);
    target.tvFuelOil = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_fuel_oil_tv, "field 'tvFuelOil'", FontTextView.class);
    target.tvFuelOilPrice = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_fuel_oil_money_tv, "field 'tvFuelOilPrice'", FontTextView.class);
    target.tvFuelOilPeopleNum = Utils.findRequiredViewAsType(source, R.id.adapter_planeticket_fuel_oil_peoplenumber_tv, "field 'tvFuelOilPeopleNum'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the holder's fields can still be cleared after the check, before the
    // shared reference is dropped.
    T target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDiretion = null;
    target.tvSeatType = null;
    target.tvSeatPrice = null;
    target.tvSeatPeopleNum = null;
    target.tvCreatSite = null;
    target.tvCreatSitePrice = null;
    target.tvCreatSitePeopleNum = null;
    target.tvFuelOil = null;
    target.tvFuelOilPrice = null;
    target.tvFuelOilPeopleNum = null;

    // From here on, any further unbind call hits the null check above.
    this.target = null;
  }
}
