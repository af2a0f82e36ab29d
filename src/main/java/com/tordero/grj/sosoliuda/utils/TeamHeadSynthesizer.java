/*
 * Builds a group avatar. The caller sets the URL list (setImageUrlS must run before load, or
 * compose fails on null) and optionally a fallback drawable. load() then runs compose() on a new
 * thread. compose() downloads up to nine images one after another, draws them in a centred grid on
 * a grey 240-pixel square, and writes the result as a PNG in the cache directory. A main-looper
 * Handler delivers the file to the callback. Each run writes a new timestamped file.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * description 群头像合成：把最多9个成员头像排成九宫格画成一张图，存成文件后回调
 */
public class TeamHeadSynthesizer {

    public interface Callback {
        /** o: the composed image File; cachePath: its path; isCache: whether it was already there. */
        void onCall(Object o, String cachePath, boolean isCache);
    }

    /**
     * SIZE is the side of the square output in pixels. GAP is the space between cells and at the
     * edges.
     */
    private static final int SIZE = 240;
    private static final int GAP = 6;
    private static final int MAX = 9;

    private final Context context;
    private List<String> imageUrls;
    private int defaultImage;

    public TeamHeadSynthesizer(Context context) {
        // Keeps the application context so the background thread does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    public void setImageUrlS(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /** Drawn for a member whose avatar cannot be loaded. */
    public void setDefaultImage(int resId) {
        this.defaultImage = resId;
    }

    /** Loads the avatars off the main thread and answers on it. */
    public void load(final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = compose();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // file is null when writing failed. isCache is always passed as false from
                        // here.
                        callback.onCall(file, file == null ? null : file.getPath(), false);
                    }
                });
            }
        }).start();
    }

    private File compose() {
        // URLs beyond nine are ignored. For example, with 5 URLs: columns 3, rows 2, cell
        // (240-24)/3 = 72, top (240-144-6)/2 = 45. Row 0 starts at left 6; row 1 holds 2 cells
        // starting at 45 and 123, with y = 123. A single URL gets one 228-pixel cell at 6,6. An
        // empty list saves a plain grey square.
        int count = Math.min(imageUrls.size(), MAX);
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (SIZE - GAP * (columns + 1)) / columns;
        Bitmap result = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.parseColor("#dddddd"));
        int top = (SIZE - rows * cell - (rows - 1) * GAP) / 2;
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            // A short last row is centred.
            int inRow = Math.min(columns, count - row * columns);
            int left = (SIZE - inRow * cell - (inRow - 1) * GAP) / 2 + column * (cell + GAP);
            int y = top + row * (cell + GAP);
            Bitmap avatar = download(imageUrls.get(i));
            // The fallback is decoded only when a resource id was set. Otherwise a failed download
            // leaves that cell grey.
            if (avatar == null && defaultImage != 0) {
                avatar = BitmapFactory.decodeResource(context.getResources(), defaultImage);
            }
            if (avatar != null) {
                canvas.drawBitmap(avatar, null, new Rect(left, y, left + cell, y + cell), null);
            }
        }
        File file = new File(StorageUtil.getCacheDir(), "team_head_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap download(String url) {
        try {
            // Any IOException or RuntimeException yields null, as does data that decodeStream
            // cannot decode. The connection is always disconnected.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
