// Stand-in for the Aliyun short video SDK (com.aliyun.demo.recorder): the camera preview of the recorder.
package com.aliyun.demo.recorder;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class AliyunSVideoGlSurfaceView extends GLSurfaceView {
    public AliyunSVideoGlSurfaceView(Context context) {
        super(context);
    }
}
