// Stand-in for the AMap SDK's Marker: an icon at a point of the map, which can show its info
// window on the map view.
package com.amap.api.maps.model;

public class Marker {

    /** The map's side of showing a marker's info window. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final boolean draggable;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        position = options.position;
        icon = options.icon;
        draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
