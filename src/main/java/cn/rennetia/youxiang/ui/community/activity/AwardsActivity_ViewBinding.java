/*
 * Binds AwardsActivity's annotated view fields to views found under a source view and wires the
 * custom-amount view's click to writeNumber(). unbind() reverses this by nulling the fields and
 * removing the click listener; calling it a second time throws.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class AwardsActivity_ViewBinding<T extends AwardsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can detach the click listener from this exact view.
   */
  private View writeNumberView;

  @UiThread
  public AwardsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.topImg = Utils.findRequiredViewAsType(source, R.id.wawrds_top_imgv, "field 'topImg'", ImageView.class);
    target.tvScenicName = Utils.findRequiredViewAsType(source, R.id.activity_awards_scenic_name_tv, "field 'tvScenicName'", FontTextView.class);
    target.imgVHead = Utils.findRequiredViewAsType(source, R.id.activity_strategy_waards_head_img, "field 'imgVHead'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.activity_strategy_awards_personal_name_tv, "field 'tvPersonName'", FontTextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.activity_strategy_awards_rank_tv, "field 'tvRank'", FontTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_strategy_awards_time_tv, "field 'tvTime'", FontTextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_awards_listrecycler, "field 'listRecyclerView'", ListRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_awards_custom_num_tv, "method 'writeNumber'");
    writeNumberView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails instead of clearing things
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topImg = null;
    target.tvScenicName = null;
    target.imgVHead = null;
    target.tvPersonName = null;
    target.tvRank = null;
    target.tvTime = null;
    target.listRecyclerView = null;

    // The listener is removed because it holds the activity, which would otherwise stay reachable
    // from the view.
    writeNumberView.setOnClickListener(null);
    writeNumberView = null;

    this.target = null;
  }
}
