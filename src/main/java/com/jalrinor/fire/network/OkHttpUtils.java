/*
 * Wraps one process-wide OkHttpClient behind static helpers for blocking GETs and POSTs, queued
 * GETs and POSTs, file downloads and bitmap downloads. Every POST helper goes through
 * buildPostRequest, which fills in the stored phone and token and sends the parameters as a JSON
 * body. Queued requests go through deliveryResult, which reads the JSON envelope, posts logout
 * events for certain error codes, refreshes Vip state from user_info and hands results to a
 * Callback. Every callback result is posted to a main-looper Handler, so Callback methods run on
 * the UI thread. Requests whose URL matches isCustomerServiceUrl are also mirrored into CsrLog.
 */
package com.jalrinor.fire.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.FireApplication;
import com.jalrinor.fire.Toasts;
import com.jalrinor.fire.events.EventMessage;
import com.jalrinor.fire.im.CsrLog;
import com.jalrinor.fire.utils.SPUtils;
import com.jalrinor.fire.vip.Vip;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OkHttpUtils {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    private static final String TAG = "OkHttpUtils";
    /**
     * Fallback in milliseconds for any timeout that is passed to setTimeout as zero or below.
     */
    private static final long DEFAULT_MILLISECONDS = 10000;
    /**
     * Created lazily by getInstance and shared by every static helper.
     */
    private static OkHttpUtils mInstance;
    /**
     * Not final because _setTimeout swaps in a rebuilt client; getOkHttpClient returns whichever
     * client is current at the time of the call.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so the Runnables posted by the send*ResultCallback methods run on
     * the UI thread.
     */
    private final Handler mDelivery;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * The unlocked test skips locking once the instance exists, and the second test inside the
     * lock stops two racing threads from both constructing one.
     */
    public static OkHttpUtils getInstance() {
        if (mInstance == null) {

            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Does nothing when all three values are zero or below; otherwise each non-positive value
     * falls back to DEFAULT_MILLISECONDS, so setTimeout(5000, 0, -1) gives a 5000 ms read, 10000
     * ms write and 10000 ms connect timeout.
     */
    public static void setTimeout(long readTimeout, long writeTimeout, long connTimeout) {
        if (readTimeout > 0 || writeTimeout > 0 || connTimeout > 0) {
            if (readTimeout <= 0) {
                readTimeout = DEFAULT_MILLISECONDS;
            }
            if (writeTimeout <= 0) {
                writeTimeout = DEFAULT_MILLISECONDS;
            }
            if (connTimeout <= 0) {
                connTimeout = DEFAULT_MILLISECONDS;
            }

            OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
            okHttpUtils._setTimeout(readTimeout, writeTimeout, connTimeout);
        }
    }

    /**
     * Runs the GET synchronously on the calling thread and returns the open Response, so it cannot
     * run on the Android main thread and the caller owns and must close the body.
     */
    public static Response getAsyn(String url) throws IOException {
        return getInstance()._getAsyn(url);
    }

    /**
     * Reads the whole body into a String, which also closes it; the HTTP status is not checked
     * here, so any status returns its body text.
     */
    public static String getAsString(String url) throws IOException {
        return getInstance()._getAsString(url);
    }

    /**
     * Queues the GET through deliveryResult, so the reply is unwrapped and delivered on the main
     * thread in the same way as a queued POST.
     */
    public static void getAsyn(String url, boolean b, Callback callback) {
        getInstance()._getAsyn(url, callback, b);
    }

    /**
     * Blocking POST built by buildPostRequest, so phone and token are added when absent; the
     * caller must close the returned Response.
     */
    public static Response post(String url, JSONObject params) throws IOException {
        return getInstance()._post(url, params);
    }

    public static String postAsString(String url, JSONObject params) throws IOException {
        return getInstance()._postAsString(url, params);
    }

    /**
     * Queues the POST with the network failure toast enabled.
     */
    public static void postAsyn(String url, JSONObject params, Callback callback) {
        getInstance()._postAsyn(url, callback, params);
    }


    /**
     * Passing false for showNetworkToast still delivers onError but drops the long failure toast.
     */
    public static void postAsyn(String url,JSONObject params, Callback callback,boolean showNetworkToast) {
        getInstance()._postAsyn(url,callback,params,showNetworkToast);
    }



    /**
     * Sends only the stored phone and token, since buildPostRequest fills them into the empty
     * object.
     */
    public static void postAsyn(String url, Callback callback) {
        getInstance()._postAsyn(url, callback, new JSONObject());
    }


    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * newBuilder copies the current client's settings, so only the three timeouts change; calls
     * already created from the old client keep their old timeouts.
     */
    private void _setTimeout(long readTimeout, long writeTimeout, long connTimeout){
        mOkHttpClient = mOkHttpClient.newBuilder()
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connTimeout,TimeUnit.MILLISECONDS)
                .build();
    }

    private Response _getAsyn(String url) throws IOException {
        final Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = mOkHttpClient.newCall(request);
        return call.execute();
    }

    private String _getAsString(String url) throws IOException {
        return _getAsyn(url).body().string();
    }

    private void _getAsyn(String url, final Callback callback, final boolean b) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        deliveryResult(callback, request);
    }

    private Response _post(String url, JSONObject params) throws IOException {
        Request request = buildPostRequest(url, params);
        Call call = mOkHttpClient.newCall(request);
        return call.execute();
    }

    private String _postAsString(String url, JSONObject params) throws IOException {
        Response response = _post(url, params);
        return response.body().string();
    }

    private void _postAsyn(String url, final Callback callback, JSONObject params) {
        Request request = buildPostRequest(url, params);
        deliveryResult(callback, request);
    }

    private void _postAsyn(String url, final Callback callback, JSONObject params,boolean showNetworkToast) {
        Request request = buildPostRequest(url, params);
        deliveryResult(callback, request,showNetworkToast);
    }

    /**
     * Saves the body to destFileDir/destFileName via saveFile on an OkHttp thread and delivers the
     * File; a network failure or a write IOException reaches onError instead.
     */
    private void _downloadAsyn(final String url, final String destFileDir, final String destFileName, final Callback finalCallback) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, finalCallback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    File file = saveFile(response, destFileDir, destFileName);
                    sendSuccessResultCallback(file, response, finalCallback);
                } catch (IOException e) {
                    sendFailResultCallback(call, e, finalCallback);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Decodes the body into a Bitmap and closes the body in finally even if decoding throws;
     * BitmapFactory returns null for data it cannot decode, and that null is delivered as the
     * result.
     */
    private void _downloadImageAsyn(final String url, final Callback finalCallback) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, finalCallback);
            }

            @Override
            public void onResponse(Call call, final Response response) {
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    response.body().close();
                }
                sendSuccessResultCallback(bitmap, response, finalCallback);
            }
        });
    }

    public static void downloadAsyn(final String url, final String destFileDir, final String destFileName, final Callback callback) {
        getInstance()._downloadAsyn(url, destFileDir, destFileName, callback);
    }

    public static void downloadImageAsyn(final String url, final Callback callback) {
        getInstance()._downloadImageAsyn(url, callback);
    }

    /**
     * Creates the directory when missing, overwrites any existing file of that name, and copies
     * the body in 2048-byte chunks until read returns -1.
     */
    public File saveFile(Response response, String destFileDir, String destFileName) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } finally {
            // Each stream is closed in its own try, so a failing close of the input still lets the
            // output close; close errors are only printed, while copy errors propagate to the
            // caller.
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null params become an empty object; phone and token from SPUtils are added only when the
     * caller has not supplied them, so explicit values win, and the caller's JSONObject is changed
     * in place.
     */
    private Request buildPostRequest(String url, JSONObject paramsMap) {
        if (paramsMap == null) {
            paramsMap = new JSONObject();
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (!paramsMap.containsKey("phone")) {
            paramsMap.put("phone", SPUtils.get(FireApplication.context, "phone", ""));
        }

        if (!paramsMap.containsKey("token")) {
            paramsMap.put("token", SPUtils.get(FireApplication.context, "token", ""));
        }
        for (String s : paramsMap.keySet()) {
            builder.add(s, paramsMap.getString(s));
        }

        // the token is masked in the logged copy of the request body
        JSONObject loggableParams = new JSONObject();
        // putAll copies the entries into a separate object, so masking the token does not change
        // the body that is actually sent.
        loggableParams.putAll(paramsMap);
        loggableParams.put("token", "***");
        Log.e(TAG, "buildPostRequest: " + loggableParams.toJSONString());
        // The body is the JSON text of every parameter, so params holding only a key a are sent as
        // a JSON object with a, phone and token.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsMap.toString());
        // Only customer-service URLs are mirrored to CsrLog, and they get the masked copy of the
        // body.
        if (isCustomerServiceUrl(url)) {
            CsrLog.INSTANCE.i("接口请求原文 地址=" + url);
            CsrLog.INSTANCE.raw("接口请求原文 请求体", loggableParams.toJSONString());
        }
        return new Request.Builder().url(url).post(requestBody).build();
    }

    /**
     * Sends the bytes of postBody as-is under the JSON media type, without adding phone or token.
     */
    private Request buildPostRequest(String url, boolean b, String postBody) {
        byte[] bytes = postBody.toString().getBytes();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, bytes);
        return new Request.Builder()
                .url(url)
                .post(body)
                .build();
    }

    /**
     * Defaults to showing the network failure toast.
     */
    private void deliveryResult(final Callback callback, Request request) {
        deliveryResult(callback, request, true);
    }

    private void deliveryResult(final Callback callback, Request request, final boolean showNetworkToast) {
        // A null callback is replaced by the no-op CALLBACK_DEFAULT, so the delivery code below
        // never has to test for null.
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Every transport failure is reported to the crash reporter before the caller is
                // told, whether or not a toast is shown.
                reportNetworkFailure(call, e);
                if (isCustomerServiceUrl(String.valueOf(call.request().url()))) {
                    CsrLog.INSTANCE.e("接口请求失败 地址=" + call.request().url() + " 异常=" + e.getMessage(), e);
                }
                // Both branches deliver onError; the flag only decides whether the long toast
                // appears first.
                if (!showNetworkToast) {
                    sendFailResultCallback(call, e, finalCallback);
                } else {
                    Toasts.showLong("网络异常，请检查网络");
                    sendFailResultCallback(call, e, finalCallback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = "";
                try {
                    // body().string() reads and closes the body, so it can be consumed only once;
                    // the text is kept for logging and parsing.
                    string = response.body().string();
                    Log.e(TAG, "onResponse url:" + call.request().url());
                    Log.e(TAG, "onResponse res: " + string);
                    if (isCustomerServiceUrl(String.valueOf(call.request().url()))) {
                        CsrLog.INSTANCE.i("接口响应原文 地址=" + call.request().url() + " HTTP状态=" + response.code());
                        CsrLog.INSTANCE.raw("接口响应原文", string);
                    }
                    // Any status other than 200, including other 2xx codes, fails with an
                    // IOException naming the code, such as HTTP 500, before the body is parsed.
                    if (response.code() != 200) {
                        Log.e(TAG, "onResponse res code : " + response.code());
                        sendFailResultCallback(call, new IOException("HTTP " + response.code()), finalCallback);
                        return;
                    }

                    // Text that is not JSON throws here and reaches the outer catch as onError; a
                    // null parse result delivers the raw text instead and skips the user_info
                    // step.
                    JSONObject respJson = JSONObject.parseObject(string);
                    if (respJson == null) {
                        sendSuccessResultCallback(string, response, finalCallback);
                        return;
                    }
                    // Replies without a code field are not treated as an envelope, so the whole
                    // object is delivered.
                    if (!respJson.containsKey("code")) {
                        sendSuccessResultCallback(respJson, response, finalCallback);
                    } else {
                        int code = respJson.getInteger("code");
                        // Envelope success: a reply with code 1 and value holding an id of 3
                        // delivers just that inner object, and a missing value delivers null.
                        if (code == 1) {
                            try {
                                JSONObject resp = respJson.getJSONObject("value");
                                sendSuccessResultCallback(resp, response, finalCallback);
                            } catch (Exception e) {
                                // Reached when value cannot be turned into an object, such as a
                                // plain string; an empty object is delivered so the caller still
                                // sees success.
                                try {
                                    JSONObject resp = new JSONObject();
                                    sendSuccessResultCallback(resp, response, finalCallback);
                                } catch (Exception e2) {
                                    sendFailResultCallback(call, e2, finalCallback);
                                    return;
                                }
                            }
                        } else {
                            // Error envelope: the exception message comes from msg while the toast
                            // shows value, then onHttpError may post a logout event for the code.
                            Exception et = new Exception(respJson.getString("msg"));
                            Toasts.showShort(respJson.getString("value"));
                            sendFailResultCallback(call, et, finalCallback);
                            onHttpError(code);
                        }
                    }

                    // Runs after success and error envelopes alike, so Vip state follows every
                    // enveloped reply that carries user_info.
                    if (respJson.containsKey("user_info")) {
                        JSONObject vipInfo = respJson.getJSONObject("user_info");
                        Vip.setUserStatus(vipInfo.getInteger("identity"));
                        Vip.setVipName(vipInfo.getString("identity_text"));
                        Vip.setVipTime(vipInfo.getString("membership_end_time"));
                    }
                } catch (Exception e) {
                    // Catches parse and field errors so they reach the caller as onError rather
                    // than escaping to OkHttp.
                    sendFailResultCallback(call, e, finalCallback);
                }
            }
        });
    }

    /**
     * Strips the query string and wraps the original exception as the cause, so the crash report
     * keeps the stack trace while leaving query parameters out.
     */
    private void reportNetworkFailure(Call call, IOException e) {
        String method = "unknown";
        String url = "unknown";
        if (call != null && call.request() != null) {
            Request request = call.request();
            method = request.method();
            url = getUrlWithoutQuery(request);
        }

        String message = "Huawei OkHttp request failed"
                + ", method=" + method
                + ", url=" + url
                + ", exception=" + e.getClass().getSimpleName()
                + ", reason=" + e.getMessage();
        CrashReport.postCatchedException(new IOException(message, e));
    }

    /**
     * Cuts at the first '?', so a/b?c=1 becomes a/b; a URL with no '?' is returned whole.
     */
    private String getUrlWithoutQuery(Request request) {
        String url = request.url().toString();
        int index = url.indexOf('?');
        if (index >= 0) {
            return url.substring(0, index);
        }
        return url;
    }

    /**
     * Codes -8, -9, -10, -16 and -17 post a logout EventMessage with id -1, and -39 posts one with
     * id 99912, to subscribers of the default EventBus; any other code posts nothing.
     */
    private void onHttpError(int code) {
        if (code == -8 || code == -9 || code == -10 || code == -16 || code == -17) {
            EventMessage message = new EventMessage(-1, "退出登录事件");
            EventBus.getDefault().post(message);

        }

        if (code == -39) {
            EventMessage message = new EventMessage(99912, "退出登录事件");
            EventBus.getDefault().post(message);
        }
    }

    /**
     * Posts onError to the main thread; a null callback is dropped silently.
     */
    public void sendFailResultCallback(final Call call, final Exception e, final Callback callback) {
        if (callback == null) return;

        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Logs the result, then posts onResponse to the main thread; an exception thrown by the
     * callback is caught there and shown as a short toast instead of escaping into the main
     * looper.
     */
    public void sendSuccessResultCallback(final Object object, final Response response, final Callback callback) {
        if (response != null) {
            Log.e(TAG, "onResponse res code : " + object);
        }

        if (callback == null) return;
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("解析结果", object + "");
                    callback.onResponse(object, response);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasts.showShort("解析失败");
                }
            }
        });
    }

    /**
     * Results arrive as Object, which is a JSONObject, a String, a File, a Bitmap or null
     * depending on the call path, so implementations cast it themselves.
     */
    public static abstract class Callback<T> {
        /**
         * No-op instance that deliveryResult uses when a caller passes no callback.
         */
        public static Callback CALLBACK_DEFAULT = new Callback() {
            public void onError(Call call, Exception e) {
            }

            public void onResponse(Object response, Response response1) {
            }
        };
        public abstract void onError(Call call, Exception e);

        public abstract void onResponse(Object result, Response response);
    }

    /**
     * Key and value pair with package-private fields, filled by map2Params.
     */
    public static class Param {
        String key;
        String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * A null map gives an empty array; otherwise there is one Param per entry, in the map's
     * iteration order.
     */
    private Param[] map2Params(Map<String, String> paramsMap) {
        if (paramsMap == null) return new Param[0];
        Param[] params = new Param[paramsMap.size()];
        int index = 0;
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            params[index++] = new Param(entry.getKey(), entry.getValue());
        }
        return params;

    }

    /**
     * Plain substring test on the whole URL, so a match anywhere, query included, counts; null
     * gives false.
     */
    private boolean isCustomerServiceUrl(String url) {
        if (url == null) {
            return false;
        }
        return url.contains("rong_cloud")
                || url.contains("/csr/")
                || url.contains("ujfahgvezc");
    }
}
