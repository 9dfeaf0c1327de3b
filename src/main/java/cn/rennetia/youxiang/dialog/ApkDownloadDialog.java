/*
 * Builds a dialog the user cannot dismiss, holding a title, a message, a progress bar and two
 * labels. These are exposed as public fields for the caller to update. The constructor inflates
 * the layout and finds the views at once, so the fields are ready before show(). The owning
 * activity is found by unwrapping the context.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

public class ApkDownloadDialog extends Dialog {

    public TextView titleText;
    public TextView contentText;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView downloadSizeText;

    protected View contentView;

    public ApkDownloadDialog(Context context) {
        super(context);
        init(context);
    }

    public ApkDownloadDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // With both flags off, neither a touch outside nor the back key closes it; only a call to
        // dismiss() from code does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_apk_download, null);
        setContentView(contentView);
        titleText = (TextView) contentView.findViewById(R.id.tv_title);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
        progressText = (TextView) contentView.findViewById(R.id.tv_progress);
        downloadSizeText = (TextView)contentView.findViewById(R.id.tv_download_size);

        setOwnerActivity(resolveActivity(context));
    }

    /**
     * Follows getBaseContext down a chain of wrappers until it reaches an activity. For example, a
     * ContextThemeWrapper around an activity returns that activity after one step, while an
     * application context yields null.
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
        // Hides the soft keyboard when the dialog is shown and resizes the window to fit the
        // keyboard if it opens.
        Window window = getWindow();
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
