/*
 * Shares content to WeChat through its Open SDK, to the timeline or otherwise. shareToWeChat gets
 * a cached IWXAPI and derives a title and description from the share info. It then loads a bundled
 * cover bitmap with Glide. If the load succeeds, it sends a webpage card when a URL exists and
 * otherwise an image. If the load fails, it falls back to a webpage without a thumbnail, then to
 * plain text. Bitmaps are JPEG-compressed at falling quality toward a byte budget before being
 * attached.
 */
package com.jalrinor.fire.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.model.OpenScreenShareInfo
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

object WechatShareHelper {

    private const val TAG = "WechatShareHelper"
    /**
     * Thumbnails are scaled to this fixed square, so a non-square cover is stretched.
     */
    private const val THUMB_SIZE = 150
    /**
     * These are targets for compressBitmap, not hard caps: compression stops at quality 10 even if
     * the output is still larger.
     */
    private const val THUMB_MAX_BYTES = 32 * 1024
    private const val IMAGE_MAX_BYTES = 10 * 1024 * 1024

    /**
     * Volatile lets the unlocked read in ensureApi see an instance that another thread stored
     * under the lock.
     */
    @Volatile
    private var api: IWXAPI? = null

    fun shareToWeChat(activity: Activity, info: OpenScreenShareInfo, isTimeline: Boolean) {
        val wxapi = ensureApi(activity) ?: return
        if (!wxapi.isWXAppInstalled) {
            Log.w(TAG, "WeChat client is not installed")
            Toasts.showShort("未检测到微信客户端")
            return
        }

        val title = buildTitle(info)
        val desc = buildDescription(info)
        // Trimming makes a whitespace-only URL count as blank, so the image or text path is taken
        // instead of a webpage.
        val url = info.url.trim()

        Log.i(
            TAG,
            "Preparing WeChat share scene=${if (isTimeline) 1 else 0} " +
                "title=$title desc=$desc url=$url cover=local_drawable"
        )

        // The Glide request is tied to the activity's lifecycle. If it is cleared before
        // finishing, onLoadCleared does nothing and no share is sent.
        Glide.with(activity)
            .asBitmap()
            .load(R.drawable.openscreen_share_cover)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Log.i(TAG, "Loaded local share cover ${resource.width}x${resource.height}")
                    if (url.isNotBlank()) {
                        // The scene is 1 when isTimeline is true and 0 otherwise. The same mapping
                        // is used on every path.
                        shareWebpage(wxapi, title, desc, url, resource, if (isTimeline) 1 else 0)
                    } else {
                        shareImage(wxapi, resource, desc, if (isTimeline) 1 else 0)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.e(TAG, "Failed to load local share cover, falling back")
                    fallbackShare(wxapi, title, desc, url, if (isTimeline) 1 else 0)
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    private fun ensureApi(activity: Activity): IWXAPI? {
        val appId = "YOUR_WECHAT_APP_ID"
        if (appId.isBlank() || appId == "wx_your_app_id") {
            Log.e(TAG, "WeChat AppId is not configured")
            Toasts.showShort("微信 AppId 未配置")
            return null
        }
        // Double-checked locking: the fast path skips the lock, and the second read inside it
        // ensures concurrent first callers create and register only one instance.
        val cached = api
        if (cached != null) return cached
        synchronized(this) {
            val inside = api
            if (inside != null) return inside
            // The application context is used so the cached instance does not keep the activity
            // alive.
            val created = WXAPIFactory.createWXAPI(activity.applicationContext, appId, true)
            // The registerApp result is only logged; the instance is cached even if registration
            // returns false.
            Log.i(TAG, "Registered WeChat SDK appId=$appId success=${created.registerApp(appId)}")
            api = created
            return created
        }
    }

    private fun shareWebpage(
        api: IWXAPI,
        title: String,
        desc: String,
        url: String,
        bitmap: Bitmap?,
        scene: Int
    ) {
        val webpage = WXWebpageObject().apply {
            webpageUrl = url
        }
        val message = WXMediaMessage(webpage).apply {
            this.title = title
            description = desc
            // The fallback path passes a null bitmap, which leaves thumbData unset.
            if (bitmap != null) {
                thumbData = buildThumbData(bitmap)
            }
        }
        val request = SendMessageToWX.Req().apply {
            transaction = buildTransaction("webpage")
            this.message = message
            this.scene = scene
        }
        val result = api.sendReq(request)
        Log.i(TAG, "Sent webpage share result=$result url=$url")
        // A false result from sendReq shows the failure toast; nothing is retried.
        if (!result) {
            Toasts.showShort("微信分享失败")
        }
    }

    private fun shareImage(
        api: IWXAPI,
        bitmap: Bitmap,
        desc: String,
        scene: Int
    ) {
        // The full image starts at quality 90 against the 10 MB budget. Its thumbnail is built
        // separately from the same bitmap.
        val bytes = compressBitmap(bitmap, IMAGE_MAX_BYTES, 90)
        val imageObject = WXImageObject().apply {
            imageData = bytes
        }
        val message = WXMediaMessage(imageObject).apply {
            description = desc
            thumbData = buildThumbData(bitmap)
        }
        val request = SendMessageToWX.Req().apply {
            transaction = buildTransaction("image")
            this.message = message
            this.scene = scene
        }
        val result = api.sendReq(request)
        Log.i(TAG, "Sent image share result=$result size=${bytes.size}")
        if (!result) {
            Toasts.showShort("微信分享失败")
        }
    }

    private fun shareText(api: IWXAPI, text: String, scene: Int) {
        val textObject = WXTextObject().apply {
            this.text = text
        }
        val message = WXMediaMessage(textObject).apply {
            description = text
        }
        val request = SendMessageToWX.Req().apply {
            transaction = buildTransaction("text")
            this.message = message
            this.scene = scene
        }
        val result = api.sendReq(request)
        Log.i(TAG, "Sent text share result=$result text=$text")
        if (!result) {
            Toasts.showShort("微信分享失败")
        }
    }

    /**
     * A URL is tried first as a thumbnail-less webpage, then the description as text. The title
     * alone is never shared.
     */
    private fun fallbackShare(api: IWXAPI, title: String, desc: String, url: String, scene: Int) {
        when {
            url.isNotBlank() -> shareWebpage(api, title, desc, url, null, scene)
            desc.isNotBlank() -> shareText(api, desc, scene)
            else -> Toasts.showShort("暂无可分享内容")
        }
    }

    /**
     * For example, with a blank title and a synopsis "X", the title becomes "X". Because of the
     * fixed default, the title is never blank, unlike buildDescription, which can return an empty
     * string.
     */
    private fun buildTitle(info: OpenScreenShareInfo): String {
        return when {
            info.title.isNotBlank() -> info.title
            info.synopsis.isNotBlank() -> info.synopsis
            info.command.isNotBlank() -> info.command
            else -> "山水地图"
        }
    }

    private fun buildDescription(info: OpenScreenShareInfo): String {
        return when {
            info.synopsis.isNotBlank() -> info.synopsis
            info.command.isNotBlank() -> info.command
            info.url.isNotBlank() -> info.url
            else -> ""
        }
    }

    private fun buildThumbData(bitmap: Bitmap): ByteArray {
        val scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        val bytes = compressBitmap(scaled, THUMB_MAX_BYTES, 85)
        Log.i(TAG, "Built thumb size=${bytes.size} bytes")
        return bytes
    }

    // Lowers JPEG quality in steps of 10 until the output fits maxBytes or quality reaches 10
    private fun compressBitmap(bitmap: Bitmap, maxBytes: Int, startQuality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        var quality = startQuality.coerceAtMost(100)
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        while (stream.size() > maxBytes && quality > 10) {
            quality -= 10
            // Reset discards the previous encoding so that only the latest attempt is measured and
            // returned. Starting at 90, up to nine encodings are tried: 90, 80, … down to 10.
            stream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        }
        Log.i(TAG, "Compressed bitmap size=${stream.size()} quality=$quality")
        return stream.toByteArray()
    }

    private fun buildTransaction(type: String): String {
        // Two requests of the same type made within the same millisecond get the same transaction
        // tag.
        return type + "_" + System.currentTimeMillis()
    }
}
