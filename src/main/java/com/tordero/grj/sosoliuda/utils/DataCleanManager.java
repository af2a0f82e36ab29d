/*
 * Deletes the contents of the app's internal and external cache folders while keeping the folders
 * themselves.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;

import java.io.File;

/**
 * description 清除缓存
 */
public class DataCleanManager {

    /** Empties the app's internal and external cache folders. */
    public static void cleanAll(Context context) {
        clean(context.getApplicationContext().getCacheDir());
        // getExternalCacheDir returns null when external storage is unavailable, and clean skips
        // it in that case.
        clean(context.getExternalCacheDir());
    }

    private static void clean(File dir) {
        if (dir == null) {
            return;
        }
        // listFiles returns null for an unreadable path or one that is not a folder, and such a
        // path is skipped.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFile(child);
            }
        }
    }
}
