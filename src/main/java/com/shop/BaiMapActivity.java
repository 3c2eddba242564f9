/*
 * Shows a map screen that, when it is created, places a popup-styled button as an info window at a
 * fixed coordinate. The MapView is bound in onCreate, and the activity's pause, resume and destroy
 * callbacks then pass their calls on to it. onCreate must therefore run before those callbacks, or
 * mapView is still null.
 */
package com.shop;

import android.os.Bundle;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.syrovel.jjy.base.BaseActivity;

public class BaiMapActivity extends BaseActivity {
    private MapView mapView;
    private BaiduMap baiduMap;

    /**
     * Empty: a retry request leaves the map as it is.
     */
    @Override
    public void onRetry() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bai_map);
        mapView = (MapView) findViewById(R.id.map_view);
        // baiduMap is fetched once here and used only to show the info window below.
        baiduMap=mapView.getMap();
        // 创建InfoWindow展示的view
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        // 定义用于显示该InfoWindow的坐标点
        LatLng pt = new LatLng(39.86923, 116.397428);
        // 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(button, pt, -47);
        // 显示InfoWindow
        baiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();

    }
}
