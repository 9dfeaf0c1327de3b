/*
 * Binds the ten views of WriteStrategyActivity's layout to its annotated fields and click methods,
 * and undoes that binding. The constructor finds each view by id in the source, casts it into the
 * target field, keeps it in a private field and attaches a debouncing listener that calls the
 * matching target method. unbind clears the target fields, removes every listener and drops the
 * target, so it can be called only once.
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
import cn.rennetia.youxiang.widget.FontTextView;

public class WriteStrategyActivity_ViewBinding<T extends WriteStrategyActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that are already cleared.
   */
  protected T target;

  /**
   * Each bound view is kept so unbind can remove its listener without looking the view up again.
   */
  private View view2131821253;

  private View view2131821244;

  private View view2131821245;

  private View view2131821246;

  private View view2131821247;

  private View view2131821248;

  private View view2131821249;

  private View view2131821250;

  private View view2131821251;

  private View view2131821252;

  @UiThread
  public WriteStrategyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all ten views.
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_nextstep_tv, "field 'tvNextStep' and method 'clickNextStep'");
    target.tvNextStep = Utils.castView(view, R.id.activity_write_strategy_nextstep_tv, "field 'tvNextStep'", FontTextView.class);
    view2131821253 = view;
    // The debouncing listener drops a repeat click arriving before the first is handled, so a
    // double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    // The scenic and start-time views share clickScenicTitleAndDate, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_scenic_tv, "field 'tvScenic' and method 'clickScenicTitleAndDate'");
    target.tvScenic = Utils.castView(view, R.id.activity_write_strategy_scenic_tv, "field 'tvScenic'", FontTextView.class);
    view2131821244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScenicTitleAndDate(p0);
      }
    });
    // Title, both sites, people, days and money all route to clickWriteData, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_title_tv, "field 'tvTitle' and method 'clickWriteData'");
    target.tvTitle = Utils.castView(view, R.id.activity_write_strategy_title_tv, "field 'tvTitle'", FontTextView.class);
    view2131821245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWriteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_startsite_tv, "field 'tvStartSite' and method 'clickWriteData'");
    target.tvStartSite = Utils.castView(view, R.id.activity_write_strategy_startsite_tv, "field 'tvStartSite'", FontTextView.class);
    view2131821246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWriteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_endsite_tv, "field 'tvEndSite' and method 'clickWriteData'");
    target.tvEndSite = Utils.castView(view, R.id.activity_write_strategy_endsite_tv, "field 'tvEndSite'", FontTextView.class);
    view2131821247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWriteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_peoplenumber_tv, "field 'tvPeopleNumber' and method 'clickWriteData'");
    target.tvPeopleNumber = Utils.castView(view, R.id.activity_write_strategy_peoplenumber_tv, "field 'tvPeopleNumber'", FontTextView.class);
    view2131821248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWriteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_passtime_tv, "field 'tvPasstime' and method 'clickWriteData'");
    target.tvPasstime = Utils.castView(view, R.id.activity_write_strategy_passtime_tv, "field 'tvPasstime'", FontTextView.class);
    view2131821249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWriteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_expendmoney_tv, "field 'tvExpendMoney' and method 'clickWriteData'");
    target.tvExpendMoney = Utils.castView(view, R.id.activity_write_strategy_expendmoney_tv, "field 'tvExpendMoney'", FontTextView.class);
    view2131821250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWriteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_starttime_tv, "field 'tvStartTime' and method 'clickScenicTitleAndDate'");
    target.tvStartTime = Utils.castView(view, R.id.activity_write_strategy_starttime_tv, "field 'tvStartTime'", FontTextView.class);
    view2131821251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScenicTitleAndDate(p0);
      }
    });
    // The image view passes no view to clickAddTopImg; that method sets slot 8 itself.
    view = Utils.findRequiredView(source, R.id.activity_write_strategy_add_top_img, "field 'imgViewAdd' and method 'clickAddTopImg'");
    target.imgViewAdd = Utils.castView(view, R.id.activity_write_strategy_add_top_img, "field 'imgViewAdd'", ImageView.class);
    view2131821252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddTopImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no view references after unbind.
    target.tvNextStep = null;
    target.tvScenic = null;
    target.tvTitle = null;
    target.tvStartSite = null;
    target.tvEndSite = null;
    target.tvPeopleNumber = null;
    target.tvPasstime = null;
    target.tvExpendMoney = null;
    target.tvStartTime = null;
    target.imgViewAdd = null;

    // Removing each listener drops the inner classes that hold the target, so the views no longer
    // reach the activity.
    view2131821253.setOnClickListener(null);
    view2131821253 = null;
    view2131821244.setOnClickListener(null);
    view2131821244 = null;
    view2131821245.setOnClickListener(null);
    view2131821245 = null;
    view2131821246.setOnClickListener(null);
    view2131821246 = null;
    view2131821247.setOnClickListener(null);
    view2131821247 = null;
    view2131821248.setOnClickListener(null);
    view2131821248 = null;
    view2131821249.setOnClickListener(null);
    view2131821249 = null;
    view2131821250.setOnClickListener(null);
    view2131821250 = null;
    view2131821251.setOnClickListener(null);
    view2131821251 = null;
    view2131821252.setOnClickListener(null);
    view2131821252 = null;

    this.target = null;
  }
}
