/*
 * Builds a full-screen image preview popup from an inflated layout and exposes its pager and
 * counter text so the caller can fill them. The popup is created once in the constructor. show
 * places it over the anchor's window, and a tap on the layout, an outside touch or the back key
 * closes it.
 */
package cn.rennetia.youxiang.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

/**
 * 全屏看大图的弹窗：黑底上一个可左右翻页的 ViewPager，底部显示"当前页/总页数".
 * 适配器与翻页监听由调用方通过 {@link #getViewPager()} 设置. 点空白处或返回键关闭.
 */
public class ImagePreviewPopup {

    private final View anchorView;
    private PopupWindow popupWindow;
    private ViewPager viewPager;
    private TextView currentItemText;

    public ImagePreviewPopup(Activity activity, View anchorView) {
        this.anchorView = anchorView;
        initView(activity);
    }

    @SuppressLint("InflateParams")
    private void initView(Activity activity) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.image_preview_pop_layout, null);
        viewPager = (ViewPager) layout.findViewById(R.id.preview_view_pager);
        currentItemText = (TextView) layout.findViewById(R.id.current_item_tv);
        // Only taps that reach the root layout itself close the preview.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A non-null background lets the popup respond to outside touches and the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * 铺满屏幕显示.
     */
    public void show() {
        // The anchor only supplies the window to attach to; with match-parent size and zero
        // offsets the popup covers the screen.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns the pager so the caller can attach an adapter and a page listener. It is available
     * right after construction.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The caller updates this text as pages change; the popup never writes to it.
     */
    public TextView getCurrentItemText() {
        return currentItemText;
    }
}
