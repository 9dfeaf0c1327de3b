/*
 * Shows a full-screen dialog after a sign-up succeeds, using a translucent black theme and its own
 * layout.
 */
package cn.rennetia.youxiang.ui.signup;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.signup.bean.ThankingBean;

/**
 * 报名成功弹窗
 */
public class PlayerSignUpCommitDialog extends Dialog {

    private TextView tvContent;

    /**
     * Everything is built in the constructor, so the dialog is ready to show as soon as it exists.
     */
    public PlayerSignUpCommitDialog(@NonNull Context context) {
        super(context, R.style.dialog_translucent_black);
        initView();
    }

    protected void initView() {
        setContentView(R.layout.dialog_player_signup_success_layout);
        tvContent = (TextView) this.findViewById(R.id.dialog_signin_success_think_tv);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width and height are set to MATCH_PARENT, and onWindowAttributesChanged pushes them to
        // the window so the dialog fills the screen.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(wl);
    }

    public void showDialog(FragmentActivity activity, ThankingBean thankingBean) {
        // This call comes after initView's setCanceledOnTouchOutside(true) and switches cancelling
        // off. Once the dialog is shown through this method, neither the back key nor an outside
        // touch dismisses it.
        setCancelable(false);
        this.show();
    }

}
