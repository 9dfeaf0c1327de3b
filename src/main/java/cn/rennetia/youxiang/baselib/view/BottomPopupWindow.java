/*
 * Builds the popup once in the constructor from bottom_pop_layout; show and dismiss then toggle it
 * while dimming the host activity's window. The dim is set in show and undone in the dismiss
 * listener, so every way of closing restores full brightness: the cancel button, an outside touch,
 * the back key or dismiss(). Callers reach the three TextViews through the getters to attach click
 * handlers or change text.
 */
package cn.rennetia.youxiang.baselib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.rennetia.youxiang.baselib.R;

/**
 * 底部弹窗：上下两个选项按钮和一个取消按钮.
 * mode 为 "delete" 时只显示第一个按钮（如"举报该回答"），为 "window" 时两个按钮都显示（如"从相册选择"/"拍摄"）.
 * 点击取消关闭弹窗；两个选项按钮的点击由调用方设置.
 */
public class BottomPopupWindow {

    /**
     * Any other mode, null included, shows both options.
     */
    private static final String MODE_DELETE = "delete";

    private final Activity activity;
    private final View anchorView;
    private PopupWindow popupWindow;

    private TextView payText;       // 第一个选项
    private TextView stopUseText;   // 第二个选项
    private TextView cancelText;    // 取消

    public BottomPopupWindow(Activity activity, View anchorView, String mode) {
        this.activity = activity;
        this.anchorView = anchorView;
        initView(mode);
    }

    @SuppressLint("InflateParams")
    private void initView(String mode) {
        // Inflated with no parent because the PopupWindow supplies its own container.
        View layout = LayoutInflater.from(activity).inflate(R.layout.bottom_pop_layout, null);
        payText = (TextView) layout.findViewById(R.id.pay_tv);
        stopUseText = (TextView) layout.findViewById(R.id.stop_use_tv);
        cancelText = (TextView) layout.findViewById(R.id.cancel_tv);
        // Only the second option is ever hidden; the first always stays visible.
        stopUseText.setVisibility(MODE_DELETE.equals(mode) ? View.GONE : View.VISIBLE);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through dismiss() so that the dismiss listener restores the window alpha.
                dismiss();
            }
        });

        // Full screen width, with height taken from the layout's content.
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 有背景才能在旧系统上点外部和返回键关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focus lets the popup take the back key, and outside touch makes a tap outside close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 在屏幕底部显示，显示期间页面变暗.
     */
    public void show() {
        // The 0.5 dim is undone to 1 by the dismiss listener, not by dismiss() itself.
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Does nothing when the popup is not showing, so both the cancel button and callers can
        // call it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setPayText(String text) {
        payText.setText(text);
    }

    public TextView getPayText() {
        return payText;
    }

    public void setStopUseText(String text) {
        stopUseText.setText(text);
    }

    public TextView getStopUseView() {
        return stopUseText;
    }

    public TextView getCancelView() {
        return cancelText;
    }

    /**
     * The alpha applies to the whole activity window, and setAttributes is what makes the change
     * visible.
     */
    private void setWindowAlpha(float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
