/*
 * Submits a password change as one GET request tagged with this model for OkGo cancellation.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.ModifyPasswordContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 修改密码
 */
public class PersonModifyPasswordModel implements ModifyPasswordContract.M {

    /**
     * Both the old and the new password travel in the query string, as originalPassword and
     * password.
     */
    @Override
    public void onSubmitModify(String uid, String token, String oldPass, String newPass, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/updatePassword")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("originalPassword", oldPass)
                .params("password", newPass)
                .execute(cb);
    }
}
