/*
 * Contracts for uploading images and posting content: p uploads either one file tagged with an
 * imgPath or a batch of files with a postType, and postAllData sends the content with no
 * arguments; m runs these as single-image, multi-image and JSON requests; v hears single-image
 * results tagged with the paths given, the batch result with its postType and the returned
 * strings, and the commit outcome.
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

public interface WriteScenicTranfficControl {
    interface V {
        void postImgUrlSuccess(String imgPath,ImgPostBean imgPostBean);
        void postImgUrlFail(String imgPath,String filePath);
        void postManyImgSuccess(int postType,ArrayList<String> strings);
        void postManyImgFailed();
        void commitAllDataSuccess();
        void commitAllDataFail();
    }

    interface P {
        void postImg(String filePath,String imgPath);
        void postManyImg(int postType,ArrayList<File> list);
        void postAllData();
        void onDestroy();
    }

    interface M {
        void postImgToResourceHttp(HttpParams params,ImageCallback<ImgPostBean> callback);
        void postManyImgToResourceHttp(HttpParams params, ManyImageCallback<PostManyImgBean> callback);
        void postContentData(HttpParams params, JsonCallback<String> callback);
    }
}
