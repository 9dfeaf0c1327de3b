/*
 * Builds its whole view in code: a white, rounded vertical panel with a title, content and a row
 * of cancel and confirm buttons, set as content on a transparent window. The setters return the
 * dialog for chaining, and the text setters hide their view when given empty text. The click
 * handlers read the listener fields at click time, so listeners set after show still apply.
 */
package cn.rennetia.youxiang.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带标题、内容、确定和取消按钮的提示框. 按钮只回调各自的监听，是否关闭由监听决定；
 * 没有设监听的按钮点击后直接关闭.
 */
public class CustLayoutSweetAlertDialog extends Dialog {

    /**
     * Receives the dialog itself, so a listener can change or dismiss it.
     */
    public interface OnSweetClickListener {
        void onClick(CustLayoutSweetAlertDialog sweetAlertDialog);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmButton;
    private final TextView cancelButton;
    /**
     * These stay null until set. Passing null again clears a listener and restores plain
     * dismissal.
     */
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public CustLayoutSweetAlertDialog(Context context) {
        super(context);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(context, 10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);
        // Keeps the panel from shrinking below 280dp when the text is short.
        root.setMinimumWidth(dp(context, 280));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(0xff333333);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(0xff666666);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(context, 12), 0, dp(context, 12));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Cancel is added first, so it sits on the left and confirm on the right.
        cancelButton = button(context, "取消", 0xff999999);
        confirmButton = button(context, "确定", 0xffff8a00);
        // A width of 0 with weight 1 for each makes the two buttons share the row equally, each
        // 44dp tall.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        root.addView(buttons);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces dismissal entirely, so it must call dismiss itself to
                // close the dialog.
                if (confirmListener != null) {
                    confirmListener.onClick(CustLayoutSweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(CustLayoutSweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        setContentView(root);
        // The transparent window background lets the panel's rounded corners show without a filled
        // background behind them.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView button(Context context, String text, int color) {
        TextView buttonView = new TextView(context);
        buttonView.setText(text);
        buttonView.setTextColor(color);
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonView.setGravity(Gravity.CENTER);
        return buttonView;
    }

    private static int dp(Context context, float dp) {
        // Converts using the display density and truncates; for example, 20dp at density 1.5 gives
        // 30 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public CustLayoutSweetAlertDialog setTitleText(String title) {
        titleView.setText(title);
        // Null or empty text removes the title from the layout, so no blank gap is left.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustLayoutSweetAlertDialog setContentText(String content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustLayoutSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public CustLayoutSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
