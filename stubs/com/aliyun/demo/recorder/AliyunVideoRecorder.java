// Stand-in for the Aliyun short video SDK's recorder screen (com.aliyun.demo.recorder). It lays out the
// recorder's parts under the ids the app looks up (aliyun_tools_bar, aliyun_preview,
// aliyun_record_timeline, aliyun_record_layout, resolved by name from the app's resources): a tools
// bar, the preview, the timeline and the record button's area. This host has no camera, so nothing is
// recorded; leaving the screen answers RESULT_CANCELED.
package com.aliyun.demo.recorder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aliyun.quview.RecordTimelineView;

public class AliyunVideoRecorder extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        RelativeLayout root = new RelativeLayout(this);
        root.addView(named(new AliyunSVideoGlSurfaceView(this), "aliyun_preview"));
        root.addView(named(new RecordTimelineView(this), "aliyun_record_timeline"));
        RelativeLayout.LayoutParams bottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(named(new FrameLayout(this), "aliyun_record_layout"), bottom);
        root.addView(named(new LinearLayout(this), "aliyun_tools_bar"));
        setContentView(root);
    }

    private View named(View view, String idName) {
        view.setId(getResources().getIdentifier(idName, "id", getPackageName()));
        return view;
    }
}
