/*
 * Shows a map of providers around a point and opens a provider's details from its info window.
 * init reads the arguments and asks the MapView for its map. onMapReady then sets lat, lng and the
 * own marker through getLocaionWithPermission, sends lat, lng and subId to getMapData, and adds
 * one marker per returned record, keyed in hmap. Marker clicks use hmap to pick the info window,
 * and an info window click passes the record, lat, lng, date and time to DriverInfoFragment.
 */
package com.brareto.shehenaclient.Fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.brareto.shehenaclient.Adapter.MapUserWindowAdapter;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.GPS.GPSTracker;
import com.brareto.shehenaclient.GPS.GPSTrakerListner;
import com.brareto.shehenaclient.Models.Map.MapDataResponse;
import com.brareto.shehenaclient.Models.SubCategories.SubCategoriesDataResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Constant;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.CustomeProgressDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestMapFragment extends BaseFragment  implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener
        , GPSTrakerListner,GoogleMap.OnMapClickListener

{
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void init(View view) {
        progressDialog = new CustomeProgressDialog(getActivity(),getString(R.string.please_wait));
        // The MapView only draws when the fragment forwards lifecycle calls to it, so onCreate and
        // onResume are passed on here and onDestroy is passed on in onDestroyView. onMapReady
        // arrives later through getMapAsync.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.getMapAsync(this);
        Bundle bundle=getArguments();
        // getArguments() must be set with these keys; with no arguments the getString call throws.
        // subId is what onMapReady sends to getMapData, and date and time are passed on to
        // DriverInfoFragment.
        date=bundle.getString("date");
        time=bundle.getString("time");
        catId=bundle.getString("cat_id");
        subId=bundle.getString("sub_id");
        model = (SubCategoriesDataResponse) bundle.getSerializable("model");

        try {
            // A failure here is only printed, and init carries on.
            MapsInitializer.initialize(this.getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Creates hmap, which every provider marker add and every click lookup uses.
        Initialize();

    }
    /** The map handed to onMapReady. */
    public GoogleMap googleMap;
    /**
     * The point used for the map request and handed to DriverInfoFragment. It is set from the
     * device location in getCurrentLocation or from a map tap in onMapClick, and is 0.0 until
     * either runs.
     */
    double lat;
    double lng;
    SubCategoriesDataResponse model;
    String date,time,catId,subId;
    @BindView(R.id.map)
    MapView mapView;
    CustomeProgressDialog progressDialog;

    @Override
    protected int getViewId() {
        return R.layout.fragment_map;
    }


    @Override
    protected String SetTitle() {
        // model is read from the arguments in init.
        return model.getName();
    }

    @Override
    public void onClick(View view) {

    }
    public void Initialize() {


        hmap = new HashMap<>();

        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once location is allowed the map is set up again, so it centres on the device and asks
        // for the providers around it.
        for (int result : grantResults) {
            // Any one granted entry is enough, fine or coarse. Request code 100 is the one
            // getLocaionWithPermission passes to requestPermissions.
            if (requestCode == 100 && result == PackageManager.PERMISSION_GRANTED) {
                onMapReady(googleMap);
                return;
            }
        }
    }
    /**
     * The last marker AddMarkersToAjeer placed.
     */
    Marker marker;
    /**
     * Maps each provider marker to its record. The own marker is never added, which is how
     * onMarkerClick and onInfoWindowClick tell the two apart.
     */
    HashMap<Marker, MapDataResponse>hmap;
    /**
     * Coordinates arrive as strings and go through Double.parseDouble, so a null or non-numeric
     * value throws inside onResponse; for example "30.05" and "31.23" give LatLng(30.05, 31.23).
     */
    private void AddMarkersToAjeer(MapDataResponse orderData) {
        marker =googleMap .addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(orderData.getLat()) , Double.parseDouble(orderData.getLng()))));
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_marker));
        hmap.put(marker,orderData);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap=googleMap;
        googleMap.setOnMapClickListener(this);
        // This may set lat and lng and place the own marker before the camera moves. If a
        // permission request is started instead, it returns at once and lat and lng keep their
        // earlier values for the camera and the request below.
        getLocaionWithPermission();
        CameraUpdate center =
                CameraUpdateFactory.newLatLng(new LatLng(lat,lng));
        // The camera jumps to the point, then animates to zoom level 15.
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);
        googleMap.moveCamera(center);
        googleMap.animateCamera(zoom);
        userMarker =marker;
        // Shown here and dismissed in both onResponse and onFailure.
        progressDialog.show();
        String userId =  globalPreferences.getUserId() ;
        // Coordinates go as decimal strings, so 30.5 becomes "30.5".
        String latitude =  lat+"";
        String longt =  lng+"";
        String language = globalPreferences.getLang() ;
        Log.e("info",userId+"  "+latitude+"  "+longt+"  "+subId);
        // Retrofit on Android delivers these callbacks on the main thread, so markers can be added
        // to the map directly in onResponse.
        RetroWeb.getClient().create(ServiceApi.class).getMapData(language,userId,latitude,longt,subId,null).enqueue(new Callback<ArrayList<MapDataResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<MapDataResponse>> call, Response<ArrayList<MapDataResponse>> response) {
                progressDialog.dismiss();
                Log.e("respone",new Gson().toJson(response.body()));
                // A null body, which also comes back for an unsuccessful HTTP status, or an empty
                // list adds no markers.
                if (response.body()!=null && response.body().size()!=0)
                {
                    mapView.setVisibility(View.VISIBLE);
                    // The loop variable shadows the model field.
                    for (MapDataResponse model:response.body())
                    {

                        AddMarkersToAjeer(model);
                    }

                }

            }

            @Override
            public void onFailure(Call<ArrayList<MapDataResponse>> call, Throwable t) {
                Util.handleException(getActivity(),t);
                Log.e("inf",new Gson().toJson(t));

                progressDialog.dismiss();
            }
        });


        // These are set before any provider marker can exist, since markers are only added later
        // in onResponse.
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnInfoWindowClickListener(this);

    }
    /**
     * Replaced by a new tracker on each getLocaionWithPermission call.
     */
    GPSTracker gps;
    /**
     * Centres the camera on the point at zoom 15 and replaces the own marker, so at most one
     * exists. myMarker holds it for the next call and for onMapClick.
     */
    public void putMapMarker(Double lat, Double lng) {
        LatLng latLng = new LatLng(lat,lng);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        MarkerOptions mp = new MarkerOptions();

        mp.position(new LatLng(lat, lng));
        mp.icon(BitmapDescriptorFactory.fromResource(R.mipmap.social_marker));
        mp.title("\u0645\u0648\u0642\u0639\u064a");
        if (myMarker != null){
            myMarker.remove();
        }
        myMarker =  googleMap.addMarker(mp);
        Log.e("data",lat+"      "+lng);
   }

    Marker userMarker;
    Marker myMarker;
    /**
     * Chooses the info window per click: a marker found in hmap gets a MapUserWindowAdapter built
     * for its record, and any other marker resets to the default window. Returning false keeps the
     * map's default handling, which centres the marker and opens its info window with the adapter
     * just set.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if(hmap.containsKey(marker)){
            MapDataResponse model=hmap.get(marker);
            myInfoWindowAdapter=new MapUserWindowAdapter(getActivity(),model);
            googleMap.setInfoWindowAdapter(myInfoWindowAdapter);
        }else {
            googleMap.setInfoWindowAdapter(null);
        }
        return false;
    }
    MapUserWindowAdapter myInfoWindowAdapter;
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Null for the own marker, since it is never put in hmap; its window leads nowhere.
        MapDataResponse model=hmap.get(marker);
        if (model == null) {
            return;
        }
        Bundle bundle=new Bundle();
        // lat/lng hold the device position or the point last tapped on the map.
        bundle.putSerializable("model",model);
        bundle.putDouble("lat",lat);
        bundle.putDouble("lng",lng);
        bundle.putString("date",date);
        bundle.putString("time",time);
        // addToBackStack lets the back button return to this map.
        DriverInfoFragment fragment=new DriverInfoFragment();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(DriverInfoFragment.class.getName())
                .replace(R.id.content,fragment).commit();
    }

    /**
     * The tracker's callbacks are left empty; getCurrentLocation reads the position from the
     * tracker directly.
     */
    @Override
    public void onStartTraker() {

    }

    @Override
    public void onTrakerSuccess(Double lat, Double lng) {

    }
    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is
     * missing and no rationale is due; if it is granted, it returns true and nothing is added.
     */
    @TargetApi(23)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }
    /**
     * True from API 23 on, where permissions are asked at runtime; LOLLIPOP_MR1 is API 22.
     */
    private boolean hasRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getLocaionWithPermission() {
        gps = new GPSTracker(getActivity(), this);
        if (hasRuntimePermissions()) {

            // The request is made only when both fine and coarse are denied; holding either one
            // goes straight to getCurrentLocation.
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(),
                            android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                List<String> permissionsList = new ArrayList<>();
                List<String> permissionsNeeded = new ArrayList<>();
                if (!addPermission(permissionsList, android.Manifest.permission.ACCESS_FINE_LOCATION))
                    permissionsNeeded.add("GPS");
                if (!addPermission(permissionsList, android.Manifest.permission.ACCESS_COARSE_LOCATION))
                    permissionsNeeded.add("Location");
                // The method returns with no location and lat/lng unchanged;
                // onRequestPermissionsResult sets the map up again once one is allowed.
                if (permissionsList.size() > 0) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                            100);
                }
                Log.e("GPS","1");
                return;
            }
            Log.e("GPS","2");
            getCurrentLocation();
        } else {
            Log.e("GPS","3");
            getCurrentLocation();
        }
    }
    /**
     * Calls getLocation before checking canGetLocation. With no location source it offers the
     * settings dialog and leaves lat, lng and the own marker unchanged.
     */
    void getCurrentLocation(){
        gps.getLocation();
        if(!gps.canGetLocation() ){
            showSettingsAlert();
            Log.e("Settings","Settings");
        }else {
            // When either cached coordinate is exactly 0.0, both are read from the Location that
            // getLocation returns; otherwise the tracker's latitude and longitude are used. Both
            // paths place the own marker at the result.
            if(gps.getLatitude()== 0.0 || gps.getLongitude()== 0.0 ) {
                lat = gps.getLocation().getLatitude();
                Log.i("latlnggg", String.valueOf(lat));
                lng = gps.getLocation().getLongitude();
                putMapMarker(lat, lng);
            }else {
                lat = gps.getLatitude();
                lng = gps.getLongitude();
                putMapMarker(lat,lng);
            }
        }

    }

    /**
     * Offers to open the system location settings, which are started for a result under
     * Constant.RequestCode.GPSEnabling. Cancel just closes the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        // Setting Dialog Title
        alertDialog.setTitle(R.string.gbs);

        // Setting Dialog Message
        alertDialog.setMessage(R.string.gbs_not);

        // On pressing Settings button
        alertDialog.setPositiveButton(getString(R.string.setting), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, Constant.RequestCode.GPSEnabling);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * The tapped point replaces lat and lng, which onInfoWindowClick passes on, and the own marker
     * moves to it.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Log.e("LatLng",latLng.toString());
        lat=latLng.latitude;
        lng=latLng.longitude;
              if(myMarker!=null){
        myMarker.remove();
        putMapMarker(latLng.latitude,latLng.longitude);
        Log.e("data",lat+"      "+lng);
              }else {
                      putMapMarker(latLng.latitude,latLng.longitude);
                  Log.e("data",lat+"      "+lng);
                  }
    }


}
