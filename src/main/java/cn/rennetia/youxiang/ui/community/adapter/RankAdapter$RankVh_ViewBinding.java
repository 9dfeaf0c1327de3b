/*
 * Resolves the six views of a ranking row (rank, avatar, name, grade, ranked value and tag icon)
 * into a RankVh, and clears them again on unbind. The constructor must run on the UI thread with
 * the row view as source. A missing id or a wrong view type fails there. After unbind the target
 * is null, so calling unbind again throws IllegalStateException.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;

public class RankAdapter$RankVh_ViewBinding<T extends RankAdapter.RankVh> implements Unbinder {
  protected T target;

  @UiThread
  public RankAdapter$RankVh_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.adapter_franklist_ranking_tv, "field 'tvRank'", FontTextView.class);
    target.imgvHead = Utils.findRequiredViewAsType(source, R.id.adapter_ranklist_head_imgv, "field 'imgvHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.adapter_ranklist_name_tv, "field 'tvName'", FontTextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.adapter_ranklist_grade_tv, "field 'tvGrade'", FontTextView.class);
    target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.adapter_ranklist_rank_number_tv, "field 'tvRankNumber'", FontTextView.class);
    // icImgV is bound as a plain ImageView, while the other fields use the custom text and circle
    // image widgets.
    target.icImgV = Utils.findRequiredViewAsType(source, R.id.adapter_ranklist_rank_ic_imgview, "field 'icImgV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRank = null;
    target.imgvHead = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvRankNumber = null;
    target.icImgV = null;

    this.target = null;
  }
}
