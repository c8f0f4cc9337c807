// Stand-in for the Google Maps SDK (not available here): a marker drawn by the map stand-in as a
// clickable image on the MapView.
package com.google.android.gms.maps.model;

public final class Marker {
    /** The map that drew this marker; told when the marker changes or goes. */
    public interface Owner {
        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.onMarkerChanged(this);
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }
}
