/*
 * Reads the two LatLng extras, wraps each in an unnamed Poi and starts navigation through
 * NavigationHelper; it shows no screen of its own.
 */
package cn.rennetia.youxiang.ui.share;

import android.app.Activity;
import android.os.Bundle;

import cn.rennetia.youxiang.map3d.helper.NavigationHelper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

/**
 * 导航：从 startLatLng 到 endLatLng（两个 LatLng extra），交给高德导航页（主程序的 NavigationHelper）后关闭自己.
 * 没有起点时由导航页从当前位置出发.
 */
public class NaviActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LatLng start = getIntent().getParcelableExtra("startLatLng");
        LatLng end = getIntent().getParcelableExtra("endLatLng");
        if (end != null) {
            NavigationHelper.getInstance().startNavigation(this,
                    start == null ? null : new Poi("", start, ""),
                    new Poi("", end, ""),
                    null);
        }
        // Finishes in every case, so a launch without endLatLng simply closes with nothing
        // started.
        finish();
    }
}
