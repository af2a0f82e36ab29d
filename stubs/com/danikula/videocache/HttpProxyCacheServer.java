// Replaces AndroidVideoCache (com.danikula.videocache), which no registry serves: media played from the
// network are kept in the app's cache folder. getProxyUrl gives the cached file's path once the whole
// file is there; until then it gives the original URL and fetches the file into the cache in the
// background (through OkHttp), so a later play reads it from the device.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpProxyCacheServer {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final File cacheDir;
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<String>());

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(final String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        final File file = new File(cacheDir, name(url));
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        if (fetching.add(url)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        fetch(url, file);
                    } catch (IOException ignored) {
                        // Not cached: the original URL keeps being used.
                    } finally {
                        fetching.remove(url);
                    }
                }
            }, "videocache").start();
        }
        return url;
    }

    private void fetch(String url, File file) throws IOException {
        cacheDir.mkdirs();
        File part = new File(cacheDir, file.getName() + ".download");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        if (!part.renameTo(file)) {
            part.delete();
        }
    }

    private static String name(String url) {
        String extension = "";
        String path = url.replaceAll("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
            extension = path.substring(dot);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest)) + extension;
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
