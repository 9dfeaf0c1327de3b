/*
 * Shows a general share dialog with QQ, WeChat, WeChat Moments and Sina buttons. Content comes
 * from one of two places. setShareImgUrl builds image ShareActions immediately. setShareHtmlUrl
 * asks the server for the title, image and description of the object given by type and id, then
 * builds web-link ShareActions from the reply. getShareMsgState and isClickShow coordinate that
 * request with show(), so the dialog opens only once content exists and a show() issued during the
 * fetch is replayed afterwards. A completed share is reported with the tapped button's platform
 * number.
 */
package cn.rennetia.youxiang.ui.share;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.utils.T;

import com.common.sdk.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;
import okhttp3.Response;

public class ShareDialog extends Dialog {

    private ShareAction wechatParams;
    private ShareAction wechatMomentsParams;
    private ShareAction sinaParams;
    private ShareAction qqParams;
    private TextView btnShareToWechat;
    private TextView btnShareToWechatMoments;
    private TextView btnShareToSina;
    private TextView btnShareToQQ;
    private Context contexts;
    private MyDialog myDialog;
    private ProgressDialog progressDialog;
    /**
     * Platform number for the success report: 1 QQ, 2 WeChat, 3 Moments, 4 Sina.
     */
    private int curClickItem = 1;
    private Activity activity;

    //防止getShareMsg的时候data为空的状态
    private int getShareMsgState = 0;//0:正在获取，1：可以获取，2：获取回来是空值
    private int curShareType = 0;
    private String curShareId = "";
    /**
     * Records that show() was requested and dismiss() has not run since; the fetch callback uses
     * it to replay show() or toast a failure.
     */
    private boolean isClickShow = false;

    /**
     * Listeners read the ShareAction fields when clicked, so content built after construction is
     * used without re-registering them.
     */
    public ShareDialog(Context context) {
        super(context, R.style.dialog_translucent_black);
        myDialog = new MyDialog(context);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        contexts = context;
        progressDialog = new ProgressDialog(contexts);
        btnShareToQQ = (TextView) findViewById(R.id.btn_share_qq);
        btnShareToWechat = (TextView) findViewById(R.id.btn_share_wechat);
        btnShareToWechatMoments = (TextView) findViewById(R.id.btn_share_wechat_moments);
        btnShareToSina = (TextView) findViewById(R.id.btn_share_sina_moments);

        btnShareToQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareDialog.this.qqParams);
                curClickItem = 1;
            }
        });

        btnShareToWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI share = UMShareAPI.get(contexts);
                // The WeChat and Moments buttons both need the WEIXIN client; the check uses the
                // activity saved by the setShare methods.
                if (share.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    share(ShareDialog.this.wechatParams);
                    curClickItem = 2;
                } else {
                    T.showShort(R.string.weixin_is_not_install);
                }
            }
        });

        btnShareToWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI share = UMShareAPI.get(contexts);
                if (share.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    share(ShareDialog.this.wechatMomentsParams);
                    curClickItem = 3;
                } else {
                    T.showShort(R.string.weixin_is_not_install);
                }
            }
        });

        btnShareToSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareDialog.this.sinaParams);
                curClickItem = 4;
            }
        });
    }

    /**
     * Web链接
     *
     * @param type 分享类型
     * @param id   请求数据的接口所需要的id
     */
    public void setShareHtmlUrl(int type, String id, Activity activity) {
        setShareHtmlUrl(type, id, null, activity);
    }

    /**
     * Web链接
     *
     * @param type           分享类型
     * @param id             请求数据的接口所需要的id
     * @param descriptionUrl
     */
    public void setShareHtmlUrl(int type, String id, String descriptionUrl, Activity activity) {
        // The empty title and image are never read further down the chain.
        setShareHtmlUrl(type, id, "", "", descriptionUrl, activity);
    }

    /**
     * 设置链接，分享信息从服务器获取
     *
     * @param type           分享类型
     * @param id             请求数据的接口所需要的id
     * @param title
     * @param shareImgUrl
     * @param descriptionUrl
     */
    public void setShareHtmlUrl(int type, String id, String title, String shareImgUrl, String descriptionUrl, Activity activity) {
        // Only type, id and activity matter here; title, image and description are taken from the
        // server reply. activity must be set before the reply, since the ShareActions are built
        // with it.
        this.activity = activity;
        getShareMsg(type, id);
    }

    /**
     * 设置分享图片文件路径
     *
     * @param shareImgUrl 分享文件路径
     * @param activity 分享activity
     */
    public void setShareImgUrl(String shareImgUrl, Activity activity) {
        this.activity = activity;
        // A single image feeds all four platforms; Sina gets no text on this path.
        UMImage image = new UMImage(contexts, shareImgUrl);
        qqParams = new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(image);
        wechatParams = new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image);
        wechatMomentsParams = new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image);
        sinaParams = new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(image);
        // No request is needed, so state 1 lets the next show() open the window immediately.
        getShareMsgState = 1;
    }

    private void share(ShareAction shareParams) {
        // Does nothing while the tapped platform's content has not been built.
        if (shareParams == null) return;
        if (umShareListener != null) {
            // Attached on each share because every content change creates new ShareActions without
            // a callback.
            shareParams.setCallback(umShareListener);
        }
        progressDialog.show();
        shareParams.share();
    }

    @Override
    public void show() {
        // State 2 retries the fetch with the stored type and id, state 0 waits silently, and only
        // state 1 opens the window. The flag below lets the fetch callback call show() again once
        // content arrives.
        if (getShareMsgState == 2) {
            getShareMsg(curShareType, curShareId);
        } else if (getShareMsgState == 1) {
            super.show();
        }
        isClickShow = true;
    }

    @Override
    public void dismiss() {
        // Clearing the flag keeps a late reply from reopening the dialog, and cancelTag drops OkGo
        // requests tagged with this dialog.
        isClickShow = false;
        OkGo.getInstance().cancelTag(this);
        super.dismiss();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Logger.i("onResult-----");
            T.showShort(R.string.share_succes);
            progressDialog.dismiss();
            // dismiss() runs before notiFyShareSuccess, so its cancelTag(this) has already
            // happened when the report, tagged with this dialog, is queued.
            dismiss();
            notiFyShareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Logger.i("onError-----");
            throwable.printStackTrace();
            progressDialog.dismiss();
            dismiss();
            T.showShort(R.string.share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Logger.i("onCancel-----");
            progressDialog.dismiss();
            dismiss();
            T.showShort(R.string.share_calcel);
        }
    };

    /**
     * 分享完成后通知服务器
     */
    private void notiFyShareSuccess() {
        String token = AccountManager.getToken();
        String uid = AccountManager.getUid();
        // The report is skipped when the user has no token or uid.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) return;

        String url = "http://www.appserver.example:8077/web/api/my/share";
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        params.put("platform", curClickItem);
        OkGo.<String>get(url).params(params).tag(this).execute(new JsonCallback<String>(myDialog) {
            @Override
            public void onSuccess(ExtraData extra, String s, Call call, Response response) {

            }
        });
    }

    /**
     * 获取分享信息内容
     */
    private void getShareMsg(int type, String id) {

        // State 0 makes show() wait, and type and id are kept so show() can retry after a failure.
        getShareMsgState = 0;
        curShareType = type;
        curShareId = id;
        // The shared link embeds type and id; for example, type 2 and id "7" end its query with
        // type=2&id=7.
        final String shareHtmlUrl = "http://www.appserver.example:8077/web/api/my/shareObject?&type=" + type + "&id=" + id;
        String url = "http://www.appserver.example:8077/web/api/my/shareInformation";
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("type", type);
        OkGo.<ShareMsgBean>get(url).params(params).execute(new JsonCallback<ShareMsgBean>(this.myDialog) {
            @Override
            public void onSuccess(ExtraData extra, ShareMsgBean shareMsgBean, Call call, Response response) {
                // Code 0 means success here. A non-empty image path is prefixed with the upload
                // base, and an empty one becomes "", which leads to the launcher icon.
                if (extra.code == 0) {
                    getShareMsgState = 1;
                    setShareHtmlUrlForRequestBack(shareHtmlUrl, shareMsgBean.getTitle(), TextUtils.isEmpty(shareMsgBean.getImage()) ? "" : "http://www.appserver.example:8077/youxiang_upload" + shareMsgBean.getImage(), shareMsgBean.getDes());
                    if (isClickShow) {
                        // Replays a show() requested during the fetch; the state is now 1, so the
                        // window opens.
                        ShareDialog.this.show();
                    }
                } else {
                    if (isClickShow) {
                        // The failure toast appears only if the user is waiting for the dialog.
                        T.showShort(R.string.share_getmsg_fail);
                    }
                    getShareMsgState = 2;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network or parse failures also set state 2, so the next show() fetches again.
                super.onError(call, response, e);
                if (isClickShow) {
                    T.showShort(R.string.share_getmsg_fail);
                }
                getShareMsgState = 2;
            }
        });

    }

    /**
     * 设置链接，没有描述则新浪的内容为标题加链接
     *
     * @param shareHtmlUrl   web页面链接
     * @param title          标题
     * @param shareImgUrl    图片
     * @param descriptionUrl 分享内容，为空则不设置描述
     */
    public void setShareHtmlUrlForRequestBack(String shareHtmlUrl, String title, String shareImgUrl, String descriptionUrl) {

        // QQ and both WeChat targets get web media with title, thumbnail and optional description;
        // Sina gets the image plus a text line.
        UMWeb web = new UMWeb(shareHtmlUrl);
        UMImage image;
        // Falls back to the launcher icon when there is no image path.
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(contexts, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(contexts, shareImgUrl);
        }
        image.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(image);
        web.setTitle(title);
        if (!TextUtils.isEmpty(descriptionUrl)) {
            web.setDescription(descriptionUrl);
        }
        qqParams = new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web);
        wechatParams = new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web);
        wechatMomentsParams = new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web);

        String sinaText;
        // Without a description, Sina text is the title followed directly by the link; for
        // example, "Hi" and link "L" give "HiL".
        if (TextUtils.isEmpty(descriptionUrl)) {
            sinaText = title + shareHtmlUrl;
        } else {
            sinaText = descriptionUrl + shareHtmlUrl;
        }
        sinaParams = new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(image).withText(sinaText);
    }
}
