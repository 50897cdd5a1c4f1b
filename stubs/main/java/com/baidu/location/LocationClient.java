/*
 * Stand-in for the Baidu location SDK's LocationClient (library com.baidu.location, not served
 * here): on start() it takes one fix from Android's LocationManager (the newest last known
 * location of the GPS/network providers, or else the first update from them), looks up its
 * province and city with Android's Geocoder when the option asks for an address, and passes the
 * result to the registered listeners on the main thread. Without a location permission or an
 * enabled provider no fix comes; after stop() none is asked for or passed on.
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationManager manager;
    private LocationListener firstFix;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Unlike the Baidu SDK, which repeats fixes at the scanSpan interval and converts coordinates
     * to the coorType asked for, this stub reads neither option: each start() yields at most one
     * fix, with Android's coordinates unchanged.
     */
    public void start() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        started = true;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> enabled = manager.getProviders(true);
        List<String> providers = new ArrayList<>();
        if (option.openGps && enabled.contains(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (enabled.contains(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }

        Location newest = null;
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest != null) {
            deliver(newest);
            return;
        }

        firstFix = new LocationListener() {
            private boolean done;

            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                if (!done) {
                    done = true;
                    deliver(location);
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
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, 0, 0, firstFix, Looper.getMainLooper());
        }
    }

    public void stop() {
        started = false;
        if (firstFix != null) {
            manager.removeUpdates(firstFix);
        }
    }

    private void deliver(Location location) {
        final BDLocation result = new BDLocation(location.getLatitude(), location.getLongitude());
        if (!option.isNeedAddress || !Geocoder.isPresent()) {
            post(result);
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(result.getLatitude(), result.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    if (!addresses.isEmpty()) {
                        result.setAddress(addresses.get(0));
                    }
                    post(result);
                }

                @Override
                public void onError(String errorMessage) {
                    post(result);
                }
            });
        } else {
            // The lookup blocks on the network, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<Address> addresses = geocoder.getFromLocation(result.getLatitude(), result.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            result.setAddress(addresses.get(0));
                        }
                    } catch (IOException e) {
                        // No address: the fix goes out without province and city.
                    }
                    post(result);
                }
            }).start();
        }
    }

    private void post(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
