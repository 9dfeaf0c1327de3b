/*
 * Sends a collect or cancel request through CollectModel, with method 1 for collect and 0 for
 * cancel, and reports the outcome to the view under the caller's request code. When the result
 * code is zero it also calls CollectContract.notify, so other registered views learn the new
 * state. The constructor registers the view, and onDestroy unregisters it and cancels pending OkGo
 * requests whose tag is the model instance.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.ui.scenicspot.m.CollectModel;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class CollectPresenter implements CollectContract.Presenter {

    CollectContract.View view;
    CollectModel model;

    public CollectPresenter(CollectContract.View view) {
        this.view = view;
        this.model = new CollectModel();
        CollectContract.register(view);
    }

    @Override
    public void cancelCollection(final int requestCode, final int type, final String id) {
        collect(requestCode, id, type, 0);
    }

    @Override
    public void collect(final int requestCode, final int type, final String id) {
        collect(requestCode, id, type, 1);
    }

    @Override
    public void onDestroy() {
        CollectContract.unregister(view);
        OkGo.getInstance().cancelTag(model);
    }

    /**
     * Here id comes before type, unlike the public methods. The flag passed to the view as method
     * == 0 is true for a cancellation and false for a collect.
     */
    private void collect(final int requestCode, final String id, final int type, final int method) {
        model.collect(id, type, method, new JsonCallback() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {
                if (extraData.code == 0) {
                    CollectPresenter.this.view.onCollectedSuccess(requestCode, type, method == 0);
                    CollectContract.notify(type, id, method != 0);
                    return;
                }
                CollectPresenter.this.view.onCollectedFailure(requestCode, extraData.code, type, method == 0);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // An HTTP failure reports the response status code; a failure with no response,
                // such as a network error, reports -1.
                if (response != null) {
                    CollectPresenter.this.view.onCollectedFailure(requestCode, response.code(), type, method == 0);
                } else {
                    CollectPresenter.this.view.onCollectedFailure(requestCode, -1, type, method == 0);
                }
            }
        });
    }
}
