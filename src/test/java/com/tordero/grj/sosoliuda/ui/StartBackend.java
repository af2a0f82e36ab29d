package com.tordero.grj.sosoliuda.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import sosobackend.SosoBackend;

/**
 * Starts the backend stand-in in this process, points the app at it ("sosoliuda.backend") and
 * registers accounts on it the way a user does: a code is sent to the phone, read from the SMS,
 * and sent back with the password.
 */
public class StartBackend {
    private static String address;

    /** A fresh stand-in on a free port of 127.0.0.1; returns its address. */
    public static String start() throws IOException {
        SosoBackend.stop();
        address = "http://127.0.0.1:" + SosoBackend.start(0);
        System.setProperty("sosoliuda.backend", address);
        return address;
    }

    public static void registerAccount(String phone, String password) throws IOException {
        post("method=chenggou.user.verificationcode.send&target=" + phone);
        String answer = post("method=chenggou.user.mobilephone.register&phone=" + phone
                + "&password=" + URLEncoder.encode(password, "UTF-8") + "&code=" + SosoBackend.sentCode(phone));
        if (!answer.contains("\"token\"")) {
            throw new IOException("register " + phone + ": " + answer);
        }
    }

    private static String post(String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address + "/router/rest").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }
}
