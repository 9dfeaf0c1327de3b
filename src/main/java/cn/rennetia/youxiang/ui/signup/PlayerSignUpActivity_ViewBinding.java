/*
 * Connects PlayerSignUpActivity's view fields and click handlers to the views of an inflated
 * layout, using ButterKnife's helpers. The constructor looks up each view by id inside source and
 * casts it into the matching field of target. For clickable views it also installs a debouncing
 * listener that forwards the tap to a method on target. Those clickable views are kept in private
 * fields so that unbind can later detach their listeners. unbind is meant to run once, after the
 * constructor: it clears every field it set and drops the reference to target.
 */
package cn.rennetia.youxiang.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class PlayerSignUpActivity_ViewBinding<T extends PlayerSignUpActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these View fields holds a clicked view only so that unbind can remove its listener.
   * None of them is read anywhere else.
   */
  private View nameView;

  private View sexView;

  private View ageView;

  private View organizationView;

  private View phoneView;

  private View strongView;

  private View joinManifestoView;

  private View recommendOnselfView;

  private View protocolView;

  private View commitView;

  @UiThread
  public PlayerSignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // ListRecyclerView. The recycler gets no click listener, so no View field keeps it.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_player_sing_up_oneself_mien_recyclerview, "field 'listRecyclerView'", ListRecyclerView.class);
    // This pattern repeats below. findRequiredView fails on a missing id, and castView checks the
    // type. The quoted description appears only in the error message. The same view object is
    // stored in the target field and also given a listener.
    view = Utils.findRequiredView(source, R.id.activity_player_signup_name_ev, "field 'tvName' and method 'writeText'");
    target.tvName = Utils.castView(view, R.id.activity_player_signup_name_ev, "field 'tvName'", FontTextView.class);
    nameView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls writeText once. The
    // tapped View is passed on because writeText serves the name, organization, phone, strong and
    // manifesto views and can tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_player_signup_sex_ev, "field 'tvSex' and method 'chooseSex'");
    target.tvSex = Utils.castView(view, R.id.activity_player_signup_sex_ev, "field 'tvSex'", FontTextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex(p0);
      }
    });
    // Like the sex view, this view forwards to chooseSex, which receives the tapped view and can
    // branch on it.
    view = Utils.findRequiredView(source, R.id.activity_player_signup_age_ev, "field 'tvAge' and method 'chooseSex'");
    target.tvAge = Utils.castView(view, R.id.activity_player_signup_age_ev, "field 'tvAge'", FontTextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_player_signup_organization_ev, "field 'tvOrganization' and method 'writeText'");
    target.tvOrganization = Utils.castView(view, R.id.activity_player_signup_organization_ev, "field 'tvOrganization'", FontTextView.class);
    organizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_player_signup_phone_ev, "field 'tvPhone' and method 'writeText'");
    target.tvPhone = Utils.castView(view, R.id.activity_player_signup_phone_ev, "field 'tvPhone'", FontTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_player_signup_strong_ev, "field 'tvStong' and method 'writeText'");
    target.tvStong = Utils.castView(view, R.id.activity_player_signup_strong_ev, "field 'tvStong'", FontTextView.class);
    strongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_player_signup_joinmanifesto_ev, "field 'tvJoinManifesto' and method 'writeText'");
    target.tvJoinManifesto = Utils.castView(view, R.id.activity_player_signup_joinmanifesto_ev, "field 'tvJoinManifesto'", FontTextView.class);
    joinManifestoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeText(p0);
      }
    });
    // Unlike the handlers above, the recommend, protocol and commit handlers take no argument, so
    // the tapped view is not forwarded.
    view = Utils.findRequiredView(source, R.id.activity_player_signup_recommendoneself_ev, "field 'tvRecommendOnself' and method 'clickWriteRecommend'");
    target.tvRecommendOnself = Utils.castView(view, R.id.activity_player_signup_recommendoneself_ev, "field 'tvRecommendOnself'", FontTextView.class);
    recommendOnselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWriteRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_player_sing_up_protocol_btn, "field 'protocolTv' and method 'protocol'");
    target.protocolTv = Utils.castView(view, R.id.activity_player_sing_up_protocol_btn, "field 'protocolTv'", FontTextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    // The commit button gets only a handler and no target field. unbind therefore clears its
    // listener but has no field of target to null for it.
    view = Utils.findRequiredView(source, R.id.activity_player_sing_up_commit_btn, "method 'clickCommitData'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommitData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of going on to dereference the already-nulled View fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listRecyclerView = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvOrganization = null;
    target.tvPhone = null;
    target.tvStong = null;
    target.tvJoinManifesto = null;
    target.tvRecommendOnself = null;
    target.protocolTv = null;

    // Each listener is detached before its field is nulled, so the views no longer hold anonymous
    // listeners that capture target.
    nameView.setOnClickListener(null);
    nameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    organizationView.setOnClickListener(null);
    organizationView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    strongView.setOnClickListener(null);
    strongView = null;
    joinManifestoView.setOnClickListener(null);
    joinManifestoView = null;
    recommendOnselfView.setOnClickListener(null);
    recommendOnselfView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // Nulling target last makes any later unbind hit the check at the top.
    this.target = null;
  }
}
