/*
 * Wires the eight view fields of the adapter's StrategyVh row holder to the views of an inflated
 * strategy row, and clears them again. The constructor looks up each view by resource id and
 * writes it into the holder; unbind nulls those same fields and drops the target, so each binding
 * can be released only once.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class StrategyAdapter$StrategyVh_ViewBinding<T extends StrategyAdapter.StrategyVh> implements Unbinder {
  /**
   * Set to the holder being filled and set back to null by unbind, which is how a second unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public StrategyAdapter$StrategyVh_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // under source or the view is not the requested type, so the row layout must contain all eight
    // ids.
    target.imgVRank = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_rank_imgview, "field 'imgVRank'", ImageView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_imgview, "field 'imgV'", ImageView.class);
    target.imgVCollection = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_collection_imgview, "field 'imgVCollection'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_delete, "field 'ivDelete'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_title_tv, "field 'tvTitle'", FontTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_time_tv, "field 'tvTime'", FontTextView.class);
    target.tvTitlAuthor = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_author_tv, "field 'tvTitlAuthor'", FontTextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_commentnumber_tv, "field 'tvCommentNumber'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgVRank = null;
    target.imgV = null;
    target.imgVCollection = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTitlAuthor = null;
    target.tvCommentNumber = null;

    this.target = null;
  }
}
