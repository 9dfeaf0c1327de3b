/*
 * Owns one lazily built loading dialog and at most one alert dialog for a single context. The
 * loading dialog is created on first use and then reused, with only its message text changing
 * between calls. The alert dialog is replaced on every show. Both show methods do nothing when the
 * context is an Activity that is finishing.
 */
package cn.rennetia.youxiang.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 一个界面用的加载框和提示框. 加载框不可取消，由请求结束时关闭；提示框一次只有一个.
 */
public class MyDialog {

    private final Context context;
    private Dialog loadingDialog;
    private TextView loadingText;
    private CustLayoutSweetAlertDialog normalDialog;

    public MyDialog(Context context) {
        this.context = context;
    }

    private boolean canShow() {
        // A non-Activity context always passes this check; only a finishing Activity blocks
        // showing.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public void showLoadingDialog(String message) {
        if (!canShow()) {
            return;
        }
        if (loadingDialog == null) {
            // 16dp converted to pixels. It is used for the padding, and half of it for the corner
            // radius and the gap above the text.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xcc000000);
            bg.setCornerRadius(pad / 2f);
            root.setBackground(bg);
            root.addView(new ProgressBar(context));
            loadingText = new TextView(context);
            loadingText.setTextColor(Color.WHITE);
            loadingText.setPadding(0, pad / 2, 0, 0);
            root.addView(loadingText);
            loadingDialog = new Dialog(context);
            loadingDialog.setContentView(root);
            // Neither the back key nor an outside touch can close it, so closeLoaderDialog must be
            // called when the work finishes.
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                // A transparent window background leaves only the rounded layout visible.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The text is updated even when the dialog is already showing, so repeated calls change
        // the message without stacking dialogs.
        loadingText.setText(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoaderDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示提示框，替换还开着的上一个. 两个监听负责在点击后调用 {@link #closeDialog()}.
     */
    public void showNormalDialog(String title, String content,
                                 CustLayoutSweetAlertDialog.OnSweetClickListener confirmListener,
                                 CustLayoutSweetAlertDialog.OnSweetClickListener cancelListener) {
        if (!canShow()) {
            return;
        }
        // Closing first means a second call never leaves the earlier alert open underneath the new
        // one.
        closeDialog();
        normalDialog = new CustLayoutSweetAlertDialog(context)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener(confirmListener)
                .setCancelClickListener(cancelListener);
        normalDialog.show();
    }

    public void closeDialog() {
        if (normalDialog != null && normalDialog.isShowing()) {
            normalDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a dismissed dialog is no longer
        // referenced.
        normalDialog = null;
    }
}
