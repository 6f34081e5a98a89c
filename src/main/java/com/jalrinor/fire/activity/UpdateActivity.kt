/*
 * Shows an update screen that downloads a new APK and offers contact options. A button click goes
 * through checkAndRequestInstallPermission, which stores the granted and denied callbacks in
 * fields. If install permission is missing, requestInstallPermission opens system settings through
 * requestInstallPermissionLauncher. Its result handler checks the permission again and calls the
 * stored callbacks. On grant, a runtime permission check gates downloadApk, which disables the
 * button and shows percentage progress. Separately, setting 6 is fetched to fill a grid of links;
 * a position equal to the list size opens customer chat.
 */
package com.jalrinor.fire.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.R
import com.jalrinor.fire.dao.SettingDao
import com.jalrinor.fire.im.CsrLog
import com.jalrinor.fire.im.UserRongCloud
import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.ui.adapter.PhoneGridAdapter
import com.jalrinor.fire.utils.PermissionManager
import com.jalrinor.fire.utils.SPUtils
import java.io.File
import java.util.Date
import unnamed.ApkDownloader

class UpdateActivity : AppCompatActivity() {
 var button: TextView? = null
 var phoneGridView: GridView? = null
 var version: TextView? = null
 var progress: TextView? = null
 var apkUrl:String? = null
 var backFromSetting = false
 /**
  * Replaced on each loading() call, so loadingDismiss only closes the most recently created
  * dialog.
  */
 private var  progressDialog: ProgressDialog? = null
 /**
  * Holds the res_info array from setting 6; it stays null until that fetch succeeds, and the grid
  * is built only after that.
  */
 private var dataList: JSONArray? = null
 // 权限检查成功的回调
 var onPermissionGranted: (() -> Unit)? = null
 // 权限检查失败的回调
 var onPermissionDenied: (() -> Unit)? = null
 // 使用新的Activity Result API处理Intent结果
 private val requestInstallPermissionLauncher = registerForActivityResult(
  ActivityResultContracts.StartActivityForResult()
 ) { result ->
  if (result.resultCode == RESULT_OK || hasInstallPermission()) {
   // 用户从设置页面返回，检查权限
   if (hasInstallPermission()) {

    // Success depends only on a fresh hasInstallPermission check. A RESULT_OK return without the
    // permission still ends in the denied branch.
    onPermissionGranted?.invoke()
   } else {

    onPermissionDenied?.invoke()
   }
  } else {
   // 用户从设置页面返回但没有授权，也认为是拒绝状态
   onPermissionDenied?.invoke()
  }
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  setContentView(R.layout.activity_update)

  button = findViewById(R.id.button)
  phoneGridView = findViewById(R.id.phoneGrid)
  version = findViewById(R.id.version)
  progress = findViewById(R.id.progress)
  version?.setText(intent.getStringExtra("version"))
  // 设置下载按钮点击事件
  button?.setOnClickListener {
   // The install permission is checked first, then PermissionManager. The download starts only
   // when the second check returns true, and the empty denied lambda means a refusal does nothing.
   checkAndRequestInstallPermission({
    if (PermissionManager.checkAndRequestPermission(this)) {
     downloadApk()
    }
   }, {})
  }
  // The listener above runs only on a later click, so downloadApk reads this value and not a null.
  apkUrl = intent.getStringExtra("apkUrl")
   findViewById<ImageView>(R.id.back).setOnClickListener {
    finish()
   }
  findViewById<View>(R.id.wechat).setOnClickListener {
   CsrLog.i("更新页点击客服")
   // loading and loadingDismiss are passed as the two callbacks that wrap the delayed chat
   // opening.
   UserRongCloud.openChatAfterDelay(this, {loading()}) {
    loadingDismiss()
   }
  }
  // The response is parsed as a JSON object whose res_info array feeds the grid. onError is empty,
  // so after a failure the grid is never set up.
  SettingDao.getSetting(6, object : Future<Any> {
   override fun onSuccess(t: Any?) {
    Log.e("phone","phone"+t)
    val res: JSONObject = JSONObject.parseObject(t.toString())
    dataList = res.getJSONArray("res_info")
    initGridView()
   }

   override fun onError(e: Exception) {
   }
  })
 }

 internal fun loading() {
  progressDialog = ProgressDialog(this)
  progressDialog?.setMessage("加载中...")
  progressDialog?.setCancelable(false)
  progressDialog?.show()
 }

 internal fun loadingDismiss() {
  if (progressDialog != null && progressDialog!!.isShowing) {
   progressDialog?.dismiss()
  }
 }
 private fun initGridView() {
  val adapter = PhoneGridAdapter(this, dataList)
  adapter.setOnItemClickListener { view, holder, position, holderType ->
   if (dataList != null && position == dataList!!.size) {
    CsrLog.i("更新页宫格点击客服")
    UserRongCloud.openChat(this@UpdateActivity)
    return@setOnItemClickListener
   }
   // Every position below the list size maps straight to an entry in dataList.
   val urlJson = dataList?.getJSONObject(position)
   if (urlJson != null) {
    var openUrl:String = urlJson.getString("url")
    val oss_url = SPUtils.get(this, "oss_url",  "http://oss.example/app/imgs/")
    // Any URL starting with http (https included) is kept as is. A relative one such as a.png
    // becomes the stored oss_url followed by a.png, using the default base when none is stored.
    if (!openUrl.startsWith("http")) {
     openUrl = oss_url.toString() + openUrl
    }
    openUrl(openUrl)
   }
  }
  phoneGridView?.adapter = adapter
 }
 private fun downloadApk() {
  button?.setEnabled(false)
  button?.setAlpha(0.4f)
  val downloader = ApkDownloader(this)
  // The millisecond timestamp gives each download its own file name, of the form ssmap<ms>.apk.
  val time: Long = Date().time
  downloader.downloadApk(apkUrl!!, "ssmap$time.apk")
  downloader.setProgressCallback(object : ApkDownloader.DownloadProgressCallback {
   override fun onProgressUpdate(progress: Int, downloadedBytes: Long, totalBytes: Long) {
    this@UpdateActivity.progress?.setText("下载中：（" + progress + "%）")

   }

   override fun onDownloadComplete(file: File) {
   }

   override fun onDownloadFailed(reason: String) {
    // On failure the button is enabled again and the progress text is hidden on the UI thread, so
    // the user can retry.
    runOnUiThread {
     button?.setEnabled(true)
     button?.setAlpha(1f)
     this@UpdateActivity.progress?.visibility = View.GONE
    }
   }
  })
  progress?.visibility = View.VISIBLE
 }
 private fun openUrl(url: String) {
  // Empty URLs are ignored; any other URL goes to whichever activity handles ACTION_VIEW for it.
  if (url.isNotEmpty()) {
   val intent = Intent().apply {
    action = Intent.ACTION_VIEW
    data = Uri.parse(url)
   }
   startActivity(intent)
  }
 }


 private fun showPermissionDialog(context: Context) {
  AlertDialog.Builder(context)
   .setTitle("提示")
   .setMessage("您需要授权安装未知应用程序的权限才能继续安装应用")
   .setPositiveButton("去设置") { _, _ ->
    requestInstallPermission()
   }
   .setNegativeButton("取消", null)
   .show()
 }

 private fun isUnknownAppSourcesPermissionGranted(context: Context): Boolean {
  val componentName = ComponentName("com.android.settings", "com.android.settings.security.SecuritySettings")
  return context.packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
 }

 fun hasInstallPermission(): Boolean {
  // On API 26 and above, this reflects this app's own install-unknown-apps setting.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
   packageManager.canRequestPackageInstalls()
  } else {
   // API 26以下默认有权限
   true
  }
 }

 // 请求安装权限
 fun requestInstallPermission() {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
   val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
    // The package: URI opens the settings page for this app rather than the general list.
    data = Uri.parse("package:${packageName}")
   }

   try {
    // 使用ActivityResultLauncher启动Intent
    requestInstallPermissionLauncher.launch(intent)
   } catch (e: Exception) {
    e.printStackTrace()

    // If settings cannot be launched, the stored denied callback runs so the caller still gets an
    // outcome.
    onPermissionDenied?.invoke()
   }
  } else {
   // API 26以下默认有权限，直接回调成功
   onPermissionGranted?.invoke()
  }
 }

 // 公共方法：检查并请求安装权限
 fun checkAndRequestInstallPermission(onGranted: () -> Unit, onDenied: () -> Unit) {

  // The callbacks are stored before any check because the launcher's result handler reads these
  // fields later. A second call replaces the earlier pair.
  this.onPermissionGranted = onGranted
  this.onPermissionDenied = onDenied

  if (hasInstallPermission()) {
   onGranted()
  } else {
   requestInstallPermission()
  }
 }
}
