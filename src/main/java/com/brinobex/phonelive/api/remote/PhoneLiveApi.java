/*
 * Each public method builds its URL from API_URL at call time, so assigning a new base (as the
 * tests do) redirects only later requests. get enqueues the request on a shared OkHttp client,
 * which keeps network work off the caller's thread. It then uses a main-looper Handler to deliver
 * the result to the StringCallback, where views may be touched.
 */
package com.brinobex.phonelive.api.remote;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** API calls: one GET each, its answer's text or failure handed on on the main thread. */
public class PhoneLiveApi {
    // The API server's base URL: by default the stand-in on this machine.
    public static String API_URL = "http://localhost:8080/";

    /**
     * A single client for every call, so its connection pool and dispatcher threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** Topics: count a page (999: all), page from 1, and type, sent on as it is. */
    public static void getTopics(String count, String page, String type, StringCallback callback) {
        get(HttpUrl.get(API_URL + "getTopics").newBuilder().addQueryParameter("count", count)
                .addQueryParameter("page", page).addQueryParameter("type", type), callback);
    }

    /** The live rooms of a topic. */
    public static void getTopicLiveRooms(String topic, StringCallback callback) {
        get(HttpUrl.get(API_URL + "getTopicLiveRooms").newBuilder().addQueryParameter("topic", topic), callback);
    }

    /**
     * The callback always gets id 0. A response with an HTTP error status still goes to
     * onResponse; only transport failures reach onError.
     */
    private static void get(HttpUrl.Builder url, final StringCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread, before posting, because string()
                // blocks and a body can be consumed only once.
                String text = response.body().string();
                handler.post(() -> callback.onResponse(text, 0));
            }
        });
    }
}
