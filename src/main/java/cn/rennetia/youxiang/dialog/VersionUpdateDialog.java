/*
 * Builds a modal prompt from a fixed layout that back presses and outside touches cannot dismiss.
 * Its title, content, confirm and cancel views are public fields, so callers fill in the text and
 * wire the confirm action themselves. Both constructors run the same setup: inflate the layout,
 * look up the views, record the owning activity, and make cancel simply dismiss. When the window
 * is created, the soft keyboard starts hidden and the window resizes around it.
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

/**
 * 版本升级的提示框
 */
public class VersionUpdateDialog extends Dialog {
    /**
     * Root of the inflated layout; every public view field below is looked up inside it.
     */
    protected View rootView;
    public Button cancelBtn;
    public Button sureBtn;
    public TextView titleView, contentView;

    public VersionUpdateDialog(Context context) {
        super(context);
        initView(context);
    }

    public VersionUpdateDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        // With both outside touches and back presses disabled, the cancel button's dismiss and
        // whatever the caller wires to the confirm button are the only ways to close the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null);
        setContentView(rootView);
        sureBtn = (Button) rootView.findViewById(R.id.btn_sure);
        cancelBtn = (Button) rootView.findViewById(R.id.btn_cancel);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        // The owner is the first Activity found by unwrapping the given context; it is null when
        // the chain holds none.
        setOwnerActivity(findActivity(context));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Unwraps recursively through ContextWrapper base contexts. For a wrapper around a wrapper
     * around an Activity, it recurses twice and returns that Activity. A null context, or a
     * context that is neither an Activity nor a wrapper, ends the walk with null.
     */
    private Activity findActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Combined flags: the keyboard is not shown on open, and the window shrinks to make room
        // when the keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
