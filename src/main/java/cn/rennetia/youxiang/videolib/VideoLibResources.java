/*
 * Exposes layout, view id and string resource ids as constants grouped into nested holder classes;
 * the outer class only serves as a namespace.
 */
package cn.rennetia.youxiang.videolib;

/**
 * videolib 资源ID. 每个字段都直接取自 aapt 生成的 {@link R}，只是按用途分组，便于录制界面引用.
 */
public final class VideoLibResources {

    /**
     * Private constructor: the class holds only static constants and is never instantiated.
     */
    private VideoLibResources() {
    }

    public static final class LayoutResources {
        public static final int activity_film = R.layout.activity_film;
        public static final int activity_livestreaming = R.layout.activity_livestreaming;
    }

    public static final class IdResources {
        public static final int video_View = R.id.video_View;
        public static final int img_flashlight = R.id.img_flashlight;
        public static final int tv_tip = R.id.tv_tip;
        public static final int img_close = R.id.img_close;
        public static final int img_refilm = R.id.img_refilm;
        public static final int rlayout_capture_container = R.id.rlayout_capture_container;
        public static final int img_change_camera = R.id.img_change_camera;
        public static final int img_confirm = R.id.img_confirm;
    }

    public static final class StringResources {
        public static final int txt_film_time_short = R.string.txt_film_time_short;
    }
}
