/*
 * Receives each location fix from the Baidu location SDK and copies usable coordinates and the
 * province, city, district and address strings into shared fields on MyApplication. It also builds
 * a multi-line status text that is passed to application.setStatus and written to the log. The
 * coordinates are reset to -1 at the start of every callback, so readers see -1 whenever the
 * latest fix was not a GPS, network or offline result. The address fields are always overwritten,
 * with a null value turned into an empty string.
 */
package com.shop;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;

import java.util.List;

public class BaiduLocationReceiver implements BDLocationListener {
    final MyApplication application;

    public BaiduLocationReceiver(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Both coordinates are reset before anything is checked, so a failed fix never leaves the
        // previous fix's values in place.
        application.latitude = -1;
        application.longitude = -1;
        // 只有定位成功（GPS、网络、离线）的坐标可用，失败时保留-1
        boolean located = location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeOffLineLocation;
        // 256 is only the initial capacity; the buffer grows when a long POI list makes the text
        // longer.
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        if (located) application.latitude = location.getLatitude();
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        if (located) application.longitude = location.getLongitude();
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        // Only the GPS branch adds speed, satellite count, altitude and direction. The other
        // listed types add an address, operator or describe line, and result types not listed here
        // add nothing.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\nspeed : ");
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(location.getSatelliteNumber());
            sb.append("\nheight : ");
            sb.append(location.getAltitude());
            sb.append("\ndirection : ");
            sb.append(location.getDirection());
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");

        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            // 运营商信息
            sb.append("\noperationers : ");
            sb.append(location.getOperators());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }
        sb.append("\nlocationdescribe : ");
        sb.append(location.getLocationDescribe());// 位置语义化信息
        List<Poi> list = location.getPoiList();// POI数据
        com.apkfuns.logutils.LogUtils.d("省市区"
                + location.getProvince() + location.getCity() + location.getDistrict() + location.getAddress().street + location.getAddress().streetNumber
        );
        application.lastProvince = location.getProvince();
        if (application.lastProvince == null) {
            application.lastProvince = "";
        }
        // When the name contains the suffix character anywhere, the last character is removed, so
        // a three-character name becomes two characters.
        if (application.lastProvince.contains("省")) {
            application.lastProvince = application.lastProvince.substring(0, application.lastProvince.length() - 1);
        }
        application.lastCity = location.getCity();
        if (application.lastCity == null) {
            application.lastCity = "";
        }
        // The city name gets the same trim as the province, with its own suffix character.
        if (application.lastCity.contains("市")) {
            application.lastCity = application.lastCity.substring(0, application.lastCity.length() - 1);
        }
        // District and full address only get the null-to-empty conversion, with no suffix
        // trimming.
        application.lastDistrict = location.getDistrict();

        if (application.lastDistrict == null) {
            application.lastDistrict = "";
        }
        application.lastStreet = location.getAddrStr();

        if (application.lastStreet == null) {
            application.lastStreet = "";
        }
        // POI ids, names and ranks are appended only when the SDK returned a list; a null list
        // leaves that section out.
        if (list != null) {
            sb.append("\npoilist size = : ");
            sb.append(list.size());
            for (Poi p : list) {
                sb.append("\npoi= : ");
                sb.append(p.getId() + " " + p.getName() + " "
                        + p.getRank());
            }
        }
        // The same text goes to the application status and to the log under the tag
        // "BaiduLocationApiDem".
        application.setStatus(sb.toString());
        Log.i("BaiduLocationApiDem", sb.toString());
    }
}
