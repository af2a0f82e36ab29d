// Stand-in for the Aliyun short video SDK (com.aliyun.quview): the bar of recorded time under the preview.
package com.aliyun.quview;

import android.content.Context;
import android.view.View;

public class RecordTimelineView extends View {
    public RecordTimelineView(Context context) {
        super(context);
    }
}
