package com.jalrinor.fire.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.FireApplication;

import java.util.Date;

/**
 * The app's one preferences file. get returns a value of the same type as its default (Boolean,
 * Integer, Long, Float, String, Date); with a null default it returns whatever is stored, or null.
 * put with a null value removes the key. JSON arrays are kept as their text under one key.
 */
public class SPUtils {
    private static final String FILE_NAME = "fire";
    /**
     * A Date is stored as its milliseconds; this marker beside it says the Long is a Date, so a
     * read with a null default gives the Date back.
     */
    private static final String DATE_MARK = "#date";

    private SPUtils() {
    }

    /**
     * A null context (a detached fragment's activity) falls back to the application.
     */
    private static SharedPreferences sp(Context context) {
        Context c = context != null ? context : FireApplication.context;
        return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit().remove(key + DATE_MARK);
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Date) {
            editor.putLong(key, ((Date) object).getTime()).putBoolean(key + DATE_MARK, true);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        Object value = sp.getAll().get(key);
        if (value instanceof Long && sp.getBoolean(key + DATE_MARK, false)) {
            return new Date((Long) value);
        }
        return value != null ? value : defaultObject;
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).remove(key + DATE_MARK).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * The array stored under key, elements as JSONObject; an empty array when nothing is stored.
     */
    public static JSONArray getJSONArray(Context context, String key) {
        String text = sp(context).getString(key, null);
        JSONArray array = text == null || text.isEmpty() ? null : JSON.parseArray(text);
        return array != null ? array : new JSONArray();
    }

    /**
     * Appends one JSON object, given as text, to the array under key.
     */
    public static void addInArray(Context context, String key, String jsonObjectText) {
        JSONArray array = getJSONArray(context, key);
        array.add(JSON.parseObject(jsonObjectText));
        put(context, key, array.toJSONString());
    }

    /**
     * Drops every object of the array under key whose "id" equals id.
     */
    public static void deleteInArray(Context context, String key, int id) {
        JSONArray array = getJSONArray(context, key);
        array.removeIf(o -> o instanceof JSONObject && Integer.valueOf(id).equals(((JSONObject) o).getInteger("id")));
        put(context, key, array.toJSONString());
    }
}
