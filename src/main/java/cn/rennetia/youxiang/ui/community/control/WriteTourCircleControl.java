/*
 * Contracts for writing a tour circle post: p uploads one chosen image tagged with an imgPath, or
 * a batch of files, then sends the text, picture strings and address; m performs these as
 * single-image, multi-image and JSON requests; v hears each outcome, and the single-image results
 * carry back the imgPath and filePath that were given.
 */
package cn.rennetia.youxiang.ui.community.control;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.share.ImgPostBean;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;

public interface WriteTourCircleControl {
    interface v {
        void postImgSuccess(String imgPath,ImgPostBean imgPostBean);
        void postImgFailed(String imgPath,String filePath);
        void postManyImgSuccess(ArrayList<String> strings);
        void postManyImgFailed();
        void postContentDataSuccess();
        void postContentDataFailed();
    }

    interface p {
        void postChooseImg(String filePath,String imgPath);
        /**
         * Unlike postChooseImg, the batch upload takes File objects rather than path strings.
         */
        void postManyImg(ArrayList<File> list);
        /**
         * Sends the text, the picture strings and address as one post. picture should hold the
         * strings from the uploads.
         */
        void postAllData(String content, ArrayList<String>picture, String address);
        void onDestroy();
    }

    interface m {
        void postImgToResourceHttp(HttpParams params,ImageCallback<ImgPostBean> callback);
        void postManyImgToResourceHttp(HttpParams params, ManyImageCallback<PostManyImgBean> callback);
        void postContentData(HttpParams params, JsonCallback<String> callback);
    }
}
