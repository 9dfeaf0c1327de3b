/*
 * Three OkGo POSTs used in order when publishing a work. uploadImage sends the cover,
 * uploadMultiImage sends all work images in one request, and addTakePhoto posts the work with the
 * server paths those uploads returned. addTakePhoto reads image and atlasJson from TakePhoto, so
 * both uploads must have finished and their results must be stored there first.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.ui.person.TakePhotoEditContract;
import cn.rennetia.youxiang.ui.person.bean.TakePhoto;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传摄影作品：先传封面和作品图，再提交作品
 */
public class TakePhotoEditModel implements TakePhotoEditContract.M {

    @Override
    public void uploadImage(String path, ImageCallback callback) {
        // The cover goes as a single multipart file under the name file.
        OkGo.post("http://www.travelapp.example:8077/youxiang_upload/upload.do?type=3")
                .tag(this)
                .params("file", new File(path))
                .execute(callback);
    }

    @Override
    public void uploadMultiImage(List<String> paths, AbsCallback callback) {
        ArrayList<File> files = new ArrayList<>();
        // Each path becomes a File in list order; an empty list gives an upload with no file
        // parts.
        for (String path : paths) {
            files.add(new File(path));
        }
        HttpParams params = new HttpParams();
        // All the files go under the one key file, so the server receives them as a repeated field
        // in the order of the paths.
        params.putFileParams("file", files);
        OkGo.post("http://www.travelapp.example:8077/youxiang_upload/manyUpload.do?type=3")
                .tag(this)
                .params(params)
                .execute(callback);
    }

    @Override
    public void addTakePhoto(String uid, String token, TakePhoto takePhoto, AbsCallback callback) {
        OkGo.post("http://www.travelapp.example:8077/web/api/my/addPhotographerWork")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("tags", takePhoto.getTags())
                .params("description", takePhoto.getDescription())
                .params("image", takePhoto.getImage())
                .params("atlas", takePhoto.getAtlasJson())
                .execute(callback);
    }
}
