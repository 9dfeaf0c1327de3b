/*
 * Sends the two requests behind the photographer profile: getSettingData reads it with a GET and
 * saveData writes it back with a POST. Both tag the request with this model instance, so OkGo can
 * cancel them by that tag. Both hand the response, unparsed, to the callback the caller supplies.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.TakePhotoSettingContract;
import cn.rennetia.youxiang.ui.person.bean.TakePhotoSetting;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 摄影师资料
 */
public class TakePhotoSettingModel implements TakePhotoSettingContract.M {

    @Override
    public void getSettingData(String uid, String token, AbsCallback callback) {
        // uid and token go as query parameters, and the callback decides how the reply is parsed.
        OkGo.get("http://www.travelapp.example:8077/web/api/my/photographerInfo")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .execute(callback);
    }

    @Override
    public void saveData(String uid, String token, TakePhotoSetting setting, AbsCallback callback) {
        // Every field of setting is sent on each save, so the server receives the whole profile
        // and not only the edited value. setting must be non-null, since each of its getters is
        // called here.
        OkGo.post("http://www.travelapp.example:8077/web/api/my/updatePhotographerInfo")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("name", setting.getName())
                .params("serviceArea", setting.getServiceArea())
                .params("phone", setting.getPhone())
                .params("introduction", setting.getIntroduction())
                .params("serviceIntroduction", setting.getServiceIntroduction())
                .params("chargeIntroduction", setting.getChargeIntroduction())
                .params("productionIntroduce", setting.getProductionIntroduce())
                .params("serviceStartDate", setting.getServiceStartDate())
                .params("serviceEndDate", setting.getServiceEndDate())
                .execute(callback);
    }
}
