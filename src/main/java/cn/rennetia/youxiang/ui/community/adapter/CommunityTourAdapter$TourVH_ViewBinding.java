/*
 * Resolves each view of a tour list card from its inflated layout into the matching fields of a
 * TourVH, and clears them again later. The constructor must run first, on the UI thread, with the
 * card's root view as source. A layout missing any of the ten ids, or holding a view of another
 * type, fails at construction. unbind then nulls the same ten fields and drops the target, so a
 * second unbind call throws.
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

/**
 * The type parameter lets this binding serve TourVH or any subclass of it, and the target is held
 * until unbind clears it.
 */
public class CommunityTourAdapter$TourVH_ViewBinding<T extends CommunityTourAdapter.TourVH> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityTourAdapter$TourVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the result to the given class.
    // The quoted field name is used only in the error message when the view is absent or of the
    // wrong type.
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
    // A null target means unbind has already run, and the exception reports the repeated call
    // instead of letting it pass silently.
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

    // Dropping the reference releases the holder and marks this binding as cleared for the check
    // above.
    this.target = null;
  }
}
