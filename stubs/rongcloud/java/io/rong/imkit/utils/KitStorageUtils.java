// Stand-in for RongCloud's IMKit: "saves to the album" by copying into the app's external Pictures/Movies dir.
package io.rong.imkit.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class KitStorageUtils {
    private KitStorageUtils() {}

    /** type "video" goes to Movies, anything else to Pictures; true when the copy is written. */
    public static boolean saveMediaToPublicDir(Context context, File file, String type) {
        File dir = context.getExternalFilesDir("video".equals(type)
                ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null || file == null || !file.exists()) return false;
        if (!dir.exists() && !dir.mkdirs()) return false;
        File out = new File(dir, file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
