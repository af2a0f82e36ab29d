// Stand-in for the AMap SDK's CameraUpdate: a change of the map's centre and/or zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition position) {
        return new CameraPosition(target != null ? target : position.target, Float.isNaN(zoom) ? position.zoom : zoom);
    }
}
