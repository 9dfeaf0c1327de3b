/*
 * Dialog in the translucent style that fills the screen with a waiting layout; callers can switch
 * whether it can be cancelled through setCanceled.
 */
package cn.rennetia.youxiang.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import cn.rennetia.youxiang.R;

public class PregressDialogWait extends Dialog {

    private Context context;

    public PregressDialogWait(@NonNull Context context) {
        super(context, R.style.dialog_translucent_black);
        this.context = context;
        initView();
    }

    /**
     * Called from the constructor. Width and height are set on the window's own attribute object
     * so the dialog covers the whole screen.
     */
    protected void initView() {
        setContentView(R.layout.dialog_commit_wait_layout);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(wl);
    }

    /**
     * Passes straight through to Dialog.setCancelable.
     */
    public void setCanceled(boolean cancelable) {
        setCancelable(cancelable);
    }
}
