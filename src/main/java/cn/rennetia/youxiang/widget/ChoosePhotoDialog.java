/*
 * Shows a full-width dialog pinned to the bottom of the screen with three text buttons, whose
 * meaning depends on the type given at construction: choose a photo source (camera or gallery), or
 * confirm deleting a photo. The constructor builds the layout and wires every click at once, but
 * the handlers read the listener fields only when tapped, so listeners may be set after
 * construction. Each button fires at most one callback and then dismisses the dialog; cancel only
 * dismisses.
 */
package cn.rennetia.youxiang.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rennetia.youxiang.R;

/**
 * 选择相机或相册，提示窗
 */
public class ChoosePhotoDialog extends Dialog {
    private TextView tvCamera, tvGallery, tvCancel;

    private OnChooseCameraListener onChooseCameraListener;
    private OnDeletePhotoListener onDeletePhotoListener;

    /**
     * Only TYPE_PHONE_DELETE is ever compared against, so any other type value, not just
     * TYPE_PHOTO_DIALOG, gives the camera/gallery behaviour.
     */
    public static final int TYPE_PHONE_DELETE = 0;
    public static final int TYPE_PHOTO_DIALOG = 1;

    /**
     * Fixed at construction; initView reads it once to relabel the buttons, and the click handlers
     * read it again on each tap.
     */
    private int type;

    /**
     * @param type    0:删除图片 1:选择相机相册
     */
    public ChoosePhotoDialog(Context context, int type) {
        super(context, R.style.dialog_translucent_black);
        this.type = type;
        // Must follow the type assignment, because initView chooses labels and click behaviour
        // from type.
        initView();
    }

    public void setOnChooseCameraListener(OnChooseCameraListener onChooseCameraListener) {
        this.onChooseCameraListener = onChooseCameraListener;
    }

    public void setOnDeletePhotoListener(OnDeletePhotoListener onDeleteListener) {
        this.onDeletePhotoListener = onDeleteListener;
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // requestFeature has to run before setContentView; Android throws if a window feature
            // is requested after content is added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.dialog_phone_and_photo);

        tvCamera = (TextView) findViewById(R.id.tv_phone_and_photo_camera);
        tvGallery = (TextView) findViewById(R.id.tv_phone_and_photo_gallery);
        tvCancel = (TextView) findViewById(R.id.tv_phone_and_photo_cancel);

        // In delete mode the top button is relabeled with a prompt text and the middle button
        // becomes the delete action, recoloured.
        if (type == TYPE_PHONE_DELETE) {
            tvCamera.setText(R.string.choose_photo_toast_txt);
            tvGallery.setText(R.string.choose_photo_delete);
            tvGallery.setTextColor(ContextCompat.getColor(getContext(), R.color.app_main_2));
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In delete mode the top button fires no callback and only closes the dialog.
                if (onChooseCameraListener != null && type != TYPE_PHONE_DELETE) {
                    onChooseCameraListener.onChooseCamera(true);
                }
                dismiss();
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The middle button reports gallery (false) in picking mode, and the delete
                // request in delete mode.
                if (type != TYPE_PHONE_DELETE) {
                    if (onChooseCameraListener != null) {
                        onChooseCameraListener.onChooseCamera(false);
                    }
                } else {
                    if (onDeletePhotoListener != null) {
                        onDeletePhotoListener.onDeletePhoto();
                    }
                }
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.store_design_dialog_animation);

        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity make the dialog a strip as
        // wide as the screen, as tall as its content, anchored to the bottom edge.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        onWindowAttributesChanged(wl);
    }


    public interface OnChooseCameraListener {
        /**
         * Receives true from the camera button and false from the gallery button; this class never
         * passes null.
         */
        void onChooseCamera(Boolean fromCamera);
    }

    public interface OnDeletePhotoListener {
        void onDeletePhoto();
    }

}
