/*
 * Tries the GPS provider first, then the network provider. Each enabled provider gets an update
 * request and is asked for its last fix, and the search stops at the first non-null fix. Later
 * updates arrive in onLocationChanged, which stores the new fix and passes its coordinates to the
 * listener. The stored fix backs canGetLocation and the coordinate getters.
 */
package com.brareto.shehenaclient.GPS;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Follows the device position through the GPS or the network provider. getLocation asks for
 * updates and returns the last known fix; canGetLocation is true once a fix is known.
 */
public class GPSTracker implements LocationListener {
    private final Context context;
    private final GPSTrakerListner listner;
    /**
     * The last known or last reported fix; it stays null until one arrives.
     */
    private Location location;

    public GPSTracker(Context context, GPSTrakerListner listner) {
        this.context = context;
        this.listner = listner;
    }

    public Location getLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // onStartTraker fires once per enabled provider tried, so it fires twice when
                    // GPS has no cached fix and the network provider is also enabled.
                    listner.onStartTraker();
                    // Asks for updates at least 60000 ms apart and after at least 10 metres of
                    // movement.
                    manager.requestLocationUpdates(provider, 60000, 10, this);
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        location = last;
                        // The loop breaks only on a fix, so a GPS provider without a cached fix
                        // leaves the network provider registered as well.
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            // No location permission: the last fix, if any, stays.
        }
        // Returns null when no provider is enabled, or none has a cached fix and no update has
        // arrived yet.
        return location;
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // Falls back to 0, which is also a valid coordinate, so callers check canGetLocation
        // first.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        listner.onTrakerSuccess(location.getLatitude(), location.getLongitude());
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
}
