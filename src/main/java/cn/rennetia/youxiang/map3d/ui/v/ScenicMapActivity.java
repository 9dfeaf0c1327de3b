/*
 * Shows a scenic area map with one marker for each spot passed in by the launching intent, and
 * opens an introduction and audio popup when a marker is tapped. onCreate sets up the map and its
 * listeners, then adds markers from the JSON spot list in the intent's bundle. Marker positions
 * are collected so onMapLoaded can fit the camera around them. The activity is also the map's
 * location source: tapping the location button enables the my-location layer, which calls
 * activate, and the client it starts forwards fixes to the map. The compass image turns with the
 * camera bearing, and the popup's media player is released on any key press or on destroy.
 */
package cn.rennetia.youxiang.map3d.ui.v;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.map3d.model.SecnicSpotInfo;
import cn.rennetia.youxiang.map3d.widget.VoicePopup;
import cn.rennetia.youxiang.res.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 景区地图界面
 */
@Route(path = "/map_moudle/ScenicMapActivity")
public class ScenicMapActivity extends AppCompatActivity implements View.OnClickListener, AMapLocationListener, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMap.OnMarkerDragListener, LocationSource {

    private MapView mapView;

    private AMap aMap;// 地图控制器对象
    private String longitude;
    private String latitude;
    /**
     * JSON array of spot objects from the intent; if it is empty or missing, no markers are added.
     */
    private String message;
    private ImageView backImage;
    private LinearLayout backLayout;
    private VoicePopup voicePopup;

    /**
     * Positions of every marker added, in order; onMapLoaded fits the camera to these, and an
     * empty list leaves the camera where it is.
     */
    private List<LatLng> spotLatLngs = new ArrayList<>();

    /**
     * Created in activate and destroyed and nulled in deactivate, so a non-null value means
     * location updates are running.
     */
    private AMapLocationClient locationClient;
    /**
     * The map's callback for new fixes; it is set in activate and cleared in deactivate, and fixes
     * that arrive while it is null are dropped.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private ImageView compassImage;
    private RotateAnimation rotateAnimation;
    /**
     * Angle in degrees that the compass image was last animated to; it becomes the start of the
     * next rotation, so each animation continues from where the last one ended.
     */
    private float compassRotation = 0;  //指南针旋转角度
    private AMapLocationClientOption locationOption;
    private ImageView locationImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_map);

        mapView = (MapView) findViewById(R.id.map_view);
        backImage = (ImageView) findViewById(R.id.back_image);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);

        // 此方法必须重写
        mapView.onCreate(savedInstanceState);

        //获取值
        longitude = getIntent().getBundleExtra("bundle").getString("longitude", "0");
        // Each bundle read needs the intent to carry a bundle under the key "bundle"; otherwise
        // getBundleExtra returns null and getString throws. Missing coordinates default to "0".
        latitude = getIntent().getBundleExtra("bundle").getString("latitude", "0");
        message = getIntent().getBundleExtra("bundle").getString("message");

        compassImage = (ImageView) findViewById(R.id.compass_img);
        locationImage = (ImageView) findViewById(R.id.location_img);

        // Must run before addSpots, because addMarker calls aMap.addMarker and aMap is only
        // assigned here; it also needs locationImage and compassImage found first.
        initMap();    //初始化地图，绘制

        if (!TextUtils.isEmpty(message)) {
            // fastjson maps each array element to a SecnicSpotInfo; invalid JSON throws here and
            // ends onCreate.
            List<SecnicSpotInfo> secnicSpotInfos = JSON.parseArray(message, SecnicSpotInfo.class);
            addSpots(secnicSpotInfos);
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

        int i = view.getId();
    }

    /**
     * 初始化地图属性
     */
    private void initMap() {
        // The null check makes any repeated call do nothing once the map controller has been
        // obtained.
        if (aMap == null) {
            aMap = mapView.getMap();
            //隐藏缩放控件
            aMap.getUiSettings().setZoomControlsEnabled(false);
            //绑定基本监听事件
            bindMapListeners();

            // With this activity as the source, enabling the my-location layer makes the map call
            // activate, and disabling it makes the map call deactivate.
            aMap.setLocationSource(this);// 设置定位监听

            locationImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap only enables the layer; nothing in this class turns it off again.
                    aMap.setMyLocationEnabled(true);
                }
            });

            //地图手势监听事件
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                // Fires repeatedly while the camera moves, and each call restarts the compass
                // animation from the last angle to the new bearing.
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    //转指南针
                    rotateCompass(cameraPosition.bearing);
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {

                }
            });
        }
    }

    private void rotateCompass(float rotation) {
        // The compass turns opposite to the map bearing so it keeps pointing north on screen: a
        // bearing of 90 gives a target of 270 degrees, and a bearing of 0 gives 360, which looks
        // the same as 0.
        float v = 360.0f - rotation;
        /**
         * 旋转动画效果
         * fromDegrees 设置动画开始旋转的角度
         * toDegrees 设置动画结束时旋转的角度
         * RELATIVE_TO_SELF 以控件自身为参照，旋转中心点为控件中心
         */
        rotateAnimation = new RotateAnimation(compassRotation, v, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the image at the end angle once the animation finishes, since the view itself is
        // never rotated.
        rotateAnimation.setFillAfter(true);
        compassImage.startAnimation(rotateAnimation);
        // Saved as the start angle for the next call; if the next bearing is 45, the compass
        // animates from 270 to 315.
        compassRotation = v;
    }

    /**
     * 绑定地图事件
     */
    private void bindMapListeners() {
        // Map load drives the camera fit, and marker clicks drive the popup; no other map listener
        // is registered here.
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        //markar的监听事件
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded to it; onPause, onSaveInstanceState and
        // onDestroy below pass theirs on as well.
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
        super.onDestroy();
        mapView.onDestroy();
        // A player exists only if a popup was shown; it is stopped and released, then set to null
        // so onKeyDown does not release it again.
        if (voicePopup != null && voicePopup.getMediaPlayer() != null) {
            voicePopup.getMediaPlayer().stop();
            voicePopup.getMediaPlayer().release();
            voicePopup.setMediaPlayer((MediaPlayer) null);
        }
    }

    /**
     * 添加景点标记
     */
    private void addMarker(SecnicSpotInfo secnicSpotInfo) {

        if (secnicSpotInfo != null) {
            // Spots missing either coordinate are skipped and get no marker and no bounds entry; a
            // non-numeric value makes parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(secnicSpotInfo.getLatitude()) && !TextUtils.isEmpty(secnicSpotInfo.getLongitude())) {

                MarkerOptions markerOptions = new MarkerOptions();
                // LatLng takes latitude first, then longitude.
                LatLng latLng = new LatLng(Double.parseDouble(secnicSpotInfo.getLatitude()), Double.parseDouble(secnicSpotInfo.getLongitude()));

                markerOptions.position(latLng);
                markerOptions.draggable(true);

                // The bundled default shows until the spot's own icon has been downloaded (a
                // relative icon path is prefixed with the data server base). A null bitmap keeps the
                // default.
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.voice_playback_icon));

                Marker marker = aMap.addMarker(markerOptions);
                // The spot is attached to the marker so onMarkerClick can read it back with
                // getObject.
                marker.setObject(secnicSpotInfo);
                marker.showInfoWindow();
                String icon = secnicSpotInfo.getIcon();
                if (!TextUtils.isEmpty(icon)) {
                    // The download runs on a background thread, so addMarker returns without
                    // waiting for it.
                    loadBitmap(icon.startsWith("http") ? icon : ServerConfig.getDataUrl() + icon, marker);
                }

                // Added only after the marker exists, so the bounds cover exactly the markers
                // drawn.
                spotLatLngs.add(latLng);
            }
        }
    }

    /**
     * marker点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers added by addMarker carry a SecnicSpotInfo; a marker with no object yields null,
        // and showVoicePopup then builds the popup without showing it.
        SecnicSpotInfo secnicSpotInfo = (SecnicSpotInfo) marker.getObject();

        if (aMap != null) {
            //弹出景点介绍框
            showVoicePopup(secnicSpotInfo);
        }

        // Returning false lets the map also run its default click handling after the popup opens.
        return false;

    }


    /**
     * 弹框
     */
    public void showVoicePopup(SecnicSpotInfo secnicSpotInfo) {

        // Each click builds a new popup anchored below the back image and replaces the previous
        // one in the field.
        voicePopup = new VoicePopup(this,backImage);

        if (secnicSpotInfo != null && voicePopup != null) {
            voicePopup.setIntroduce(secnicSpotInfo.getIntroduce());
            voicePopup.setAudioUrl(secnicSpotInfo.getAudioIntroduce());
            voicePopup.show();
        }
    }

    /**
     * infoWindow点击事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onMarkerDrag(Marker marker) {
        String curlatlng = marker.getTitle() + "拖动时当前位置:(lat,lng)\n(" + marker.getPosition().latitude + ","
                + marker.getPosition().longitude + ")";
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    /**
     * 地图加载完成事件回调
     */
    @Override
    public void onMapLoaded() {

        // Returns without moving the camera when no marker was added.
        if (spotLatLngs.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();

        for (int i = 0; i < spotLatLngs.size(); i++) {
            bounds.include(spotLatLngs.get(i));
        }

        // Animates so every spot position fits on screen with 5 pixels of padding; a single spot
        // gives bounds that cover only that point.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 5));
    }

    /**
     * 添加景点
     */
    public void addSpots(List<SecnicSpotInfo> secnicSpotInfos) {

        // A null or empty list adds nothing; each spot goes through addMarker, which skips spots
        // without coordinates.
        if (secnicSpotInfos != null && secnicSpotInfos.size() > 0) {
            for (SecnicSpotInfo spot : secnicSpotInfos) {
                addMarker(spot);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Any key press, not only back, closes the popup and releases its player when one exists.
        // The key then goes on to the default handling, so back still finishes the activity.
        if (voicePopup != null && voicePopup.getMediaPlayer() != null) {
            voicePopup.dismiss();
            voicePopup.getMediaPlayer().stop();
            voicePopup.getMediaPlayer().release();
            voicePopup.setMediaPlayer((MediaPlayer) null);
        }

        return super.onKeyDown(keyCode, event);
    }

    /*
     * 获取网络图片资源
     */
    public void loadBitmap(final String imageUrl, final Marker marker) {
        // A one-element array lets the inner runnables write and read the bitmap, because captured
        // locals must be final.
        final Bitmap[] bitmap = new Bitmap[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                //下载网络图片
                URL url = null;
                try {
                    // A malformed URL is logged and leaves url null, so no connection is attempted
                    // and the marker keeps its default icon.
                    url = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (url != null) {

                    HttpURLConnection httpURLConnection = null;
                    InputStream inputStream = null;
                    try {
                        httpURLConnection = (HttpURLConnection) url.openConnection();

                        //设置是否从HttpUrlConnection读入
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.connect();
                        inputStream = httpURLConnection.getInputStream();
                        // decodeStream returns null for data it cannot decode, which also leaves
                        // the default icon in place.
                        bitmap[0] = BitmapFactory.decodeStream(inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream and the connection are closed whether the download succeeded
                        // or threw an IOException.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                }
                if (bitmap[0] != null) {
                    // The marker icon is changed on the UI thread, while the download itself runs
                    // off it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap[0]));
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map when the my-location layer is enabled. The listener is replaced on
        // every call, but a client is created only when none is running, so repeated calls do not
        // start a second one.
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The option is set before startLocation so that high-accuracy mode applies to this
            // run.
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        // Stops and destroys the client, then sets it to null so a later activate creates a fresh
        // one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Fixes are passed on only while the map has a listener; failed fixes, with a non-zero
        // error code, are logged with their code and message instead.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }
}
