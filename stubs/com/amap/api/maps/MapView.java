// Stand-in for the AMap SDK's MapView: a plain FrameLayout holding an AMap that keeps what is
// drawn on it; nothing is rendered, only a shown info window is added to the view. A click on it
// is a tap at the map's centre.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);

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

    public AMap getMap() {
        return map;
    }

    // Lifecycle calls the SDK asks for; there is no renderer to start, pause, save or free.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
