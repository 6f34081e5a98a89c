/*
 * Static helpers for the album code: a device brand check, a MediaStore selection string and a
 * local file existence test, all without shared state.
 */
package io.rong.imkit.picture.model;

import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Locale;

/**
 * Helpers for album MediaStore queries and device checks.
 */
public final class AlbumMediaQuery {

    private AlbumMediaQuery() {
    }

    /**
     * Matching is a lower-case substring test, so a brand such as "Redmi Note" matches and null
     * never does.
     */
    public static boolean isXiaomiFamily(@Nullable String manufacturer, @Nullable String brand) {
        return contains(manufacturer, "xiaomi")
                || contains(brand, "xiaomi")
                || contains(brand, "redmi")
                || contains(brand, "poco");
    }

    /**
     * With includeGif false this yields (media_type=? AND mime_type!='image/gif' OR media_type=?)
     * AND _size>0. Because AND binds tighter than OR, GIFs are excluded only under the first media
     * type, and the caller must supply two selection arguments.
     */
    public static String allMediaSelectionWithoutDuration(boolean includeGif) {
        return "(" + MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=?" + (includeGif ? "" : " AND " + MediaStore.MediaColumns.MIME_TYPE + "!='image/gif'")
                + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";
    }

    /** Content URIs count as available; other paths must name an existing file. */
    public static boolean isUnavailableLocalFile(
            @Nullable String originalPath, @Nullable String resolvedPath) {
        // A content URI is not a file path, so it is reported as available without any check.
        if (originalPath != null && originalPath.startsWith("content:")) {
            return false;
        }
        return resolvedPath == null
                || resolvedPath.length() == 0
                || !new File(resolvedPath).exists();
    }

    private static boolean contains(@Nullable String value, @Nullable String expected) {
        return value != null && value.toLowerCase(Locale.US).contains(expected);
    }
}
