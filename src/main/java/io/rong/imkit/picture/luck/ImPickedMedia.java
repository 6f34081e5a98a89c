package io.rong.imkit.picture.luck;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Normalizes values returned by Picture Selector.
 */
public final class ImPickedMedia {

    private ImPickedMedia() {
    }

    /** Prefers the available path, then the sandbox path, then the original path. */
    @Nullable
    public static String availablePath(@Nullable LocalMedia item) {
        if (item == null) {
            return null;
        }
        if (!TextUtils.isEmpty(item.getAvailablePath())) {
            return item.getAvailablePath();
        }
        if (!TextUtils.isEmpty(item.getSandboxPath())) {
            return item.getSandboxPath();
        }
        // Last resort, so the result may still be null or empty.
        return item.getPath();
    }

    /**
     * Treats the item as video by MIME type, then by path, then by a positive duration on a
     * non-image MIME type.
     */
    public static boolean isVideo(@Nullable LocalMedia item) {
        if (item == null) {
            return false;
        }
        return isVideo(item.getMimeType(), availablePath(item), item.getDuration());
    }

    static boolean isVideo(@Nullable String mimeType, @Nullable String path, long duration) {
        if (PictureMimeType.isHasVideo(mimeType)) {
            return true;
        }
        if (mimeType != null && mimeType.startsWith("video")) {
            return true;
        }
        if (path != null) {
            // Lower-casing makes the extension check case-insensitive, so ".MP4" also matches.
            String lowerCase = path.toLowerCase();
            if (lowerCase.contains("/video/")
                    || lowerCase.endsWith(".mp4")
                    || lowerCase.endsWith(".mov")
                    || lowerCase.endsWith(".3gp")
                    || lowerCase.endsWith(".mkv")) {
                return true;
            }
        }
        // A positive duration counts only when the MIME type does not say image, so an image with
        // a duration stays non-video.
        return duration > 0 && !PictureMimeType.isHasImage(mimeType);
    }
}
