/*
 * Times the launch screen. start posts a countdown and fetches ads in parallel; when the countdown
 * ends, the view shows whatever ads have arrived by then or enters the app. Area data is also
 * loaded at construction if the app holds none yet.
 */
package cn.rennetia.youxiang.ui;

import android.os.Handler;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.Area;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LaunchPresenter implements LaunchContract.Presenter {

    LaunchContract.View view;
    LaunchModel model;

    private Handler handler;
    private final int DEFAULT_COUNT_DOWN = 3;
    private int countDown = 0;

    public LaunchPresenter(LaunchContract.View view) {
        model = new LaunchModel();
        if (MyApp.getInstance().getArea() == null) {
            //初始齐详情数据
            model.loadDetailArea(new JsonCallback<Area>(false) {
                @Override
                public void onSuccess(ExtraData data, Area area, Call call, Response response) {
                    if (data.code == 0) {
                        MyApp.getInstance().setArea(area);
                    }
                }
            });
        }
        this.view = view;
        // Handler bound to the constructing thread's looper, so the countdown runs on that thread.
        handler = new Handler();
    }

    @Override
    public void start() {
        // Trace with 3: the first run is immediate and takes it to 2, runs at 1 s and 2 s take it
        // to 1 and 0, and the run at 3 s makes the decision, about three seconds after start.
        countDown = DEFAULT_COUNT_DOWN;
        handler.post(countDownRunnable);

        model.getAds(new JsonCallback<List<LaunchAds>>() {
            @Override
            public void onSuccess(ExtraData data, List<LaunchAds> adses, Call call, Response response) {
                // Ads that arrive after the countdown has ended are stored but never shown.
                if (data.code == 0)
                    launchAdses = adses;
            }
        });
    }

    private List<LaunchAds> launchAdses;

    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.i("---------countDown=" + countDown);
            if (countDown > 0) {
                countDown -= 1;
                handler.postDelayed(this, 1000);
            } else {
                if (launchAdses != null && launchAdses.size() > 0) {
                    view.onShowLaunchAds(launchAdses);
                } else {
                    view.onEnterApp(null);
                }
            }
        }
    };

    @Override
    public void enterApp() {
        view.onEnterApp(null);
    }

    @Override
    public void enterAppWithLaunchAds(LaunchAds ads) {
        view.onEnterApp(ads);
    }

    @Override
    public void onDestroy() {
        // Removing the runnable stops a pending countdown, and cancelling the model's tag drops
        // its requests.
        handler.removeCallbacks(countDownRunnable);
        OkGo.getInstance().cancelTag(model);
    }
}
