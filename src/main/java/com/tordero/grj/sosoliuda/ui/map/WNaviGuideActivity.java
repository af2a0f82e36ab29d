package com.tordero.grj.sosoliuda.ui.map;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;

/**
 * Walking guide screen, opened by BaiDuMapMsgActivity once the walk route is planned: the map of the
 * walk.
 */
public class WNaviGuideActivity extends Activity {

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this);
        setContentView(mapView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
