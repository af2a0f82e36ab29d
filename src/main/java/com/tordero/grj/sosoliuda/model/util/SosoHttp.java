/*
 * Holds one OkHttpClient shared by three Retrofit services, all using Gson conversion and RxJava
 * call adapters. Each request passes one interceptor that first completes and signs form bodies,
 * then rewrites the address when a backend override is set; multipart and other bodies pass the
 * signing step unchanged. Uploads reach the same client through getClient().
 */
package com.tordero.grj.sosoliuda.model.util;

import com.tordero.grj.sosoliuda.model.ConsumSoService;
import com.tordero.grj.sosoliuda.model.MallService;
import com.tordero.grj.sosoliuda.model.SosoService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the three Retrofit services once. Every form request gets the signed common parameters
 * (app_key, session, timestamp, format, v, sign) that the router expects; a session the caller
 * sent itself is kept. When the system property "sosoliuda.backend" holds a base address (for
 * example http://127.0.0.1:8080), requests go there instead of the hosts below.
 */
public class SosoHttp extends HttpHelp {

    /**
     * Read on every request, not once, so setting it at run time takes effect for the next call.
     */
    public static final String BACKEND_PROPERTY = "sosoliuda.backend";

    public static final String CONSUMSO_URL = "https://consumso.vendor.example/router/rest";

    public static final String SOSO_URL = "https://soso.vendor.example/";

    public static final String MALL_HOST = "mall.vendor.example";

    public static final String SHARE_URL = "https://share.vendor.example/";

    public static final String HELP_YOU_FIND_URL = SHARE_URL + "Home/HelpYouFind";

    private final OkHttpClient client;
    private final ConsumSoService consumSoService;
    private final SosoService sosoService;
    private final MallService mallService;

    private SosoHttp() {
        // 15 s to connect and 30 s per read; both apply to every service and to uploads sent
        // through getClient().
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Signing runs before the rewrite; the sign is computed only from form
                        // fields and the secret, so changing scheme, host and port afterwards
                        // leaves it valid.
                        return chain.proceed(backendRequest(signForm(chain.request())));
                    }
                })
                .build();
        consumSoService = build("https://consumso.vendor.example/").create(ConsumSoService.class);
        sosoService = build(SOSO_URL).create(SosoService.class);
        mallService = build("https://" + MALL_HOST + "/").create(MallService.class);
    }

    private Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Holder idiom: the JVM builds the instance once, on the first getInstance() call, and class
     * initialization guards concurrent first calls.
     */
    private static class SingletonHolder {
        static SosoHttp sosoHttp = new SosoHttp();
    }

    public static SosoHttp getInstance() {
        return SingletonHolder.sosoHttp;
    }

    public ConsumSoService getConsumSoService() {
        return consumSoService;
    }

    public SosoService getSosoService() {
        return sosoService;
    }

    public MallService getMallService() {
        return mallService;
    }

    OkHttpClient getClient() {
        return client;
    }

    /**
     * Adds the common parameters to a form body and signs the whole form.
     */
    private Request signForm(Request request) {
        if (!(request.body() instanceof FormBody)) {
            return request;
        }
        FormBody form = (FormBody) request.body();
        // Copying into a HashMap drops field order and, for a repeated name, keeps only the last
        // value; the rebuilt form holds one field per name.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < form.size(); i++) {
            params.put(form.name(i), form.value(i));
        }
        // A form that already has app_key is taken as signed by the caller: nothing is added and
        // no sign is made, but the form is still rebuilt from the map.
        if (!params.containsKey("app_key")) {
            putIfAbsent(params, "app_key", APP_KEY);
            putIfAbsent(params, "session", token == null ? "" : token);
            putIfAbsent(params, "timestamp", getTimeStamp());
            putIfAbsent(params, "format", "json");
            putIfAbsent(params, "v", "1.0");
            // Any sign the caller sent is removed first so it is not part of the input to its own
            // signature.
            params.remove("sign");
            params.put("sign", signRequest(params, APP_SERCET));
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return request.newBuilder().method(request.method(), builder.build()).build();
    }

    private static void putIfAbsent(Map<String, String> params, String key, String value) {
        if (params.get(key) == null) {
            params.put(key, value);
        }
    }

    /**
     * Points the request at the address set in "sosoliuda.backend", keeping path and query.
     */
    static Request backendRequest(Request request) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.length() == 0) {
            return request;
        }
        HttpUrl target = HttpUrl.parse(backend);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).build();
    }
}
