package cn.rennetia.youxiang.ui.community.control;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.ui.share.ImgPostBean;

import com.lzy.okgo.model.HttpParams;

/**
 * <就是Presenter ,Model,View>
 *
 */
public interface StrategyControl {
    /**
     * Uploads a single image by file path and reports the parsed ImgPostBean or the failed path.
     */
    interface V {
        void postImgSuccess(ImgPostBean imgPostBean);
        void postImgFail(String path);
    }

    interface P {
        void postImg(String filePath);
        void onDestroy();
    }

    interface M {
        /**
         * Uses ImageCallback, not JsonCallback, for the upload response.
         */
        void postImgToResourceHttp(HttpParams params, ImageCallback<ImgPostBean> callback);
    }
}
