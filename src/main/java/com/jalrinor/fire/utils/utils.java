/*
 * Static helpers for pixel conversion, the default-map preference, the clipboard and bundled JSON
 * files. setDefaultMapId writes through SPUtils, and only dp2px takes its resources from the
 * caller's context.
 */
package com.jalrinor.fire.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalrinor.fire.FireApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small helpers; those without a Context argument use the application.
 */
public class utils {
    /**
     * Preferences key of the base layer the map opens with.
     */
    public static final String DEFAULT_MAP_ID = "defaultMapId";

    private utils() {
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28, where a plain cast would give 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setDefaultMapId(int id) {
        // The int is boxed to Integer, so SPUtils stores it with putInt, and a read needs an
        // Integer default to get it back typed.
        SPUtils.put(FireApplication.context, DEFAULT_MAP_ID, id);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) FireApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The JSON array in an assets file; empty (and logged) when it cannot be read.
     */
    public static JSONArray readAssetsFileAsList(String fileName) {
        try (InputStream in = FireApplication.context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; files over 8192 bytes take
            // several passes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once after the whole file is buffered, so a UTF-8 character split
            // across two reads stays intact. A null result becomes an empty array.
            JSONArray array = JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return array != null ? array : new JSONArray();
        } catch (IOException e) {
            Log.e("utils", "读取 assets/" + fileName + " 失败", e);
            return new JSONArray();
        }
    }
}
