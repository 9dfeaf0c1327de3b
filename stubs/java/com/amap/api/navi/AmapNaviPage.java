// Stand-in for AMap navigation SDK's AmapNaviPage (no navigation here): opening the route screen only reports that navigation failed to start.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** No navigation engine here: no screen opens and the callback hears onInitNaviFailure. */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        if (callback != null) {
            callback.onInitNaviFailure();
        }
    }
}
