package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;

import java.io.File;

/**
 * description Fresco加载图片：网络地址、本地资源、文件、gif
 */
public class FrescoUtils {

    public static void loadImage(String url, SimpleDraweeView view) {
        // A null url leaves whatever the view already shows.
        if (url == null) {
            return;
        }
        view.setImageURI(Uri.parse(url));
    }

    public static void loadzoomImage(String url, SimpleDraweeView view) {
        loadImage(url, view);
    }

    public static void loadAvatar(Uri uri, SimpleDraweeView view) {
        view.setImageURI(uri);
    }

    public static void loadLocalImage(int resId, SimpleDraweeView view) {
        view.setImageURI(getResUri(resId));
    }

    public static void loadLocalZoomImage(int resId, SimpleDraweeView view) {
        loadLocalImage(resId, view);
    }

    public static void loadfile(File file, SimpleDraweeView view) {
        view.setImageURI(Uri.fromFile(file));
    }

    public static void loadRoundImage(Context context, String url, SimpleDraweeView view, int radius) {
        // The rounding is set on the view's hierarchy, so it stays for later loads into the same
        // view. The radius is in pixels.
        view.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
        loadImage(url, view);
    }

    /**
     * Plays a gif resource once it is decoded; listener hears how the load went.
     */
    public static void loadGifImage(int resId, SimpleDraweeView view, ControllerListener<ImageInfo> listener) {
        // setOldController lets Fresco reuse the view's current controller instead of building a
        // new one. Autoplay starts the animation as soon as the gif is decoded.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(getResUri(resId))
                .setAutoPlayAnimations(true)
                .setControllerListener(listener)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /** Whether the image at url is already in Fresco's disk cache. */
    public static boolean isCache(String url) {
        // The disk check is synchronous, so it blocks the calling thread while the cache is read.
        return Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(url));
    }

    /**
     * The default avatar for a sex (2 female, otherwise male), as a uri Fresco can load.
     */
    public static String getUserAvatar(int sex) {
        // A sex of 2 gives the female picture; 0, 1 or any other value gives the male one.
        return getResUri(sex == 2 ? R.drawable.bg_head_female : R.drawable.bg_head_male).toString();
    }

    private static Uri getResUri(int resId) {
        return Uri.parse("res://" + SosoliudaApp.context.getPackageName() + "/" + resId);
    }
}
