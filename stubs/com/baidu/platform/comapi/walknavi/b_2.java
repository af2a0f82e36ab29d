// Stand-in for the Baidu walk navigation's engine singleton (b_2): B() gives its map holder, whose
// a() is the map view the walk guide draws on; the stand-in engine has no guide view, so it is
// null and the app's marker overlays keep their markers to themselves.
package com.baidu.platform.comapi.walknavi;

import com.baidu.mapapi.map.MapView;

public class b_2 {

    public static class Map {
        private MapView mapView;

        public MapView a() {
            return mapView;
        }
    }

    private static final b_2 INSTANCE = new b_2();

    private final Map map = new Map();

    public static b_2 a() {
        return INSTANCE;
    }

    public Map B() {
        return map;
    }
}
