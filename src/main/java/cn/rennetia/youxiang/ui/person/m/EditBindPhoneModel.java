/*
 * Requests a verification code for the phone number that is to be bound, then submits that number
 * with the code to rebind the account. All three calls are GET requests tagged with this model
 * instance, so OkGo can cancel them by that tag, and each hands its callback straight to OkGo.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.EditBindPhoneContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 个人手机更改
 */
public class EditBindPhoneModel implements EditBindPhoneContract.M {
    /**
     * Sends the new number with the type updateBindCode.
     */
    @Override
    public void getBindVerCode(String newphone, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/getCode")
                .tag(this)
                .params("phone", newphone)
                .params("type", "updateBindCode")
                .execute(cb);
    }

    /**
     * Sends exactly the same request as getBindVerCode: same endpoint, phone and type.
     */
    @Override
    public void getEditBindVerCode(String newphone, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/getCode")
                .tag(this)
                .params("phone", newphone)
                .params("type", "updateBindCode")
                .execute(cb);
    }

    /**
     * Uses the same updateBind endpoint as third-party binding, with the fixed type 4 and the
     * received code as code.
     */
    @Override
    public void bindPhoneSubmit(String uid, String token, String phone, String vercode, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/updateBind")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("code", vercode)
                .params("phone", phone)
                .params("type", 4)
                .execute(cb);
    }


}
