// Stand-in for the RongCloud kit's image loader (io.rong.imageloader.core): loads an image from a file
// path, a file:// uri or an http(s) url off the main thread and shows it in the view.
package io.rong.imageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(final String uri, final ImageView view) {
        if (uri == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                if (bitmap != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    private static Bitmap load(String uri) {
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            try (InputStream in = new URL(uri).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri);
    }
}
