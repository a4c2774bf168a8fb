/*
 * Shows one store on an AMap map with a marker, the name, address and phone, and hands navigation
 * off to an installed map app. The store arrives as a Serializable StoreAddressBean in the "data"
 * extra, and onCreate finishes at once when it is missing. Its location string is split into
 * longitude and latitude, then the map is fetched and the marker and camera are placed at that
 * point. The activity passes each of its lifecycle steps on to the MapView.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.meiyue.R;
import com.example.meiyue.modle.utils.MapUtils;

import java.io.Serializable;

public class StoreMapActivity extends AppCompatActivity {
    private MapView mapView;
    private AMap aMap;
    private TextView location;
    private TextView store_name;
    private TextView store_address;
    private TextView store_phone;
    private Marker mMarker;

    private double mLongtitude;
    private double mLantitude;
    private String mStoreAddress;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_store_map);
        initView();

        // Missing data shows an error toast and finishes before mapView is assigned, which is why
        // onDestroy checks it for null.
        final StoreAddressBean data = (StoreAddressBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        store_name = findViewById(R.id.store_name);
        store_name.setText(data.getStoreName());
        mStoreAddress = data.getStoreAddress();
        store_address.setText(mStoreAddress);
        store_phone.setText("联系电话: " + data.getStorePhone());
        // 位置格式为 "经度,纬度"
        String location = data.getLocation();
        // The format is "longitude,latitude". Example: "113.3,23.1" gives mLongtitude 113.3 and
        // mLantitude 23.1; any other count of parts leaves both at 0.0.
        String[] strings = location.split(",");
        if (strings != null && strings.length == 2) {
            mLongtitude = Double.parseDouble(strings[0]);
            mLantitude = Double.parseDouble(strings[1]);
        }


        mapView = (MapView) findViewById(R.id.map);
        // The map view gets the saved state before init calls getMap on it.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        init();
        initMark();
    }

    /**
     * Drops any marker from an earlier call, adds one at the store and centers the camera there at
     * zoom 15.
     */
    private void initMark() {
        if (null != mMarker) {
            mMarker.destroy();
        }
        // LatLng takes latitude first, the reverse of the order in the stored string.
        LatLng latLng = new LatLng(mLantitude, mLongtitude);

        addMarkersToMap(latLng);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        // Tries the Gaode (AMap) app first, then Baidu Maps, stopping at the first call that
        // returns true; when neither does, a toast asks the user to install one.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapUtils.setUpGaodeAppByMine(StoreMapActivity.this, mLantitude, mLongtitude)) {
                    return;
                }
                if (MapUtils.setUpBaiduAPPByName(StoreMapActivity.this, mLantitude, mLongtitude)) {
                    return;
                }
                Toast.makeText(StoreMapActivity.this, "安装高德地图或百度地图才能使用该功能", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The map is fetched and configured only once; later calls reuse aMap.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        UiSettings settings = aMap.getUiSettings();

        settings.setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the early finish in onCreate, where the map view is never looked up.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    /**
     * Launcher; the bean goes under "data", the key onCreate reads.
     */
    public static void startSelfActivity(Context context, StoreAddressBean data) {
        Intent intent = new Intent(context, StoreMapActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    private void addMarkersToMap(LatLng point) {
        MarkerOptions mMarkerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.hair_icon)).position(point)
                .draggable(true);
        // Kept so initMark can destroy it before adding another.
        mMarker = aMap.addMarker(mMarkerOptions);

    }

    private void initView() {
        back = (ImageView) findViewById(com.meiyue.yuesa.R.id.back);
        location = (TextView) findViewById(R.id.location);
        store_name = (TextView) findViewById(R.id.store_name);
        store_address = (TextView) findViewById(R.id.store_address);
        store_phone = (TextView) findViewById(R.id.store_phone);

    }

    /**
     * Serializable so it can ride in an Intent extra; location must be "longitude,latitude".
     */
    public static class StoreAddressBean implements Serializable {
        private String storeName;
        private String storeAddress;
        private String storePhone;
        private String location;

        public StoreAddressBean(String storeName, String storeAddress, String storePhone, String location) {
            this.storeName = storeName;
            this.storeAddress = storeAddress;
            this.storePhone = storePhone;
            this.location = location;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public String getLocation() {
            return location;
        }
    }
}
