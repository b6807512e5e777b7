package com.android.frame.http;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callbacks of HttpUtils.doCall, delivered on the main thread. what is the request code the caller
 * passed. result is the reply body; on a failed connection it is a small envelope with a message.
 */
public interface HttpListener {

    void onSuccess(String result, Call call, Response response, int what);

    void onError(String result, Call call, Response response, int what);
}
