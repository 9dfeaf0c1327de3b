/*
 * Uploads one image for a strategy post. It compresses the image on a new thread, posts the
 * compressed file through StrategyModel, and tells the view which upload succeeded or failed. The
 * null checks on the view guard callbacks that arrive late. onDestroy cancels OkGo requests tagged
 * with the model.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.app.Activity;
import android.os.Environment;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.ui.community.control.StrategyControl;
import cn.rennetia.youxiang.ui.community.model.StrategyModel;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.utils.BitmapUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class StrategyPresenter implements StrategyControl.P {
    private StrategyControl.V view;
    private Activity activity;
    private StrategyControl.M model;

    public StrategyPresenter(StrategyControl.V view, Activity activity) {
        this.view = view;
        this.activity = activity;

        model = new StrategyModel();
    }

    @Override
    public void postImg(final String path) {
        // Each call starts its own thread, so compression does not run on the caller's thread.
        // Several calls can run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                compressAndPostImg(path);
            }
        }).start();
    }

    private void compressAndPostImg(String path) {
        // Compressed output goes under the external storage root, in youxiang2/output/thumbnail.
        String outputImage = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail";
        File file = BitmapUtil.doCompress(activity, path, outputImage);

        HttpParams params = new HttpParams();
        // The upload sends type 3 and the compressed file returned by BitmapUtil.doCompress.
        params.put("type", 3);
        params.put("file", file);
        model.postImgToResourceHttp(params, new ImageCallback<ImgPostBean>() {
            @Override
            public void onSuccessed(ImgPostBean imgPostBean, Call call, Response response) {
                if (view != null) {
                    view.postImgSuccess(imgPostBean);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (view != null) {
                    // The original path, not the compressed file, is passed back so the view can
                    // tell which image failed.
                    view.postImgFail(path);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }
}
