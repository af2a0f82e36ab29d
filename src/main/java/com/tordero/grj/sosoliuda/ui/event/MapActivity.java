/*
 * Shows an AMap map and, only when opened with type "1" and both coordinate strings non-empty,
 * places a marker at that point and centres the camera on it at zoom 17. Callers go through
 * actionStart, which stores type, latitude and longitude as strings in a Bundle that initData
 * reads back under the same keys. The MapView's lifecycle is driven by hand: it is created in
 * initUI, then resumed, paused and destroyed from the matching activity callbacks, so it already
 * exists when initData asks it for its AMap.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

/**
 * 描述：地图界面。type为"1"时把地图移到传来的位置并标出它。
 */
public class MapActivity extends SosoBaseActivity {
    /**
     * Extra keys shared by actionStart, which writes them, and initData, which reads them.
     */
    private static final String TYPE = "type";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    MapView mMapView;
    AMap aMap;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_map);
        mMapView = (MapView) findViewById(R.id.map_view);
        // The MapView must get onCreate before getMap is called in initData; passing null restores
        // no saved map state.
        mMapView.onCreate(null);
    }

    @Override
    protected void initData() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.setTitleText("地图");
        actionBar.setTitleViewVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        aMap = mMapView.getMap();
        Bundle extras = getIntent().getExtras();
        if (extras != null && "1".equals(extras.getString(TYPE))
                && !TextUtils.isEmpty(extras.getString(LATITUDE)) && !TextUtils.isEmpty(extras.getString(LONGITUDE))) {
            // Coordinates arrive as text, so "39.9" and "116.4" become LatLng(39.9, 116.4); a
            // non-numeric string makes parseDouble throw.
            LatLng latLng = new LatLng(Double.parseDouble(extras.getString(LATITUDE)), Double.parseDouble(extras.getString(LONGITUDE)));
            aMap.addMarker(new MarkerOptions().position(latLng));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Any of the three values may be null; the map then opens with no marker and no camera move.
     */
    public static void actionStart(Context context, String type, String latitude, String longitude) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putString(LATITUDE, latitude);
        bundle.putString(LONGITUDE, longitude);
        JumperUtils.JumpTo(context, MapActivity.class, bundle);
    }
}
