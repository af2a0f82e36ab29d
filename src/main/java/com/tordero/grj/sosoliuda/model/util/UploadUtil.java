/*
 * Builds a multipart POST from caller-supplied form fields plus one file part and runs it
 * synchronously through the shared SosoHttp client, returning the raw answer text or null. The
 * public entry points differ in what they do with that text: post it to EventBus, pull the first
 * file address out of it, or pass it to a callback. Progress is reported only when a listener is
 * given, by wrapping the body.
 */
package com.tordero.grj.sosoliuda.model.util;

import android.app.Activity;

import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.utils.LogUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Multipart file upload to the router (method chenggou.file.upload or chenggou.user.modify, with
 * the signed parameters the caller built). The answer is
 * {"file_result_response":{"file_urls":{"file_url":[url]}}}.
 */
public class UploadUtil {

    private static final String FILE_KEY = "file_byte";

    /**
     * Called with the whole percent of bytes written, on the thread that writes the body, which
     * for uploadMedia is the caller's thread.
     */
    public interface ProgressUpdateListner {
        void progressupdate(int progress);
    }

    /**
     * Posts the raw answer (null on failure) under the EventBus tag "avatar_group".
     */
    public static void uploadFile(File file, String requestURL, Map<String, String> params, String fileKey) {
        // Blocks the calling thread until the upload ends, so on Android it must not run on the
        // main thread.
        EventBus.getDefault().post(upload(file, requestURL, params, fileKey, null), "avatar_group");
    }

    public static void uploadFile(File file, String requestURL, Map<String, String> params, String fileKey, String group) {
        uploadFile(file, requestURL, params, fileKey);
    }

    /**
     * Uploads on a new thread and posts the answer under "avatar_group" on the activity's main
     * thread.
     */
    public static void uploadFile1(final Activity activity, final File file, final String requestURL,
                                   final Map<String, String> params, final String fileKey, String group) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The upload runs on this new thread; only the EventBus post is moved back to the
                // UI thread.
                final String result = upload(file, requestURL, params, fileKey, null);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(result, "avatar_group");
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the uploaded file's address, or null.
     */
    public static String uploadFile(File file, String requestURL, Map<String, String> params) {
        return fileUrl(upload(file, requestURL, params, FILE_KEY, null));
    }

    public static void uploadSynthesizerAvatar(File file, String requestURL, Map<String, String> params, String fileKey,
                                               ObjectRequest.AvatarCallBack callBack) {
        // callBack is called only when an address was found; on any failure it is never called, so
        // callers cannot wait on it for an error.
        String url = fileUrl(upload(file, requestURL, params, fileKey, null));
        if (url != null) {
            callBack.resultData(url);
        }
    }

    public static String uploadTopicImg(Activity activity, int position, File file, String requestURL, Map<String, String> params) {
        LogUtils.d("uploadTopicImg", position);
        return fileUrl(upload(file, requestURL, params, FILE_KEY, null));
    }

    public static String uploadMedia(Activity activity, File file, String requestURL, Map<String, String> params,
                                     ProgressUpdateListner listener) {
        return fileUrl(upload(file, requestURL, params, FILE_KEY, listener));
    }

    private static String fileUrl(String result) {
        if (result == null) {
            return null;
        }
        try {
            // For {"file_result_response":{"file_urls":{"file_url":["a.jpg","b.jpg"]}}} this
            // returns "a.jpg"; a missing key, a wrong type or an empty array throws and ends in
            // the catch.
            return new JSONObject(result).getJSONObject("file_result_response").getJSONObject("file_urls")
                    .getJSONArray("file_url").getString(0);
        } catch (Exception e) {
            LogUtils.e("UploadUtil", result);
            return null;
        }
    }

    private static String upload(File file, String requestURL, Map<String, String> params, String fileKey,
                                 final ProgressUpdateListner listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // Sent as application/octet-stream under the file's own name, whatever its real type.
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        RequestBody body = builder.build();
        if (listener != null) {
            // Wrapping happens after build, so the percentages cover the whole multipart body,
            // field parts included.
            body = new ProgressBody(body, listener);
        }
        Request request = new Request.Builder().url(requestURL).post(body).build();
        // Goes through the SosoHttp client, so its backend override applies; the multipart body is
        // not a FormBody, so params must already hold their signature.
        try (Response response = SosoHttp.getInstance().getClient().newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reports the written share of the body, in percent.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ProgressUpdateListner listener;

        ProgressBody(RequestBody body, ProgressUpdateListner listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // If the length is unknown (-1) or 0, the total > 0 test below sends no reports.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        // written * 100 is computed as a long before the cast; e.g. 50,000 of
                        // 200,000 bytes gives 25. The same percent may be reported more than once.
                        listener.progressupdate((int) (written * 100 / total));
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            // Flush pushes bytes still held in the Okio buffer through the counting sink, so the
            // last report reaches 100 and nothing is left unwritten.
            buffered.flush();
        }
    }
}
