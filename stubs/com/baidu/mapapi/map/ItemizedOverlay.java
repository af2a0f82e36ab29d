// Stand-in for the Baidu map SDK's ItemizedOverlay: a group of markers drawn on one map view's map
// (kept by the group alone when no view is given).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {

    private final MapView mapView;
    private final List<Overlay> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
        this.mapView = mapView;
    }

    public void addItem(OverlayOptions options) {
        items.add(mapView != null ? mapView.getMap().addOverlay(options) : options.newOverlay());
    }

    public void removeAll() {
        for (Overlay item : items) {
            item.remove();
        }
        items.clear();
    }
}
