/*
 * Drives one MediaPlayer for a SurfaceView and keeps the loading image, cover, play button and
 * SeekBar in step with it. The constructor registers for surface callbacks and creates the player;
 * loadVideo resets it, sets the URL and prepares it asynchronously, and onPrepared starts
 * playback. A main-thread Handler polls the position into the SeekBar every second, and buffering
 * callbacks fill the secondary progress. Completion or a failed load restores the idle view, and
 * release stops polling and frees the player, which the next loadVideo recreates.
 */
package cn.rennetia.youxiang.view;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * 在 SurfaceView 上播放网络视频. 播放时每秒把进度写到 SeekBar，缓冲进度写到第二进度；
 * 开始播放后隐藏加载图，播完重新显示封面和播放按钮. 拖动进度条由调用方通过 mediaPlayer.seekTo 处理.
 */
public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    /**
     * Milliseconds between progress updates, and also the delay before the first update after
     * loadVideo.
     */
    private static final long PROGRESS_INTERVAL = 1000;

    /**
     * release() 之后为 null，下次 loadVideo 时重新创建.
     */
    public MediaPlayer mediaPlayer;

    private final SurfaceHolder surfaceHolder;
    private final SeekBar seekBar;
    private final ImageView coverImg;
    private final ImageView startImg;
    private final ImageView loadingImg;
    private boolean surfaceReady;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Skips the update while paused, finished or while the user holds the SeekBar, so a
            // drag is not overwritten.
            if (mediaPlayer != null && mediaPlayer.isPlaying() && !seekBar.isPressed()) {
                int duration = mediaPlayer.getDuration();
                if (duration > 0) {
                    // Uses long arithmetic because with max 1000 and position 3,000,000 ms the
                    // product 3,000,000,000 would overflow int; position 90,000 of 360,000 ms
                    // gives 250.
                    seekBar.setProgress((int) ((long) seekBar.getMax() * mediaPlayer.getCurrentPosition() / duration));
                }
            }
            // Reposts itself on every run, so polling continues until release removes it.
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public VideoPlayer(SurfaceView surfaceView, SeekBar seekBar, ImageView coverImg, ImageView startImg, ImageView loadingImg) {
        this.seekBar = seekBar;
        this.coverImg = coverImg;
        this.startImg = startImg;
        this.loadingImg = loadingImg;
        surfaceHolder = surfaceView.getHolder();
        // Surface callbacks can arrive after construction, and surfaceCreated then attaches the
        // display.
        surfaceHolder.addCallback(this);
        createPlayer();
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 从头播放 url，准备好后自动开始. url 无法打开时恢复封面和播放按钮.
     */
    public void loadVideo(String url) {
        if (mediaPlayer == null) {
            createPlayer();
        }
        try {
            // reset returns the player to idle from any earlier state, so a new data source can be
            // set on a reused player.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            // Without a surface yet, the display is attached later in surfaceCreated.
            if (surfaceReady) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            // Returns at once; onPrepared then hides the loading image and starts playback.
            mediaPlayer.prepareAsync();
            // Removing first keeps repeated loads from stacking several polling tasks.
            handler.removeCallbacks(progressTask);
            handler.postDelayed(progressTask, PROGRESS_INTERVAL);
        } catch (Exception e) {
            e.printStackTrace();
            showIdle();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 停止更新进度并释放播放器. 可以重复调用.
     */
    public void release() {
        // Stops polling before the player is freed; a null mediaPlayer also makes the task skip.
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loadingImg.setVisibility(View.GONE);
        mp.start();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Maps the 0-100 buffer percent onto the SeekBar range; max 1000 at 37 percent gives 370.
        seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        seekBar.setProgress(0);
        showIdle();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (mediaPlayer != null) {
            // Detaches the display so the player does not keep drawing to a destroyed surface.
            mediaPlayer.setDisplay(null);
        }
    }

    private void createPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    private void showIdle() {
        loadingImg.setVisibility(View.GONE);
        coverImg.setVisibility(View.VISIBLE);
        startImg.setVisibility(View.VISIBLE);
    }
}
