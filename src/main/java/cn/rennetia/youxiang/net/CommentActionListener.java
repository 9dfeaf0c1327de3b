/*
 * Builds a full-width popup with a text field and a send control from comment_pop_layout, and
 * shows it at the bottom of the anchor's window with the soft keyboard raised. The constructor
 * captures the activity's window and its layout params once. The dismiss listener later writes
 * alpha 1 back through them and hides the keyboard. Callers use the getters to read input and
 * attach their own handlers, then call showAtBottom.
 */
package cn.rennetia.youxiang.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.KeyboardUtils;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;

public class CommentActionListener {
    private PopupWindow popupWindow;
    private TextView commentButton;
    private EditText commentEdit;
    private Context context;
    private LayoutInflater inflater;
    private int mode;
    private Window window;
    private WindowManager.LayoutParams windowParams;
    private RelativeLayout contentLayout;//点击即可关闭的布局
    private View anchorView;

    /**
     * Everything the popup needs is built here, so showAtBottom can be called right after
     * construction; anchorView is only used later as the position reference.
     */
    public CommentActionListener(Activity activity, View anchorView) {
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.anchorView = anchorView;
        window = activity.getWindow();
        windowParams = activity.getWindow().getAttributes();
        initView();
    }


    @SuppressLint("InflateParams")
    public void initView() {
        View contentView = inflater.inflate(R.layout.comment_pop_layout, null);
        if (contentView != null) {
            commentButton = (TextView) contentView.findViewById(R.id.comment_btn);
            commentEdit = (EditText) contentView.findViewById(R.id.comment_edt);
            windowParams.dimAmount = 1.0f;
            // The screen width passed here is replaced by MATCH_PARENT a few lines below, so the
            // popup spans the window width either way.
            popupWindow = new PopupWindow(contentView, ScreenUtils2.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, whether from a content tap, an outside tap or a
                    // back press, so restoring alpha and hiding the keyboard happen in one place.
                    windowParams.alpha = 1f;
                    window.setAttributes(windowParams);
                    popupWindow.dismiss();
                    KeyboardUtils.hideKeyboard(context, null);
                }
            });
            contentLayout = (RelativeLayout) contentView.findViewById(R.id.content);
            // Taps on the content layout close the popup; the keyboard is hidden here as well as
            // in onDismiss.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    KeyboardUtils.hideKeyboard(context, null);
                }
            });

            // Resize mode lets the popup move up with the soft keyboard so the edit field stays
            // visible while typing.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background together with outside-touchable and focusable lets a tap
            // outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
        }
    }

    @SuppressLint("InflateParams")
    public void initView(int id) {
        View contentView = inflater.inflate(id, null);
        if (contentView != null) {
            windowParams.dimAmount = 1.0f;
            popupWindow = new PopupWindow(contentView, ScreenUtils2.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
        }
    }

    public EditText getCommentEdit() {
        return commentEdit;
    }

    public void setCommentEdit(EditText commentEdit) {
        this.commentEdit = commentEdit;
    }

    public TextView getCommentButton() {
        return commentButton;
    }

    public void setCommentButton(Button commentButton) {
        this.commentButton = commentButton;
    }

    public void showAtBottom() {
        // The anchor only supplies the window to attach to; Gravity.BOTTOM with zero offsets pins
        // the popup to the bottom edge.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        KeyboardUtils.showKeyboard(context, null);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
