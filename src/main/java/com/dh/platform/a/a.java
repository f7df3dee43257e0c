/*
 * Turns a login check or an order into one JSON POST and maps the reply to a typed result or a
 * failure code. Both public a methods only choose the URL and the result type; post does the rest.
 * A caller must pass an Activity usable as a Context for the conf lookup, and its callback always
 * runs later on the main thread, after the request finishes.
 */
package com.dh.platform.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dh.framework.DHFramework;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.entities.DHPlatformOrderResult;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.server.config.DHServerCfg;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's server: checks logins and creates orders. Each request is JSON posted on a background
 * thread; its answer reaches the callback on the main thread, a non-OK answer or an I/O error
 * through onFailed. The conf key dh_server, when present, takes the place of the scheme and host
 * of the addresses in DHServerCfg.
 */
public class a {
    /**
     * Connecting and each read give up separately after 15 seconds, and the answer is then
     * onFailed with -1.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * One Gson serves the caller's thread (toJson) and every worker (fromJson); Gson instances are
     * thread-safe.
     */
    private final Gson mGson = new Gson();

    /** Checks a login (game_uin, appid, token) with the server. */
    public void a(Activity activity, JsonObject login, b callback) {
        // The JsonObject is sent unchanged as the request body.
        post(activity, DHServerCfg.DOMESTIC_UN_LOGINURL, login, DHPlatformLoginResult.class, callback);
    }

    /** Creates the order for a purchase on the server. */
    public void a(Activity activity, DHPlatformPayInfo payInfo, c callback) {
        // payInfo is serialized by field name, so renaming a DHPlatformPayInfo field changes the
        // JSON the server receives.
        post(activity, DHServerCfg.DOMESTIC_UN_PAYURL, payInfo, DHPlatformOrderResult.class, callback);
    }

    /** A server answer: the parsed result, or the failure's code and message. */
    public interface Answer<T> {
        void onResult(T result);

        void onFailed(int errorNo, String strMsg);
    }

    private <T> void post(Activity activity, String url, Object body, final Class<T> type, final Answer<T> answer) {
        String server = DHFramework.getInstance().getConf(activity).DATA.getString("dh_server");
        final String address = server == null ? url : server + URI.create(url).getRawPath();
        // Serialized before the thread starts, so later changes to body do not affect the request.
        final String request = mGson.toJson(body);
        // Each request gets a new thread with no pool or limit, so answers arrive in the order the
        // requests complete.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String text;
                T result = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(request.getBytes(StandardCharsets.UTF_8));
                    }
                    code = conn.getResponseCode();
                    // getInputStream throws for error statuses, so any non-200 body is read from
                    // getErrorStream, which can be null when the server sent no body.
                    InputStream in = code == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
                    // For example, a 400 with body bad ends as onFailed(400, "bad"); a reply with
                    // no body falls back to the reason phrase.
                    text = in == null ? conn.getResponseMessage() : read(in);
                    conn.disconnect();
                    // Only 200 is parsed, so a 201 or 204 counts as a failure with that code; a
                    // body of JSON null parses to null and also ends in onFailed, with 200.
                    if (code == HttpURLConnection.HTTP_OK) {
                        result = mGson.fromJson(text, type);
                    }
                } catch (IOException | JsonParseException e) {
                    code = -1;
                    text = e.toString();
                }
                // Copied into finals because the inner Runnable can capture only effectively final
                // locals.
                final T answered = result;
                final int errorNo = code;
                final String strMsg = text;
                // Posting to the main looper runs both callbacks on the UI thread; under
                // Robolectric the looper must be idled before they run.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null result is the only sign of success, and it exists only when
                        // the code was 200.
                        if (answered != null) {
                            answer.onResult(answered);
                        } else {
                            answer.onFailed(errorNo, strMsg);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the stream to its end and closes it, decoding as UTF-8 whatever charset the reply
     * declares.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
