/*
 * Queues and downloads audio guide files for scenic places and tells SpotGuideService what to
 * play. Location updates go through changeMyLocation, which turns nearby places into GuideTasks.
 * Each task's files are found on disk or fetched with OkGo into a per-spot, per-place folder, and
 * once none is waiting or downloading an action is sent to the service. playSoundFile takes the
 * same path for one chosen file after clearing the queue. Each SoundFile carries its progress in
 * the status codes, and the service reads back the queue head or the single file through this
 * shared instance.
 */
package cn.rennetia.youxiang.ui.scenicspot.guide;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.service.SpotGuideService;
import cn.rennetia.youxiang.ui.scenicspot.bean.SoundFile;
import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Response;

public class SpotGuideManager {

    /**
     * Status codes stored on each SoundFile; ERROR counts as finished both in the download check
     * and in the playback check below.
     */
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_WAITE_DOWNLOAD = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_WAITE_PLAY = 2;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_PLAY_COMPLETE = 4;

    /**
     * Values sent to SpotGuideService in the "action" extra; the same strings are kept in the
     * action field to gate later requests.
     */
    public static final String ACTION_STOP_PLAY = "ACTION_STOP_PLAY";
    public static final String ACTION_START_PLAY_TASK = "ACTION_START_PLAY_TASK";
    public static final String ACTION_START_PLAY_SINGLE_SOUND = "ACTION_START_PLAY_SINGLE_SOUND";

    private List<OnStatusChangedListener> mOnStatusChangedListeners = new ArrayList<>();

    public static SpotGuideManager instance = null;

    /**
     * Last action accepted by sendAction; starting at STOP lets the first play request through.
     */
    private String action = ACTION_STOP_PLAY;

    /**
     * Pending tasks in arrival order; the head is what getNextPlayableTask hands out, and it stays
     * there until removeTask drops it.
     */
    private Vector<GuideTask> waiteTask = new Vector<>();
    /**
     * File chosen by playSoundFile, read back through getPlayableSingleFile.
     */
    private SoundFile singleSoundFile;

    private SpotGuideManager() {
    }

    /**
     * Lazily creates the one shared manager; the constructor is private, so this is the only way
     * to obtain it.
     */
    public static SpotGuideManager getInstance() {
        if (instance == null) {
            instance = new SpotGuideManager();
        }
        return instance;
    }

    /**
     * Registering the same listener twice is ignored, so each listener gets one callback per
     * change.
     */
    public void register(OnStatusChangedListener onStatusChangedListener) {
        if (!mOnStatusChangedListeners.contains(onStatusChangedListener)) {
            mOnStatusChangedListeners.add(onStatusChangedListener);
        }
    }

    public void unregister(OnStatusChangedListener onStatusChangedListener) {
        mOnStatusChangedListeners.remove(onStatusChangedListener);
    }

    /**
     * Passes the file to each registered listener in registration order.
     */
    public void notifyStatusChanged(SoundFile soundFile) {
        for (int i = 0; i < mOnStatusChangedListeners.size(); i++) {
            mOnStatusChangedListeners.get(i).onSoundFileStatusChanged(soundFile);
        }
    }

    /**
     * Does nothing without a location. Lat and lon are parsed from strings with Double.valueOf, so
     * a non-numeric value throws NumberFormatException.
     */
    public void changeMyLocation(String spotId, List<Spot> placeList, LatLng myLocation) {
        if (myLocation == null) {
            return;
        }
        for (int i = 0; i < placeList.size(); i++) {
            Spot place = placeList.get(i);
            LatLng position = new LatLng(Double.valueOf(place.getLat()), Double.valueOf(place.getLon()));
            // queue the place's audio once within 100 meters of it
            if (AMapUtils.calculateLineDistance(myLocation, position) < 100) {
                // Example: a place 80 m away is queued; a later update at the same spot adds
                // nothing, because addTask skips a spot/place pair already in the queue.
                addTask(spotId, place.getId(), place.getRadios());
            }
        }
    }

    /**
     * Drops every queued task and forces a stop; sendAction always accepts STOP, so this also
     * reopens the gate for the next play request.
     */
    public void rest() {
        waiteTask.clear();
        sendAction(ACTION_STOP_PLAY);
    }

    /**
     * Returns the head without removing it, or null on an empty queue.
     */
    public GuideTask getNextPlayableTask() {
        if (waiteTask.size() > 0) {
            return waiteTask.get(0);
        }
        return null;
    }

    public SoundFile getPlayableSingleFile() {
        return singleSoundFile;
    }

    /**
     * Plays one file outside the task queue. An empty URL returns before anything changes;
     * otherwise the queue is cleared and a stop sent first, so the single-sound action is not
     * blocked by a task action.
     */
    public void playSoundFile(String spotId, String placeId, SoundFile soundFile) {
        if (TextUtils.isEmpty(soundFile.getUrl())) {
            return;
        }
        singleSoundFile = soundFile;
        rest();
        // A failed file is reset so its download is tried again.
        if (soundFile.getStatus() == STATUS_ERROR) {
            soundFile.setStatus(STATUS_WAITE_DOWNLOAD);
        }
        if (soundFile.getStatus() == STATUS_WAITE_DOWNLOAD) {
            Logger.i("soundFile.getLocalPath()="+soundFile.getLocalPath());
            if (!TextUtils.isEmpty(soundFile.getLocalPath())) {
                soundFile.setStatus(STATUS_WAITE_PLAY);
                sendAction(ACTION_START_PLAY_SINGLE_SOUND);
            } else {
                // Files are cached under <external
                // storage>/youxiang2/sounds/<spotId>/<placeId>/<name>, where the name is the URL
                // text after the last slash, e.g. /audio/a1.mp3 gives a1.mp3; a URL with no slash
                // is used whole.
                String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/youxiang2/sounds/" + spotId + "/" + placeId;
                String destFileName = soundFile.getUrl().substring(soundFile.getUrl().lastIndexOf("/") + 1);
                File file = new File(destFileDir, destFileName);
                if (file.exists()) {
                    soundFile.setLocalPath(file.getAbsolutePath());
                    soundFile.setStatus(STATUS_WAITE_PLAY);
                    sendAction(ACTION_START_PLAY_SINGLE_SOUND);
                } else {
                    Logger.i("download=http://media.example:8077/upload" + soundFile.getUrl());
                    soundFile.setStatus(STATUS_DOWNLOADING);
                    // On success the parent callback records the path and sets WAITE_PLAY before
                    // the play action is sent; on failure onError sets ERROR and no action is
                    // sent.
                    OkGo.get("http://media.example:8077/upload" + soundFile.getUrl())
                            .tag(this)
                            .execute(new SoundFileCallback(destFileDir, destFileName, soundFile) {

                                @Override
                                public void onSuccess(File file, Call call, Response response) {
                                    super.onSuccess(file, call, response);
                                    sendAction(ACTION_START_PLAY_SINGLE_SOUND);
                                }
                            });
                }
            }
        } else if (soundFile.getStatus() == STATUS_DOWNLOADING) {
            // A download already in flight sends the play action itself when it succeeds, so
            // nothing is sent here.
            Logger.i("soundFile:" + soundFile.getUrl() + " is downloading or playing");
        } else {
            // Waiting, playing and complete files go straight to the service.
            sendAction(ACTION_START_PLAY_SINGLE_SOUND);
        }
    }

    /**
     * Accepts a request only when the current action is STOP, when it repeats the current action,
     * or when it is a stop. Example: with ACTION_START_PLAY_TASK current,
     * ACTION_START_PLAY_SINGLE_SOUND is dropped until a stop comes first. Accepted actions start
     * SpotGuideService with the action in the "action" extra.
     */
    private void sendAction(String action) {
        Logger.i("this.action="+this.action+"\naction="+action);
        if (this.action.equals(ACTION_STOP_PLAY) || action.equals(this.action) || action.equals(ACTION_STOP_PLAY)) {
            this.action = action;
            Intent intent = new Intent(MyApp.getInstance(), SpotGuideService.class);
            intent.putExtra("action", action);
            MyApp.getInstance().startService(intent);
        }
    }

    /**
     * The stop sent by rest reopens the gate, so the task action that follows is always accepted.
     */
    public void startPlayTask() {
        rest();
        sendAction(ACTION_START_PLAY_TASK);
    }

    /**
     * Null or empty file lists are ignored, and a place already queued for the same spot is not
     * added again.
     */
    public void addTask(String spotId, String placeId, List<SoundFile> soundFiles) {
        if (soundFiles == null || soundFiles.size() == 0) {
            Logger.i("task no sound files");
            return;
        }
        Logger.i("current task size=" + waiteTask.size());
        if (!isTaskExist(spotId, placeId)) {
            GuideTask task = new GuideTask();
            task.placeId = placeId;
            task.spotId = spotId;
            task.soundFiles = soundFiles;
            // Every file is reset to WAITE_DOWNLOAD so GuideTaskDownload checks disk or downloads
            // each one again, including files played before.
            for (int i = 0; i < soundFiles.size(); i++) {
                soundFiles.get(i).setStatus(STATUS_WAITE_DOWNLOAD);
            }
            waiteTask.add(task);
            // The task is queued before its downloads start, so getNextPlayableTask can return it
            // while files are still downloading.
            new GuideTaskDownload(task, ACTION_START_PLAY_TASK).download();
        }
    }

    public void removeTask(GuideTask task) {
        waiteTask.remove(task);
    }

    /**
     * Matches on both placeId and spotId; the same place under another spot counts as a different
     * task.
     */
    public boolean isTaskExist(String spotId, String placeId) {
        for (int i = 0; i < waiteTask.size(); i++) {
            GuideTask task = waiteTask.get(i);
            if (task.placeId.equals(placeId) && task.spotId.equals(spotId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when each file has finished playing or failed; an empty list counts as complete.
     */
    public static boolean isPlayComplete(List<SoundFile> soundFiles) {
        for (int i = 0; i < soundFiles.size(); i++) {
            SoundFile file = soundFiles.get(i);
            if (file.getStatus() != STATUS_PLAY_COMPLETE && file.getStatus() != STATUS_ERROR) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when no file is still waiting or downloading; failed files count as done, and an empty
     * list is complete.
     */
    public static boolean isDownloadComplete(List<SoundFile> soundFiles) {
        boolean result = true;
        for (int i = 0; i < soundFiles.size(); i++) {
            SoundFile file = soundFiles.get(i);
            if (file.getStatus() == STATUS_WAITE_DOWNLOAD || file.getStatus() == STATUS_DOWNLOADING) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Resolves a task's files to local paths and sends the stored action once none is left
     * pending.
     */
    public class GuideTaskDownload {
        GuideTask task;
        private String action;

        public GuideTaskDownload(GuideTask task, String action) {
            this.task = task;
            this.action = action;
        }

        /**
         * Only WAITE_DOWNLOAD files are handled; a file with no URL is marked ERROR so it no
         * longer blocks completion.
         */
        public void download() {
            for (int i = 0; i < task.soundFiles.size(); i++) {
                SoundFile soundFile = task.soundFiles.get(i);
                if (soundFile.getStatus() == STATUS_WAITE_DOWNLOAD) {
                    if (TextUtils.isEmpty(soundFile.getUrl())) {
                        soundFile.setStatus(STATUS_ERROR);
                        continue;
                    }
                    String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/youxiang2/sounds/" + task.spotId + "/" + task.placeId;
                    String destFileName = soundFile.getUrl().substring(soundFile.getUrl().lastIndexOf("/") + 1);
                    File file = new File(destFileDir, destFileName);
                    if (file.exists()) {
                        soundFile.setLocalPath(file.getAbsolutePath());
                        soundFile.setStatus(STATUS_WAITE_PLAY);
                    } else {
                        Logger.i("download=http://media.example:8077/upload"+soundFile.getUrl());
                        soundFile.setStatus(STATUS_DOWNLOADING);
                        OkGo.get("http://media.example:8077/upload" + soundFile.getUrl())
                                .tag(this)
                                .execute(new SoundFileCallback(destFileDir, destFileName, soundFile) {

                                    // OkGo calls onAfter when a request ends, after onSuccess or
                                    // onError, so check sees the status those callbacks set.
                                    @Override
                                    public void onAfter(File file, Exception e) {
                                        check();
                                    }
                                });
                    }
                }
            }
            // Needed when no download was started, e.g. all files already on disk, because then no
            // onAfter callback would ever run check.
            check();
        }

        /**
         * Sends the action only when isDownloadComplete holds; sendAction may still drop it if a
         * different play action is current.
         */
        public void check() {
            if (isDownloadComplete(task.soundFiles)) {
                sendAction(action);
            }
        }
    }

    /**
     * Downloads into the given folder and name and mirrors the outcome onto the SoundFile: path
     * plus WAITE_PLAY on success, ERROR on failure.
     */
    public class SoundFileCallback extends FileCallback {
        SoundFile soundFile = null;

        public SoundFileCallback(String destFileDir, String destFileName, SoundFile soundFile) {
            super(destFileDir, destFileName);
            this.soundFile = soundFile;
            // Marks the file as downloading as soon as the callback is built, before the request
            // runs.
            this.soundFile.setStatus(STATUS_DOWNLOADING);
        }

        @Override
        public void onSuccess(File file, Call call, Response response) {
            soundFile.setLocalPath(file.getAbsolutePath());
            soundFile.setStatus(STATUS_WAITE_PLAY);
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            soundFile.setStatus(STATUS_ERROR);
        }
    }

    /**
     * Receives a SoundFile whose status changed, through notifyStatusChanged.
     */
    public interface OnStatusChangedListener {
        void onSoundFileStatusChanged(SoundFile soundFile);
    }

    /**
     * One place's audio files; spotId and placeId identify it for duplicate checks and name its
     * cache folder.
     */
    public static class GuideTask {
        public List<SoundFile> soundFiles;
        public String spotId;
        public String placeId;
    }
}
