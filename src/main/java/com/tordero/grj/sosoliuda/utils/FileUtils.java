package com.tordero.grj.sosoliuda.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * description 文件：base64解码成文件、删除文件或目录、提前回收内存
 */
public class FileUtils {

    /** Writes the decoded base64 text to path; false when it cannot be decoded or written. */
    public static boolean decoderBase64File(String base64, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return true;
        } catch (IOException | IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /** Runs the garbage collector and pending finalizers before a memory-heavy step. */
    public static void gcAndFinalize() {
        System.gc();
        System.runFinalization();
        System.gc();
    }
}
