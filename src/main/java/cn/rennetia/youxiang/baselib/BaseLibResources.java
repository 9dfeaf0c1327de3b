/*
 * Groups the base library's resource ids into small holder classes, so shared base classes and
 * widgets can refer to strings, layouts, view ids, styles and drawables by purpose. Each field
 * only copies the matching R value, and the private constructor keeps the outer class from being
 * instantiated.
 */
package cn.rennetia.youxiang.baselib;

/**
 * baselib 资源ID. 每个字段都直接取自 aapt 生成的 {@link R}，只是按用途分组，便于基类和控件引用.
 */
public final class BaseLibResources {

    private BaseLibResources() {
    }

    public static final class string {
        public static final int txt_permission_sure = R.string.txt_permission_sure;
        public static final int txt_permission_cancel = R.string.txt_permission_cancel;
        public static final int txt_permission_think_again = R.string.txt_permission_think_again;
    }

    /**
     * Renaming a layout file must be mirrored here, or the build fails on the missing R.layout
     * field.
     */
    public static final class LayoutRes {
        public static final int activity_common_url = R.layout.activity_common_url;
        public static final int dialog_loading = R.layout.dialog_loading;
        public static final int middle_pop_layout = R.layout.middle_pop_layout;
        public static final int rcv_load_more_view = R.layout.rcv_load_more_view;
    }

    /**
     * A lookup with one of these ids returns null unless the layout being searched contains that
     * id.
     */
    public static final class IdRes {
        public static final int focus_tv = R.id.focus_tv;
        public static final int gif1 = R.id.gif1;
        public static final int image = R.id.image;
        public static final int law_img = R.id.law_img;
        public static final int left_tv = R.id.left_tv;
        public static final int right_tv = R.id.right_tv;
        public static final int name_tv = R.id.name_tv;
        public static final int load_more_loading_view = R.id.load_more_loading_view;
        public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
        public static final int load_more_load_end_view = R.id.load_more_load_end_view;
    }

    public static final class StyleRes {
        public static final int loading_dialog = R.style.loading_dialog;
        public static final int PopupWindow = R.style.PopupWindow;
    }

    public static final class DrawableIds {
        public static final int one = R.drawable.one;
        public static final int three = R.drawable.three;
        public static final int loading = R.drawable.loading;
    }
}
