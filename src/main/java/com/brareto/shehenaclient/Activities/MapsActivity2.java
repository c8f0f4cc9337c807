/*
 * Lets the user pick a point on a map and turns it into an address. init forwards the MapView
 * lifecycle by hand and asks for the map. onMapReady registers the tap listener and centers on the
 * device location when one is known. Each tap replaces the marker, stores the coordinates as text
 * and starts a reverse-geocoding request; the first result fills pickedAddress. confirm refuses
 * until that address has arrived, then copies address and coordinates into the static fields for
 * the caller to read after RESULT_OK.
 */
package com.brareto.shehenaclient.Activities;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.GPS.GPSTracker;
import com.brareto.shehenaclient.GPS.GPSTrakerListner;
import com.brareto.shehenaclient.Models.LocationResponse.LocationResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks an address on the map: a tap marks the point and looks up its address; confirm keeps it in
 * the statics and returns it as the "location" extra.
 */
public class MapsActivity2 extends ParentActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener,
        GPSTrakerListner {
    /**
     * Shared with callers: only the address travels in the result intent, so RegisterActivity
     * reads la and lo from here. The values remain set between openings of this screen.
     */
    public static String address = "", la = "", lo = "";

    MapView mapView;
    TextView tv_address;
    GoogleMap googleMap;
    Marker marker;
    /**
     * pickedLat and pickedLng stay null until the first tap; pickedAddress stays empty until a
     * geocoding response with results arrives, and confirm checks that.
     */
    String pickedAddress = "", pickedLat, pickedLng;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_maps;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        mapView = findViewById(R.id.map);
        tv_address = findViewById(R.id.tv_address);
        // A MapView must be given its host's lifecycle calls; here onCreate gets a null bundle and
        // onResume is called straight away, so the map starts without saved state.
        mapView.onCreate(null);
        mapView.onResume();
        mapView.getMapAsync(this);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMapClickListener(this);
        // getLocation can return null, for example with no fix yet; the camera then stays where
        // the map opened. Otherwise it zooms to level 15 on that point.
        Location location = new GPSTracker(this, this).getLocation();
        if (location != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), 15));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only one marker is kept: the previous one is removed before the new one is added.
        if (marker != null) {
            marker.remove();
        }
        marker = googleMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.social_marker)));
        pickedLat = String.valueOf(latLng.latitude);
        pickedLng = String.valueOf(latLng.longitude);
        // The old address is cleared before the request, so confirm refuses until the new point's
        // address comes back and never pairs new coordinates with the old text.
        pickedAddress = "";
        tv_address.setText("");
        // The query is the two coordinates joined by a comma, e.g. "24.71,46.67", sent with the
        // stored language code.
        RetroWeb.getClient().create(ServiceApi.class).getLocation(pickedLat + "," + pickedLng, globalPreferences.getLang())
                .enqueue(new Callback<LocationResponse>() {
                    @Override
                    public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                        // A missing body or an empty result list leaves pickedAddress empty, so
                        // confirm keeps asking the user to choose a location.
                        if (response.body() != null && response.body().getResults() != null
                                && !response.body().getResults().isEmpty()) {
                            pickedAddress = response.body().getResults().get(0).getFormatted_address();
                            tv_address.setText(pickedAddress);
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationResponse> call, Throwable t) {
                        Util.handleException(MapsActivity2.this, t);
                    }
                });
    }

    void confirm() {
        // This also covers taps whose geocoding request failed or is still running.
        if (pickedAddress.isEmpty()) {
            toaster.makeToast(getString(R.string.choose_location));
            return;
        }
        address = pickedAddress;
        la = pickedLat;
        lo = pickedLng;
        // Only the address goes in the "location" extra; the coordinates go only through the
        // statics set just above.
        setResult(RESULT_OK, new Intent().putExtra("location", address));
        finish();
    }

    /**
     * The tracker callbacks do nothing; the location is read once with getLocation in onMapReady.
     */
    @Override
    public void onStartTraker() {
    }

    @Override
    public void onTrakerSuccess(Double lat, Double lng) {
    }
}
