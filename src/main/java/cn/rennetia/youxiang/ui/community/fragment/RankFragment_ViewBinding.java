/*
 * Links RankFragment's nine ButterKnife-bound fields to views in its inflated layout, and releases
 * them again. The constructor looks up each id under source and casts the view to the field's
 * type. unbind sets those fields and its own target to null. The podium header views are not
 * handled here, since RankFragment finds them itself in initHeadView.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rankOfGetSlideLy = Utils.findRequiredViewAsType(source, R.id.fragment_rankofget_refreshlayout, "field 'rankOfGetSlideLy'", RefreshSlideLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_rankofget_recycler, "field 'recyclerView'", ListRecyclerView.class);
    target.myRelaLy = Utils.findRequiredViewAsType(source, R.id.fragment_rankofactivity_bottom_mine_ly, "field 'myRelaLy'", RelativeLayout.class);
    target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_mine_ranking_tv, "field 'tvMyRanking'", FontTextView.class);
    target.ImgMyHead = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_mine_head_imgv, "field 'ImgMyHead'", CircleImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_mine_name_tv, "field 'tvMyName'", FontTextView.class);
    target.tvMyGrade = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_mine_rank_tv, "field 'tvMyGrade'", FontTextView.class);
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_mine_money_number_tv, "field 'tvMyMoney'", FontTextView.class);
    target.imgVMyIc = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_mine_ic_imgview, "field 'imgVMyIc'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankOfGetSlideLy = null;
    target.recyclerView = null;
    target.myRelaLy = null;
    target.tvMyRanking = null;
    target.ImgMyHead = null;
    target.tvMyName = null;
    target.tvMyGrade = null;
    target.tvMyMoney = null;
    target.imgVMyIc = null;

    this.target = null;
  }
}
