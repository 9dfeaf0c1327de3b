/*
 * Asks the demo server to create a room and, on success, starts broadcasting in it straight away.
 * The returned room entity is cached in DemoCache. Its push address goes into a PublishParam built
 * from this class's fixed settings, and LiveRoomActivity.startLive opens the live screen. On
 * failure a short toast shows the error code and message.
 */
package com.netease.demo.live.activity;

import android.content.Context;
import android.widget.Toast;

import com.netease.demo.live.DemoCache;
import com.netease.demo.live.liveStreaming.PublishParam;
import com.netease.demo.live.server.DemoServerHttpClient;
import com.netease.demo.live.server.entity.RoomInfoEntity;
import com.netease.nim.uikit.common.util.log.LogUtil;

public class CreateRoomUtils {
    public static final String QUALITY_HD = "HD";
    public static final String QUALITY_SD = "SD";
    public static final String QUALITY_LD = "LD";
    public static final boolean open_audio = true;
    public static final boolean open_video = true;
    public static final boolean useFilter = true;
    public static final boolean faceBeauty = true;


    public static void createRoom(final Context context) {
        DemoServerHttpClient.getInstance().createRoom(context, new DemoServerHttpClient.DemoServerHttpCallback<RoomInfoEntity>() {
            @Override
            public void onSuccess(RoomInfoEntity roomInfoEntity) {
                // Concatenating with an empty string turns the room id into the String that
                // startLive takes.
                String roomId = roomInfoEntity.getRoomid() + "";
                String push_url = roomInfoEntity.getPushUrl();
                DemoCache.setRoomInfoEntity(roomInfoEntity);
                LogUtil.d("  ", "roomId : " + roomId + "  ulr : " + push_url);
                //创建后自动打开视频直播
                PublishParam param = new PublishParam();
                param.pushUrl = push_url;
                // Quality is fixed at SD, and the audio, video, filter and beauty flags are copied
                // from the true constants above.
                param.definition = QUALITY_SD;
                param.openVideo = open_video;
                param.openAudio = open_audio;
                param.useFilter = useFilter;
                param.faceBeauty = faceBeauty;
                LiveRoomActivity.startLive(context, roomId, "", "", param);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Toast.makeText(context, "创建房间失败: " + code + "  " + errorMsg, Toast.LENGTH_SHORT).show();
            }

        });

    }
}
