/*
 * Builds a two-button confirmation dialog whose views are inflated and found in the constructor
 * and exposed as public fields. The cancel button already dismisses it. The caller attaches its
 * own listener to the sure button and sets the message text.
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

public class CancelAttentionDialog extends Dialog {

    public Button sureButton;
    public Button cancelButton;
    public TextView contentText;

    protected View contentView;

    public CancelAttentionDialog(Context context) {
        super(context);
        init(context);
    }

    public CancelAttentionDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // Only outside touches are ignored; the back key still cancels, since setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_attention, null);
        setContentView(contentView);
        sureButton = (Button) contentView.findViewById(R.id.btn_sure);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        setOwnerActivity(resolveActivity(context));


        // Setting another listener on cancelButton replaces this one, so the dialog would then
        // stay open on cancel unless the new listener dismisses it.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an activity is found; returns
     * null if none is.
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
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
