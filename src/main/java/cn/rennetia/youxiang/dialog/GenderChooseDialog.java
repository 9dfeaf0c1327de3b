/*
 * Builds a bottom-anchored choice dialog with two text options, exposed as public fields for the
 * caller to wire. The constructor styles the window first, then removes the title and inflates and
 * binds the views. onCreate, run on first show, sets the window's gravity to the bottom edge and
 * its soft input mode.
 */
package cn.rennetia.youxiang.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

public class GenderChooseDialog extends Dialog {

    public TextView manText;
    public TextView womenText;

    protected View contentView;

    public GenderChooseDialog(Context context) {
        super(context);
        setupWindow();
        init(context);
    }

    public GenderChooseDialog(Context context, int theme) {
        super(context, theme);
        setupWindow();
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // Window features must be requested before setContentView adds content, or the platform
        // throws, so this call has to stay ahead of the inflate below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the dialog closes it.
        setCanceledOnTouchOutside(true);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_gender_choose, null);
        setContentView(contentView);
        manText = (TextView) contentView.findViewById(R.id.tv_gender_man);
        womenText = (TextView) contentView.findViewById(R.id.tv_gender_women);
        setOwnerActivity(resolveActivity(context));
    }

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
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Runs right after the super constructor and before init. It applies the window animation
     * style and the background drawable from a color resource.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(R.color.color00000000);
    }
}
