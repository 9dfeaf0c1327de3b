/*
 * Shows a progress dialog that displays an animated image loaded by Glide instead of the stock
 * spinner. The constructor applies the dialog style. onCreate then sets the layout, finds the
 * image view and loads the drawable into it, in that order. Once created, the dialog cannot be
 * cancelled by the back key or an outside touch.
 */
package cn.rennetia.youxiang.baselib.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.rennetia.youxiang.baselib.BaseLibResources;

/**
 * 加载中弹框
 */
public class LoadingDialog extends ProgressDialog {

    private Context mContext;
    private ImageView loadingImage;

    /**
     * 加载中弹框
     *
     * @param context context
     */
    public LoadingDialog(Context context) {
        super(context, BaseLibResources.StyleRes.loading_dialog);
        this.mContext = context;
        // This is only in effect until onCreate, because initView then turns off both back-key and
        // outside-touch cancelling.
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Must come after initView, because loadingImage stays null until the layout has been set
        // and searched.
        loadGif();
    }

    private void loadGif() {
        Glide.with(mContext).load(BaseLibResources.DrawableIds.loading).into(loadingImage);
    }

    /*初始化view*/
    private void initView() {
        setContentView(BaseLibResources.LayoutRes.dialog_loading);
        loadingImage = (ImageView) findViewById(BaseLibResources.IdRes.gif1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
