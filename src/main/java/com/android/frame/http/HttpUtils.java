/*
 * Sends every request as a POST on a background thread, using one OkHttpClient shared by all
 * instances. The reply is judged and then handed to the listener through a Handler on the main
 * looper. buildBody picks a plain form or a multipart form depending on whether any files were
 * added. toServerUrl can redirect each request to another server while keeping its path and query.
 */
package com.android.frame.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request and hands the reply to the listener on the main thread.
 * The reply is {"code":"1","message":"...","show_data":...}: code "1" goes to onSuccess, anything
 * else (or a reply that is not such JSON) to onError with the raw body. A failed connection goes to
 * onError with a small envelope that carries a message.
 */
public class HttpUtils {

    /** When set (e.g. http://127.0.0.1:8080), every request goes to this server instead. */
    private static final String SERVER_PROPERTY = "ppn.server";

    /**
     * Created lazily and then reused by every instance, so all requests share the same connection
     * pool and timeouts.
     */
    private static OkHttpClient client;
    private static Handler handler;

    /**
     * Synchronized so that two threads calling for the first time cannot build two clients.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * The Handler is bound to the main looper, which is why the listener callbacks can touch
     * views.
     */
    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Returns at once. The listener is called later, on the main thread, with the what code passed
     * in here, so the caller can tell its requests apart.
     */
    public void doCall(String url, RequestParams params, final HttpListener listener, final int what) {
        Request request = new Request.Builder()
                .url(toServerUrl(url))
                .post(buildBody(params))
                .build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // A failed connection has no body, so a reply with code "0", a fixed message and
                // an empty show_data is built. This lets the listener's onError read a message the
                // same way it does for a server error.
                JSONObject error = new JSONObject();
                error.put("code", "0");
                error.put("message", "网络连接失败");
                error.put("show_data", "");
                final String result = error.toJSONString();
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the response argument is null.
                        listener.onError(result, call, null, what);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String result;
                try {
                    // A body that cannot be read is treated like a failed connection and produces
                    // the same built reply.
                    result = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Both checks must pass. For example, an HTTP 500 whose body still says code "1"
                // goes to onError.
                final boolean success = response.isSuccessful() && isSuccess(result);
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess(result, call, response, what);
                        } else {
                            listener.onError(result, call, response, what);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns false for a null body, for text that is not JSON and for JSON that is not an object.
     * Otherwise it returns true only when the code field equals the string "1".
     */
    private static boolean isSuccess(String result) {
        try {
            Object json = JSON.parse(result);
            return json instanceof JSONObject && "1".equals(((JSONObject) json).getString("code"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rewrites scheme and host (and port) of url to the ppn.server setting, keeping path and query.
     */
    public static String toServerUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().length() == 0) {
            return url;
        }
        // A URL that OkHttp cannot parse as http or https is returned unchanged.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        server = server.trim();
        // Trailing slashes are removed because encodedPath always starts with "/". For example, a
        // server ending in "/" and a path /v1/login give server + "/v1/login", not "//v1/login".
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String query = httpUrl.encodedQuery();
        // Any fragment of the original URL is dropped. A query a=1 is carried over as "?a=1".
        return server + httpUrl.encodedPath() + (query == null ? "" : "?" + query);
    }

    private static RequestBody buildBody(RequestParams params) {
        // With no files the body is a URL-encoded form. A null value is sent as an empty string.
        if (params.getFiles().isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return builder.build();
        }
        // A single file switches the whole request to multipart/form-data. The text fields are
        // then sent as parts, in the order they were added.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.getFiles().entrySet()) {
            File file = entry.getValue();
            // The content type is guessed from the file name extension, so photo.jpg is sent as
            // image/jpeg. An unknown extension is sent as application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return builder.build();
    }
}
