/*
 * The constructor hooks the watcher onto the window's decor view. Each global layout then runs
 * onGlobalLayout, which works out the keyboard height and reports it to the single listener set
 * through setListener.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听 Activity 软键盘的弹出与收起. 每次布局后比较窗口可见区域与根视图高度，
 * 差值超过根视图高度的 1/4 视为键盘弹出；只有状态或高度变化时才回调.
 */
public class VersionUpdateChecker implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface VersionUpdateCallback {
        /**
         * @param isShow         键盘是否显示
         * @param keyboardHeight 键盘高度（px），收起时为 0
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View rootView;
    private VersionUpdateCallback listener;
    private boolean showing;
    private int lastHeight;

    public VersionUpdateChecker(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(VersionUpdateCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        // A zero height means the view has not been laid out yet, and the code reports nothing
        // then.
        if (rootHeight <= 0) {
            return;
        }
        int diff = rootHeight - visible.bottom;
        // Example: root 2000 px and visible bottom 1200 give diff 800, which is more than 500, so
        // the keyboard counts as shown with height 800. A 100 px gap such as a navigation bar
        // stays under the quarter and counts as hidden.
        boolean show = diff > rootHeight / 4;
        int height = show ? diff : 0;
        // The fields start as false and 0, so nothing is reported until the keyboard first
        // appears.
        if (show != showing || height != lastHeight) {
            showing = show;
            lastHeight = height;
            if (listener != null) {
                listener.onKeyboardChange(show, height);
            }
        }
    }
}
