/*
 * Sends customer-service API calls as JSON POST requests over OkHttp and turns each reply into a
 * CsrResult. Each public method builds a JSON body, in most cases starting from the username and
 * token pair made by authBody, and hands it to post. post runs execute directly, or on a daemon
 * pool thread with a 30-second wait when it is called on the Android main thread. execute joins
 * base URL and path, logs masked text and returns the raw body or throws IOException. post checks
 * and parses the envelope and maps success, business failure or any exception to Success or
 * Failure.
 */
package com.jalrinor.fire.customerservice.im

import android.os.Looper
import com.jalrinor.fire.network.ServerHost
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** 基于 OkHttp 的 [CsrApi] 实现；在主线程调用时转到后台线程执行请求。 */
class CsrHttpClient(
    private val baseUrl: String = ServerHost.url("https://api.example"),
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build(),
) : CsrApi {

    /**
     * The cached pool creates threads as needed, and the threads are daemons so they do not keep
     * the process alive; post uses the pool only for calls made on the main thread.
     */
    private val io = Executors.newCachedThreadPool { r ->
        Thread(r, "csr-http").apply { isDaemon = true }
    }

    override fun login(username: String, passwordMd5: String): CsrResult {
        val body = JSONObject().put("username", username).put("passw", passwordMd5)
        return post("/csr/login/index", body)
    }

    override fun check(username: String, token: String): CsrResult =
        post("/csr/user/check", authBody(username, token))

    override fun logout(username: String, token: String): CsrResult =
        post("/csr/login/out", authBody(username, token))

    override fun getSendConfig(username: String, token: String): CsrResult =
        post("/csr/rong_cloud/get_send_config", authBody(username, token))

    override fun searchPhone(username: String, token: String, phone: String): CsrResult =
        post("/csr/search/phone", authBody(username, token).put("phone", phone.trim()))

    override fun getGroupInfo(username: String, token: String, groupIds: List<String>): CsrResult {
        val arr = JSONArray()
        for (g in groupIds) {
            // Blank ids are dropped after trimming, so [" a ", "", " "] is sent as ["a"], and an
            // empty list sends an empty array.
            val t = g.trim()
            if (t.isNotEmpty()) arr.put(t)
        }
        val body = authBody(username, token).put("group_ids", arr)
        return post("/csr/chat/get_group_info_v12", body)
    }

    override fun listQuickReply(username: String, token: String, page: Int): CsrResult =
        post("/csr/quick_reply/list", authBody(username, token).put("page", page))

    override fun createQuickReply(username: String, token: String, answer: String): CsrResult =
        post("/csr/quick_reply/create", authBody(username, token).put("answer", answer))

    override fun editQuickReply(username: String, token: String, id: Int, answer: String): CsrResult {
        val body = authBody(username, token).put("id", id).put("answer", answer)
        return post("/csr/quick_reply/edit", body)
    }

    override fun deleteQuickReply(username: String, token: String, id: Int): CsrResult {
        val body = authBody(username, token).put("id", id)
        return post("/csr/quick_reply/delete", body)
    }

    override fun getCouponCatalog(username: String, token: String): CsrResult =
        post("/csr/coupon/get", authBody(username, token))

    override fun createCoupon(
        username: String,
        token: String,
        mpId: Int,
        groupId: String,
        priceId: String,
        remarks: String,
    ): CsrResult {
        val body = authBody(username, token)
            .put("mp_id", mpId)
            .put("group_id", groupId)
            .put("price_id", priceId)
            .put("remarks", remarks)
        return post("/csr/coupon/create", body)
    }

    override fun editRemarks(username: String, token: String, groupId: String, remarks: String): CsrResult =
        post(
            "/csr/chat/edit_remarks",
            authBody(username, token).put("group_id", groupId).put("remarks", remarks),
        )

    override fun sendSmsRemind(username: String, token: String, groupId: String, sentTimeSeconds: Double): CsrResult =
        post(
            "/csr/chat/sms",
            authBody(username, token).put("group_id", groupId).put("sent_time", sentTimeSeconds),
        )

    /**
     * Each call returns a new object, so callers can chain further put calls onto it without
     * touching other requests.
     */
    private fun authBody(username: String, token: String): JSONObject =
        JSONObject().put("username", username).put("token", token)

    private fun post(path: String, body: JSONObject): CsrResult {
        val bodyStr = body.toString()
        return try {
            val raw = if (onMainThread()) {
                // The 30-second wait is longer than the 20-second read timeout; if it runs out,
                // the TimeoutException reaches the catch below and becomes a Failure.
                io.submit(Callable { execute(path, bodyStr) }).get(30, TimeUnit.SECONDS)
            } else {
                execute(path, bodyStr)
            }
            // A body that is not a JSON object, such as an HTML error page, gets a generic message
            // instead of being parsed.
            if (!CsrJson.looksLikeJsonObject(raw)) {
                CsrLog.e("接口返回非JSON 路径=$path")
                return CsrResult.Failure("服务器错误，请稍后重试")
            }
            val env = CsrJson.parseEnvelope(raw)
            CsrLog.i("接口完成 路径=$path 业务code=${env.code} 成功=${env.isSuccess} 消息=${env.message}")
            CsrLog.raw("接口响应原文 路径=$path", redactSecrets(raw))
            if (env.isSuccess) CsrResult.Success(env)
            else CsrResult.Failure(env.message)
        } catch (e: Exception) {
            CsrLog.e("接口失败 路径=$path 异常=${e.message}", e)
            // A null or blank exception message falls back to the generic network text.
            CsrResult.Failure(e.message?.takeIf { it.isNotBlank() } ?: "网络请求失败，请稍后重试")
        }
    }

    private fun execute(path: String, json: String): String {
        // Trimming trailing slashes keeps a base URL ending in "/" from producing "//" before the
        // path, which always starts with "/".
        val url = "${baseUrl.trimEnd('/')}$path"
        CsrLog.i("接口请求 地址=$url 主线程=${onMainThread()}")
        CsrLog.raw("接口请求原文 路径=$path", redactSecrets(json))
        val request = Request.Builder()
            .url(url)
            .post(json.toRequestBody(JSON_MEDIA))
            .header("Accept", "application/json")
            .header("Content-Type", "application/json; charset=utf-8")
            .build()
        // use closes the response even when one of the throws below leaves the block.
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            CsrLog.i("接口HTTP 地址=$url 状态=${response.code} 长度=${body.length}")
            CsrLog.raw("接口响应原文 地址=$url", redactSecrets(body))
            // A failed status with a non-blank body is still returned, so the server's own message
            // reaches the caller; a blank body throws "HTTP 500" for a 500 response, and the
            // empty-reply text for a successful one.
            if (!response.isSuccessful && body.isBlank()) {
                throw IOException("HTTP ${response.code}")
            }
            if (body.isBlank()) {
                throw IOException("服务器返回为空")
            }
            return body
        }
    }

    /** 日志用：把请求体与响应体中的密码与 token 替换为掩码。 */
    private fun redactSecrets(json: String): String =
        try {
            val obj = JSONObject(json)
            // "passw" and "token" are masked at any depth.
            maskKeys(obj)
            obj.toString()
        } catch (_: Exception) {
            // Text that does not parse as a JSON object, such as an array or plain text, is logged
            // unchanged.
            json
        }

    private fun maskKeys(v: Any?) {
        when (v) {
            is JSONObject -> for (key in v.keys().asSequence().toList()) {
                if (key == "passw" || key == "token") v.put(key, "***") else maskKeys(v.opt(key))
            }
            is JSONArray -> for (i in 0 until v.length()) maskKeys(v.opt(i))
        }
    }

    /**
     * Any Throwable from the Looper calls yields false, so the request then runs on the calling
     * thread.
     */
    private fun onMainThread(): Boolean =
        try {
            val mainLooper = Looper.getMainLooper()
            mainLooper != null && Looper.myLooper() == mainLooper
        } catch (_: Throwable) {
            false
        }

    companion object {
        /**
         * Parsed once and shared by every request body.
         */
        private val JSON_MEDIA = "application/json; charset=utf-8".toMediaType()
    }
}
