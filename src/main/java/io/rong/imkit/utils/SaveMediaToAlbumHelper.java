/*
 * Saves image, GIF and video message media into the shared media store. A message qualifies when
 * its content is not marked destruct and is an image, a GIF, a sight clip, or a file whose name
 * ends in a known video suffix. save checks that, asks for legacy storage permission, and then
 * copies the local file if it already exists, or downloads the media first and copies the result.
 * The copy runs on the disk IO executor, and every outcome ends in a short toast.
 */
package io.rong.imkit.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import io.rong.common.FileUtils;
import io.rong.common.rlog.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

/**
 * 聊天图片、动图 GIF、视频/小视频的「保存到系统相册」。
 */
public final class SaveMediaToAlbumHelper {


    private static final String TAG = "SaveMediaToAlbum";
    private static final String[] VIDEO_SUFFIX = {
            ".mp4", ".mov", ".mkv", ".3gp", ".avi", ".wmv",
            ".mpeg", ".mpg", ".rmvb", ".m4v"
    };

    private SaveMediaToAlbumHelper() {
    }

    public static boolean canSave(MessageContent content) {
        if (content == null || content.isDestruct()) {
            return false;
        }
        if (content instanceof ImageMessage || content instanceof GIFMessage) {
            return true;
        }
        return (content instanceof SightMessage)
                || ((content instanceof FileMessage) && isVideoFileName(((FileMessage) content).getName()));
    }

    /**
     * Same video test as canSave but without the destruct check; it picks the "video" or "image"
     * target in saveUri.
     */
    public static boolean isVideo(MessageContent content) {
        return (content instanceof SightMessage)
                || ((content instanceof FileMessage) && isVideoFileName(((FileMessage) content).getName()));
    }

    public static boolean isVideoFileName(String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so "Clip.MP4"
        // matches ".mp4" on every locale.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : VIDEO_SUFFIX) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把消息里的媒体保存到相册；本地文件不存在时先下载再保存。
     */
    public static void save(Context context, Message message) {
        if (context == null || message == null) {
            return;
        }
        MessageContent content = message.getContent();
        if (!canSave(content)) {
            return;
        }
        // When this returns false the save is abandoned here; nothing retries it after the user
        // answers.
        if (!ensureWritePermission(context)) {
            return;
        }
        Uri localUri = resolveLocalUri(content);
        // A uri whose file is missing is treated like no uri and leads to a download.
        if (localUri != null && FileUtils.isFileExistsWithUri(context, localUri)) {
            saveUri(context, localUri, isVideo(content));
        } else {
            downloadThenSave(context, message);
        }
    }

    public static void saveUri(Context context, Uri uri, boolean video) {
        if (context == null || uri == null) {
            toast(context, R.string.rc_src_file_not_found);
            return;
        }
        // File resolution and the copy run off the calling thread; the caller gets no return value
        // and learns the outcome only through the toast.
        ExecutorHelper.getInstance().diskIO().execute(() -> {
            File file = uriToFile(context, uri);
            // Fails, showing the not-found toast, when the uri cannot become an existing file or
            // the store call returns false.
            boolean success = file != null && file.exists()
                    && KitStorageUtils.saveMediaToPublicDir(context, file, video ? "video" : "image");
            toast(context, success
                    ? (video ? R.string.rc_save_video_success : R.string.rc_save_picture_at)
                    : R.string.rc_src_file_not_found);
        });
    }

    // 取媒体本地 uri（图/动图优先 LocalUri，其余走 MediaMessageContent）
    static Uri resolveLocalUri(MessageContent content) {
        // An image or GIF with a null local uri falls through to the generic media check below
        // instead of returning null at once.
        if (content instanceof ImageMessage && ((ImageMessage) content).getLocalUri() != null) {
            return ((ImageMessage) content).getLocalUri();
        }
        if (content instanceof GIFMessage && ((GIFMessage) content).getLocalUri() != null) {
            return ((GIFMessage) content).getLocalUri();
        }
        if (content instanceof MediaMessageContent) {
            return ((MediaMessageContent) content).getLocalPath();
        }
        return null;
    }

    private static void downloadThenSave(Context context, Message message) {
        // The progress toast appears before the download starts; no further progress is shown
        // because onProgress is empty.
        ToastUtils.show(context, context.getString(R.string.rc_ac_file_download_progress_tv), Toast.LENGTH_SHORT);
        IMCenter.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message downloadMessage) {
                // The content of the message returned by the download, not the original one, is
                // used to find the saved file.
                MessageContent content = downloadMessage == null ? null : downloadMessage.getContent();
                Uri uri = resolveLocalUri(content);
                if (uri != null && FileUtils.isFileExistsWithUri(context, uri)) {
                    saveUri(context, uri, isVideo(content));
                } else {
                    toast(context, R.string.rc_src_file_not_found);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                RLog.e(TAG, "download media failed " + code);
                toast(context, R.string.rc_src_file_not_found);
            }

            // Progress and cancellation are ignored, so a cancelled download ends without any
            // toast.
            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
    }

    private static boolean ensureWritePermission(Context context) {
        // From Android 13 on, no WRITE_EXTERNAL_STORAGE request is made and saving goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        // Without an Activity no permission dialog can be shown, so the save proceeds without a
        // check.
        if (!(context instanceof Activity)) {
            return true;
        }
        return PermissionCheckUtil.requestPermissions((Activity) context,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri whose path names an existing file, such as a file uri, is used in place without
        // copying.
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                return file;
            }
        }
        if (!FileUtils.isFileExistsWithUri(context, uri)) {
            return null;
        }
        // Otherwise the content is copied through the content resolver into a cache file named
        // with the current millisecond time.
        File out = new File(context.getCacheDir(), "album_" + System.currentTimeMillis());
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             FileOutputStream output = new FileOutputStream(out)) {
            if (input == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read signals end of stream with -1; any exception during
            // the copy returns null.
            while ((len = input.read(buf)) > 0) {
                output.write(buf, 0, len);
            }
            return out;
        } catch (Exception e) {
            RLog.e(TAG, "copy uri to cache failed", e);
            return null;
        }
    }

    private static void toast(Context context, int resId) {
        // Lets saveUri call this with a null context without crashing.
        if (context == null) {
            return;
        }
        ToastUtils.show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }
}
