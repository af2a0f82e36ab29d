/*
 * Extends the recorder screen so the camera preview fills the window behind transparent controls,
 * with a thin timeline above the record area. onCreate lets the superclass build the screen first,
 * then finds its views by id and replaces their layout params and backgrounds. The static launcher
 * copies each setting of a snap-video parameter object into intent extras under fixed keys and
 * starts this activity for a result.
 */
package com.tordero.grj.sosoliuda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.aliyun.demo.recorder.AliyunSVideoGlSurfaceView;
import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.quview.RecordTimelineView;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.tordero.grj.sosoliuda.snapvideo.R;

public class SosoRecordActivity extends AliyunVideoRecorder {

    private AliyunSVideoGlSurfaceView mPreview;
    private RecordTimelineView mTimeLine;
    private FrameLayout mRecordLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views looked up below must already exist, so the superclass setup runs before any
        // lookup.
        super.onCreate(savedInstanceState);

        // The window, tool bar and record area are all made transparent so the full-screen preview
        // shows through them.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.aliyun_tools_bar).setBackgroundColor(getResources().getColor(R.color.aliyun_transparent));
        mPreview = (AliyunSVideoGlSurfaceView) findViewById(R.id.aliyun_preview);
        mTimeLine = (RecordTimelineView) findViewById(R.id.aliyun_record_timeline);

        mRecordLayout = (FrameLayout) findViewById(R.id.aliyun_record_layout);
        mRecordLayout.setBackgroundColor(getResources().getColor(R.color.aliyun_transparent));

        //修改预览布局
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // An anchor id of 0 sets no anchor, so the preview is not placed above any view and fills
        // the parent.
        previewParams.addRule(RelativeLayout.ABOVE, 0);
        mPreview.setLayoutParams(previewParams);
        //修改时间线为像素
        int timeViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams timeViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, timeViewHeight);
        // The BELOW rule gets no anchor, while the ABOVE rule keeps the timeline directly on top
        // of the record layout.
        timeViewParams.addRule(RelativeLayout.BELOW, 0);
        timeViewParams.addRule(RelativeLayout.ABOVE, mRecordLayout.getId());
        mTimeLine.setLayoutParams(timeViewParams);

    }

    /**
     * The result comes back to the calling activity's onActivityResult with the given requestCode.
     */
    public static void startRecordForResult(Activity context, int requestCode, AliyunSnapVideoParam mCropParam) {
        Intent intent = new Intent(context, SosoRecordActivity.class);
        // The extras are keyed by fixed strings, so the side that reads them must use exactly the
        // same names.
        intent.putExtra("video_resolution", mCropParam.getResolutionMode());
        intent.putExtra("video_ratio", mCropParam.getRatioMode());
        intent.putExtra("record_mode", mCropParam.getRecordMode());
        intent.putExtra("filter_list", mCropParam.getFilterList());
        intent.putExtra("beauty_level", mCropParam.getBeautyLevel());
        intent.putExtra("beauty_status", mCropParam.getBeautyStatus());
        intent.putExtra("camera_type", mCropParam.getCameraType());
        intent.putExtra("falsh_type", mCropParam.getFlashType());
        intent.putExtra("need_clip", mCropParam.isNeedClip());
        intent.putExtra("max_duration", mCropParam.getMaxDuration());
        intent.putExtra("min_duration", mCropParam.getMinDuration());
        intent.putExtra("video_quality", mCropParam.getVideoQuality());
        intent.putExtra("video_gop", mCropParam.getGop());
        intent.putExtra("video_bitrate", mCropParam.getVideoBitrate());
        intent.putExtra("sort_mode", mCropParam.getSortMode());
        intent.putExtra("video_framerate", mCropParam.getFrameRate());
        intent.putExtra("crop_mode", mCropParam.getScaleMode());
        intent.putExtra("min_crop_duration", mCropParam.getMinCropDuration());
        intent.putExtra("min_video_duration", mCropParam.getMinVideoDuration());
        intent.putExtra("max_video_duration", mCropParam.getMaxVideoDuration());
        intent.putExtra("sort_mode", mCropParam.getSortMode());
        context.startActivityForResult(intent, requestCode);
    }

}
