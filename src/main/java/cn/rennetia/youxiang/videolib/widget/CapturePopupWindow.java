/*
 * A popup holding a single centered text view that reads 确认 and dismisses itself when the text is
 * tapped; the caller positions and shows it.
 */
package cn.rennetia.youxiang.videolib.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 录制完成后的确认弹窗，点击后关闭
 */
public class CapturePopupWindow extends PopupWindow {

    public CapturePopupWindow(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = new TextView(context);
        text.setText("确认");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.parseColor("#99000000"));
        // 16dp converted to pixels using the screen density.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        // Focusable, so the popup takes input focus while it is shown.
        setFocusable(true);
    }
}
