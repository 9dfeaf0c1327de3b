/*
 * Carries out screenshot work for a page. canProceed reports true only when a page was given and
 * it says it is active. saveScreenshot writes the bitmap as a PNG under a folder on external
 * storage, on a new thread, named by the given date format. navigateTo passes the path and bundle
 * to RouterUtils under the key "bundle".
 */
package cn.rennetia.youxiang.videolib.activity.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import cn.rennetia.youxiang.baselib.utils.DirectoryUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.videolib.activity.contract.ScreenshotContract;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public class ScreenshotPresenterImpl implements ScreenshotContract.ScreenshotView {
    private ScreenshotContract.ScreenshotPresenter view;

    public ScreenshotPresenterImpl(ScreenshotContract.ScreenshotPresenter view) {
        this.view = view;
    }


    @Override
    public boolean canProceed() {
        // This is false when no view was given or when the page reports it is inactive.
        return view != null && view.isActive();
    }

    @Override
    public void saveScreenshot(final Bitmap bitmap, final DateFormat dateFormat) {
        // Runs on a new thread so compressing and writing the file stay off the caller's thread;
        // the caller gets no result or callback.
        new Thread() {
            @Override
            public void run() {
                // A null bitmap writes nothing and logs nothing.
                if (bitmap != null) {
                    String rootPath = Environment.getExternalStorageDirectory() + "/youxiang/";
                    DirectoryUtils.createDirectory(rootPath);
                    // The file name is the formatted current time plus ".png", so two saves that
                    // format to the same text write to the same file.
                    String fileName = rootPath + (dateFormat.format(new Date())) + ".png";
                    FileOutputStream fout = null;
                    try {
//                        主要的compress 和 流的关闭
                        fout = new FileOutputStream(String.format(fileName));
                        // For PNG, the quality value of 100 is ignored because the format is
                        // lossless.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                        Logger.log("截图已保存到：" + fileName);
                    } catch (Exception e1) {
                        ThrowableExtension.printStackTrace(e1);
                    } finally {
                        // The stream is null when opening it failed, so there is nothing to close
                        // in that case.
                        if (fout != null) {
                            try {
                                fout.close();
                            } catch (IOException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    }
                }
            }
        }.start();
    }

    @Override
    public void navigateTo(String path, Bundle bundle) {
        // The bundle always travels under the key "bundle", so the target page must read it under
        // that name.
        RouterUtils.navigate(path, "bundle", bundle);
    }
}
