/*
 * Assigns each of the ten view fields of an ImageW32StyleViewHolder from its item layout, and
 * clears them again in unbind. Each lookup throws if its id is missing or the view has another
 * type, and the message names the field, so the layout must contain all ten ids. unbind may be
 * called only once: a second call throws because target has already been cleared.
 */
package cn.rennetia.youxiang.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.PropImageView;

public class ImageW32StyleViewHolder_ViewBinding<T extends ImageW32StyleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ImageW32StyleViewHolder_ViewBinding(T target, View source) {
    // Kept only so unbind can reach the holder; a null value marks the binding as cleared.
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped id stops the constructor,
    // leaving the fields after it unassigned.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", PropImageView.class);
    target.itemImageLabel = Utils.findRequiredViewAsType(source, R.id.item_image_label, "field 'itemImageLabel'", FontTextView.class);
    target.itemImageInfo = Utils.findRequiredViewAsType(source, R.id.item_image_info, "field 'itemImageInfo'", FontTextView.class);
    target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", CheckBox.class);
    target.itemMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_money_amount, "field 'itemMoneyAmount'", FontTextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", FontTextView.class);
    target.itemSecondTitle = Utils.findRequiredViewAsType(source, R.id.item_second_title, "field 'itemSecondTitle'", FontTextView.class);
    target.itemThirdLabelLeft = Utils.findRequiredViewAsType(source, R.id.item_third_label_left, "field 'itemThirdLabelLeft'", FontTextView.class);
    target.itemThirdLabelRight = Utils.findRequiredViewAsType(source, R.id.item_third_label_right, "field 'itemThirdLabelRight'", FontTextView.class);
    target.itemDay = Utils.findRequiredViewAsType(source, R.id.item_day, "field 'itemDay'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the item views it was bound to.
    target.itemImage = null;
    target.itemImageLabel = null;
    target.itemImageInfo = null;
    target.btnCollect = null;
    target.itemMoneyAmount = null;
    target.itemTitle = null;
    target.itemSecondTitle = null;
    target.itemThirdLabelLeft = null;
    target.itemThirdLabelRight = null;
    target.itemDay = null;

    this.target = null;
  }
}
