/*
 * Resolves an Android Uri to a file path through the FileUri library helper.
 */
package com.jalrinor.fire.utils

import ando.file.core.FileUri
import android.net.Uri

object KtFileUtils {
    @JvmStatic
    fun getRealPathFromURI(uri: Uri) = FileUri.getPathByUri(uri)
}
