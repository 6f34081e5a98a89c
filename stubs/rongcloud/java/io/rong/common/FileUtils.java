// Stand-in for RongCloud's IM SDK (common): file helpers.
package io.rong.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public final class FileUtils {
    private FileUtils() {}

    /** Whether a file:// (or bare path) or content/resource uri can be read. */
    public static boolean isFileExistsWithUri(Context context, Uri uri) {
        if (uri == null) return false;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }
}
