/*
 * Binds the photographer page editor. A picture title label and an atlas list are stored on the
 * activity. Clicks on the tag title, the text title and the picture view go to the activity's
 * onClick. The picture view is both stored as ivPicture and clickable. unbind clears the three
 * activity fields, detaches the three listeners and throws if it has already run.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class TakePhotoEditActivity_ViewBinding<T extends TakePhotoEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove these listeners.
   */
  private View tvTakePhotoFaceTagTitleView;

  private View tvTakePhotoFaceTextTitleView;

  private View tvTakePhotoFacePictureView;

  @UiThread
  public TakePhotoEditActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_take_photo_face_picture_title, "field 'tvPicture'", TextView.class);
    // The list must be a ListRecyclerView, or the cast inside the lookup fails.
    target.rvAtlas = Utils.findRequiredViewAsType(source, R.id.rv_take_photo_face_atlas, "field 'rvAtlas'", ListRecyclerView.class);
    View view;
    // Both title views share onClick with the picture, so the handler tells them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_take_photo_face_tag_title, "method 'onClick'");
    tvTakePhotoFaceTagTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo_face_text_title, "method 'onClick'");
    tvTakePhotoFaceTextTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id starts with tv_, but it must resolve to an ImageView. The same view is also kept in
    // this class for unbind.
    view = Utils.findRequiredView(source, R.id.tv_take_photo_face_picture, "field 'ivPicture' and method 'onClick'");
    target.ivPicture = Utils.castView(view, R.id.tv_take_photo_face_picture, "field 'ivPicture'", ImageView.class);
    tvTakePhotoFacePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicture = null;
    target.ivPicture = null;
    target.rvAtlas = null;

    tvTakePhotoFaceTagTitleView.setOnClickListener(null);
    tvTakePhotoFaceTagTitleView = null;
    tvTakePhotoFaceTextTitleView.setOnClickListener(null);
    tvTakePhotoFaceTextTitleView = null;
    tvTakePhotoFacePictureView.setOnClickListener(null);
    tvTakePhotoFacePictureView = null;
  }
}
