/*
 * Supplies the AMap info window for markers that carry a scenic spot, showing the spot's title in
 * a small inflated layout. For other markers both methods return null, which leaves the window to
 * the map's own handling.
 */
package cn.rennetia.youxiang.ui.scenicspot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

public class ScenicSpotIWAdapter implements AMap.InfoWindowAdapter {

    private Context context;

    public ScenicSpotIWAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The cast runs before the null check, so a marker's object must be a ScenicSpot or null.
        ScenicSpot scenicSpot = (ScenicSpot) marker.getObject();
        View view = null;
        if (scenicSpot != null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_scenic_spot_info_window, null);
            TextView tvName = (TextView) view.findViewById(R.id.name);
            tvName.setText(scenicSpot.getTitle());
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
