package com.tordero.grj.sosoliuda.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * description 毛玻璃背景：先截屏（去掉状态栏），再把截图模糊成一个控件大小的图
 */
public class BlurBuilder {

    /** How much the snapshot is shrunk before it is stretched back: the blur strength. */
    private static final int SCALE = 8;
    private static Bitmap snapshot;
    private static Bitmap blurred;
    private static boolean blurFlag;

    /** Takes a snapshot of the activity's window without the status bar. */
    public static void snapShotWithoutStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            snapshot = null;
            return;
        }
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int top = Math.max(0, Math.min(frame.top, decor.getHeight() - 1));
        Bitmap whole = ImageCropUtils.viewToBitmap(decor);
        snapshot = Bitmap.createBitmap(whole, 0, top, whole.getWidth(), whole.getHeight() - top);
    }

    /** The snapshot blurred to the size of view; null (and isBlurFlag false) without a snapshot. */
    public static Bitmap blur(View view) {
        blurFlag = false;
        if (snapshot == null) {
            return null;
        }
        int width = view.getWidth() > 0 ? view.getWidth() : snapshot.getWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : snapshot.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(snapshot, Math.max(1, width / SCALE), Math.max(1, height / SCALE), true);
        blurred = Bitmap.createScaledBitmap(small, width, height, true);
        blurFlag = true;
        return blurred;
    }

    public static boolean isBlurFlag() {
        return blurFlag;
    }

    /** Frees the snapshot and the blurred image. */
    public static void recycle() {
        if (snapshot != null) {
            snapshot.recycle();
            snapshot = null;
        }
        if (blurred != null) {
            blurred.recycle();
            blurred = null;
        }
        blurFlag = false;
    }
}
