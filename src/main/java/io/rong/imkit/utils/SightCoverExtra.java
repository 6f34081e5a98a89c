/*
 * Computes thumbnail dimensions for a video message and stores them as a JSON extra. attach reads
 * the video frame size, from a decoded thumbnail for file paths or from metadata otherwise. It
 * then scales that size with coverSize against the configured thumbnail max and min sizes and
 * writes the result into the message extra through toJson. A failed step logs an error and leaves
 * the extra unchanged.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imlib.RCConfiguration;
import io.rong.message.SightMessage;

public final class SightCoverExtra {

    /**
     * Fallbacks used when the configuration returns a non-positive value or throws while being
     * read.
     */
    static final int DEFAULT_MAX_SIZE = 240;
    static final int DEFAULT_MIN_SIZE = 100;

    private SightCoverExtra() {
    }

    public static void attach(SightMessage message, Context context, Uri uri) {
        if (message == null || context == null || uri == null) {
            return;
        }
        int[] frame = readFrameSize(context, uri);
        if (frame == null) {
            Log.e("CsrIM", "读取视频封面宽高失败 uri=" + uri);
            return;
        }
        int[] cover = coverSize(frame[0], frame[1], thumbMaxSize(), thumbMinSize());
        if (cover == null) {
            Log.e("CsrIM", "计算视频封面宽高失败 frame=" + frame[0] + "x" + frame[1]);
            return;
        }
        String extra = toJson(cover[0], cover[1]);
        // Replaces any extra the message already carried.
        message.setExtra(extra);
        Log.i("CsrIM", "视频封面 extra=" + extra + " frame=" + frame[0] + "x" + frame[1] + " uri=" + uri);
    }

    /**
     * 等比缩放到 maxSize 内；长宽比超过 maxSize/minSize 时直接取 maxSize x minSize，短边过小时抬到 minSize。
     * 输入非法时返回 null。
     */
    public static int[] coverSize(int width, int height, int maxSize, int minSize) {
        if (width <= 0 || height <= 0 || maxSize <= 0) {
            return null;
        }
        // A non-positive minSize makes the minimum equal to maxSize, so the aspect threshold
        // becomes 1.
        int min = minSize > 0 ? minSize : maxSize;
        // Frames already inside the box come back unchanged even when the short side is below min;
        // for example, 200x50 stays 200x50.
        if (width <= maxSize && height <= maxSize) {
            return new int[]{width, height};
        }
        // 先按 inSampleSize 降采样。
        int sample = inSampleSize(width, height, maxSize);
        // Example with max 240 and min 100: 1920x1080 gives sample 4, so 480x270; its ratio of
        // 1.78 is under 2.4, so reduceLongToSize returns 240x135. Math.max keeps both sides at
        // least 1, which also keeps the ratio division below from dividing by zero.
        int w = Math.max(1, width / sample);
        int h = Math.max(1, height / sample);
        int longSide = Math.max(w, h);
        int shortSide = Math.min(w, h);
        // 长宽比过大：长边取 maxSize，短边取 minSize。
        if ((float) longSide / shortSide > (float) maxSize / min) {
            // For example, 2000x300 gives sample 1 and a ratio of 6.67, above 240/100 = 2.4, so
            // the result is 240x100; the same frame in portrait gives 100x240.
            return w > h ? new int[]{maxSize, min} : new int[]{min, maxSize};
        }
        // 缩放时只管框住长边。
        if (longSide > maxSize) {
            return reduceLongToSize(w, h, maxSize);
        }
        // 短边过小时抬到 minSize。
        if (longSide < maxSize && shortSide < min) {
            return expandShortToMinSize(w, h, min);
        }
        return new int[]{w, h};
    }

    /**
     * Produces text such as {"thumWidth":240,"thumHeight":135}.
     */
    public static String toJson(int width, int height) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"thumWidth\":").append(width);
        sb.append(",");
        sb.append("\"thumHeight\":").append(height);
        sb.append("}");
        return sb.toString();
    }

    /**
     * 优先取本地文件视频帧的宽高，失败再读元数据。
     */
    private static int[] readFrameSize(Context context, Uri uri) {
        String path = filePath(uri);
        if (!TextUtils.isEmpty(path)) {
            // Only the width and height of the decoded thumbnail are used; the bitmap is recycled
            // straight after measuring.
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame != null) {
                int w = frame.getWidth();
                int h = frame.getHeight();
                if (!frame.isRecycled()) {
                    frame.recycle();
                }
                if (w > 0 && h > 0) {
                    return new int[]{w, h};
                }
            }
        }
        // Reached for non-file uris, for a failed decode and for a non-positive size.
        return readMetadataSize(context, uri);
    }

    private static int[] readMetadataSize(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            int width = parsePositive(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parsePositive(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parsePositive(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (width <= 0 || height <= 0) {
                return null;
            }
            // A rotation of 90 or 270 swaps width and height so the result matches the displayed
            // orientation.
            if (rotation == 90 || rotation == 270) {
                return new int[]{height, width};
            }
            return new int[]{width, height};
        } catch (Exception e) {
            Log.e("CsrIM", "读取视频画面尺寸失败 uri=" + uri, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    private static int thumbMaxSize() {
        try {
            int v = RCConfiguration.getInstance().getThumbCompressSize();
            if (v > 0) {
                return v;
            }
        } catch (Throwable ignore) {
        }
        return DEFAULT_MAX_SIZE;
    }

    private static int thumbMinSize() {
        try {
            int v = RCConfiguration.getInstance().getThumbCompressMinSize();
            if (v > 0) {
                return v;
            }
        } catch (Throwable ignore) {
        }
        return DEFAULT_MIN_SIZE;
    }

    /**
     * 按原始尺寸算采样率并向下取 2 的幂；返回 1 表示无需采样。
     */
    private static int inSampleSize(int width, int height, int maxSize) {
        int sample = 1;
        if (height > maxSize || width > maxSize) {
            // Takes the smaller of the rounded per-side ratios, so the short side decides;
            // 1920x1080 at 240 gives min(5, 8) = 5.
            sample = Math.min(Math.round((float) height / maxSize), Math.round((float) width / maxSize));
        }
        if (sample <= 1) {
            return 1;
        }
        // Rounds down to a power of two, so 5 becomes 4 and 3 becomes 2.
        return Integer.highestOneBit(sample);
    }

    /**
     * 按长边等比压到 maxSize
     */
    private static int[] reduceLongToSize(int width, int height, int maxSize) {
        float ratio = (float) maxSize / Math.max(width, height);
        if (width > height) {
            // The long side is scaled straight to maxSize, while the short side's factor is chosen
            // so that its result is floor(ratio * short); 480x270 becomes 240x135.
            float f = (float) (Math.floor(ratio * height) / height);
            return new int[]{Math.round(width * ratio), Math.round(height * f)};
        }
        float f = (float) (Math.floor(ratio * width) / width);
        return new int[]{Math.round(width * f), Math.round(height * ratio)};
    }

    /**
     * 把短边等比抬到 minSize；长边本就更大，抬短边后长边仍 <= maxSize
     */
    private static int[] expandShortToMinSize(int width, int height, int minSize) {
        // Both sides use one ratio; 120x60 with min 100 becomes 200x100.
        float ratio = (float) minSize / Math.min(width, height);
        return new int[]{Math.round(width * ratio), Math.round(height * ratio)};
    }

    private static String filePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Only file uris yield a path; other uris return null, so readFrameSize goes straight to
        // the metadata reader.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String value = uri.toString();
        if (value.startsWith("file://")) {
            return value.substring("file://".length());
        }
        return null;
    }

    private static int parsePositive(String value) {
        // Empty or non-numeric text yields 0, which the callers treat as missing.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
