/*
 * Plays guide audio in the background, driven by start commands whose "action" extra picks one of
 * three modes: play the next queued guide task, play one standalone sound file, or stop.
 * SpotGuideManager supplies the tasks and files, and each status change of a SoundFile is reported
 * back through notifyStatusChanged. A MediaPlayer is held together with the file and task it is
 * playing; stopPlay clears them and returns playing or completed files to waiting. In task mode
 * onCompletion calls startPlayGuideTask again, so files play one after another and finished tasks
 * are removed before the next is fetched.
 */
package cn.rennetia.youxiang.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.rennetia.youxiang.ui.scenicspot.bean.SoundFile;
import cn.rennetia.youxiang.ui.scenicspot.guide.SpotGuideManager;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

public class SpotGuideService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mediaPlayer;
    /**
     * Last received command; onCompletion reads it to decide whether to keep working through the
     * task queue.
     */
    private String action = "ACTION_STOP_PLAY";

    /**
     * File the current MediaPlayer is playing, or null; kept so stopPlay and onCompletion can
     * update its status.
     */
    private SoundFile playingSoundFile;
    /**
     * Task whose files are being played; stopPlay sets its playing or finished files back to
     * waiting.
     */
    private SpotGuideManager.GuideTask playingTask;



    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent there is no action to read, so the current playback state is left as
        // it is.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        action = intent.getStringExtra("action");
        if ("ACTION_START_PLAY_TASK".equals(action)) { //播放task
            startPlayGuideTask();
        } else if ("ACTION_START_PLAY_SINGLE_SOUND".equals(action)) {
            // Current playback and task are stopped first so the single file replaces them instead
            // of overlapping.
            stopPlay();
            startPlaySoundFile(SpotGuideManager.getInstance().getPlayableSingleFile());
        } else if ("ACTION_STOP_PLAY".equals(action)) {
            stopPlay();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stops and releases the player only if it is currently playing. Then every file of the
     * current task, and the current file, that is playing or finished goes back to waiting with a
     * notification for each, so the task can be played again from its start. Afterwards no task or
     * file is current.
     */
    private void stopPlay() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingTask != null) {
            for (int i = 0; i < playingTask.soundFiles.size(); i++) {
                SoundFile soundFile = playingTask.soundFiles.get(i);
                if (soundFile.getStatus() == SpotGuideManager.STATUS_PLAYING || soundFile.getStatus() == SpotGuideManager.STATUS_PLAY_COMPLETE) {
                    soundFile.setStatus(SpotGuideManager.STATUS_WAITE_PLAY);
                    SpotGuideManager.getInstance().notifyStatusChanged(soundFile);
                }
            }
            playingTask = null;
        }
        if (null != playingSoundFile) {
            if (playingSoundFile.getStatus() == SpotGuideManager.STATUS_PLAYING || playingSoundFile.getStatus() == SpotGuideManager.STATUS_PLAY_COMPLETE) {
                playingSoundFile.setStatus(SpotGuideManager.STATUS_WAITE_PLAY);
                SpotGuideManager.getInstance().notifyStatusChanged(playingSoundFile);
            }
            playingSoundFile = null;
        }
    }

    /**
     * 播放task 的一个二级声音文件
     */
    private void startPlayGuideTask() {
        // Nothing new starts while a file is playing. Otherwise the manager's next task is fetched
        // and its first waiting file that starts is played; files that fail to start are skipped.
        // If none started and all files are complete, the task is removed and the method recurses
        // to try the next one, ending when no task remains or a task has files that are neither
        // playable nor complete.
        if (null == mediaPlayer || !mediaPlayer.isPlaying()) {
            playingTask = SpotGuideManager.getInstance().getNextPlayableTask();
            if (playingTask != null) {
                for (int i = 0; i < playingTask.soundFiles.size(); i++) {
                    SoundFile soundFile = playingTask.soundFiles.get(i);
                    if (soundFile.getStatus() == SpotGuideManager.STATUS_WAITE_PLAY) {
                        if (startPlaySoundFile(soundFile)) {
                            return;
                        }
                    }
                }
                //task 播放完毕
                if (SpotGuideManager.isPlayComplete(playingTask.soundFiles)) {
                    SpotGuideManager.getInstance().removeTask(playingTask);
                    startPlayGuideTask();
                }
            }
        }
    }

    /**
     * Returns true only if playback started. Files waiting for download, downloading or in error
     * are refused, as is a path that is missing or a directory. Listeners are attached before
     * prepare so completion and errors reach this service; the file is marked playing before
     * prepare, so an IOException marks it as error and releases the player.
     */
    private boolean startPlaySoundFile(SoundFile soundFile) {
        boolean playResult = true;
        Logger.i("startPlaySoundFile----" + soundFile.getStatus());
        if (soundFile.getStatus() == SpotGuideManager.STATUS_WAITE_DOWNLOAD
                || soundFile.getStatus() == SpotGuideManager.STATUS_ERROR
                || soundFile.getStatus() == SpotGuideManager.STATUS_DOWNLOADING) {
            playResult = false;
        } else {
            File localFile = new File(soundFile.getLocalPath());
            if (!localFile.exists() || localFile.isDirectory()) {
                playResult = false;
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
                try {
                    mediaPlayer.setDataSource(soundFile.getLocalPath());
                    playingSoundFile = soundFile;
                    Logger.i("开始播放----" + soundFile.getUrl());
                    playingSoundFile.setStatus(SpotGuideManager.STATUS_PLAYING);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    SpotGuideManager.getInstance().notifyStatusChanged(soundFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    soundFile.setStatus(SpotGuideManager.STATUS_ERROR);
                    mediaPlayer.release();
                    mediaPlayer = null;
                    playResult = false;
                }
            }

        }
        return playResult;
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The player is released when the service is destroyed, even if it is still playing.
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Marks the finished file complete and clears the current task and file. When the last command
     * was task playback, the next task is fetched again from the manager and its next waiting file
     * played.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (null!=playingSoundFile) {
            playingSoundFile.setStatus(SpotGuideManager.STATUS_PLAY_COMPLETE);
            SpotGuideManager.getInstance().notifyStatusChanged(playingSoundFile);
        }
        mediaPlayer.release();
        playingTask = null;
        mediaPlayer = null;
        playingSoundFile = null;
        if (action.equals("ACTION_START_PLAY_TASK")) {
            startPlayGuideTask();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        // Returning false makes MediaPlayer call onCompletion after an error, so the file is
        // marked complete and task playback moves on.
        return false;
    }
}
