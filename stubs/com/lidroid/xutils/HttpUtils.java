// Replaces xUtils 2 HTTP (com.lidroid.xutils), which no registry serves: sends a request with its
// parameters as a form through OkHttp on a background thread and reports the body as text to the
// callback on the main thread. The system property "xutils.baseUrl" (e.g.
// "http://127.0.0.1:8080"), when set, takes the place of the scheme, host and port of every URL the
// code names, so that the old screens reach a server on this machine; the path and query stay.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    public static final String BASE_URL_PROPERTY = "xutils.baseUrl";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    static HttpUrl resolve(String url) {
        HttpUrl given = HttpUrl.get(url);
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return given;
        }
        HttpUrl target = HttpUrl.get(base);
        return given.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (String[] pair : params.getBodyParameters()) {
                form.add(pair[0], pair[1] == null ? "" : pair[1]);
            }
        }
        Request request = new Request.Builder().url(resolve(url)).method(method.name(), form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (code >= 300) {
                    fail(callBack, new HttpException(code + " " + response.message()), response.message());
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(new ResponseInfo<T>((T) body));
                    }
                });
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
