/*
 * Connects CircleDetailActivity's annotated fields to the views of its layout and routes clicks to
 * its onViewClicked handler. The constructor looks up each view by id in the given root, casts it
 * to the field's type and assigns it to the target. Three views (back, commit, open-comment) also
 * get a click listener that forwards to onViewClicked. unbind clears these fields and listeners,
 * and may be called only once per binding.
 */
package cn.rennetia.youxiang.ui.circle.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;

/**
 * The type bound is CircleDetailActivity or a subclass, so the same binding fills inherited
 * fields.
 */
public class CircleDetailActivity_ViewBinding<T extends CircleDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View viewBack;

  /**
   * Kept so that unbind can detach the commit button's listener.
   */
  private View viewCommitComment;

  /**
   * Kept so that unbind can detach the open-comment bar's listener.
   */
  private View viewClickComment;

  @UiThread
  public CircleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change that drops or retypes a view fails here.
    target.flayoutContainer = Utils.findRequiredViewAsType(source, R.id.flayout_container, "field 'flayoutContainer'", FrameLayout.class);
    // A view that needs both a field and a click handler is looked up once and then cast, so the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewBack = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely on an earlier one
    // before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'imgUserHeader'", CircularImage.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rcvCommentList = Utils.findRequiredViewAsType(source, R.id.rcv_comment_list, "field 'rcvCommentList'", RecyclerView.class);
    target.llayoutNoComment = Utils.findRequiredViewAsType(source, R.id.llayout_no_comment, "field 'llayoutNoComment'", ScrollView.class);
    target.edtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'edtInputComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
    target.tvCommitComment = Utils.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'", TextView.class);
    viewCommitComment = view;
    // The commit button shares the same handler and is told apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llayoutCommentInputRoot = Utils.findRequiredViewAsType(source, R.id.llayout_comment_input_root, "field 'llayoutCommentInputRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llayout_click_comment, "field 'llayoutClickComment' and method 'onViewClicked'");
    target.llayoutClickComment = Utils.castView(view, R.id.llayout_click_comment, "field 'llayoutClickComment'", LinearLayout.class);
    viewClickComment = view;
    // Forwards clicks on the open-comment bar, which opens input for a comment on the post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlayoutContainerRoot = Utils.findRequiredViewAsType(source, R.id.rlayout_container_root, "field 'rlayoutContainerRoot'", RelativeLayout.class);
    target.rlayoutRoot = Utils.findRequiredViewAsType(source, R.id.rlayout_root, "field 'rlayoutRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's view references after unbinding.
    target.flayoutContainer = null;
    target.tvBack = null;
    target.tvPageNum = null;
    target.imgUserHeader = null;
    target.tvNickName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.rcvCommentList = null;
    target.llayoutNoComment = null;
    target.edtInputComment = null;
    target.tvCommitComment = null;
    target.llayoutCommentInputRoot = null;
    target.llayoutClickComment = null;
    target.rlayoutContainerRoot = null;
    target.rlayoutRoot = null;

    // The listeners are removed so that the views no longer point back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommitComment.setOnClickListener(null);
    viewCommitComment = null;
    viewClickComment.setOnClickListener(null);
    viewClickComment = null;

    this.target = null;
  }
}
