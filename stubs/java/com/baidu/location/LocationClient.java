// Stand-in for com.baidu.location.LocationClient (Baidu location SDK): while started, hands each location Android's
// LocationManager reports (GPS or network) on to the registered listeners, with the Geocoder's address for it.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            android.location.Address address = null;
            try {
                List<android.location.Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            BDLocation bdLocation = new BDLocation(location, address);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(bdLocation);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Without the location permission no location comes, as with the SDK. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.getProvider(provider) != null) {
                    // Updates come every 1000 ms from each provider that is present, so GPS and
                    // network fixes both arrive. The SDK sets its interval through
                    // LocationClientOption's scan span, which is not present here.
                    locationManager.requestLocationUpdates(provider, 1000, 0, androidListener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(androidListener);
    }
}
