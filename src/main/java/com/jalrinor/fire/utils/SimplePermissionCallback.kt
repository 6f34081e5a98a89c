/*
 * Links a permission dialog's answer to PermissionDialogManager's request records and an optional
 * follow-up action.
 */
package com.jalrinor.fire.utils

import android.app.Activity
import com.jalrinor.fire.ui.dialog.PermissonCallback

/**
 * 通用权限授权回调。
 * 用户同意后标记权限已申请，并可标记其他相关权限。
 */
internal class SimplePermissionCallback(
    private val activity: Activity,
    private val permission: String,
    private val extraMarkPermissions: List<String>,
    private val onRequestPermission: (() -> Unit)?
) : PermissonCallback {

    override fun onAgree() {
        PermissionDialogManager.markPermissionRequested(activity, permission)
        // An empty list marks only the main permission.
        extraMarkPermissions.forEach { p ->
            PermissionDialogManager.markPermissionRequested(activity, p)
        }
        // Runs after all marks are recorded; when null, agreeing only records them.
        onRequestPermission?.invoke()
    }

    override fun onRefuse() {
        // 用户拒绝，不执行操作
    }
}
