/*
 * Wraps the Umeng social SDK behind one lazily created instance. init sets up analytics and the
 * WeChat, QQ and Weibo platforms. shareToPlatform and shareWeb send a web link with title,
 * description and thumbnail, while authorize, authorizeWithUserInfo and deleteAuth run third-party
 * login. Each of these entry points except isAppInstalled stores its activity in the context
 * field. The default listeners read that field for toasts, and release clears it. init must run
 * before the SDK is used, and handleActivityResult belongs in the hosting activity's
 * onActivityResult.
 */
package cn.rennetia.youxiang.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.res.AppDrawables;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

public class ShareHelper {
    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static ShareHelper instance;
    /**
     * Activity of the most recent share or auth call; the default listeners use it for toasts, and
     * release resets it.
     */
    private Context context;
    private ProgressDialog progressDialog;

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * The enable flag switches SDK logging and encryption together.
     */
    public void init(Context context, boolean enable) {
        //设置LOG开关
        UMConfigure.setLogEnabled(enable);
        //设置加密开关
        UMConfigure.setEncryptEnabled(enable);
        //初始化统计组件
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");

        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");

        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY", "YOUR_SINA_APPSECRET", "http://sns.whalecloud.com");

    }

    /**
     * 分享
     */
    public void shareToPlatform(Context context, SHARE_MEDIA platform, String title, String apkImagePath, String targetUrl, String description) {
        this.context = context;
        progressDialog = new ProgressDialog(context);

        UMImage thumb = null;
        // A relative image path is prefixed with the server's data URL, while one starting with
        // http is kept, so "img/a.png" becomes the data URL followed by "img/a.png"; with no path
        // the launcher icon is used.
        if (!TextUtils.isEmpty(apkImagePath)) {
            String photoPath = apkImagePath;
            if (StringUtils.isNotEmpty(photoPath) && !photoPath.startsWith("http")) {
                photoPath = ServerConfig.getDataUrl() + apkImagePath;
            }
            thumb = new UMImage(context, photoPath);
        } else {
            thumb = new UMImage(context, AppDrawables.icons.ic_launcher);
        }
        // Whatever the main image, its own thumbnail is always the launcher icon.
        thumb.setThumb(new UMImage(context, AppDrawables.icons.ic_launcher));

        if (!TextUtils.isEmpty(title)) {

        }


        if (TextUtils.isEmpty(description)) {
            description = "";
        }

        // Without a target URL nothing is shared. The context must be an Activity because
        // ShareAction is built from it.
        if (!TextUtils.isEmpty(targetUrl)) {
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(title);
            web.setThumb(thumb);
            web.setDescription(description);
            new ShareAction((Activity) context).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
        }

    }

    /**
     * 分享网页
     */
    public void shareWeb(Activity activity, String title, String desc, String icon, String targetUrl, UMShareListener shareListener, SHARE_MEDIA... group) {
        this.context = activity;

        // The same icon serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(activity, icon);
        image.setThumb(new UMImage(activity, icon));

        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(desc);

        if (shareListener == null) {
            shareListener = this.shareListener;
        }
        // open shows a share board limited to the platforms in group, rather than sending straight
        // to one platform as shareToPlatform does.
        new ShareAction(activity).withMedia(web).setDisplayList(group).setCallback(shareListener).open();

    }

    /**
     * 授权
     */
    public void authorize(Activity activity, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        this.context = activity;
        // A null listener falls back to authListener, which only toasts and logs the returned user
        // data.
        if (umAuthListener == null) {
            umAuthListener = authListener;
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, umAuthListener);
    }

    /**
     * 授权 带用户信息
     */
    public void authorizeWithUserInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        this.context = activity;
        if (umAuthListener == null) {
            umAuthListener = authListener;
        }
        UMShareConfig config = new UMShareConfig();
        // Requests authorization before user info is fetched; the config is set on this activity's
        // UMShareAPI before getPlatformInfo runs.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, umAuthListener);
    }

    /**
     * 删除授权
     */
    public void deleteAuth(Activity activity, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        this.context = activity;
        if (umAuthListener == null) {
            umAuthListener = authListener;
        }
        UMShareAPI.get(activity).deleteOauth(activity, platform, umAuthListener);
    }

    /**
     * 验证分享app是否安装
     */
    public void isAppInstalled(Activity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).isInstall(activity, platform);
    }

    /**
     * 结束activity释放资源
     */
    public void release(Activity activity) {
        UMShareAPI.get(activity).release();
        // Only the activity that made the last call clears the shared context, so releasing an
        // older activity leaves toasts for a newer one working.
        if (context == activity) {
            context = null;
            progressDialog = null;
        }
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forwards the result so the SDK can finish a share or login that returned from another
        // app's screen.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    //分享监听器
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Toasts use the context field, the activity from the last share or auth call.
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(progressDialog);
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(progressDialog);
            Toast.makeText(context, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(progressDialog);
            Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    //授权监听器
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @descrption 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * @descrption 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
            // The returned user data map is passed to Logger under a fixed tag.
            Logger.log("三方登录返回参数", data);
        }
        /**
         * @descrption 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
