/*
 * Builds a single-button dialog with a title and message, bound in the constructor and exposed as
 * public fields. No listener is set on the sure button, and the user cannot close the dialog. The
 * caller's code therefore decides whether it ever goes away.
 */
package cn.rennetia.youxiang.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

public class SingleVersionUpdateDialog extends Dialog {

    public Button sureButton;
    public TextView titleText;
    public TextView contentText;

    protected View contentView;

    public SingleVersionUpdateDialog(Context context) {
        super(context);
        init(context);
    }

    public SingleVersionUpdateDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // With both cancel flags false, the back key and outside touches are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_version_update, null);
        setContentView(contentView);
        sureButton = (Button) contentView.findViewById(R.id.btn_sure);
        titleText = (TextView) contentView.findViewById(R.id.tv_title);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        setOwnerActivity(resolveActivity(context));

    }

    /**
     * Follows getBaseContext through wrappers until an activity turns up. Otherwise it returns
     * null, and the dialog has no owner activity.
     */
    private Activity resolveActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof Activity)
            return (Activity) context;
        if (context instanceof ContextWrapper)
            return resolveActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden and lets the window resize around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
