/*
 * Holds the views of one card bound from the item_style_image_w3x2 layout: an image, labels, price
 * text, titles, a day field and a collect checkbox. Taps on the checkbox go to an optional
 * OnCollectChangedListener, which decides whether the tap is consumed. Bean describes the data
 * such a card shows, and the getters expose each bound view to the code that fills it.
 */
package cn.rennetia.youxiang.ui.share;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.PropImageView;

public class ImageW32StyleViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.item_image) PropImageView itemImage;
  @BindView(R.id.item_image_label) FontTextView itemImageLabel;
  @BindView(R.id.item_image_info) FontTextView itemImageInfo;
  @BindView(R.id.btn_collect) CheckBox btnCollect;
  @BindView(R.id.item_money_amount) FontTextView itemMoneyAmount;
  @BindView(R.id.item_title) FontTextView itemTitle;
  @BindView(R.id.item_second_title) FontTextView itemSecondTitle;
  @BindView(R.id.item_third_label_left) FontTextView itemThirdLabelLeft;
  @BindView(R.id.item_third_label_right) FontTextView itemThirdLabelRight;
  @BindView(R.id.item_day) FontTextView itemDay;

  public ImageW32StyleViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_image_w3x2, null));
    ButterKnife.bind(this, itemView);
    btnCollect.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only a finger lift is considered. It passes the state the tap would produce, the
        // opposite of the current one, along with the adapter position, which is -1 when the
        // holder is not bound.
        return onCollectChangedListener != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP && onCollectChangedListener.onCollectChanged(!btnCollect.isChecked(), getAdapterPosition());
      }
    });
  }

  public void setPadding(int left, int top, int right, int bottom) {
    // Pads the whole item view; the inner views keep their own padding.
    itemView.setPadding(left, top, right, bottom);
  }

  public PropImageView getItemImage() {
    return itemImage;
  }

  public FontTextView getItemImageLabel() {
    return itemImageLabel;
  }

  public FontTextView getItemImageInfo() {
    return itemImageInfo;
  }

  public CheckBox getBtnCollect() {
    return btnCollect;
  }

  public FontTextView getItemMoneyAmount() {
    return itemMoneyAmount;
  }

  public FontTextView getItemTitle() {
    return itemTitle;
  }

  public FontTextView getItemSecondTitle() {
    return itemSecondTitle;
  }

  public FontTextView getItemThirdLabelLeft() {
    return itemThirdLabelLeft;
  }

  public FontTextView getItemThirdLabelRight() {
    return itemThirdLabelRight;
  }

  public FontTextView getItemDay() {
    return itemDay;
  }

  /**
   * The data one card displays. The heart flag is the only member that can be written back.
   */
  public interface Bean {

    String getItemImageUrl();

    String getItemImageLabel();

    String getItemImageInfo();

    boolean isHeartChecked();

    void setHeartChecked(boolean checked);

    String getItemMoneyCount();

    String getItemTitle();

    String getItemSecondTitle(Context context);

    String getItemThirdLabelLeft(Context context);

    String getItemThirdLabelRight(Context context);
  }

  /**
   * Detaches the given view from its parent; a view with no parent is left as it is.
   */
  public void removeView(@NonNull View view){
    ViewGroup group = (ViewGroup) view.getParent();
    if(group != null){
      group.removeView(view);
    }
  }

  public interface OnCollectChangedListener {
    /**
     * Returning true consumes the lift, so the checkbox does not toggle itself and the listener
     * must update it. Returning false lets it toggle as usual.
     */
    boolean onCollectChanged(boolean checked, int position);
  }

  /**
   * Null until set, and while it is null every touch goes to the checkbox's default handling.
   */
  private ImageW32StyleViewHolder.OnCollectChangedListener onCollectChangedListener;

  public void setOnCollectChangedListener(ImageW32StyleViewHolder.OnCollectChangedListener onCollectChangedListener) {
    this.onCollectChangedListener = onCollectChangedListener;
  }
}
