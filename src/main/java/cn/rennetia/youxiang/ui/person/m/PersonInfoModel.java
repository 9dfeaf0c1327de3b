/*
 * Uploads an avatar file, saves profile edits and reads the current profile. The upload is a
 * multipart POST. The edit variants build HttpParams and add a field only when it has a value, so
 * blank fields are left out and are not sent as empty. The url string returned by the upload is
 * meant to be passed back later as the portrait value.
 */
package cn.rennetia.youxiang.ui.person.m;

import android.text.TextUtils;

import cn.rennetia.youxiang.ui.person.PersonInfoContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * 个人信息编辑
 */
public class PersonInfoModel implements PersonInfoContract.M {

    /**
     * 上传照片
     */
    @Override
    public void uploadAvatar(String avatar, AbsCallback cb) {
        // The File is built from the given path without any existence check; type=3 is fixed in
        // the query string.
        PostRequest request = OkGo.post("http://www.travelapp.example:8077/youxiang_upload/upload.do?type=3")
                .tag(this)
                .params("file", new File(avatar));
        request.execute(cb);
    }


    /**
     * 提交修改
     */
    @Override
    public void editPersonalInfo(String uid, String token, Personal personal, AbsCallback cb) {
        // uid and token are always sent; each profile field below is added only when present.
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);

        String nickname = personal.getNickName();
        String avatar = personal.getPortrait();
        String birth = personal.getBirthday();
        int sex = personal.getSex();
        String regionId = personal.getRegionId();
        String realName = personal.getRealName();
        String idCard = personal.getIdcard();

        // TextUtils.isEmpty treats both null and "" as absent, so neither clears a value on the
        // server.
        if (!TextUtils.isEmpty(nickname))
            params.put("nickName", nickname);
        if (!TextUtils.isEmpty(avatar))
            params.put("portrait", avatar);
        // The birthday goes out as the raw timestamp string, not the formatted text from
        // getBirthdayStr.
        if (!TextUtils.isEmpty(birth)) {
            params.put("birthday", birth);
        }
        if (!TextUtils.isEmpty(avatar)) {
            params.put("portrait", avatar);
        }
        // -1 marks the sex as unchanged. A fresh Personal holds 0, so unless the caller sets -1
        // the request sends sex=0.
        if (sex != -1) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(regionId)) {
            params.put("regionId", regionId);
        }
        if (!TextUtils.isEmpty(realName)) {
            params.put("realName", realName);
        }
        if (!TextUtils.isEmpty(idCard)) {
            params.put("idcard", idCard);
        }
        OkGo.get("http://www.travelapp.example:8077/web/api/my/updatePersonalData")
                .tag(this)
                .params(params)
                .execute(cb);
    }

    /**
     * 提交修改
     */
    @Override
    public void editPersonalInfo(String uid, String token, String nickname, String avatar, AbsCallback cb) {
        // Lighter variant that can change only the nickname and portrait; any blank argument is
        // left out.
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);

        if (!TextUtils.isEmpty(nickname))
            params.put("nickName", nickname);
        if (!TextUtils.isEmpty(avatar))
            params.put("portrait", avatar);

        OkGo.get("http://www.travelapp.example:8077/web/api/my/updatePersonalData")
                .tag(this)
                .params(params)
                .execute(cb);
    }


    /**
     * 请求最新个人信息
     */
    @Override
    public void getPersonalInfo(String uid, String token, AbsCallback cb) {
        // Same request as PersonModel.getPersonalInfo.
        OkGo.get("http://www.travelapp.example:8077/web/api/my/getPersonalData")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .execute(cb);
    }
}
