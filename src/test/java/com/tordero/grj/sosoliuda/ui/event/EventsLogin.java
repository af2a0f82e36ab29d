package com.tordero.grj.sosoliuda.ui.event;

import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.StartBackend;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A fresh backend stand-in with one account, logged in as the login screen leaves it: the token
 * and user id in the app's cache.
 */
class EventsLogin {

    private static String address;

    static void logIn(String phone) throws Exception {
        address = StartBackend.start();
        StartBackend.registerAccount(phone, "walk1234");
        String answer = post("method=chenggou.user.login&username=" + phone + "&password=walk1234");
        SosoliudaApp.getACache().put("user_token", field(answer, "token"));
        SosoliudaApp.getACache().put("user_id", field(answer, "user_id"));
        SosoliudaApp.getACache().put("user_phone", phone);
    }

    /** Another account on the stand-in, logged in as its own app would be; returns its session. */
    static String logInAnother(String phone) throws Exception {
        StartBackend.registerAccount(phone, "walk1234");
        return field(post("method=chenggou.user.login&username=" + phone + "&password=walk1234"), "token");
    }

    /** Sends a form to the stand-in as another user's app would; returns the answer. */
    static String post(String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address + "/router/rest").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

    private static String field(String json, String name) {
        int start = json.indexOf("\"" + name + "\":\"") + name.length() + 4;
        return json.substring(start, json.indexOf('"', start));
    }
}
