/*
 * Builds a one-button message dialog, inflating and finding its views in the constructor and
 * exposing the sure button and message text as public fields. The sure button dismisses it by
 * default. A caller that sets its own listener replaces that behaviour.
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

public class ClearCacheDialog extends Dialog {

    public Button sureButton;
    public TextView contentText;

    protected View contentView;

    public ClearCacheDialog(Context context) {
        super(context);
        init(context);
    }

    public ClearCacheDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // Outside touches do nothing, but the back key still cancels the dialog.
        setCanceledOnTouchOutside(false);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_clear_cache, null);
        setContentView(contentView);
        sureButton = (Button) contentView.findViewById(R.id.btn_sure);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        setOwnerActivity(resolveActivity(context));

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Recurses through getBaseContext while the context is a ContextWrapper. It returns the first
     * activity it finds, or null, as for an application context.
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
        // Keeps the keyboard hidden on show and resizes the window if the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
