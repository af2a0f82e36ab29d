/*
 * Records microphone audio as AMR-NB into a new cache file, one recording at a time. While
 * recording, a main-thread Handler polls the recorder every 100 ms and reports loudness and
 * elapsed time to the listener. startRecord and stopRecord share the mediaRecorder, filePath and
 * startTime fields, and a null mediaRecorder means idle. After 5 minutes polling stops and
 * onMaxLength fires, but the recording itself continues until stopRecord is called.
 * getInputCollection joins earlier pieces, and optionally the last file, into one AMR file.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * description 录音：AMR格式写到缓存目录，录音中每100毫秒回调音量和时长，最长5分钟；
 * 几段录音可以接成一个文件
 */
public class MyMediaRecoder {

    public interface OnAudioStatusUpdateListener {
        /** db: the loudness now; time: milliseconds recorded so far. */
        void onUpdate(double db, long time);

        void onStop(String filePath);

        void onMaxLength(long length);
    }

    private static final long MAX_LENGTH = 5 * 60 * 1000;
    private static final int UPDATE_INTERVAL = 100;
    /** The "#!AMR\n" header each AMR file starts with. */
    private static final int AMR_HEADER = 6;

    /**
     * The handler uses the main looper, so every listener callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAudioStatusUpdateListener listener;
    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;

    public MyMediaRecoder(Context context) {
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            long time = System.currentTimeMillis() - startTime;
            int amplitude = mediaRecorder.getMaxAmplitude();
            // Decibels are relative to an amplitude of 1, so an amplitude of 1000 gives 60.
            // getMaxAmplitude reports the peak since its previous call, so each value covers the
            // last interval.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null) {
                listener.onUpdate(db, time);
            }
            if (time >= MAX_LENGTH) {
                if (listener != null) {
                    listener.onMaxLength(MAX_LENGTH);
                }
            } else {
                handler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public void startRecord(Context context) {
        // A second call while recording is ignored rather than starting a new file.
        if (mediaRecorder != null) {
            return;
        }
        filePath = new File(StorageUtil.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr").getPath();
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start. A call out of order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        startTime = System.currentTimeMillis();
        handler.post(update);
    }

    /** Stops a running recording and hands its file to onStop. */
    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // The poll is removed first so that no update reaches the recorder after it is released.
        handler.removeCallbacks(update);
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no valid audio was captured, for example right after start. The
            // unusable file is then deleted and onStop is not called.
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            deleteFile(filePath);
            filePath = null;
            return;
        }
        mediaRecorder.release();
        mediaRecorder = null;
        if (listener != null) {
            listener.onStop(filePath);
        }
    }

    /**
     * Joins the recorded pieces into one new file and returns its path. With isAddLastRecord the
     * file of the last recording is joined on as well.
     */
    public String getInputCollection(List<String> paths, boolean isAddLastRecord) {
        File out = new File(StorageUtil.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try (OutputStream os = new FileOutputStream(out)) {
            boolean first = true;
            for (String path : paths) {
                // append returns false, so only the first piece keeps its header and later pieces
                // skip theirs. Pieces of 6+100 and 6+80 bytes give a file of 6+180 bytes.
                first = append(os, path, first);
            }
            // filePath is the file of the last recording started. A failed stop clears it, so
            // nothing is added in that case.
            if (isAddLastRecord && filePath != null) {
                append(os, filePath, first);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return out.getPath();
    }

    private static boolean append(OutputStream os, String path, boolean first) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            if (!first) {
                in.skip(AMR_HEADER);
            }
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return false;
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
