/*
 * Loads a scenic spot's guide data for a view: the list of spots, a marker image file for each
 * spot, and the emergency phone numbers. start() has to run first, because it stores the scenic
 * spot id that showSOSPhone() later sends. List and phone results arrive through JsonCallback, and
 * a null list tells the view that the fetch failed. Marker images are saved in a marker folder
 * under external storage, which the constructor creates. They reach the view through a Handler,
 * paired with the Spot they belong to.
 */
package cn.rennetia.youxiang.ui.scenicspot.p;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.SpotGuideContract;
import cn.rennetia.youxiang.ui.scenicspot.bean.SOSPhone;
import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;
import cn.rennetia.youxiang.ui.scenicspot.m.SpotModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpotGuidePresenter implements SpotGuideContract.Presenter {
    SpotGuideContract.View view;
    SpotModel model;
    /**
     * Built with no Looper argument, so it is bound to the thread that constructs the presenter,
     * and posted marker results run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Cached emergency numbers. They stay null until the first successful fetch, after which
     * showSOSPhone() answers without a request.
     */
    private String[] phones;
    private String scenicSpotId;

    public SpotGuidePresenter(SpotGuideContract.View view) {
        this.view = view;
        model = new SpotModel();

        // Makes sure the download directory used by SpotMarkerCallback exists before any marker is
        // fetched.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/youxiang2/marker");
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void start(String scenicSpotId) {
        this.scenicSpotId = scenicSpotId;
        model.getSpotList(scenicSpotId, new JsonCallback<List<Spot>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<Spot> data, Call call, Response response) {
                // Any nonzero code is reported to the view as a null list, the same as a network
                // error in onError.
                if (extraData.code == 0) {
                    view.onSpotListFetched(data);
                } else {
                    view.onSpotListFetched(null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onSpotListFetched(null);
            }
        });
    }

    @Override
    public void fetchSpotMarker(Spot spot) {
        // Spots without an icon path are skipped, so the view gets no marker callback for them.
        // With IF_NONE_CACHE_REQUEST, an icon already cached comes back through onCacheSuccess,
        // and only missing icons go to the network.
        if (spot != null && !TextUtils.isEmpty(spot.getIcon())) {
            ((GetRequest) OkGo.get("http://www.upload-server.example:8077/youxiang_upload" + spot.getIcon()).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)).execute(new SpotMarkerCallback(spot));
        }
    }

    @Override
    public void showSOSPhone() {
        if (phones == null) {
            model.getSOSphone(scenicSpotId, new JsonCallback<SOSPhone>() {
                @Override
                public void onSuccess(ExtraData extraData, SOSPhone data, Call call, Response response) {
                    if (extraData.code == 0) {
                        // The server sends one comma-separated string, so "110,120" would become
                        // two entries for the dialog.
                        phones = data.phone.split(",");
                        view.showSOSPhoneDialog(phones);
                    }
                }
            });
        } else {
            view.showSOSPhoneDialog(phones);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending OkGo requests that carry the model instance as their tag.
        OkGo.getInstance().cancelTag(model);
    }

    /**
     * Downloads one spot's marker into the marker directory. It keeps the Spot so that each
     * returned file can be matched to its spot.
     */
    private class SpotMarkerCallback extends FileCallback {
        private Spot spot;

        public SpotMarkerCallback(Spot spot) {
            super(Environment.getExternalStorageDirectory().getAbsolutePath() + "/youxiang2/marker", null);
            this.spot = spot;
        }

        @Override
        public void onCacheSuccess(final File file, Call call) {
            // Cache hits and network results both go through the handler, so the view is updated
            // on the handler's thread rather than on the callback's.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.onSpotMarkerFetched(spot, file);
                }
            });
        }

        @Override
        public void onSuccess(final File file, Call call, Response response) {
            Logger.i("SpotMarkerCallback onSuccess " + file.getAbsolutePath());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.onSpotMarkerFetched(spot, file);
                }
            });
        }
    }
}
