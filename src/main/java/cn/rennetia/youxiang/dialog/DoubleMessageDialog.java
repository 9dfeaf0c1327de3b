/*
 * Builds a dialog with a message and sure and cancel buttons, all inflated in the constructor and
 * exposed as public fields. The caller sets the text and attaches the sure action. Cancel closes
 * the dialog unless the caller replaces its listener.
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

public class DoubleMessageDialog extends Dialog {

    public Button sureButton;
    public Button cancelButton;
    public TextView contentText;

    protected View contentView;

    public DoubleMessageDialog(Context context) {
        super(context);
        init(context);
    }

    public DoubleMessageDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // The back key still cancels because only outside-touch cancelling is turned off.
        setCanceledOnTouchOutside(false);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_double_msg, null);
        setContentView(contentView);
        sureButton = (Button) contentView.findViewById(R.id.btn_sure);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        setOwnerActivity(resolveActivity(context));


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Walks base contexts recursively. A wrapper around an activity returns the activity, while a
     * chain ending in a non-activity context returns null, leaving no owner activity.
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
        // Starts with the soft keyboard hidden and lets the window resize when the keyboard shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
