/*
 * Loads the list of VR points and looks up the link for a single VR point. url posts an id
 * asynchronously and delivers the string at info.url. list runs a blocking request on its own
 * thread and retries it, pausing between attempts, when the failure is an IOException or
 * JSONException. The final list or error is posted to the main looper through MAIN_HANDLER, so
 * list's Future callbacks run on the main thread. A final failure also shows a long toast with the
 * server's message or a default text.
 */
package com.jalrinor.fire.dao;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.Toasts;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.Vr;
import com.jalrinor.fire.network.OkHttpUtils;
import com.jalrinor.fire.network.ServerHost;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class VrDao {

    /**
     * Default user-facing failure text, used whenever the server supplies no message of its own.
     */
    private static final String VR_LIST_FAIL_MESSAGE = "VR点位加载失败，请检查网络后重试";
    private static final int MAX_LIST_ATTEMPTS = 3;
    private static final String TAG = "VrDao";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Entry i is the wait after attempt i+1; with 3 attempts two waits are needed, and any missing
     * entry means a retry starts with no pause.
     */
    private static final long[] LIST_RETRY_DELAYS_MS = new long[]{1000L, 2500L};
    public static void url(int id, Future<String> future) throws IOException {

        String url = ServerHost.url("https://api.service.example/app/vr/url");
        // The id is concatenated into the JSON, so 42 gives {"id":42}.
        String params = "{\"id\":"+id+"}";

        OkHttpUtils.postAsyn(url, JSON.parseObject(params), new OkHttpUtils.Callback() {
            @Override
            public void onError(Call request, Exception e) {
                future.onError(e);
            }

            @Override
            public void onResponse(Object rst, Response response) {
                JSONObject json = JSONObject.parseObject(rst.toString());
                // The link is read from the url string nested under info.
                future.onSuccess(json.getJSONObject("info").getString("url"));
            }
        });

    }

    public static void list(Future<List<Vr>> future) {
        // A separate thread is needed because requestVrListOnce blocks on postAsString.
        new Thread(() -> requestVrListWithRetry(future), "vr-list-retry").start();
    }

    private static void requestVrListWithRetry(Future<List<Vr>> future) {
        Exception lastException = null;
        long totalStartMs = SystemClock.elapsedRealtime();

        // Trace: attempt 1 throws IOException and waits 1000 ms; attempt 2 fails again and waits
        // 2500 ms; attempt 3 fails, 3 < 3 is false, so the loop breaks and the failure is
        // reported.
        for (int attempt = 1; attempt <= MAX_LIST_ATTEMPTS; attempt++) {
            long attemptStartMs = SystemClock.elapsedRealtime();
            Log.d(TAG, "开始请求VR点位列表，当前时间=" + nowTime() + "，第" + attempt + "次/共" + MAX_LIST_ATTEMPTS + "次");
            try {
                List<Vr> vrList = requestVrListOnce();
                Log.d(TAG, "请求VR点位列表成功，当前时间=" + nowTime()
                        + "，第" + attempt + "次成功，数量=" + vrList.size()
                        + "，本次耗时=" + (SystemClock.elapsedRealtime() - attemptStartMs) + "ms"
                        + "，总耗时=" + (SystemClock.elapsedRealtime() - totalStartMs) + "ms");
                postSuccess(future, vrList);
                return;
            } catch (Exception e) {
                lastException = e;
                // An IllegalStateException carrying a server error is never retried and ends the
                // loop at once.
                boolean shouldRetry = attempt < MAX_LIST_ATTEMPTS && isRetryableException(e);
                Log.e(TAG, "请求VR点位列表失败，当前时间=" + nowTime()
                        + "，第" + attempt + "次/共" + MAX_LIST_ATTEMPTS + "次"
                        + "，本次耗时=" + (SystemClock.elapsedRealtime() - attemptStartMs) + "ms"
                        + "，是否继续重试=" + shouldRetry, e);
                if (!shouldRetry) {
                    break;
                }
                sleepBeforeRetry(attempt);
            }
        }

        String finalMessage = resolveFailureMessage(lastException);
        Log.e(TAG, "请求VR点位列表最终失败，当前时间=" + nowTime()
                + "，总耗时=" + (SystemClock.elapsedRealtime() - totalStartMs) + "ms", lastException);
        // A final failure is shown to the user and also passed to the future as an error.
        Toasts.showLong(finalMessage);
        postError(future, buildFinalException(lastException, finalMessage));
    }

    private static List<Vr> requestVrListOnce() throws Exception {
        String url = ServerHost.url("https://api.service.example/app/vr/list");
        // Any exception from this blocking call propagates to the retry loop, which decides from
        // its type whether to retry.
        String response = OkHttpUtils.postAsString(url, new JSONObject());
        JSONObject json = JSONObject.parseObject(response);
        if (json == null) {
            throw new IOException("VR list response is empty");
        }

        JSONObject payload = json;
        // Two reply shapes are accepted: a wrapped {code, value:{vr_info}} whose code must be 1,
        // or a bare object holding vr_info.
        boolean hasWrapperCode = json.containsKey("code");
        if (hasWrapperCode) {
            Integer code = json.getInteger("code");
            if (code == null || code != 1) {
                // Error text comes from value, then from msg, then from the default; e.g.
                // {"code":0,"msg":"x"} throws IllegalStateException("x").
                String msg = json.getString("value");
                if (msg == null || msg.isEmpty()) {
                    msg = json.getString("msg");
                }
                if (msg == null || msg.isEmpty()) {
                    msg = VR_LIST_FAIL_MESSAGE;
                }
                throw new IllegalStateException(msg);
            }
            payload = json.getJSONObject("value");
            if (payload == null) {
                throw new IOException("VR list value is null");
            }
        }

        JSONArray array = payload.getJSONArray("vr_info");
        if (array == null) {
            throw new IOException("VR list vr_info is null");
        }

        List<Vr> vrList = new ArrayList<>();
        for (Object item : array) {
            // Each element is parsed again from its string form so that Vr.fromJson always
            // receives a JSONObject.
            JSONObject object = JSON.parseObject(item.toString());
            Vr vr = Vr.fromJson(object);
            vrList.add(vr);
        }
        return vrList;
    }

    private static boolean isRetryableException(Exception e) {
        return e instanceof IOException || e instanceof JSONException;
    }

    private static void sleepBeforeRetry(int attempt) {
        int index = attempt - 1;
        if (index < 0 || index >= LIST_RETRY_DELAYS_MS.length) {
            return;
        }
        long delay = LIST_RETRY_DELAYS_MS[index];
        Log.d(TAG, "VR点位列表准备重试，当前时间=" + nowTime() + "，等待=" + delay + "ms");
        try {
            Thread.sleep(delay);
        } catch (InterruptedException interruptedException) {
            // The interrupt flag is restored, so the interruption is not lost, and the loop still
            // goes on to the next attempt.
            Thread.currentThread().interrupt();
        }
    }

    private static void postSuccess(Future<List<Vr>> future, List<Vr> vrList) {
        // Posting to the main looper lets the caller update the UI directly from the callback.
        MAIN_HANDLER.post(() -> future.onSuccess(vrList));
    }

    private static void postError(Future<List<Vr>> future, Exception e) {
        MAIN_HANDLER.post(() -> future.onError(e));
    }

    private static Exception buildFinalException(Exception source, String message) {
        // source is null only if the loop ran no attempt, since every failed attempt sets
        // lastException.
        if (source == null) {
            return new Exception(message);
        }
        return new Exception(message, source);
    }

    private static String resolveFailureMessage(Exception e) {
        // Only IllegalStateException messages, which carry server text, reach the user; IO and
        // JSON failures show the default text.
        if (e instanceof IllegalStateException && e.getMessage() != null && !e.getMessage().isEmpty()) {
            return e.getMessage();
        }
        return VR_LIST_FAIL_MESSAGE;
    }

    private static String nowTime() {
        // A new formatter is created on each call; the result is used only in log messages.
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}
