/*
 * Scans QR codes from the live camera preview: once the preview surface exists the camera is
 * opened, each preview frame is decoded, and the first frame that decodes releases the camera and
 * passes its text to handleResult, which always finishes the screen. The one mCamera field is
 * shared by the surface callbacks and the lifecycle methods. releaseCamera sets it to null, so
 * onResume can reopen the camera whenever the surface is already valid, because only
 * surfaceCreated would open it otherwise.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

/**
 * 扫一扫：相机预览里识别二维码。从 H5 绑定页（extra "from" 为 110）打开时把结果放在
 * "scanresult" 里返回；否则圈子二维码（group/GetGroupHomePage?groupid=）打开圈子详情。
 */
public class CaptureActivity extends SosoBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera mCamera;
    /**
     * One reader is reused for every preview frame.
     */
    private final QRCodeReader mReader = new QRCodeReader();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_capture);
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.addLeftTextView(R.string.capture_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any failure here, such as the camera being in use elsewhere, only shows a toast.
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            ToastUtils.toastShort("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        if (mCamera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause so it is not held while this screen is
        // hidden.
        releaseCamera();
        super.onPause();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping so that no frame arrives for a released
            // camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 每一帧（NV21）取亮度平面识别，识别不出就等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The whole preview frame is decoded, from offset (0,0) at full preview size and not
        // mirrored.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            // Released first so that later frames cannot trigger a second result while the screen
            // closes.
            releaseCamera();
            handleResult(result.getText());
        } catch (Exception e) {
            // 这一帧没有二维码
        }
    }

    private void handleResult(String text) {
        Bundle extras = getIntent().getExtras();
        // getInt gives 0 when "from" is missing, so only an explicit 110 sends the text back as a
        // result.
        if (extras != null && extras.getInt("from") == 110) {
            setResult(RESULT_OK, new Intent().putExtra("scanresult", text));
        } else if (text.contains("groupid=")) {
            Bundle bundle = new Bundle();
            // Takes everything after the 8-character "groupid=", e.g.
            // "...GetGroupHomePage?groupid=42" gives "42".
            bundle.putString("circle_id", text.substring(text.indexOf("groupid=") + 8));
            JumperUtils.JumpTo(this, CircleDetailAFActivity.class, bundle);
        } else {
            // Text that matches neither case is only shown in a toast.
            ToastUtils.toastShort(text);
        }
        finish();
    }
}
