/*
 * Full-screen translucent dialog that shows a sign-in count, with an extra success line for a new
 * sign-in. The constructor inflates the layout and sizes the window. showDialog sets the text,
 * shows the dialog and schedules an automatic dismiss two seconds later. Tapping the layout or
 * outside it closes the dialog early.
 */
package cn.rennetia.youxiang.ui.community;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

/**
 * Defining:签到Dialog
 */
public class SignInDialog extends Dialog {

    /**
     * Kept to reach the main looper for the auto-dismiss timer.
     */
    private Context context;
    private TextView tvSignInNum;
    private TextView tvSignInSuccess;

    public SignInDialog(@NonNull Context context) {
        super(context, R.style.dialog_translucent_black);
        this.context = context;
        initView();
    }

    protected void initView() {
        setContentView(R.layout.dialog_signin_layout);
        tvSignInNum = (TextView) findViewById(R.id.dialog_signin_num_tv);
        tvSignInSuccess = (TextView) findViewById(R.id.dialog_signin_success_tv);
        // The whole content layout acts as a close button, so a tap anywhere on the dialog
        // dismisses it.
        findViewById(R.id.dialog_signin_ly).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignInDialog.this.dismiss();
                    }
                });
        setCanceledOnTouchOutside(true);


        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width and height are written into the window's attributes so the dialog fills the
        // screen.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(wl);
    }

    /**
     * @param txt  签到次数
     * @param type 0为签到成功  1为已签到
     */
    public void showDialog(String txt, int type) {

        // Type 0 shows the success line; any other value hides it.
        if (type == 0) {
            tvSignInSuccess.setVisibility(View.VISIBLE);
        } else {
            tvSignInSuccess.setVisibility(View.GONE);
        }
        // The count text is placed between fixed prefix and suffix text.
        String signInText = "\u5df2\u7b7e\u5230" + txt + "\u6b21";
        tvSignInNum.setText(signInText);

        show();

        // A new Handler is created on each call, so every show schedules its own dismiss.
        Handler handler = new Handler(context.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The isShowing check skips the dismiss when the user has already closed the
                // dialog.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 2000);
    }

}
