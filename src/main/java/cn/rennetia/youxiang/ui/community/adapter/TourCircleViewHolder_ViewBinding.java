/*
 * Fills the ten view fields of TourCircleViewHolder from a post row and clears them on unbind. The
 * holder's constructor relies on this running first, because it configures listRecyclerView
 * straight after binding. tourImgListAdapter is not a bound field, so unbind leaves it in place.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class TourCircleViewHolder_ViewBinding<T extends TourCircleViewHolder> implements Unbinder {
  /**
   * Null after unbind, so a second unbind is rejected.
   */
  protected T target;

  @UiThread
  public TourCircleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent
    // under source or the view has another type, so the row layout must provide all ten ids.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_head_imgv, "field 'headImg'", CircleImageView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_listrecyclerview, "field 'listRecyclerView'", ListRecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_name_tv, "field 'tvName'", FontTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_content_tv, "field 'tvContent'", FontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_address_tv, "field 'tvAddress'", FontTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_time_tv, "field 'tvTime'", FontTextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_delete_tv, "field 'tvDelete'", FontTextView.class);
    target.tvCommentNUm = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_commentnum_tv, "field 'tvCommentNUm'", FontTextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_report_tv, "field 'tvReport'", FontTextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.adapter_commutity_item_like_tv, "field 'tvLike'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headImg = null;
    target.listRecyclerView = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvCommentNUm = null;
    target.tvReport = null;
    target.tvLike = null;

    // Dropping target only after the fields are nulled is what makes a repeat unbind throw instead
    // of clearing the fields twice.
    this.target = null;
  }
}
