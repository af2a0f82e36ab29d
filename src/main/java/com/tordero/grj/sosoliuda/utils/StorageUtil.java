/*
 * Gives the app's cache directory and an "images" directory under internal files, creating them if
 * needed. Both read SosoliudaApp.context, so that must be set first.
 */
package com.tordero.grj.sosoliuda.utils;

import com.tordero.grj.sosoliuda.SosoliudaApp;

import java.io.File;

/**
 * description 应用的缓存目录和图片目录
 */
public class StorageUtil {

    public static File getCacheDir() {
        File dir = SosoliudaApp.context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        if (dir == null) {
            dir = SosoliudaApp.context.getApplicationContext().getCacheDir();
        }
        // The result of mkdirs is not checked; the File is returned either way.
        dir.mkdirs();
        return dir;
    }

    public static File getImagesDir() {
        File dir = new File(SosoliudaApp.context.getFilesDir(), "images");
        dir.mkdirs();
        return dir;
    }
}
