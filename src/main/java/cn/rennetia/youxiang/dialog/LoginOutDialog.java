/*
 * Builds a confirmation dialog with a message and sure and cancel buttons, inflated and bound in
 * the constructor and exposed as public fields. Cancel already dismisses it. The sure button has
 * no listener until the caller adds one.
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

public class LoginOutDialog extends Dialog {

    public Button sureButton;
    public Button cancelButton;
    public TextView contentText;

    protected View contentView;

    public LoginOutDialog(Context context) {
        super(context);
        init(context);
    }

    public LoginOutDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // Outside touches are ignored while back still cancels, since cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null);
        setContentView(contentView);
        sureButton = (Button) contentView.findViewById(R.id.btn_sure);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        setOwnerActivity(resolveActivity(context));


        // Replacing this listener removes the built-in dismiss on cancel.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Descends through ContextWrapper base contexts to find the hosting activity. Returns null
     * when the chain holds none, as with an application context.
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
        // Suppresses the keyboard on show and resizes the window if the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
