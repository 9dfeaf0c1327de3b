/*
 * Builds a choice dialog offering album, photo and cancel options as public text views. The window
 * is styled first, then the title is removed and the layout inflated. The cancel option dismisses
 * the dialog, and the caller attaches actions to the other two. onCreate, run on first show, sets
 * bottom gravity and the soft input mode.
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

public class HeadChooseDialog extends Dialog {

    public TextView albumText;
    public TextView photoText;
    public TextView cancelText;

    protected View contentView;

    public HeadChooseDialog(Context context) {
        super(context);
        setupWindow();
        init(context);
    }

    public HeadChooseDialog(Context context, int theme) {
        super(context, theme);
        setupWindow();
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // requestWindowFeature is only allowed before content is set, which is why it comes before
        // setContentView here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches and the back key both close it.
        setCanceledOnTouchOutside(true);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_head_choose, null);
        setContentView(contentView);
        albumText = (TextView) contentView.findViewById(R.id.tv_choose_from_album);
        photoText = (TextView) contentView.findViewById(R.id.tv_take_photo);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cencel);
        setOwnerActivity(resolveActivity(context));

        // The two other options have no listener here; without one from the caller, they do
        // nothing when tapped.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
     * Called from each constructor before init, so the animation and background are set on the
     * window before any content exists.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(R.color.color00000000);
    }
}
