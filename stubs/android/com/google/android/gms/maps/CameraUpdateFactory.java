// Stand-in for the Google Maps SDK (not available here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Works without any Maps initialization. The SDK's factory throws if it is used before the map or
 * MapsInitializer has initialized it.
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
