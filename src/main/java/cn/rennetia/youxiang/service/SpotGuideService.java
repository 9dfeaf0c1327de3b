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
    private String action = "ACTION_STOP_PLAY";

    private SoundFile playingSoundFile;
    private SpotGuideManager.GuideTask playingTask;



    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        action = intent.getStringExtra("action");
        if ("ACTION_START_PLAY_TASK".equals(action)) { //播放task
            startPlayGuideTask();
        } else if ("ACTION_START_PLAY_SINGLE_SOUND".equals(action)) {
            stopPlay();
            startPlaySoundFile(SpotGuideManager.getInstance().getPlayableSingleFile());
        } else if ("ACTION_STOP_PLAY".equals(action)) {
            stopPlay();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void stopPlay() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingTask != null) {
            for (int i = 0; i < playingTask.soundFiles.size(); i++) {
                SoundFile soundFile = playingTask.soundFiles.get(i);
                if (soundFile.getStatus() == 3 || soundFile.getStatus() == 4) {
                    soundFile.setStatus(2);
                    SpotGuideManager.getInstance().notifyStatusChanged(soundFile);
                }
            }
            playingTask = null;
        }
        if (null != playingSoundFile) {
            if (playingSoundFile.getStatus() == 3 || playingSoundFile.getStatus() == 4) {
                playingSoundFile.setStatus(2);
                SpotGuideManager.getInstance().notifyStatusChanged(playingSoundFile);
            }
            playingSoundFile = null;
        }
    }

    /**
     * 播放task 的一个二级声音文件
     */
    private void startPlayGuideTask() {
        if (null == mediaPlayer || !mediaPlayer.isPlaying()) {
            playingTask = SpotGuideManager.getInstance().getNextPlayableTask();
            if (playingTask != null) {
                for (int i = 0; i < playingTask.soundFiles.size(); i++) {
                    SoundFile soundFile = playingTask.soundFiles.get(i);
                    if (soundFile.getStatus() == 2) {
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

    private boolean startPlaySoundFile(SoundFile soundFile) {
        boolean playResult = true;
        Logger.i("startPlaySoundFile----" + soundFile.getStatus());
        if (soundFile.getStatus() == 0
                || soundFile.getStatus() == -1
                || soundFile.getStatus() == 1) {
            playResult = false;
        } else {
            File soundFilefliel = new File(soundFile.getLocalPath());
            if (!soundFilefliel.exists() || soundFilefliel.isDirectory()) {
                playResult = false;
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
                try {
                    mediaPlayer.setDataSource(soundFile.getLocalPath());
                    playingSoundFile = soundFile;
                    Logger.i("开始播放----" + soundFile.getUrl());
                    playingSoundFile.setStatus(3);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    SpotGuideManager.getInstance().notifyStatusChanged(soundFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    soundFile.setStatus(-1);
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
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (null!=playingSoundFile) {
            playingSoundFile.setStatus(4);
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

        return false;
    }
}
