package cn.rennetia.youxiang.videolib.activity.contract;

import android.graphics.Bitmap;
import android.os.Bundle;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

import java.text.DateFormat;

/**
 * 功能：截图的两个抽象方法
 */
public interface ScreenshotContract {
    interface ScreenshotPresenter extends BaseView<ScreenshotView> {

    }

    interface ScreenshotView extends Validatable {
        /**
         * The formatter turns the current time into the file name.
         */
        void saveScreenshot(Bitmap bitmap, DateFormat dateFormat);
        /**
         * The path is used as a route to navigate to; the bundle goes along under the key "bundle".
         */
        void navigateTo(String path, Bundle bundle);
    }
}
