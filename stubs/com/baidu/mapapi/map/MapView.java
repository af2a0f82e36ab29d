// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout holding a BaiduMap that keeps what
// is drawn on it; nothing is rendered but the markers' views. A click on it is a tap at the map's
// centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
        listenForTaps();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenForTaps();
    }

    private void listenForTaps() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.click();
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    // Lifecycle calls the SDK asks for; there is no renderer to pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
