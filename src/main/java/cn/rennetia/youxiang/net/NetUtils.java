/*
 * Fetches the home-screen entry setting once, with no error toasts. On a success code with data,
 * it saves the entry type and shows or hides the live entry. It also loads the icon image when one
 * is given. Failures and empty answers change nothing.
 */
package cn.rennetia.youxiang.net;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;

import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页入口配置.
 */
public class NetUtils {

    /**
     * 接口返回的入口配置：type 为 "1" 时显示直播入口；image 是入口图标
     */
    public static class MainIcon {
        /**
         * Package-private and without accessors; Gson fills them by field name from the "data"
         * object.
         */
        String type;
        String image;
    }

    /**
     * 查询首页入口配置，存为 SharedPreferenceHelper 的 "MAIN_ICON_TYPE"，并按它显示或隐藏
     * liveEntry（可为 null）；icon 不为 null 且有图标时显示图标.
     */
    public static void findMainIcon(Context context, final View liveEntry, final ImageView icon) {
        // The application context serves as both the request tag and the preference context, so
        // the request holds no reference to the Context passed in.
        final Context app = context.getApplicationContext();
        OkGo.get("http://www.travelapp.example:8077/web/api/recommend/mainIcon")
                .tag(app)
                .execute(new JsonCallback<MainIcon>(false) {
                    @Override
                    public void onSuccess(ExtraData extraData, MainIcon mainIcon, Call call, Response response) {
                        // On a non-zero code or a null or empty "data", nothing is stored and both
                        // views keep their current state.
                        if (extraData == null || extraData.code != 0 || mainIcon == null) {
                            return;
                        }
                        // A missing type is saved as "", so the stored value is never null and the
                        // entry is hidden.
                        String type = mainIcon.type == null ? "" : mainIcon.type;
                        SharedPreferenceHelper.put(app, "MAIN_ICON_TYPE", type);
                        if (liveEntry != null) {
                            liveEntry.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
                        }
                        if (icon != null && !TextUtils.isEmpty(mainIcon.image)) {
                            Picasso.with(app).load(CommonUtils.ensureImageUrl(mainIcon.image)).into(icon);
                        }
                    }
                });
    }
}
