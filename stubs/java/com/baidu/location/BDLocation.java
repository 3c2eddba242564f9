// Stand-in for com.baidu.location.BDLocation (Baidu location SDK): a location from Android's LocationManager with
// the address Android's Geocoder gave for it.
package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final Location location;
    private final android.location.Address address;

    BDLocation(Location location, android.location.Address address) {
        this.location = location;
        this.address = address;
    }

    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(location.getTime()));
    }

    public int getLocType() {
        // Only 61 or 161 here; the SDK also answers 62, 63, 66 or 167 when locating fails or works
        // offline.
        return "gps".equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    public int getSatelliteNumber() {
        return location.getExtras() == null ? 0 : location.getExtras().getInt("satellites");
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public float getDirection() {
        return location.getBearing();
    }

    /** No carrier is known here (0, as the SDK's OPERATORS_TYPE_UNKONWN). */
    public int getOperators() {
        return 0;
    }

    public String getAddrStr() {
        return address == null ? null : address.getAddressLine(0);
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }

    public Address getAddress() {
        return address == null ? new Address(null, null) : new Address(address.getThoroughfare(), address.getSubThoroughfare());
    }

    public String getLocationDescribe() {
        return address == null ? null : address.getFeatureName();
    }

    /** No points of interest are looked up. */
    public List<Poi> getPoiList() {
        return null;
    }
}
