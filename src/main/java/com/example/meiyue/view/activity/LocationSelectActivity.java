/*
 * Lets the user choose a map coordinate and returns it to the caller as string extras. Registering
 * this activity as the map's location source leads the map to call activate, which starts one
 * high-accuracy fix. A successful fix saves the position to Hawk and to mLantude/mLongtitude and
 * drops a draggable marker there. A failed fix instead places the marker where the camera first
 * comes to rest. Keyword search and marker drags also overwrite the two coordinate fields, and the
 * header's right text sends them back.
 */
package com.example.meiyue.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.meiyue.R;
import com.example.meiyue.widget.HeadView;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 位置选择界面
 */
public class LocationSelectActivity extends RxAppCompatActivity implements LocationSource, AMapLocationListener, View.OnClickListener, AMap.OnMarkerDragListener {
    /**
     * Both the marker and the map share this one field, so every path that places a new marker
     * destroys the old one first.
     */
    private MapView mapView;
    /**
     * Obtained once in init; setUpMap and every marker path use it without a null check.
     */
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so each later activate
     * builds a new client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private ProgressDialog mProgressDialog;
    /**
     * The one marker shown; each path that places a marker destroys the previous one first.
     */
    private Marker markAddress;
    private EditText mEdit_loaction;
    private View mBtn_search;
    /**
     * Selected latitude and longitude; both stay 0.0 until a fix, search, camera settle or drag
     * sets them.
     */
    private double mLantude;
    private double mLongtitude;
    private HeadView mHeadView;
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_location_select);
        mEdit_loaction = (EditText) findViewById(R.id.edit_loaction);
        mBtn_search = findViewById(R.id.btn_search);
        mBtn_search.setOnClickListener(this);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("加载中...");
        mProgressDialog.setCancelable(false);
        // Not cancelable, so it blocks the screen until onLocationChanged or onDestroy dismisses
        // it.
        mProgressDialog.show();
        mapView = (MapView) findViewById(R.id.map);
        mHeadView = (HeadView) findViewById(R.id.head);
        mHeadView.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sent as strings, e.g. 39.9 becomes "39.9", so the receiver must parse them;
                // confirming before any position is set sends "0.0".
                intent.putExtra("Lantude", "" + mLantude);
                intent.putExtra("Longtitude", "" + mLongtitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mHeadView.RightText.setVisibility(View.VISIBLE);
        mHeadView.RightText.setText("确定");
        // The MapView must receive onCreate before init asks it for the map.
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Keeps setUpMap to one run per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // With the location layer enabled on the next lines, the map calls activate on this
        // source.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // Initial zoom level; a successful fix later zooms in to 18.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
        setupLocationStyle();
        // 设置定位的类型，有定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(2);
        // Drag events go to onMarkerDragEnd, which updates the selected coordinate.
        aMap.setOnMarkerDragListener(this);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Dismissed before any check, so a null or failed result does not leave the blocking
        // dialog up.
        mProgressDialog.dismiss();
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                Hawk.put("LATITUDE", amapLocation.getLatitude());//使用HAWK保存获取到的纬度
                Hawk.put("LONGITUDE", amapLocation.getLongitude());//使用HAWK保存获取到的经度
                mLantude = amapLocation.getLatitude();
                mLongtitude = amapLocation.getLongitude();
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // 设置缩放比例
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                if (markAddress != null) {
                    markAddress.destroy();
                }
                // Draggable, so the user can move it and onMarkerDragEnd records the new spot.
                markAddress = aMap.addMarker(new MarkerOptions().position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())).draggable(true).icon(BitmapDescriptorFactory.defaultMarker(30)));
            } else {
                // The detailed code and text go only to the log; the user sees a generic hint.
                String errText = "定位失败," + amapLocation.getErrorCode() + "----:---- " + amapLocation.getErrorInfo();
                Toast.makeText(this,"定位失败,请在室外重新定位并打开GPS系统",Toast.LENGTH_SHORT).show();
                Log.e("AmapErr", errText);
                // Without a fix, the map centre is used as the starting selection once the camera
                // stops moving.
                aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        // isFirst is only ever set to false, so only the first settled camera
                        // position places a marker; later pans leave it in place.
                        if (isFirst) {
                            mLantude = cameraPosition.target.latitude;
                            mLongtitude = cameraPosition.target.longitude;
                            if (markAddress != null) {
                                markAddress.destroy();
                            }
                            markAddress = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude))
                                    .draggable(true)
                                    .icon(BitmapDescriptorFactory.defaultMarker(30)));
                            isFirst = false;
                        }
                    }
                });
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a fix is started only when no client exists.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Only fields are set until setLocationOption applies them to the client, so that call
            // must stay after them.
            mLocationOption.setSensorEnable(false);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiScan(true);
            //设置是否使用缓存定位
            mLocationOption.setLocationCacheEnable(true);
            // 只是为了获取当前位置，所以设置为单次定位
            mLocationOption.setOnceLocation(true);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();// 启动定位
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Cleared first so a fix delivered after this point is ignored by onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling lets the next activate create and start a fresh client.
        mlocationClient = null;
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
        // Location is stopped and its client released on every pause.
        deactivate();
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
        // Usually already null because onPause ran deactivate.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        if (mProgressDialog != null) {
            // Dismissing a still-shown dialog avoids leaking its window when the activity is
            // destroyed.
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Alpha 180 gives a mostly opaque ring; the fill's alpha 10 is nearly transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @Override
    public void onClick(View v) {
        // Only the search button is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.btn_search:
                searchLoaction();
                break;
        }
    }

    /**
     * Read and cleared only by the camera listener set up after a failed fix.
     */
    boolean isFirst = true;

    /**
     * 地标查询定位
     */
    private void searchLoaction() {
        // Trimmed, so input of only spaces is treated as empty.
        String loaction = mEdit_loaction.getText().toString().trim();
        if (TextUtils.isEmpty(loaction)) {
          Toast.makeText(this,"请输入详细地址",Toast.LENGTH_SHORT).show();
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(loaction, "", "");//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageNum(1);//设置查询第几页
        // One result per page, so the loop usually runs once; with more, each pass replaces the
        // marker and the last POI wins.
        query.setPageSize(1);//设置每页返回多少条数据
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            /**
             *返回具体的搜索内容
             * @param result
             * @param i
             */
            @Override
            public void onPoiSearched(PoiResult result, int i) {
                // 1000 is the AMap search success code; any other code leaves the map and
                // coordinates unchanged.
                if (i == 1000) {
                    if (result != null && result.getPois().size() > 0) {
                        for (int j = 0; j < result.getPois().size(); j++) {
                            if (markAddress != null) {
                                markAddress.destroy();
                            }
                            markAddress = aMap.addMarker(new MarkerOptions().
                                    position(new LatLng(result.getPois().get(j).getLatLonPoint().getLatitude(),
                                            result.getPois().get(j).getLatLonPoint().getLongitude())).draggable(true).icon(BitmapDescriptorFactory.defaultMarker(30)));
                            // Coordinates are read back from the marker so they match what is
                            // drawn.
                            mLantude = markAddress.getPosition().latitude;
                            mLongtitude = markAddress.getPosition().longitude;
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markAddress.getPosition(), 16));////第一个参数表示经纬度，第二个参数表示缩放级别
                        }
                    }

                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Runs asynchronously; onPoiSearched is called later on its own.
        poiSearch.searchPOIAsyn();
    }


    /**
     * 当地址标志停止的时候调用
     *
     * @param marker
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Dropping the marker makes its position the selection and recentres the camera on it at
        // zoom 16.
        mLantude = marker.getPosition().latitude;
        mLongtitude = marker.getPosition().longitude;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 16));
    }

    /**
     * 当地址地址标志可移动的时候调用
     *
     * @param marker
     */
    @Override
    public void onMarkerDrag(Marker marker) {
    }

    /**
     * 当地址标志开始移动的时候调用
     *
     * @param marker
     */
    @Override
    public void onMarkerDragStart(Marker marker) {

    }
}
