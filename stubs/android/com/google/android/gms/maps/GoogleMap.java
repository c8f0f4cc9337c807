// Stand-in for the Google Maps SDK (not available here). It keeps the camera, the markers and the
// listeners; MapView draws the markers as clickable images, and a tap on the map, a marker or an
// info window reaches the listeners as on a device. Degrees map to pixels linearly around the
// camera target, at 256 * 2^zoom pixels for 360 degrees.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleMap implements Marker.Owner {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView mapView;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private final Map<Marker, ImageView> markers = new LinkedHashMap<>();
    private View infoWindow;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        ImageView image = new ImageView(mapView.getContext());
        image.setTag(marker);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickMarker(marker);
            }
        });
        markers.put(marker, image);
        mapView.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        onMarkerChanged(marker);
        return marker;
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        ImageView image = markers.get(marker);
        if (image != null) {
            image.setImageResource(marker.getIcon() != null ? marker.getIcon().getResourceId()
                    : android.R.drawable.star_big_on);
        }
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        ImageView image = markers.remove(marker);
        if (image != null) {
            mapView.removeView(image);
        }
        if (infoWindow != null && infoWindow.getTag() == marker) {
            hideInfoWindow();
        }
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        mapView.requestLayout();
    }

    /** Moves at once: the stand-in draws no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** As on a device: the listener may consume the click; else the camera centres on the marker
     * and its info window opens. */
    void clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        showInfoWindow(marker);
    }

    private void showInfoWindow(final Marker marker) {
        hideInfoWindow();
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        // The default window shows only the title. The SDK's default window also shows the
        // snippet.
        if (window == null && marker.getTitle() != null) {
            TextView title = new TextView(mapView.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        if (window == null) {
            return;
        }
        window.setTag(marker);
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindow = window;
        // The window is added as a live view, so views inside it can take their own clicks. The
        // SDK draws an info window as a static image and reports only a click on the whole window.
        mapView.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
    }

    void clickMap(float x, float y) {
        hideInfoWindow();
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    boolean isInfoWindow(View view) {
        return view == infoWindow;
    }

    int markerHeight(Marker marker) {
        ImageView image = markers.get(marker);
        return image == null ? 0 : image.getMeasuredHeight();
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, zoom) / 360;
    }

    Point toScreen(LatLng latLng) {
        return new Point(
                (int) Math.round(mapView.getWidth() / 2.0 + (latLng.longitude - target.longitude) * pixelsPerDegree()),
                (int) Math.round(mapView.getHeight() / 2.0 - (latLng.latitude - target.latitude) * pixelsPerDegree()));
    }

    LatLng fromScreen(float x, float y) {
        return new LatLng(target.latitude - (y - mapView.getHeight() / 2.0) / pixelsPerDegree(),
                target.longitude + (x - mapView.getWidth() / 2.0) / pixelsPerDegree());
    }
}
