/*
 * Connects HomeFragment to its views. The constructor looks up each required view by id, stores it
 * in a fragment field, and attaches a debounced click listener to five buttons. Each listener
 * calls the matching fragment handler with the clicked view. The view references kept in this
 * class exist only so unbind can remove the listeners and drop every reference in one call.
 */
package cn.rennetia.youxiang.ui.home.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.share.HorizontalInfoView;
import cn.rennetia.youxiang.widget.CustomNestedSlideHeader;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.RollingAdsView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * These fields hold the clicked views, so unbind can detach their listeners later.
   */
  private View btnScenicSpotRecommendView;

  private View btnScenicLiveView;

  private View btnScenicGuideView;

  private View btnNewsListView;

  private View btnAppTopicView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.customNestedSlideHeader = Utils.findRequiredViewAsType(source, R.id.custom_nested_slide_header, "field 'customNestedSlideHeader'", CustomNestedSlideHeader.class);
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'bannerPager'", ViewPager.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", RadioGroup.class);
    target.rollingAdsView = Utils.findRequiredViewAsType(source, R.id.rolling_ads_view, "field 'rollingAdsView'", RollingAdsView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", NestedScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_home_container, "field 'container'", LinearLayout.class);
    target.appTodayTopicContainer = Utils.findRequiredViewAsType(source, R.id.app_today_topic_container, "field 'appTodayTopicContainer'", LinearLayout.class);
    target.todayLabel = Utils.findRequiredViewAsType(source, R.id.today_label, "field 'todayLabel'", FontTextView.class);
    target.nearScenicSpotView = Utils.findRequiredViewAsType(source, R.id.near_scenic_spot_view, "field 'nearScenicSpotView'", HorizontalInfoView.class);
    target.btnGpsOpen = Utils.findRequiredViewAsType(source, R.id.btn_gps_open, "field 'btnGpsOpen'", FontTextView.class);
    View view;
    // Scenic recommend, scenic live and scenic guide all go to onViewClicked. They pass the
    // clicked view, so the handler can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_scenic_spot_recommend, "method 'onViewClicked'");
    btnScenicSpotRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is both a field and a click source, so it is cast to LinearLayout for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_scenic_live, "field 'btn_scenic_live' and method 'onViewClicked'");
    target.btn_scenic_live = Utils.castView(view, R.id.btn_scenic_live, "field 'btn_scenic_live'", LinearLayout.class);
    btnScenicLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scenic_guide, "method 'onViewClicked'");
    btnScenicGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The news list and app topic buttons share onNewsListClicked, which receives the view to tell
    // which list to open.
    view = Utils.findRequiredView(source, R.id.btn_news_list, "method 'onNewsListClicked'");
    btnNewsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsListClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_app_topic, "method 'onNewsListClicked'");
    btnAppTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsListClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared before the listeners, so the detached views keep no path back to
    // the fragment.
    target.customNestedSlideHeader = null;
    target.bannerPager = null;
    target.bannerIndicator = null;
    target.rollingAdsView = null;
    target.contentLayout = null;
    target.container = null;
    target.appTodayTopicContainer = null;
    target.todayLabel = null;
    target.nearScenicSpotView = null;
    target.btnGpsOpen = null;
    target.btn_scenic_live = null;

    // Removing each listener breaks the view-to-fragment link that the anonymous listeners hold.
    btnScenicSpotRecommendView.setOnClickListener(null);
    btnScenicSpotRecommendView = null;
    btnScenicLiveView.setOnClickListener(null);
    btnScenicLiveView = null;
    btnScenicGuideView.setOnClickListener(null);
    btnScenicGuideView = null;
    btnNewsListView.setOnClickListener(null);
    btnNewsListView = null;
    btnAppTopicView.setOnClickListener(null);
    btnAppTopicView = null;
  }
}
