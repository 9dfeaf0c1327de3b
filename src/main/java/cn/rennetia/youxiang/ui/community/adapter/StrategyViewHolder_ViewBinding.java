/*
 * Fills and later clears the eight view fields of StrategyViewHolder from a strategy row view. The
 * constructor resolves each id under source and stores the typed view in the holder. Unbind nulls
 * them all and drops the holder reference, after which any further unbind throws.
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

public class StrategyViewHolder_ViewBinding<T extends StrategyViewHolder> implements Unbinder {
  /**
   * The generic bound lets one binding serve StrategyViewHolder and its subclasses; the field is
   * null once unbound.
   */
  protected T target;

  @UiThread
  public StrategyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an IllegalStateException with the quoted
    // field description in its message.
    target.imgVRank = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_rank_imgview, "field 'imgVRank'", ImageView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_imgview, "field 'imgV'", ImageView.class);
    target.imgVCollection = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_collection_imgview, "field 'imgVCollection'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_title_tv, "field 'tvTitle'", FontTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_time_tv, "field 'tvTime'", FontTextView.class);
    target.tvTitlAuthor = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_author_tv, "field 'tvTitlAuthor'", FontTextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_commentnumber_tv, "field 'tvCommentNumber'", FontTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.adapter_strategy_item_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgVRank = null;
    target.imgV = null;
    target.imgVCollection = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTitlAuthor = null;
    target.tvCommentNumber = null;
    target.ivDelete = null;

    // Clearing target last marks this binding as spent, and the check above turns any repeat call
    // into an exception.
    this.target = null;
  }
}
