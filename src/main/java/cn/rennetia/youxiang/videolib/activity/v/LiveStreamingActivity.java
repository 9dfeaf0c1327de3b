/*
 * Camera capture screen that runs a live preview through the MediaRecord SDK, records video to
 * external storage from the capture button and hands the finished file to a publish screen.
 * initViews starts the SDK with this activity as its message handler, starts the preview, attaches
 * the capture button and registers a broadcast receiver for background music commands; onDestroy
 * tears these down again. The SDK reports results through handleMessage, the only place the
 * recording flag changes, while the capture button callbacks only ask the SDK to start or stop.
 * Touch gestures drive zoom and focus, and the click handler toggles flash, switches camera,
 * resets for a retake or forwards recordPath to publishing.
 */
package cn.rennetia.youxiang.videolib.activity.v;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.LogUtils;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.videolib.R2;
import cn.rennetia.youxiang.videolib.VideoLibResources;
import cn.rennetia.youxiang.videolib.activity.contract.ScreenshotContract;
import cn.rennetia.youxiang.videolib.activity.presenter.ScreenshotPresenterImpl;
import cn.rennetia.youxiang.videolib.control.MediaControl;
import cn.rennetia.youxiang.videolib.widget.CaptureButton;
import cn.rennetia.youxiang.videolib.widget.CapturePopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.netease.transcoding.record.AudioCallback;
import com.netease.transcoding.record.MediaRecord;
import com.netease.transcoding.record.MessageHandler;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

import java.io.FileDescriptor;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 视频拍摄页面
 */
@Route(path = "/videolib/LiveStreamingActivity")
public class LiveStreamingActivity extends BaseActivity implements ScreenshotContract.ScreenshotPresenter, MessageHandler {


    private static final String TAG = "LiveStreamingActivity";
    @BindView(R2.id.video_View)
    NeteaseView videoView;
    @BindView(R2.id.img_flashlight)
    ImageView imgFlashlight;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.img_close)
    ImageView imgClose;
    @BindView(R2.id.img_refilm)
    ImageView imgRefilm;
    @BindView(R2.id.rlayout_capture_container)
    RelativeLayout rlayoutCaptureContainer;
    @BindView(R2.id.img_change_camera)
    ImageView imgChangeCamera;
    @BindView(R2.id.img_confirm)
    ImageView imgConfirm;

    /**
     * Presenter built in initContext; handleMessage hands it captured bitmaps, and the confirm
     * click uses it for navigation.
     */
    private ScreenshotContract.ScreenshotView presenter;
    /**
     * Shared by recording file names and screenshot saving; names follow
     * year-month-day-hour-minute-second, so two recordings started in the same second get the same
     * name.
     */
    private DateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());

    /**
     * Pinch state: lastFingerDistance is the baseline two-finger spacing in pixels, -1 meaning no
     * baseline yet, and the zoom values are reread from the camera on each move.
     */
    private float currentFingerDistance;
    private int maxZoom = 0;
    private int currentZoom = 0;
    private float lastFingerDistance = -1;
    /**
     * Flash state flipped by the flashlight button; it starts off and is tracked only here, never
     * read back from the camera.
     */
    private boolean flashOn = false;

    /**
     * Passed to startVideoPreview at start-up; the camera switch button does not update them.
     */
    boolean isFrontCamera = false;
    boolean isMirror = false;

    private MediaRecord mediaRecord = null;
    private MediaRecord.VideoQuality videoQuality;
    /**
     * Set only in handleMessage when the SDK reports that recording started or stopped, so it lags
     * behind startRecord and stopRecord calls; volatile makes a write visible to every thread that
     * reads it.
     */
    private volatile boolean recording = false;
    /**
     * Time of the last accepted start or stop request, used for the 500 ms debounce in
     * onRecordStart.
     */
    long lastCaptureTime = 0;
    // 最近一次录制的文件，确认后带到发布页
    private String recordPath;


    /**
     * Registered in initViews and unregistered in onDestroy; unregistering a receiver that was
     * never registered throws, so the two calls must stay paired.
     */
    private audioMixVolumeMsgReceiver audioMixReceiver;
    private CaptureButton captureButton;
    private Toast toast;

    @Override
    protected void preInit() {
        super.preInit();
        // Keeps the display on during preview and recording and sets the window brightness to 0.7
        // on the 0 to 1 scale.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.screenBrightness = 0.7f;
        getWindow().setAttributes(attrs);
    }

    @Override
    protected int getLayoutId() {
        return VideoLibResources.LayoutResources.activity_livestreaming;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new ScreenshotPresenterImpl(this);

    }

    @Override
    protected void initViews() {
        //注册SDK
        MediaRecord.MediaRecordPara mediaRecordPara = new MediaRecord.MediaRecordPara();
        mediaRecordPara.setAppKey("YOUR_APP_KEY");
        mediaRecordPara.setContext(getApplicationContext());
        mediaRecordPara.setMessageHandler(this);
        // The MediaRecord is built with this activity as its message handler, so every SDK result
        // arrives in handleMessage.
        mediaRecord = new MediaRecord(mediaRecordPara);

        videoQuality = MediaRecord.VideoQuality.SUPER_HIGH;
        // The preview starts before the beauty and filter settings below; it uses the back camera
        // without mirroring because both flags start false.
        mediaRecord.startVideoPreview(videoView, isFrontCamera, videoQuality, isMirror);
        mediaRecord.setBeautyLevel(4);
        mediaRecord.setFilterStrength(0.5f);
        mediaRecord.setFilterType(VideoEffect.FilterType.clean);

        // The capture button needs the mediaRecord built above, since its callbacks call it
        // directly.
        initCaptureButton();

        audioMixReceiver = new audioMixVolumeMsgReceiver();
        IntentFilter updatePhotoAudioMixVolumeFilter = new IntentFilter();
        updatePhotoAudioMixVolumeFilter.addAction(audioMixVolumeMsgReceiver.AUDIO_MIX_VOLUME_BROADCAST);
        updatePhotoAudioMixVolumeFilter.addAction(audioMixVolumeMsgReceiver.AUDIO_MIX_RECEIVER_BROADCAST);
        // Either action reaches the same onReceive, which reads both the volume and the operation
        // extras.
        registerReceiver(audioMixReceiver, updatePhotoAudioMixVolumeFilter);
    }


    @Override
    protected void onPause() {
        Log.i(TAG, "Activity onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "Activity onResume");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "activity onDestroy");
        // Stops any active recording, then stops and destroys the preview, then calls unInit; the
        // SDK object is not used after that.
        if (mediaRecord != null) {
            if (recording) {
                mediaRecord.stopRecord();
            }
            //停止预览
            mediaRecord.stopVideoPreview();
            //销毁预览
            mediaRecord.destroyVideoPreview();
            //解初始化
            mediaRecord.unInit();
        }
        // Runs even when mediaRecord is null, matching the unconditional register in initViews.
        unregisterReceiver(audioMixReceiver);
        super.onDestroy();
    }

    @Override
    public void handleMessage(int flag, Object msg) {
        // Most branches show a toast through onFailure; flags 5 and 6 are the only places the
        // recording flag changes and both re-enable the capture button, while flags 2 and 3 close
        // the screen.
        switch (flag) {
            case 1:
                onFailure("开启录制失败");
                break;
            case -1:
                onFailure("鉴权失败，请检查APPkey");
                break;
            case 5:
                onFailure("录制已开启");
                recording = true;
                captureButton.setClickable(true);
                break;
            case 6:
                // Flag 6 carries a Boolean payload; a null payload would throw on unboxing.
                boolean isValidRecord = (Boolean) msg;
                if (!isValidRecord) {
                    onFailure("录制停止失败，删除录制文件");
                } else
                    onFailure("录制已停止");
                recording = false;
                captureButton.setClickable(true);
                break;
            case 2:
                onFailure("开启相机失败，请检查相机权限");
                finish();
                break;
            case 3:
                onFailure("开启录音失败，请检查麦克风权限");
                finish();
                break;
            case 4:
                Log.d(TAG, "开启预览成功");
                break;
            case 7:
                onFailure("相机切换成功");
                break;
            case 8:
                onFailure("不支持闪光灯");
                break;
            case 9:
                // Flag 9 carries a Bitmap, which the presenter saves using the shared file name
                // format.
                Bitmap srcBmp = (Bitmap) msg;
                presenter.saveScreenshot(srcBmp, fileNameFormat);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ScreenshotContract.ScreenshotView presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String msg) {
        // Used for every status toast, not only for failures.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * 初始化拍摄按钮
     */
    private void initCaptureButton() {
        // Puts the controls in the shooting state: close and camera switch shown, retake and
        // confirm hidden.
        imgClose.setVisibility(View.VISIBLE);
        imgChangeCamera.setVisibility(View.VISIBLE);
        rlayoutCaptureContainer.setVisibility(View.VISIBLE);
        imgRefilm.setVisibility(View.GONE);
        imgConfirm.setVisibility(View.GONE);

        // Button size is one fifth of the screen width, e.g. 216 px on a 1080 px wide screen.
        captureButton = new CaptureButton(this, ScreenUtils2.getScreenWidth(this) / 5);//拍摄按钮
        rlayoutCaptureContainer.addView(captureButton);
        captureButton.setCaptureLisenter(new MediaControl() {
            @Override
            public void onTap() {
                LogUtils.Logger.debug("点击拍照");
            }

            @Override
            public void onRecordTooShort(long timeInMs) {
                LogUtils.Logger.debug("录制时间过短");
                ToastUtils.showToast(LiveStreamingActivity.this, VideoLibResources.StringResources.txt_film_time_short);
                // Shows the hint again and asks the SDK to stop, then re-enables and resets the
                // button for a new take; recording becomes false only when flag 6 arrives.
                fadeInTip();
                if (mediaRecord != null)
                    mediaRecord.stopRecord();
                captureButton.setClickable(true);
                captureButton.resetState();

            }

            @Override
            public void onRecordStart() {
                LogUtils.Logger.debug("录制开始");
                fadeOutTip();
                long currentTime = System.currentTimeMillis();
                // A request less than 500 ms after the last accepted one is dropped: with
                // lastCaptureTime 1000, a call at 1300 does nothing and a call at 1500 goes ahead.
                if (currentTime - lastCaptureTime >= 500) {
                    lastCaptureTime = currentTime;
                    // Acts as a toggle. With no recording reported, it starts one into a new
                    // time-stamped file in the youxiang folder on external storage; if a recording
                    // is already running it stops it instead.
                    if (!recording) {
                        // recordPath keeps this path for the confirm button, so each new start
                        // replaces the previous file reference.
                        recordPath = Environment.getExternalStorageDirectory() + "/youxiang/" + fileNameFormat.format(new Date()) + ".mp4";
                        mediaRecord.startRecord(recordPath);
                    } else {
                        mediaRecord.stopRecord();
                    }
                }
            }

            @Override
            public void onRecordEnd(long time) {
                LogUtils.Logger.debug("录制结束");
                // Ends the take, then swaps the shooting controls for retake and confirm.
                if (mediaRecord != null)
                    mediaRecord.stopRecord();
                fadeOutTip();
                showRefilmAndConfirmButtons();//显示重拍和确认按钮
            }

            @Override
            public void onZoom(float speed) {
                LogUtils.Logger.debug("当前Y值与按下时候Y值的差值，调用缩放回调接口");
            }

            @Override
            public void onRecordError() {
                LogUtils.Logger.debug("录制出错");
                mediaRecord.stopRecord();
            }
        });
    }


    /**
     * 显示确认弹窗
     */
    private void showConfirmPopup() {
        CapturePopupWindow pop = new CapturePopupWindow(this);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 录制完毕后显示重拍和确认按钮
     */
    public void showRefilmAndConfirmButtons() {
        imgClose.setVisibility(View.GONE);
        imgChangeCamera.setVisibility(View.GONE);
        imgRefilm.setVisibility(View.VISIBLE);
        imgConfirm.setVisibility(View.VISIBLE);


        // Both buttons stay unclickable until the slide-in ends, so a tap cannot land on a moving
        // button.
        imgRefilm.setClickable(false);
        imgConfirm.setClickable(false);
        // Retake slides in from a quarter screen to the right and confirm from a quarter screen to
        // the left, both ending at their layout position; on a 1080 px screen they start 270 px
        // away.
        ObjectAnimator refilmAnimator = ObjectAnimator.ofFloat(imgRefilm, "translationX",
                ScreenUtils2.getScreenWidth(this) / 4, 0);
        ObjectAnimator confirmAnimator = ObjectAnimator.ofFloat(imgConfirm, "translationX",
                -ScreenUtils2.getScreenWidth(this) / 4, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(refilmAnimator, confirmAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imgRefilm.setClickable(true);
                imgConfirm.setClickable(true);
            }
        });
        // Both slides run together for 200 ms.
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    private void takePhoto() {
        if (mediaRecord != null) {
            if (mediaRecord.startCapture()) {
                showRefilmAndConfirmButtons();
                fadeOutTip();
                mediaRecord.stopVideoPreview();
                onFailure("截图成功，正在保存图片");
            } else {
                onFailure("截图失败，上次截图未完成或SDK没有初始化");
            }
        }
    }

    private int formatIndex = 0;

    private void switchCaptureFormat() {
        if (mediaRecord != null) {
            switch (formatIndex % 4) {
                case 0:
                    mediaRecord.changeCaptureFormat(MediaRecord.VideoQuality.SUPER_HIGH, true);
                    break;
                case 1:
                    mediaRecord.changeCaptureFormat(MediaRecord.VideoQuality.SUPER, true);
                    break;
                case 2:
                    mediaRecord.changeCaptureFormat(MediaRecord.VideoQuality.HIGH, true);
                    break;
                case 3:
                    mediaRecord.changeCaptureFormat(MediaRecord.VideoQuality.MEDIUM, true);
                    break;
            }
            formatIndex++;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Matches the raw action value against the listed cases, and every event is consumed
        // because the method always returns true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() >= 2) {
                    // Spacing between the first two pointers; the first move with two fingers only
                    // records it as the baseline and returns.
                    float offsetX = event.getX(0) - event.getX(1);
                    float offsetY = event.getY(0) - event.getY(1);
                    currentFingerDistance = (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                    if (lastFingerDistance < 0) {
                        lastFingerDistance = currentFingerDistance;
                        return true;
                    }
                    if (mediaRecord != null) {
                        // Zoom limits are read from the camera on every move, so the local
                        // counters follow the camera's real state.
                        maxZoom = mediaRecord.getCameraMaxZoomValue();
                        currentZoom = mediaRecord.getCameraZoomValue();
                    }
                    // Zoom steps by 2 only when the spacing differs from the baseline by more than
                    // 5 px, and the baseline moves only on a step: from 100 px, 104 px does
                    // nothing, while 107 px zooms in and becomes the new baseline; the value stays
                    // within 0 to maxZoom.
                    if (currentFingerDistance - lastFingerDistance > 5) {
                        currentZoom += 2;
                        if (currentZoom > maxZoom)
                            currentZoom = maxZoom;
                        if (mediaRecord != null)
                            mediaRecord.setCameraZoomPara(currentZoom);
                        lastFingerDistance = currentFingerDistance;
                    } else if (lastFingerDistance - currentFingerDistance > 5) {
                        currentZoom -= 2;
                        if (currentZoom < 0)
                            currentZoom = 0;

                        if (mediaRecord != null)
                            mediaRecord.setCameraZoomPara(currentZoom);
                        lastFingerDistance = currentFingerDistance;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger clears the pinch baseline and asks the camera to focus at the
                // event's raw screen point.
                lastFingerDistance = -1;
                if (mediaRecord != null)
                    mediaRecord.setCameraFocus(event.getRawX(), event.getRawY(), 200);
                break;
        }
        return true;
    }


    @OnClick({R2.id.img_flashlight, R2.id.img_close, R2.id.img_refilm,R2.id.img_change_camera, R2.id.img_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == VideoLibResources.IdResources.img_flashlight) {
            if (mediaRecord != null) {
                // The local flag flips before the SDK call and stays flipped whatever the camera
                // does with it.
                flashOn = !flashOn;
                mediaRecord.setCameraFlashPara(flashOn);
            }
        } else if (id == VideoLibResources.IdResources.img_close) {
                finish();
        } else if (id == VideoLibResources.IdResources.img_refilm) {
            // Retake only resets the button and shows the hint; the earlier recordPath stays until
            // the next start overwrites it.
            captureButton.resetState();
            fadeInTip();
        } else if (id == VideoLibResources.IdResources.img_change_camera) {
            if (mediaRecord != null)
                mediaRecord.switchCamera();
        } else if (id == VideoLibResources.IdResources.img_confirm) {
            fadeOutTip();
            captureButton.resetState();//恢复拍摄按钮状态
            // The list carries the single recorded path under the photoList key, or null if
            // nothing was recorded yet; after navigating, this screen closes.
            Bundle bundle = new Bundle();
            ArrayList<String> files = new ArrayList<>();
            files.add(recordPath);
            bundle.putStringArrayList("photoList", files);
            presenter.navigateTo("/app/PublishActivity", bundle);//跳转到发布动态界面
            finish();
        }
    }

    private void setAudioRawDataCallback() {
        mediaRecord.setAudioRawDataCB(new AudioCallback() {
            int callCount = 0;

            @Override
            public void onAudioCapture(byte[] bytes, int i, int i1, int i2, int i3) {
                //每10次回调将前1000个字节置零
                if (callCount % 10 == 0) {
                    for (int j = 0; j < 1000; j++) bytes[j] = 0;
                }
                ++callCount;
            }
        });
    }

    public void fadeOutTip() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvTip, "alpha", 1.0f, 0.0f);
        animator.setDuration(500);
        animator.start();
    }

    public void fadeInTip() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvTip, "alpha", 0.0f, 1.0f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Inner receiver, so it reaches the activity's mediaRecord directly; each broadcast may carry
     * a volume, an operation, or both.
     */
    public class audioMixVolumeMsgReceiver extends BroadcastReceiver {
        public static final String AUDIO_MIX_VOLUME_BROADCAST = "AudioMixVolume";//接收更改音量的广播

        public static final String AUDIO_MIX_RECEIVER_BROADCAST = "AudioMix";//接收配乐操作的广播

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 marks a missing volume extra, so only broadcasts that carry a volume change it.
            float sliderValue = intent.getFloatExtra("AudioMixVolumeMSG", -1);
            if (sliderValue != -1 && mediaRecord != null) {
                mediaRecord.setMusicVolume(sliderValue);
            }

            // A missing operation defaults to 0, which matches none of the branches below.
            int operationMsg = intent.getIntExtra("AudioMixMSG", 0);
            String audioMixfilePath = intent.getStringExtra("AudioMixFilePathMSG");

            //1为开始配乐
            if (operationMsg == 1) {
                if (mediaRecord != null) {
                    try {
                        // Opens the named file from the app's mixAudio assets and plays it from
                        // the descriptor's offset and length; a failure such as a missing asset is
                        // only printed.
                        AssetFileDescriptor afd = context.getAssets().openFd("mixAudio/" + audioMixfilePath);
                        FileDescriptor fileDescriptor = afd.getFileDescriptor();
                        mediaRecord.startPlayMusic(fileDescriptor, afd.getStartOffset(), afd.getLength(), false);
                        afd.close();
                        // Starting music always sets the volume to 0.2, which overrides a volume
                        // sent in the same broadcast because that was applied earlier.
                        mediaRecord.setMusicVolume(0.2f);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }
            //2为恢复配乐
            else if (operationMsg == 2) {
                if (mediaRecord != null) {
                    mediaRecord.resumePlayMusic();
                }
            }
            //3为暂停播放配乐
            else if (operationMsg == 3) {
                if (mediaRecord != null) {
                    mediaRecord.pausePlayMusic();
                }
            }
            //4为停止播放配乐
            else if (operationMsg == 4) {
                if (mediaRecord != null) {
                    mediaRecord.stopPlayMusic();
                }
            }
        }
    }

}
