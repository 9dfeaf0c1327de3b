/*
 * Moves a viewer into a live room after the server confirms the channel is usable. joinRoom checks
 * that the room id is all digits, shows a progress dialog and asks for the channel status. A reply
 * code of zero or more opens LiveRoomActivity as an audience member, and a negative code shows the
 * server's message. addLooksNumber reports one more view of the video at the same time.
 */
package com.netease.demo.live.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.StringCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.model.HttpParams;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import okhttp3.Call;
import okhttp3.Response;

public class JoinRoomUtils {

    public static final int MODE_ROOM = 0;
    public static final int MODE_ADDRESS = 1;

    public static void joinRoom(final Context context, final String avRoomId, final String pullUrl, final String id, final String maserId,final String address,String channelId) {
        // An id that fails the digit check only shows a toast: there is no dialog, no status
        // request and no view count.
        if (checkUriValidate(context, avRoomId)) {
            DialogMaker.showProgressDialog(context, "提示信息", "进入房间中", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            }).setCanceledOnTouchOutside(false);
            HttpParams params = new HttpParams();
            params.put("channelid", channelId);
            try {
                CommonNet.connectNetParams(context, "http://api.example:8077/web/api/webcast/unvalid/checkChannelStatus", params, new StringCallback(false) {
                    @Override
                    public void onSuccess(ExtraData extraData, String s, Call call, Response response) {
                        DialogMaker.dismissProgressDialog();
                        // A null extraData closes the dialog without opening the room or showing a
                        // message.
                        if (extraData != null) {
                            int status = extraData.code;
                            if (status >= 0) {
                                 LiveRoomActivity.startAudience(context, avRoomId, pullUrl, id,maserId,address, true);
                            } else {
                                T.showShort(extraData.msg);
                            }
                        }
                    }

                    @Override
                    public void onAfter(String o, Exception e) {
                        super.onAfter(o, e);
                        // Dismissal is repeated in onAfter and onError so the dialog closes
                        // whatever the outcome, including when onSuccess never runs.
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogMaker.dismissProgressDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent straight after the status request is queued, without waiting for it, so the
            // view count goes up even when the channel check later fails.
            addLooksNumber(context, id);
        }
    }

    public static void addLooksNumber(Context context, String id) {
        try {
            HttpParams params = new HttpParams();
            params.put("videoid",id);
            CommonNet.connectNetParams(context, "http://api.example:8077/web/api/webcast/unvalid/updateVideoBrowser", params, new JsonCallback(false) {
                @Override
                public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static boolean checkUriValidate(Context context, String roomId) {
        boolean isValidate = false;
        // \\d+ needs at least one ASCII digit and nothing else: "1024" passes, while "" and "12a"
        // fail.
        if (!roomId.matches("\\d+")) {
            Toast.makeText(context, "请输入正确的房间号", Toast.LENGTH_SHORT).show();
        } else {
            isValidate = true;
        }
        return isValidate;
    }
}
