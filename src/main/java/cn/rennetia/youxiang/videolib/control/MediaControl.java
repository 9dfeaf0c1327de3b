package cn.rennetia.youxiang.videolib.control;

/**
 * Playback controls shared by players. seekTo and setPosition both take a long position.
 */
public interface MediaControl {
    void start();
    void setSpeed(float speed);
    void seekTo(long seekto);
    void pause();
    void setPosition(long position);
    void release();
}
