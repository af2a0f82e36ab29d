package com.tordero.grj.sosoliuda.ui.map;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * Driving guide screen of the Baidu navigation, opened by the map screens with the route's start
 * node (BaiDuMapMsgActivity.ROUTE_PLAN_NODE); listed in their activityList while open, so no second
 * one is opened.
 */
public class BNGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaiDuMapMsgActivity.activityList.add(this);
        BaiDuMapMsgActivity1.activityList.add(this);
        TextView textView = new TextView(this);
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getSerializableExtra(BaiDuMapMsgActivity.ROUTE_PLAN_NODE);
        if (node != null) {
            textView.setText(node.getName());
        }
        setContentView(textView);
    }

    @Override
    protected void onDestroy() {
        BaiDuMapMsgActivity.activityList.remove(this);
        BaiDuMapMsgActivity1.activityList.remove(this);
        super.onDestroy();
    }
}
