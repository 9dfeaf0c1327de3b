/*
 * Dialog in the translucent style that shows a progress layout, sized to full width and to its
 * content's height.
 */
package cn.rennetia.youxiang.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.rennetia.youxiang.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.dialog_translucent_black);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_bar, null);
        // The params are given here because the view was inflated with no parent.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
