/*
 * File-based key-value store. Each key maps to a file in an ACache folder under the app's files
 * directory, named after the key's hashCode and holding one Java-serialized value. Strings go
 * through the same serialization as other values, so getAsString returns only what was stored as a
 * String. Writing, reading and removing synchronize on the instance, and separate instances for
 * the same folder do not share that lock.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * description 本地缓存：每个key存成缓存目录下的一个文件，字符串和可序列化对象都存成对象流
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Created on construction so that later writes find the folder; mkdirs does nothing when
        // the folder already exists.
        cacheDir.mkdirs();
    }

    /** The cache kept in the app's files folder; SosoliudaApp holds the one the app uses. */
    public static ACache get(Context context) {
        return new ACache(new File(context.getFilesDir(), "ACache"));
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    public synchronized void put(String key, Serializable value) {
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        // Storing null removes the entry, so a later read returns null just as for a missing key.
        if (value == null) {
            file.delete();
            return;
        }
        // An IOException is only printed, so the caller cannot tell that the write failed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored string, or null when nothing (or no string) is stored under key.
     */
    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A value stored as any other Serializable type also yields null here.
        return value instanceof String ? (String) value : null;
    }

    public synchronized Object getAsObject(String key) {
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            // Unreadable or corrupt files read as a missing entry instead of throwing.
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when there was no file for this key.
        return new File(cacheDir, String.valueOf(key.hashCode())).delete();
    }
}
