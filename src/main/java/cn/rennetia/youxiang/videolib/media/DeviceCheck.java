/*
 * Checks whether the microphone and a chosen camera can really be used by opening each one briefly
 * and releasing it before returning. The audio check starts a short recording, reads one buffer
 * and maps the result to one of three int codes. The camera check opens the camera by index and
 * writes its own parameters back to it.
 */
package cn.rennetia.youxiang.videolib.media;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * 设备检测
 */
public class DeviceCheck {

    /*
     检查结果的状态
     RESULT_OK: 设备状态正常
     RESULT_BUSY: 设备被占用
     RESULT_ERROR：设备不可用
      */
    public static final int RESULT_OK = 1;
    /**
     * Both failure codes are negative and RESULT_OK is positive, so a sign test separates success
     * from failure.
     */
    public static final int RESULT_BUSY = -1;
    public static final int RESULT_ERROR = -2;

    /**
     * 检测录音是否可用
     * @return RESULT_OK、RESULT_BUSY 或 RESULT_ERROR
     */
    public static int checkAudioRecord() {
        // 获取满足录音要求的缓存大小
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize reports an unsupported setting or a failed query with a negative code,
        // so a value that is not positive means 44100 Hz mono 16-bit capture is unavailable.
        if (bufferSizeInBytes <= 0) {
            return RESULT_ERROR;
        }

        // 采集源：默认麦克风，采样率：44100
        // 扩大BufferSize
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 100 * bufferSizeInBytes);

        short[] audiodata = new short[bufferSizeInBytes];
        int readsize = 0;
        try {
            audioRecord.startRecording();//检测是否可以开始录音
        } catch (Exception e) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            return RESULT_ERROR;
        }
        // Starting without an exception is not enough: if the recorder is held elsewhere it stays
        // out of the recording state, and that is reported as busy.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            //audioRecord.getRecordingState()获取当前AudioRecord是不是在录音
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                Log.d("CheckAudioPermission", "录音机被占用");
            }
            return RESULT_BUSY;
        } else {
            // 读取录音数据，读不到数据视为不可用
            readsize = audioRecord.read(audiodata, 0, audiodata.length);
            // read returns the number of samples copied or a negative error code, so zero or less
            // counts as unusable; every branch stops and releases the recorder before it returns.
            if (readsize > 0) {
                if (audioRecord != null) {
                    audioRecord.stop();
                    audioRecord.release();
                }
                return RESULT_OK;
            } else {
                if (audioRecord != null) {
                    audioRecord.stop();
                    audioRecord.release();
                }
                Log.d("CheckAudioPermission", "录音的结果为空");
                return RESULT_ERROR;
            }
        }
    }


    /**
     * 检测摄像头是否可用
     */
    public synchronized static boolean checkCamera(int cameraIndex) {
        // The class lock stops two threads from probing cameras at once, and the finally block
        // releases the camera on both success and failure.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open(cameraIndex);
            // 读写一次参数，失败时视为不可用
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
            e.printStackTrace();
        } finally {
            if (mCamera != null) {
                mCamera.release();
            }
        }
        // A null camera means Camera.open threw before it could assign, so the result is false
        // whatever canUse holds.
        if (mCamera == null) {
            return false;
        }
        return canUse;
    }

}
