/*
 * Shows one scenic area's points on a map and in a list below it, and both open the same point
 * detail page; it also offers the area's emergency phone numbers and feeds location updates to
 * SpotGuideManager when audio guidance is on. The scenic area arrives as an extra. initial sets up
 * the map, list, buttons and location receiver, then asks the presenter for the points. The
 * results come back through onSpotListFetched, which fills the list, places a default marker for
 * each point with coordinates and requests that point's own icon, which comes back through
 * onSpotMarkerFetched.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.rennetia.youxiang.Constant;
import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.ui.scenicspot.SpotGuideContract;
import cn.rennetia.youxiang.ui.scenicspot.adapter.SpotAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;
import cn.rennetia.youxiang.ui.scenicspot.guide.SpotGuideManager;
import cn.rennetia.youxiang.ui.scenicspot.p.SpotGuidePresenter;
import cn.rennetia.youxiang.widget.ListRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 景区导览：地图上标出景区内各景点（点位），下方为景点列表，点景点或其标记进入景点详情；紧急求助列出
 * 景区的求助电话。打开语音导览后，每次定位更新时，走到某景点 100 米内就自动下载并播放它的讲解。
 */
public class SpotGuideActivity extends BaseActivity implements SpotGuideContract.View {

    public static final String PARAM_SCENIC_SPOT = "scenicSpot";
    /**
     * 定位服务在位置更新后发出的广播
     */
    private static final String ACTION_LOCATION_CHANGED = "cn.rennetia.youxiang.LocationChanged";

    @BindData(PARAM_SCENIC_SPOT)
    ScenicSpot scenicSpot;

    private TextureMapView mapView;
    private AMap aMap;
    private SpotAdapter adapter;
    private SpotGuideContract.Presenter presenter;
    /**
     * Null until the first successful fetch; guideByLocation does nothing while it is null.
     */
    private List<Spot> spots;
    /**
     * One marker for each point that has coordinates, each carrying its Spot as the marker object
     * so its icon can be swapped later.
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * Each location broadcast reruns guideByLocation; the receiver is registered in initial and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            guideByLocation();
        }
    };

    @Override
    public int contentView() {
        return R.layout.activity_spot_guide;
    }

    @Override
    public void initial(Bundle savedInstanceState) {
        showBackNavigation();
        toolbar.setCenterTitle(scenicSpot.getTitle());

        mapView = (TextureMapView) findViewById(R.id.spot_guide_map);
        // The map view is driven by forwarded lifecycle calls: onCreate with the saved state here,
        // and onResume, onPause, onSaveInstanceState and onDestroy further down.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // The camera only moves when both coordinates are non-empty; otherwise the map keeps its
        // default position. Double.valueOf still throws on text that is not a number.
        if (!TextUtils.isEmpty(scenicSpot.getLat()) && !TextUtils.isEmpty(scenicSpot.getLon())) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(Double.valueOf(scenicSpot.getLat()), Double.valueOf(scenicSpot.getLon())))
                    .zoom(Constant.MAP_LEVEL_SPOT_GUIDE).bearing(0).tilt(0).build();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() instanceof Spot) {
                    openSpot((Spot) marker.getObject());
                    // Returning true marks the click as handled; markers without a Spot fall back
                    // to the map's own handling.
                    return true;
                }
                return false;
            }
        });

        ListRecyclerView spotList = (ListRecyclerView) findViewById(R.id.spot_list);
        spotList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SpotAdapter();
        spotList.setAdapter(adapter);
        spotList.setOnItemClickListener(new ListRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(ListRecyclerView.BaseAdapter adapter, View view, int position, long id) {
                // The cast holds because onSpotListFetched fills the adapter only with Spot items.
                openSpot((Spot) adapter.getItem(position));
            }
        });

        findViewById(R.id.btn_sos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showSOSPhone();
            }
        });

        // 语音导览开关，记在偏好设置里
        CompoundButton voiceGuide = (CompoundButton) findViewById(R.id.btn_voice_guide);
        voiceGuide.setChecked(isVoiceGuideOn());
        voiceGuide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the isVoiceGuideOn check inside guideByLocation already sees the new
                // value.
                PreferenceManager.getDefaultSharedPreferences(SpotGuideActivity.this).edit()
                        .putBoolean(Constant.PREF_KEY_VOICE_GUIDE, isChecked).apply();
                if (isChecked) {
                    guideByLocation();
                } else {
                    SpotGuideManager.getInstance().rest();
                }
            }
        });

        // Registered before the fetch starts; the null check in guideByLocation drops broadcasts
        // that arrive before the points are loaded.
        registerReceiver(locationReceiver, new IntentFilter(ACTION_LOCATION_CHANGED));

        presenter = new SpotGuidePresenter(this);
        presenter.start(scenicSpot.getId());
    }

    private boolean isVoiceGuideOn() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(Constant.PREF_KEY_VOICE_GUIDE, false);
    }

    /**
     * 语音导览打开且有定位时，把当前位置交给导览，近处景点的讲解会排队播放
     */
    private void guideByLocation() {
        if (spots == null || !isVoiceGuideOn()) {
            return;
        }
        AMapLocation location = MyApp.getInstance().getMyLocation();
        // Only a location whose error code is 0 is used; with no location yet or a failed one,
        // guidance waits for the next broadcast.
        if (location != null && location.getErrorCode() == 0) {
            SpotGuideManager.getInstance().changeMyLocation(scenicSpot.getId(), spots,
                    new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    private void openSpot(Spot spot) {
        Intent intent = new Intent(this, SpotDetailActivity.class);
        intent.putExtra(SpotDetailActivity.PARAM_SENIC_SPOT_ID, scenicSpot.getId());
        intent.putExtra(SpotDetailActivity.PARAM_SPOT, spot);
        startActivity(intent);
    }

    @Override
    public void onSpotListFetched(List<Spot> spots) {
        // The fetch can finish after the user has left the screen, so a destroyed activity ignores
        // the result.
        if (isDestroyed()) {
            return;
        }
        // Null stands for a failed fetch and leaves the previous list, markers and spots as they
        // were; an empty list is accepted and empties the list.
        if (spots == null) {
            Toast.makeText(this, "获取景点失败", Toast.LENGTH_SHORT).show();
            return;
        }
        this.spots = spots;
        // The contents are replaced, not appended, so the adapter shows the latest fetch.
        adapter.getData().clear();
        adapter.getData().addAll(spots);
        adapter.notifyDataSetChanged();

        for (Spot spot : spots) {
            // Points without coordinates still appear in the list but get no marker and no icon
            // request.
            if (TextUtils.isEmpty(spot.getLat()) || TextUtils.isEmpty(spot.getLon())) {
                continue;
            }
            MarkerOptions options = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_detail_location_red))
                    .position(new LatLng(Double.valueOf(spot.getLat()), Double.valueOf(spot.getLon())))
                    .draggable(false);
            Marker marker = aMap.addMarker(options);
            // The marker click listener and onSpotMarkerFetched both find the point through this
            // object.
            marker.setObject(spot);
            markers.add(marker);
            presenter.fetchSpotMarker(spot);
        }
        // The points are known now, so guidance can start at once from the last known location
        // instead of waiting for the next broadcast.
        guideByLocation();
    }

    /**
     * 景点自己的标记图标下载好后替换默认图标
     */
    @Override
    public void onSpotMarkerFetched(Spot spot, File markerFile) {
        // decodeFile yields null for a missing or unreadable file, and in that case the default
        // red icon stays.
        Bitmap icon = BitmapFactory.decodeFile(markerFile.getAbsolutePath());
        if (isDestroyed() || icon == null) {
            return;
        }
        for (Marker marker : markers) {
            // Compared by identity: the Spot handed back must be the same instance stored with
            // setObject, not an equal copy.
            if (marker.getObject() == spot) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            }
        }
    }

    @Override
    public void showSOSPhoneDialog(final String[] phoneList) {
        new AlertDialog.Builder(this)
                .setItems(phoneList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the chosen number filled in; the
                        // user still places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneList[which])));
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors initial: the receiver registered there is removed, the presenter is
        // released, SpotGuideManager.rest() is called as when the switch is turned off, and the
        // map view is destroyed before the activity.
        unregisterReceiver(locationReceiver);
        presenter.onDestroy();
        SpotGuideManager.getInstance().rest();
        mapView.onDestroy();
        super.onDestroy();
    }
}
