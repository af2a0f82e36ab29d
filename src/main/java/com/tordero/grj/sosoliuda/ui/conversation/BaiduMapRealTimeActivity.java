/*
 * Builds its layout in code: a title showing the intent's "participants" extra, and below it a
 * MapView that fills the rest of the screen. The map is created in onCreate and gets onDestroy
 * before the activity's own.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;

/**
 * Real-time location sharing: the map of the conversation's sharing users, named under "participants".
 */
public class BaiduMapRealTimeActivity extends Activity {
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ArrayList<String> participants = getIntent().getStringArrayListExtra("participants");
        TextView title = new TextView(this);
        // Uses the list's toString, e.g. "[a, b]"; a missing extra shows empty text.
        title.setText(participants == null ? "" : participants.toString());
        root.addView(title);
        mapView = new MapView(this);
        // Height 0 with weight 1 gives the map all the space left under the title.
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
