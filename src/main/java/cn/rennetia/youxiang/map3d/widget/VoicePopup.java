/*
 * Shows a spot's introduction as web content in a full-screen popup, with a control that plays the
 * spot's audio from a URL. The constructor inflates the layout and wires a close button and a
 * play/stop toggle; callers set the introduction and audio URL, then call show. The playing flag
 * and the media player are shared by both click handlers and by setAudioUrl. The toggle creates a
 * player when none exists, prepares it asynchronously and starts playback when it is ready, while
 * closing stops, releases and nulls it. getMediaPlayer and setMediaPlayer let the owning screen
 * release the player itself.
 */
package cn.rennetia.youxiang.map3d.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.baselib.utils.WebViewUtils;
import cn.rennetia.youxiang.res.R;

import java.io.IOException;

/**
 * 景点介绍及语音播放弹框
 */

public class VoicePopup {

    private Context context;
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private View anchorView;
    private WebView webView;
    private Button button;
    private ImageView voiceImage;
    private TextView minuteText;
    private RelativeLayout voiceLayout;
    private AnimationDrawable voiceAnimation;
    private String audioUrl;
    /**
     * Created together with the popup, so a player exists before any playback; closing releases it
     * and sets it to null, and the toggle creates a new one.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set to true as soon as playback is requested, before preparation finishes. A second tap
     * during preparation therefore reaches the stop branch, which does nothing because isPlaying
     * is still false.
     */
    private Boolean playing = false;
    private int iconIndex;

    public VoicePopup(Activity context, View view) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The popup is shown as a drop-down below this view.
        this.anchorView = view;
        initView();
    }

    @SuppressLint("InflateParams")
    public void initView() {

        View contentView = inflater.inflate(R.layout.map_pop_layout, null);

        if (contentView != null) {
            webView = (WebView) contentView.findViewById(R.id.webview);
            button = (Button) contentView.findViewById(R.id.button);
            voiceLayout = (RelativeLayout) contentView.findViewById(R.id.voice_layout);
            voiceImage = (ImageView) contentView.findViewById(R.id.voice_img);
            minuteText = (TextView) contentView.findViewById(R.id.minu_txt);

            webView = WebViewUtils.initWebView(webView);

            // The width passed here is replaced by the setWidth call that follows, so the popup
            // fills the screen in both directions.
            popupWindow = new PopupWindow(contentView, ScreenUtils2.getScreenWidth(context), ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹框宽高
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体可点击
            popupWindow.setTouchable(true);
            // 设置窗体可获取焦点
            popupWindow.setFocusable(true);
            // 设置popupWindow可点击外部区域
            popupWindow.setOutsideTouchable(true);
            // 窗体的动画效果
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            // 设置窗体的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            voiceImage.setImageResource(R.drawable.button_play_animation);
            // getDrawable returns the drawable set on the previous line, and the cast relies on
            // that resource being an animation list.
            voiceAnimation = (AnimationDrawable) voiceImage.getDrawable();

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player is released and nulled whenever it exists. The next play
                    // click creates a fresh one.
                    dismiss();
                    //停止播放音频
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        //释放
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    playing = false;
                }
            });

            voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Starts playback when idle; otherwise stops the player if it is playing.
                    if (!playing) {
                        playing = true;

                        // The player is null after a close, so a new one is built for the next
                        // play.
                        if (mediaPlayer == null) {
                            mediaPlayer = new MediaPlayer();
                        }

                        // reset returns a reused player to the idle state so setDataSource can be
                        // called on it again.
                        try {
                            //重置
                            mediaPlayer.reset();
                            //设置播放的地址
                            mediaPlayer.setDataSource(audioUrl);

                            //异步准备音频
                            mediaPlayer.prepareAsync();

                            //设置一个准备好的监听器
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    //音频准备完成，开始播放音频
                                    mediaPlayer.start();
                                    // The animation and the duration appear only once the audio
                                    // actually starts, not at the moment of the tap.
                                    voiceImage.setImageDrawable(voiceAnimation);
                                    voiceAnimation.start();
                                    // Duration is in milliseconds and is shown in whole seconds
                                    // with a trailing quote mark, so 75500 ms shows as 75".
                                    int duration = mediaPlayer.getDuration() / 1000;
                                    minuteText.setText(duration + "\"");
                                }
                            });

                            //播放完成时进行的操作
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (!mp.isPlaying()) {
                                        voiceAnimation.stop();
                                    }
                                    // Clearing the flag makes the next tap start playback again
                                    // from the beginning.
                                    playing = false;
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IO failure clears the flag so another tap can retry.
                            playing = false;
                        }
                    } else {  //停止播放
                        // The player is stopped but not released, so the next start resets and
                        // reuses it; the icon goes back to the static image.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            voiceAnimation.stop();
                            voiceImage.setImageResource(R.drawable.voice_icon_03);
                            playing = false;
                        }
                    }

                }
            });

        }
    }

    /**
     * 显示在下面
     */
    public void show() {
        /*
         * 以下拉方式显示在anchorView的正下方
         */
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * Places the popup at the bottom of the window that holds anchorView, raised by yOffset
     * pixels.
     */
    public void showAtBottom(int yOffset) {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, yOffset);
    }

    public void showAsDropDown () {
        popupWindow.showAsDropDown(anchorView);
    }

    public void setIntroduce(String introduce) {
        WebViewUtils.loadContent(webView, introduce);
    }


    public void setAudioUrl(String audioUrl) {
        // Clears the flag so the next tap starts the new URL. The URL must not be null, since
        // startsWith is called on it; a path that does not start with "http" gets the data server
        // base prepended.
        playing = false;
        if (!audioUrl.startsWith("http")) {
            this.audioUrl = ServerConfig.getDataUrl() + audioUrl;
        } else {
            this.audioUrl = audioUrl;
        }
        // A player that is already playing is stopped but not released, so the next start begins
        // with reset.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public void dismiss() {
        // Does nothing when the popup is not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public MediaPlayer getMediaPlayer() {
        // May return null after the close button has released the player, so callers check for
        // null before using it.
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }
}
