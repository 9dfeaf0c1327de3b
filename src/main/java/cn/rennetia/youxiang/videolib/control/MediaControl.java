package cn.rennetia.youxiang.videolib.control;

/**
 * Callbacks of CaptureButton. onRecordTooShort and onRecordEnd both take the recording time in ms.
 */
public interface MediaControl {
    void onTap();
    void onZoom(float speed);
    void onRecordTooShort(long duration);
    void onRecordStart();
    void onRecordEnd(long duration);
    void onRecordError();
}
