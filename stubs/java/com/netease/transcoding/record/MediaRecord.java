// Stand-in for Netease short-video recorder SDK's MediaRecord (camera + microphone device, not here): keeps the recorder's states
// and reports them to the MessageHandler on the main thread, but captures no picture: the preview stays blank, a recording
// is a small placeholder file written at the given path when it stops, a capture fails, there is no flash, zoom or second camera.
package com.netease.transcoding.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaRecord {

    /** Message codes, as the app reads them. */
    private static final int MSG_START_RECORD_ERROR = 1;
    private static final int MSG_START_PREVIEW_FINISHED = 4;
    private static final int MSG_START_RECORD_FINISHED = 5;
    private static final int MSG_STOP_RECORD_FINISHED = 6;
    private static final int MSG_FLASH_NOT_SUPPORTED = 8;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MessageHandler messageHandler;
    private boolean released;
    private boolean previewing;
    private boolean recording;
    private String recordPath;
    private VideoQuality videoQuality;
    private int beautyLevel;
    private float filterStrength;
    private VideoEffect.FilterType filterType;
    private AudioCallback audioCallback;
    private float musicVolume;
    private boolean musicPlaying;

    public MediaRecord(MediaRecordPara para) {
        messageHandler = para.messageHandler;
    }

    private void send(final int what, final Object msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && messageHandler != null) {
                    messageHandler.handleMessage(what, msg);
                }
            }
        });
    }

    public void startVideoPreview(NeteaseView view, boolean frontCamera, VideoQuality quality, boolean mirror) {
        previewing = true;
        videoQuality = quality;
        send(MSG_START_PREVIEW_FINISHED, null);
    }

    public void stopVideoPreview() {
        previewing = false;
    }

    public void destroyVideoPreview() {
        previewing = false;
    }

    public void unInit() {
        recording = false;
        musicPlaying = false;
        released = true;
    }

    /** Starts only while the preview runs; the handler hears started (5) or failed (1). */
    public boolean startRecord(String path) {
        if (!previewing || recording) {
            send(MSG_START_RECORD_ERROR, null);
            return false;
        }
        recording = true;
        recordPath = path;
        send(MSG_START_RECORD_FINISHED, null);
        return true;
    }

    /** Writes the placeholder file; the handler hears stopped (6) with whether the record is valid (the file was written). */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        boolean valid;
        try {
            File file = new File(recordPath);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
            valid = true;
        } catch (IOException | RuntimeException e) {
            valid = false;
        }
        send(MSG_STOP_RECORD_FINISHED, valid);
    }

    /** There is no camera frame to capture. */
    public boolean startCapture() {
        return false;
    }

    public void changeCaptureFormat(VideoQuality quality, boolean restartPreview) {
        videoQuality = quality;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setFilterStrength(float strength) {
        filterStrength = strength;
    }

    public void setFilterType(VideoEffect.FilterType type) {
        filterType = type;
    }

    public int getCameraMaxZoomValue() {
        return 0;
    }

    public int getCameraZoomValue() {
        return 0;
    }

    public void setCameraZoomPara(int zoom) {
    }

    public void setCameraFocus(float x, float y, int size) {
    }

    public void setCameraFlashPara(boolean on) {
        send(MSG_FLASH_NOT_SUPPORTED, null);
    }

    public void switchCamera() {
    }

    public void setAudioRawDataCB(AudioCallback callback) {
        audioCallback = callback;
    }

    public void startPlayMusic(FileDescriptor fd, long offset, long length, boolean loop) {
        musicPlaying = true;
    }

    public void setMusicVolume(float volume) {
        musicVolume = volume;
    }

    public void resumePlayMusic() {
        musicPlaying = true;
    }

    public void pausePlayMusic() {
        musicPlaying = false;
    }

    public void stopPlayMusic() {
        musicPlaying = false;
    }

    public enum VideoQuality {
        SUPER_HIGH, SUPER, HIGH, MEDIUM
    }

    public static class MediaRecordPara {

        private String appKey;
        private Context context;
        MessageHandler messageHandler;

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMessageHandler(MessageHandler handler) {
            messageHandler = handler;
        }
    }
}
