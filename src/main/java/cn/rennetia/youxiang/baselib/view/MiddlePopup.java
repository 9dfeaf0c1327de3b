/*
 * Wraps a full-screen PopupWindow built from a layout, and exposes its text and image views so
 * callers can fill them. The constructor keeps the activity's window and its attributes object,
 * then initView builds the popup. Each show method displays the popup and then adds the dim flag
 * to the activity window. The dismiss listener resets alpha and clears that flag on the same
 * attributes object, so any way of closing the popup undoes the dimming.
 */
package cn.rennetia.youxiang.baselib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.rennetia.youxiang.baselib.BaseLibResources;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;

/**
 * 中间弹窗
 */
public class MiddlePopup {
    private Context context;         // 上下文对象
    private View anchorView;            // 依附的组件
    private LayoutInflater inflater;      // 布局加载器
    private PopupWindow popupWindow;     // 弹窗
    /**
     * The activity window's attributes. dimBehind writes to them, and the dismiss listener writes
     * to them and applies them.
     */
    private android.view.WindowManager.LayoutParams layoutParams;
    private Window window;
    private int spareInt;          // 备用标识

    private TextView leftText;          // 左按钮文字view
    private TextView rightText;     // 右按钮文字view
    private ImageView image;            // 图片view
    private TextView nameText;          // 图片备注姓名
    private TextView focusText;      // 是否已经关注
    private ImageView lawImage;         // 违法图片



    /**
     * The activity supplies the inflater, the context for the screen width and the window that
     * gets dimmed. initView runs last because it needs all of them.
     */
    @SuppressWarnings("rawtypes")
    public MiddlePopup(Activity activity, View anchorView ) {
        this.context = activity;
        inflater = LayoutInflater.from(activity);
        this.anchorView = anchorView;
        window = activity.getWindow();
        layoutParams = activity.getWindow().getAttributes();
        initView();
    }

    /**
     * 加载布局
     */
    @SuppressLint("InflateParams")
    public void initView() {
        View layout = inflater.inflate(BaseLibResources.LayoutRes.middle_pop_layout, null);
        if (layout != null) {
            image = (ImageView) layout.findViewById(BaseLibResources.IdRes.image);
            focusText = (TextView) layout.findViewById(BaseLibResources.IdRes.focus_tv);
            leftText = (TextView) layout.findViewById(BaseLibResources.IdRes.left_tv);
            rightText = (TextView) layout.findViewById(BaseLibResources.IdRes.right_tv);
            nameText = (TextView) layout.findViewById(BaseLibResources.IdRes.name_tv);
            lawImage = (ImageView) layout.findViewById(BaseLibResources.IdRes.law_img);
            // The screen width is only a starting size. The two setters below replace both
            // dimensions with MATCH_PARENT.
            popupWindow = new PopupWindow(layout, ScreenUtils2.getScreenWidth(context), LayoutParams.MATCH_PARENT);
            // Runs for every dismissal: dismiss(), an outside tap or the back key. It sets alpha
            // to 1, clears FLAG_DIM_BEHIND and pushes the attributes back to the window.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    layoutParams.alpha = 1f;
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setAttributes(layoutParams);
                }
            });
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LayoutParams.MATCH_PARENT);
            // A non-null background, together with the focusable and outside-touchable settings,
            // lets outside taps and the back key close the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(BaseLibResources.StyleRes.PopupWindow);
        }
    }


    /**
     * 在底部显示
     */

    public void showAtBottom() {
        // The popup is placed in the window that holds anchorView, against its bottom edge with
        // zero offset.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        dimBehind();
    }

    /**
     * The activity window gets full dimming when the popup is shown.
     */
    private void dimBehind() {
        // A dimAmount of 1.0 is the top of the 0–1 range, so the activity behind the popup is
        // fully darkened.
        layoutParams.dimAmount = 1.0f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * 在anchorView下显示
     */
    public void showAtAnchor(int xoff) {
        // The popup drops below anchorView, shifted xoff pixels to the right of the anchor's left
        // edge.
        popupWindow.showAsDropDown(anchorView, xoff, 0);
        dimBehind();
    }

    /**
     * 在anchorView下显示
     */
    public void showDropDown() {
        popupWindow.showAsDropDown(anchorView);
        dimBehind();
    }

    /**
     * 设置左侧按钮显示文字
     */
    public void setLeftMessage(String message) {
        leftText.setText(message);
    }

    /**
     * 设置右侧按钮显示文字
     */
    public void setRightMessage(String message) {
        rightText.setText(message);
    }


    public TextView getLeftText() {
        return leftText;
    }

    /**
     * This setter and the others like it only replace the field. The popup still shows the view
     * from its inflated layout, so setLeftMessage would then write to the replacement view.
     */
    public void setLeftText(TextView leftText) {
        this.leftText = leftText;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setRightText(TextView rightText) {
        this.rightText = rightText;
    }

    /**
     * 获取Image
     */
    public ImageView getImage() {
        // Asking for the image also makes it visible, so a hidden image in the layout appears once
        // a caller fetches it.
        image.setVisibility(View.VISIBLE);
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public TextView getNameText() {
        return nameText;
    }

    public void setNameText(TextView nameText) {
        this.nameText = nameText;
    }

    public TextView getFocusText() {
        return focusText;
    }

    public void setFocusText(TextView focusText) {
        this.focusText = focusText;
    }

    public ImageView getLawImage() {
        return lawImage;
    }

    public void setLawImage(ImageView lawImage) {
        this.lawImage = lawImage;
    }


    /**
     * 在Pop上显示图片
     *
     * @param id 图片id
     */
    public void setImageResource(int id) {
        image.setVisibility(View.VISIBLE);
        image.setImageResource(id);
    }




    public void dismiss() {
        // The guard makes calls do nothing when the popup was never shown or is already closed. A
        // real dismissal fires the listener that removes the dim.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
