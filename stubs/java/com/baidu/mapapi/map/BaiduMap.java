// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK): holds what is shown on its MapView (no map tiles are
// drawn); the info window's view is placed in the middle of the map view.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.widget.FrameLayout;

public class BaiduMap {
    private final MapView mapView;
    private InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
        }
        infoWindow = window;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.bottomMargin = -window.yOffset;
        mapView.addView(window.view, params);
    }
}
