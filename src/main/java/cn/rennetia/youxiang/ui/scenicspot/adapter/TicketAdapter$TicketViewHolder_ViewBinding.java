/*
 * Connects a ticket row holder to its buy button, notice button, type and price views. Unbinding
 * clears those references so the views can be released.
 */
package cn.rennetia.youxiang.ui.scenicspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class TicketAdapter$TicketViewHolder_ViewBinding<T extends TicketAdapter.TicketViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TicketAdapter$TicketViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or has another view type, so
    // the layout must hold all four views.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", FontTextView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticketType'", FontTextView.class);
    target.btnBuyNotice = Utils.findRequiredViewAsType(source, R.id.btn_buy_notice, "field 'btnBuyNotice'", FontTextView.class);
    target.ticketMoney = Utils.findRequiredViewAsType(source, R.id.ticket_money, "field 'ticketMoney'", FontTextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBuy = null;
    target.ticketType = null;
    target.btnBuyNotice = null;
    target.ticketMoney = null;

    this.target = null;
  }
}
