/*
 * Connects MineFragment to its inflated layout. The constructor looks up each of the 24 annotated
 * views in the source view and stores them in the fragment's fields. It gives 15 of them a click
 * listener that forwards to onViewClicked. unbind undoes this: it nulls every fragment field,
 * detaches the listeners through the views it kept privately, and then forgets the target. The
 * constructor must run on the UI thread after inflation, and unbind may be called only once per
 * binding.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;

/**
 * T lets the same binding serve subclasses of MineFragment, since every assignment goes through
 * the target's fields and onViewClicked.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks a binding that has
   * already been released.
   */
  protected T target;

  /**
   * These fields are private copies of the clickable views, one per listener, so unbind can still
   * remove each listener after it has nulled the matching field on the target.
   */
  private View viewRlayoutSetting;

  private View viewFlayoutMsgCenter;

  private View viewImgCircleHeader;

  private View viewTvUserName;

  private View viewBtnSignIn;

  private View viewLlayoutEditInfo;

  private View viewFlayoutWaitPay;

  private View viewFlayoutWaitUse;

  private View viewFlayoutWaitComment;

  private View viewLlayoutCheckAllOrder;

  private View viewLlayoutMyCollection;

  private View viewLlayoutMyFocus;

  private View viewLlayoutLiveCenter;

  private View viewLlayoutMyPublish;

  private View viewLlayoutCommonInfo;

  /**
   * source must contain every id below. The first missing one stops the binding with an exception
   * built from the description string, which names the field and method involved.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the found view long enough to cast it, keep it
    // privately and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlayout_setting, "field 'rlayoutSetting' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and fails with the field name if the
    // layout uses another type.
    target.rlayoutSetting = Utils.castView(view, R.id.rlayout_setting, "field 'rlayoutSetting'", RelativeLayout.class);
    viewRlayoutSetting = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs on the main
    // thread, so a quick double tap calls onViewClicked once. The view passed on is the clicked
    // one, which onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no private copy.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flayout_msg_center, "field 'flayoutMsgCenter' and method 'onViewClicked'");
    target.flayoutMsgCenter = Utils.castView(view, R.id.flayout_msg_center, "field 'flayoutMsgCenter'", FrameLayout.class);
    viewFlayoutMsgCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The target field is a plain View, so no cast is needed here.
    target.viewMsgTip = Utils.findRequiredView(source, R.id.view_msg_tip, "field 'viewMsgTip'");
    view = Utils.findRequiredView(source, R.id.img_circle_header, "field 'imgCircleHeader' and method 'onViewClicked'");
    target.imgCircleHeader = Utils.castView(view, R.id.img_circle_header, "field 'imgCircleHeader'", CircularImage.class);
    viewImgCircleHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same find, cast, keep and listen sequence as the settings row, here for the user name text.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGameMoney = Utils.findRequiredViewAsType(source, R.id.tv_game_money, "field 'tvGameMoney'", TextView.class);
    // The sign-in button's click reaches the login check and presenter.signIn in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.llayout_user_info, "field 'llayoutUserInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llayout_edit_info, "field 'llayoutEditInfo' and method 'onViewClicked'");
    target.llayoutEditInfo = Utils.castView(view, R.id.llayout_edit_info, "field 'llayoutEditInfo'", LinearLayout.class);
    viewLlayoutEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlayoutInfo = Utils.findRequiredViewAsType(source, R.id.rlayout_info, "field 'rlayoutInfo'", RelativeLayout.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    // The three badge text views are bound without listeners; the flayout_wait_* views take the
    // clicks.
    target.tvWaitPayTip = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_tip, "field 'tvWaitPayTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flayout_wait_pay, "field 'flayoutWaitPay' and method 'onViewClicked'");
    target.flayoutWaitPay = Utils.castView(view, R.id.flayout_wait_pay, "field 'flayoutWaitPay'", FrameLayout.class);
    viewFlayoutWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitUseTip = Utils.findRequiredViewAsType(source, R.id.tv_wait_use_tip, "field 'tvWaitUseTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flayout_wait_use, "field 'flayoutWaitUse' and method 'onViewClicked'");
    target.flayoutWaitUse = Utils.castView(view, R.id.flayout_wait_use, "field 'flayoutWaitUse'", FrameLayout.class);
    viewFlayoutWaitUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitCommentTip = Utils.findRequiredViewAsType(source, R.id.tv_wait_comment_tip, "field 'tvWaitCommentTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flayout_wait_comment, "field 'flayoutWaitComment' and method 'onViewClicked'");
    target.flayoutWaitComment = Utils.castView(view, R.id.flayout_wait_comment, "field 'flayoutWaitComment'", FrameLayout.class);
    viewFlayoutWaitComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each order entry gets its own listener, but every one ends in the same onViewClicked, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.llayout_check_all_order, "field 'llayoutCheckAllOrder' and method 'onViewClicked'");
    target.llayoutCheckAllOrder = Utils.castView(view, R.id.llayout_check_all_order, "field 'llayoutCheckAllOrder'", LinearLayout.class);
    viewLlayoutCheckAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_my_collection, "field 'llayoutMyCollection' and method 'onViewClicked'");
    target.llayoutMyCollection = Utils.castView(view, R.id.llayout_my_collection, "field 'llayoutMyCollection'", LinearLayout.class);
    viewLlayoutMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_my_focus, "field 'llayoutMyFocus' and method 'onViewClicked'");
    target.llayoutMyFocus = Utils.castView(view, R.id.llayout_my_focus, "field 'llayoutMyFocus'", LinearLayout.class);
    viewLlayoutMyFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llayoutLiveCenter is kept both as a target field, whose visibility setLiveCenterVisibility
    // changes, and privately for listener removal.
    view = Utils.findRequiredView(source, R.id.llayout_live_center, "field 'llayoutLiveCenter' and method 'onViewClicked'");
    target.llayoutLiveCenter = Utils.castView(view, R.id.llayout_live_center, "field 'llayoutLiveCenter'", LinearLayout.class);
    viewLlayoutLiveCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_my_publish, "field 'llayoutMyPublish' and method 'onViewClicked'");
    target.llayoutMyPublish = Utils.castView(view, R.id.llayout_my_publish, "field 'llayoutMyPublish'", LinearLayout.class);
    viewLlayoutMyPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_common_info, "field 'llayoutCommonInfo' and method 'onViewClicked'");
    target.llayoutCommonInfo = Utils.castView(view, R.id.llayout_common_info, "field 'llayoutCommonInfo'", LinearLayout.class);
    viewLlayoutCommonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields makes the fragment's setter null checks skip updates once the views are
    // released.
    target.rlayoutSetting = null;
    target.tvTitleCenter = null;
    target.flayoutMsgCenter = null;
    target.viewMsgTip = null;
    target.imgCircleHeader = null;
    target.tvUserName = null;
    target.tvGameMoney = null;
    target.btnSignIn = null;
    target.llayoutUserInfo = null;
    target.llayoutEditInfo = null;
    target.rlayoutInfo = null;
    target.layoutInfo = null;
    target.tvWaitPayTip = null;
    target.flayoutWaitPay = null;
    target.tvWaitUseTip = null;
    target.flayoutWaitUse = null;
    target.tvWaitCommentTip = null;
    target.flayoutWaitComment = null;
    target.llayoutCheckAllOrder = null;
    target.llayoutMyCollection = null;
    target.llayoutMyFocus = null;
    target.llayoutLiveCenter = null;
    target.llayoutMyPublish = null;
    target.llayoutCommonInfo = null;

    // Listeners are removed through the privately kept views because the target fields above are
    // already null. Removing them drops each listener, and with it the listener's reference to the
    // fragment.
    viewRlayoutSetting.setOnClickListener(null);
    viewRlayoutSetting = null;
    viewFlayoutMsgCenter.setOnClickListener(null);
    viewFlayoutMsgCenter = null;
    viewImgCircleHeader.setOnClickListener(null);
    viewImgCircleHeader = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
    viewLlayoutEditInfo.setOnClickListener(null);
    viewLlayoutEditInfo = null;
    viewFlayoutWaitPay.setOnClickListener(null);
    viewFlayoutWaitPay = null;
    viewFlayoutWaitUse.setOnClickListener(null);
    viewFlayoutWaitUse = null;
    viewFlayoutWaitComment.setOnClickListener(null);
    viewFlayoutWaitComment = null;
    viewLlayoutCheckAllOrder.setOnClickListener(null);
    viewLlayoutCheckAllOrder = null;
    viewLlayoutMyCollection.setOnClickListener(null);
    viewLlayoutMyCollection = null;
    viewLlayoutMyFocus.setOnClickListener(null);
    viewLlayoutMyFocus = null;
    viewLlayoutLiveCenter.setOnClickListener(null);
    viewLlayoutLiveCenter = null;
    viewLlayoutMyPublish.setOnClickListener(null);
    viewLlayoutMyPublish = null;
    viewLlayoutCommonInfo.setOnClickListener(null);
    viewLlayoutCommonInfo = null;

    // Cleared last so the guard at the top rejects any later unbind.
    this.target = null;
  }
}
