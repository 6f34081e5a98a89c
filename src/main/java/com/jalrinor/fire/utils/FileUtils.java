package com.jalrinor.fire.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalrinor.fire.FireApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * JSON files kept in the app's private files directory.
 */
public class FileUtils {
    private FileUtils() {
    }

    /**
     * The JSON array in the file of that name (e.g. the legacy "&lt;phone&gt;points" and
     * "&lt;phone&gt;lines" favourites); an empty array when the file is absent or empty.
     */
    public static JSONArray getJson(String name) {
        File file = new File(FireApplication.context.getFilesDir(), name);
        if (!file.isFile()) {
            return new JSONArray();
        }
        try {
            JSONArray array = JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return array != null ? array : new JSONArray();
        } catch (IOException e) {
            throw new RuntimeException("读取文件失败 " + name, e);
        }
    }
}
