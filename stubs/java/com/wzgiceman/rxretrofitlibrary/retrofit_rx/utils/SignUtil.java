// Stand-in for the unserved RxRetrofit library: signs a request with HMAC-SHA256 over method, path, query,
// body and a timestamp, in the headers x-qqw-timestamp and x-qqw-sign.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okio.Buffer;

public class SignUtil {
    public static final String SIGN_KEY = System.getProperty("shop.sign.key", "zalletix");

    public static void sign(Request request, Request.Builder builder) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        builder.addHeader("x-qqw-timestamp", timestamp);
        builder.addHeader("x-qqw-sign", sign(request.method(), request.url().encodedPath(),
                request.url().encodedQuery(), body(request), timestamp));
    }

    public static String sign(String method, String path, String query, String body, String timestamp) {
        String text = method + "\n" + path + "\n" + (query == null ? "" : query) + "\n" + body + "\n" + timestamp;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String body(Request request) {
        if (request.body() == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }
}
