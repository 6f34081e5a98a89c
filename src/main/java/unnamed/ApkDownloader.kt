/*
 * Downloads an APK through the system DownloadManager, reports progress and the outcome to an
 * optional callback, and opens the package installer when the download succeeds. downloadApk
 * enqueues the request, registers a one-shot receiver for the completion broadcast and starts a
 * polling loop on a single background thread. Both paths read the shared downloadId and
 * isDownloading; the receiver, a failure seen by the loop, cancelDownload or release clear the
 * flag to stop polling. Failures can be seen by both paths, so reportFailure uses failureReported
 * to deliver onDownloadFailed at most once per download.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import com.jalrinor.fire.Toasts
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ApkDownloader(private val context: Context) {

    /**
     * Id returned by enqueue. It stays 0 until the first download, and cancelDownload uses that to
     * tell whether anything was enqueued.
     */
    private var downloadId: Long = 0
    /**
     * Set by downloadApk before enqueueing, and replaced by the system-reported local path on
     * success; installApk reads it.
     */
    private lateinit var apkFile: File
    /**
     * Loop condition for the monitor; written from both the main thread and the monitor thread.
     */
    private var isDownloading = false
    /**
     * Bound to the main looper so callbacks raised on the monitor thread run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Because the loop rereads downloadId on every pass, a loop still running when downloadApk is
     * called again polls the new id, while the newly submitted loop waits in the queue.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private var completeReceiver: BroadcastReceiver? = null
    /**
     * Reset by each downloadApk call, then set by the first reportFailure call.
     */
    private var failureReported = false

    // 下载进度回调
    interface DownloadProgressCallback {
        /**
         * progress is a 0–100 percentage; it is 0 whenever totalBytes is not positive.
         */
        fun onProgressUpdate(progress: Int, downloadedBytes: Long, totalBytes: Long)
        /**
         * Receives the file at the local path DownloadManager reports, or the requested file if it
         * reports none.
         */
        fun onDownloadComplete(file: File)
        /**
         * The monitor's exception path calls this directly, bypassing the once-only guard in
         * reportFailure.
         */
        fun onDownloadFailed(reason: String)
    }

    /**
     * Optional: every call uses ?., so with no callback the download still runs and installs
     * silently.
     */
    private var progressCallback: DownloadProgressCallback? = null

    fun setProgressCallback(callback: DownloadProgressCallback) {
        this.progressCallback = callback
    }

    fun downloadApk(apkUrl: String, apkName: String) {
        // 创建下载请求
        val request = DownloadManager.Request(Uri.parse(apkUrl))
            .setTitle("下载 $apkName")
            .setDescription("正在下载应用...")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // 设置存储路径（区分Android 10及以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q upward, the request writes to the public Downloads directory, and apkFile is
            // built from the same directory and name so both point to one place.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName)
            apkFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName)
        } else {
            val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            // Below Q, apkFile is computed first and its file URI becomes the request's
            // destination.
            apkFile = File(downloadsDir, apkName)
            request.setDestinationUri(Uri.fromFile(apkFile))
        }

        // 获取DownloadManager服务
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Drops any receiver left from an earlier download so only one is ever registered.
        unregisterCompleteReceiver()
        failureReported = false
        // The receiver and the monitor both filter on this id, so it must be assigned before
        // either starts.
        downloadId = downloadManager.enqueue(request)
        // Must be true before startProgressMonitor, or the loop would exit on its first check.
        isDownloading = true

        // 注册广播接收器监听下载完成
        val onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // The completion broadcast is sent for every DownloadManager download, so other
                // ids are ignored.
                if (id == downloadId) {
                    isDownloading = false
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor = downloadManager.query(query)
                    // An empty cursor (for example after remove) reports nothing, but the receiver
                    // is still unregistered below.
                    if (cursor.moveToFirst()) {
                        val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        if (statusColumn >= 0) {
                            when (cursor.getInt(statusColumn)) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    val uriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                                    val localPath = if (uriColumn >= 0) cursor.getString(uriColumn)?.let { Uri.parse(it).path } else null
                                    if (localPath != null) apkFile = File(localPath)
                                    // Completion is reported before the installer is launched.
                                    progressCallback?.onDownloadComplete(apkFile)
                                    installApk()
                                }
                                DownloadManager.STATUS_FAILED -> {
                                    val reasonColumn = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                                    val reason = if (reasonColumn >= 0) {
                                        getFailedReason(cursor.getInt(reasonColumn))
                                    } else {
                                        "未知错误"
                                    }
                                    // If the monitor already reported this failure, the callback
                                    // is skipped, but the toast below still shows.
                                    reportFailure(reason)
                                    Toasts.showShort("下载失败: $reason")
                                }
                            }
                        }
                    }
                    cursor.close()
                    // One-shot: the receiver removes itself once its own download is handled.
                    unregisterCompleteReceiver()
                }
            }
        }

        // 注册下载完成广播
        completeReceiver = onComplete
        context.registerReceiver(
            onComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        // 启动线程监听下载进度
        startProgressMonitor(downloadManager)
    }

    /**
     * Polls the download row every 100 ms until isDownloading is cleared.
     */
    private fun startProgressMonitor(downloadManager: DownloadManager) {
        executorService.execute {
            try {
                while (isDownloading) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor: Cursor = downloadManager.query(query)

                    // If the row is gone, updates are skipped, but polling continues until the
                    // flag is cleared.
                    if (cursor.moveToFirst()) {
                        val downloadedSizeColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val totalSizeColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)



                        if (downloadedSizeColumn >= 0 && totalSizeColumn >= 0) {
                            val downloadedBytes = cursor.getLong(downloadedSizeColumn)
                            val totalBytes = cursor.getLong(totalSizeColumn)
                            Log.e("onProgressUpdate", "onProgressUpdate:${downloadedBytes}", )
                            // 计算进度百分比
                            val progress = if (totalBytes > 0) {
                                ((downloadedBytes * 100) / totalBytes).toInt()
                            } else {
                                0
                            }

                            // 主线程更新UI
                            handler.post {
                                progressCallback?.onProgressUpdate(progress, downloadedBytes, totalBytes)
                            }
                        }

                        val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        // A failure can surface here before the completion broadcast arrives.
                        if (statusColumn >= 0 && cursor.getInt(statusColumn) == DownloadManager.STATUS_FAILED) {
                            isDownloading = false
                            val reasonColumn = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                            val reason = if (reasonColumn >= 0) {
                                getFailedReason(cursor.getInt(reasonColumn))
                            } else {
                                "未知错误"
                            }
                            // Posted so failureReported is only read and written on the main
                            // thread, as in the receiver.
                            handler.post {
                                reportFailure(reason)
                            }
                        }
                    }
                    cursor.close()

                    // 每100ms检查一次进度
                    Thread.sleep(100)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including an interrupted sleep, ends the loop and is reported
                // without the once-only guard.
                handler.post {
                    progressCallback?.onDownloadFailed("监控进度出错: ${e.message}")
                }
            }
        }
    }

    private fun reportFailure(reason: String) {
        // The first reported failure wins until the next downloadApk call resets the flag.
        if (failureReported) return
        failureReported = true
        progressCallback?.onDownloadFailed(reason)
    }

    private fun unregisterCompleteReceiver() {
        completeReceiver?.let {
            try {
                // Throws IllegalArgumentException if the receiver is already unregistered; it is
                // swallowed so repeated calls do no harm.
                context.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
            }
            completeReceiver = null
        }
    }

    /**
     * Maps DownloadManager ERROR_* codes to messages. Any other value, such as an HTTP status
     * stored in COLUMN_REASON, falls through; for example, 404 becomes "错误代码: 404".
     */
    private fun getFailedReason(reason: Int): String {
        return when (reason) {
            DownloadManager.ERROR_CANNOT_RESUME -> "无法恢复下载"
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "未找到存储设备"
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "文件已存在"
            DownloadManager.ERROR_FILE_ERROR -> "文件错误"
            DownloadManager.ERROR_HTTP_DATA_ERROR -> "HTTP数据错误"
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "存储空间不足"
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "重定向次数过多"
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "未处理的HTTP代码"
            DownloadManager.ERROR_UNKNOWN -> "未知错误"
            else -> "错误代码: $reason"
        }
    }

    private fun installApk() {
        // Guards against the file being missing at the resolved path; shows a message instead of
        // launching.
        if (!apkFile.exists()) {
            Toasts.showShort("APK 文件不存在")
            return
        }

        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 适配Android 7.0+的FileProvider
        val apkUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority = "${context.packageName}.fileprovider"
            // Requires a FileProvider declared with this authority whose paths cover apkFile;
            // otherwise getUriForFile throws IllegalArgumentException.
            apkUri = FileProvider.getUriForFile(context, authority, apkFile)
        } else {
            apkUri = Uri.fromFile(apkFile)
        }

        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the installer read the content URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(intent)
    }


    // 取消下载
    fun cancelDownload() {
        if (downloadId != 0L) {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Removes the download and any partial file; the receiver is unregistered below
            // whether or not an id exists, so no completion callback follows.
            downloadManager.remove(downloadId)
            isDownloading = false
        }
        unregisterCompleteReceiver()
    }

    // 释放资源
    fun release() {
        isDownloading = false
        unregisterCompleteReceiver()
        // After shutdown, a new downloadApk call fails when submitting its monitor, so release
        // must be the last call.
        executorService.shutdown()
    }
}
