/*
 * Fetches version information through VersionDao and shows an update dialog when the server's
 * version is newer than the built-in "12.3". The Handler passed to checkVersion parses a
 * successful response's JSON, reads its version_info object, and compares its version with
 * isGreater. The dialog shows that object's version, remarks and url.
 */
package com.jalrinor.fire.utils

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alibaba.fastjson.JSON
import com.jalrinor.fire.dao.VersionDao
import com.jalrinor.fire.ui.dialog.VersionDialog

class VersionManager {

    companion object {

        fun checkUpdate(activity: Activity) {
            val version = "12.3"
            VersionDao.checkVersion(object : Handler() {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        // Only code 1 is handled. A non-String obj, a missing version_info or a
                        // non-numeric version segment throws, is caught below, and no dialog
                        // appears.
                        1 -> try {
                            val jsonObject = msg.obj as String

                            val jsonObject2 = JSON.parseObject(jsonObject)
                                .getJSONObject("version_info")
                            val serverVersion = jsonObject2.getString("version")
                            if (isGreater(serverVersion,version)) {
                                VersionDialog.Builder()
                                    .activity(activity)
                                    .versionName(jsonObject2.getString("version"))
                                    .versionDesc(jsonObject2.getString("remarks"))
                                    .versionUrl(jsonObject2.getString("url"))
                                    .callback {}
                                    .build().show()
                            }
                        } catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
            })
        }

        /**
         * Compares dot-separated segments numerically, with missing old segments counted as 0, and
         * stops at the first difference. For example, 12.10 vs 12.3 gives true, while 12.3 vs
         * 12.3.1 gives false because only the new version's segments are walked.
         */
        internal fun isGreater(newV: String, oldV: String): Boolean {
            val newVA = newV.split(".")
            val oldVA = oldV.split(".")
            for (i in newVA.indices) {
                val old = oldVA.getOrNull(i)?.toInt() ?: 0
                if (newVA[i].toInt() > old) {
                    return true
                } else if (newVA[i].toInt() < old) {
                    return false
                }
            }
            return false
        }
    }
}
