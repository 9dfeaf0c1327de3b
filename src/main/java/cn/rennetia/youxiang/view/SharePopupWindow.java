/*
 * A bottom share panel bound to one activity and one piece of content. The layout is inflated and
 * the popup configured once in the constructor. show dims the activity window, and the dismiss
 * listener restores full opacity however the panel closes. Each button click first closes the
 * panel, then maps the button id to a share platform and passes the stored title, image, link and
 * description to ShareHelper; the cancel button only closes.
 */
package cn.rennetia.youxiang.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.ShareHelper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 底部分享面板：微信好友、微信朋友圈、QQ、新浪微博和取消.
 * 选中平台后关闭面板，把标题、图片、链接和描述交给 {@link ShareHelper#shareToPlatform} 以网页形式分享.
 */
public class SharePopupWindow implements View.OnClickListener {

    private final Activity activity;
    private final View anchorView;
    private final String title;
    private final String img;
    private final String url;
    private final String content;
    /**
     * Created in initView and never replaced, so it is non-null after construction.
     */
    private PopupWindow popupWindow;

    public SharePopupWindow(Activity activity, View anchorView, String title, String img, String url, String content) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.title = title;
        this.img = img;
        this.url = url;
        this.content = content;
        initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        View layout = LayoutInflater.from(activity).inflate(R.layout.share_pop_layout, null);
        layout.findViewById(R.id.btn_share_wechat).setOnClickListener(this);
        layout.findViewById(R.id.btn_share_wechat_moments).setOnClickListener(this);
        layout.findViewById(R.id.btn_share_qq).setOnClickListener(this);
        layout.findViewById(R.id.btn_share_sina_moments).setOnClickListener(this);
        layout.findViewById(R.id.btn_share_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A fully transparent but non-null background still lets outside touches and the back key
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // Restoring the alpha here rather than in dismiss() also covers closing by outside touch
        // or the back key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 在屏幕底部显示，显示期间页面变暗.
     */
    public void show() {
        // Dims before showing; the dismiss listener sets the alpha back to 1.
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing first restores the window alpha before any share starts, including when
        // cancel is pressed.
        dismiss();
        SHARE_MEDIA platform;
        int id = v.getId();
        if (id == R.id.btn_share_wechat) {
            platform = SHARE_MEDIA.WEIXIN;
        } else if (id == R.id.btn_share_wechat_moments) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (id == R.id.btn_share_qq) {
            platform = SHARE_MEDIA.QQ;
        } else if (id == R.id.btn_share_sina_moments) {
            platform = SHARE_MEDIA.SINA;
        } else {
            // 取消
            return;
        }
        // Shares the values captured at construction; to share different content, build a new
        // panel.
        ShareHelper.getInstance().shareToPlatform(activity, platform, title, img, url, content);
    }

    private void setWindowAlpha(float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The alpha applies to the whole activity window, not only to the views behind the panel.
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
