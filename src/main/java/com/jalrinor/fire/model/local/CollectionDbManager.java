/*
 * Stores the current account's saved map points and lines in two SQLite tables, tagging each row
 * with the phone number read from SPUtils and filtering every query by it. Each public read,
 * write, delete and import first calls ensureMigrated; the JSON exports reach it through
 * listPoints and listLines. On the first call for a phone, ensureMigrated copies legacy JSON files
 * into the tables and then sets a preference marker. Each operation opens a database from
 * DBHelper, works through the private upsert and exists helpers, and closes it in a finally block.
 * Imports skip entries whose coordinates or geometry are already stored for that phone.
 */
package com.jalrinor.fire.model.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.model.Landmark;
import com.jalrinor.fire.model.LikeTrace;
import com.jalrinor.fire.utils.FileUtils;
import com.jalrinor.fire.utils.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CollectionDbManager {
    private static final String TAG = "CollectionDbManager";
    /**
     * Prefix of the per-phone migration marker stored in SPUtils; the phone number is appended to
     * it.
     */
    private static final String CHECK_COLLECTION_KEY = "check_collection";
    private static final String POINT_TABLE = "collection_points";
    private static final String LINE_TABLE = "collection_lines";

    /**
     * Application context, so a manager built from an Activity does not keep that Activity alive.
     */
    private final Context context;
    private final DBHelper dbHelper;

    public CollectionDbManager(Context context) {
        this.context = context.getApplicationContext();
        this.dbHelper = new DBHelper(this.context);
    }

    /**
     * 首次使用时将旧文件中的收藏迁移到数据库，迁移成功后写入该手机号的 check_collection 标记。
     */
    public static synchronized void ensureMigrated(Context context) {
        // The method is synchronized on the class, so concurrent first calls run the migration
        // only once, and later callers find the marker and return.
        Context appContext = context.getApplicationContext();
        long t0 = SystemClock.elapsedRealtime();
        // The marker is kept per phone, so each account's legacy files are migrated on its first
        // access.
        String marker = CHECK_COLLECTION_KEY + SPUtils.get(appContext, "phone", "");
        // Once the marker exists, this early return is the path taken on every later call for this
        // phone.
        if (SPUtils.contains(appContext, marker)) {
            Log.d(TAG, "收藏数据读取方式：数据库（已存在迁移标记 " + marker + "），当前时间=" + nowTime());
            return;
        }
        // A fresh manager is built because this method is static and may run before any instance
        // exists.
        CollectionDbManager collectionDbManager = new CollectionDbManager(appContext);
        try {
            Log.d(TAG, "收藏数据读取方式：旧文件迁移到数据库（未找到迁移标记 " + marker + "），当前时间=" + nowTime());
            int[] result = collectionDbManager.migrateLegacyFiles();
            // The marker is written only after migrateLegacyFiles returns normally; if migration
            // throws, no marker is set and the next call retries the whole copy.
            SPUtils.put(appContext, marker, true);
            long elapsed = SystemClock.elapsedRealtime() - t0;
            Log.d(TAG, "旧文件迁移完成：标点 " + result[0] + " 条，线 " + result[1] + " 条；后续将从数据库读取，当前时间=" + nowTime() + "，耗时=" + elapsed + "ms");
        } catch (Exception e) {
            Log.e(TAG, "旧文件迁移到数据库失败", e);
            // The exception is reported through Bugly and then swallowed, so the caller still goes
            // on to read whatever the database holds.
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Returns the current phone's points, highest item_id first, with item_id becoming the
     * Landmark id and land_id carried separately.
     */
    public List<Landmark> listPoints() {
        ensureMigrated(context);
        String phone = getPhone();
        long t0 = SystemClock.elapsedRealtime();
        Log.d(TAG, "开始从数据库读取标点，当前时间=" + nowTime() + "，手机号=" + phone);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(
                POINT_TABLE,
                new String[]{"item_id", "land_id", "title", "longitude", "latitude", "altitude"},
                "phone = ?",
                new String[]{phone},
                null,
                null,
                "item_id DESC"
        );
        List<Landmark> result = new ArrayList<>();
        try {
            // Columns are looked up by name on each row, and getColumnIndexOrThrow throws if a
            // requested column is absent.
            while (cursor.moveToNext()) {
                result.add(new Landmark(
                        cursor.getInt(cursor.getColumnIndexOrThrow("land_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("altitude")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("item_id"))
                ));
            }
        } finally {
            // Cursor and database are closed even if reading a row throws, and the list is
            // complete before either is closed.
            cursor.close();
            db.close();
        }
        long elapsed = SystemClock.elapsedRealtime() - t0;
        Log.d(TAG, "从数据库读取标点成功，当前时间=" + nowTime() + "，数量=" + result.size() + "，手机号=" + phone + "，耗时=" + elapsed + "ms");
        return result;
    }

    /**
     * Stores the point under landmark.getId() as item_id for the current phone, replacing any row
     * it conflicts with.
     */
    public void savePoint(Landmark landmark) {
        ensureMigrated(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            upsertPoint(db, getPhone(), landmark);
        } finally {
            db.close();
        }
    }

    /**
     * Deletes only when both phone and item_id match, so an id that belongs to another account
     * removes nothing.
     */
    public void deletePoint(long itemId) {
        ensureMigrated(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.delete(
                    POINT_TABLE,
                    "phone = ? AND item_id = ?",
                    new String[]{getPhone(), String.valueOf(itemId)}
            );
        } finally {
            db.close();
        }
    }

    /**
     * Export form: each point goes through Landmark.toJson, which writes item_id under the key id,
     * so importPoints and fromJson read it back.
     */
    public JSONArray listPointsAsJsonArray() {
        JSONArray result = new JSONArray();
        for (Landmark point : listPoints()) {
            result.add(point.toJson());
        }
        return result;
    }

    /**
     * Returns how many entries were actually written. Missing coordinates read as 0 through
     * getDoubleValue before the duplicate check.
     */
    public int importPoints(JSONArray jsonArray) {
        ensureMigrated(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int importedCount = 0;
        String phone = getPhone();
        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                double latitude = json.getDoubleValue("latitude");
                double longitude = json.getDoubleValue("longitude");
                // The check sees rows inserted earlier in this same loop because it shares the
                // open db, so two entries with identical coordinates import only once.
                if (pointExists(db, phone, latitude, longitude)) {
                    continue;
                }
                // Built directly rather than through Landmark.fromJson, so missing fields default
                // to 0 and an entry without an id gets a time-based one from resolveItemId.
                Landmark landmark = new Landmark(
                        json.getIntValue("land_id"),
                        json.getString("title"),
                        longitude,
                        latitude,
                        json.getDoubleValue("altitude"),
                        resolveItemId(json, i)
                );
                upsertPoint(db, phone, landmark);
                importedCount++;
            }
        } finally {
            db.close();
        }
        return importedCount;
    }

    /**
     * Reads every line row for the current phone, highest item_id first, copying each column onto
     * a LikeTrace.
     */
    public List<LikeTrace> listLines() {
        ensureMigrated(context);
        String phone = getPhone();
        long t0 = SystemClock.elapsedRealtime();
        Log.d(TAG, "开始从数据库读取线，当前时间=" + nowTime() + "，手机号=" + phone);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(
                LINE_TABLE,
                new String[]{
                        "item_id", "trace_name", "trace_descp", "trace_img", "length", "create_time",
                        "start_time", "end_time", "create_user_id", "del_flag", "geom_text",
                        "line_color", "line_width", "line_blur", "lon", "lat", "zoom", "pitch", "bearing"
                },
                "phone = ?",
                new String[]{phone},
                null,
                null,
                "item_id DESC"
        );
        List<LikeTrace> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                LikeTrace trace = new LikeTrace();
                trace.setId(cursor.getLong(cursor.getColumnIndexOrThrow("item_id")));
                trace.setTraceName(cursor.getString(cursor.getColumnIndexOrThrow("trace_name")));
                trace.setTraceDescp(cursor.getString(cursor.getColumnIndexOrThrow("trace_descp")));
                trace.setTraceImg(cursor.getString(cursor.getColumnIndexOrThrow("trace_img")));
                trace.setLength(cursor.getDouble(cursor.getColumnIndexOrThrow("length")));
                trace.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("create_time")));
                trace.setStartTime(cursor.getString(cursor.getColumnIndexOrThrow("start_time")));
                trace.setEndTime(cursor.getString(cursor.getColumnIndexOrThrow("end_time")));
                // create_user_id is set only when the column is non-NULL, so the trace keeps its
                // unset value instead of whatever getLong returns for NULL.
                if (!cursor.isNull(cursor.getColumnIndexOrThrow("create_user_id"))) {
                    trace.setCreateUserId(cursor.getLong(cursor.getColumnIndexOrThrow("create_user_id")));
                }
                trace.setDelFlag(cursor.getInt(cursor.getColumnIndexOrThrow("del_flag")));
                trace.setGeomText(cursor.getString(cursor.getColumnIndexOrThrow("geom_text")));
                trace.setLineColor(cursor.getString(cursor.getColumnIndexOrThrow("line_color")));
                trace.setLineWidth(cursor.getDouble(cursor.getColumnIndexOrThrow("line_width")));
                trace.setLineBlur(cursor.getDouble(cursor.getColumnIndexOrThrow("line_blur")));
                trace.setLon(cursor.getFloat(cursor.getColumnIndexOrThrow("lon")));
                trace.setLat(cursor.getFloat(cursor.getColumnIndexOrThrow("lat")));
                trace.setZoom(cursor.getFloat(cursor.getColumnIndexOrThrow("zoom")));
                trace.setPitch(cursor.getFloat(cursor.getColumnIndexOrThrow("pitch")));
                trace.setBearing(cursor.getFloat(cursor.getColumnIndexOrThrow("bearing")));
                result.add(trace);
            }
        } finally {
            cursor.close();
            db.close();
        }
        long elapsed = SystemClock.elapsedRealtime() - t0;
        Log.d(TAG, "从数据库读取线成功，当前时间=" + nowTime() + "，数量=" + result.size() + "，手机号=" + phone + "，耗时=" + elapsed + "ms");
        return result;
    }

    /**
     * Formats the current time of day with milliseconds for log messages; a new SimpleDateFormat
     * per call avoids sharing a formatter that is not thread-safe.
     */
    private static String nowTime() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    /**
     * Stores the trace for the current phone; a trace with a null id is stored under the current
     * time in milliseconds (see upsertLine).
     */
    public void saveLine(LikeTrace trace) {
        ensureMigrated(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            upsertLine(db, getPhone(), trace);
        } finally {
            db.close();
        }
    }

    /**
     * Same phone-scoped delete as deletePoint, applied to the line table.
     */
    public void deleteLine(long itemId) {
        ensureMigrated(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.delete(
                    LINE_TABLE,
                    "phone = ? AND item_id = ?",
                    new String[]{getPhone(), String.valueOf(itemId)}
            );
        } finally {
            db.close();
        }
    }

    /**
     * LikeTrace.toJson yields a string here, so each one is parsed back into a JSONObject and the
     * array holds objects rather than strings.
     */
    public JSONArray listLinesAsJsonArray() {
        JSONArray result = new JSONArray();
        for (LikeTrace trace : listLines()) {
            result.add(JSONObject.parseObject(trace.toJson()));
        }
        return result;
    }

    /**
     * Returns the number of lines written for the current phone; geometry text, not id, decides
     * whether an entry counts as a duplicate.
     */
    public int importLines(JSONArray jsonArray) {
        ensureMigrated(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int importedCount = 0;
        String phone = getPhone();
        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                String geomText = json.getString("geomText");
                // An entry without geometry is never imported, and an entry whose exact geomText
                // is already stored for this phone, including one written earlier in this loop, is
                // skipped.
                if (geomText == null || geomText.isEmpty() || lineExists(db, phone, geomText)) {
                    continue;
                }
                // toLikeTrace fills fixed defaults for missing style and camera fields.
                LikeTrace trace = toLikeTrace(json, i);
                upsertLine(db, phone, trace);
                importedCount++;
            }
        } finally {
            db.close();
        }
        return importedCount;
    }

    /**
     * Reads legacy arrays from FileUtils.getJson under the phone followed by "points" and by
     * "lines", writes them for that phone, and returns {points written, lines written}.
     */
    private int[] migrateLegacyFiles() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int pointCount = 0;
        int lineCount = 0;
        String phone = getPhone();
        try {
            JSONArray legacyPoints = FileUtils.getJson(phone + "points");
            for (int i = 0; i < legacyPoints.size(); i++) {
                // Legacy points pass through Landmark.fromJson, so their stored id becomes item_id
                // unchanged, and every point is written without a duplicate check.
                upsertPoint(db, phone, Landmark.fromJson(legacyPoints.getJSONObject(i)));
                pointCount++;
            }

            JSONArray legacyLines = FileUtils.getJson(phone + "lines");
            for (int i = 0; i < legacyLines.size(); i++) {
                JSONObject legacyLine = legacyLines.getJSONObject(i);
                String legacyGeom = legacyLine.getString("geomText");
                // A legacy line with no id whose geometry is already stored is skipped, because
                // toLikeTrace would otherwise give it a new time-based item_id; lines that have an
                // id are upserted under that id.
                if (!legacyLine.containsKey("id") && legacyGeom != null
                        && lineExists(db, phone, legacyGeom)) {
                    continue;
                }
                upsertLine(db, phone, toLikeTrace(legacyLine, i));
                lineCount++;
            }
        } finally {
            db.close();
        }
        return new int[]{pointCount, lineCount};
    }

    /**
     * CONFLICT_REPLACE means a row that clashes on a unique or primary key is replaced rather than
     * making the insert fail, so saving the same item again overwrites it.
     */
    private void upsertPoint(SQLiteDatabase db, String phone, Landmark landmark) {
        ContentValues values = new ContentValues();
        values.put("phone", phone);
        values.put("item_id", landmark.getId());
        values.put("land_id", landmark.getLand_id());
        values.put("title", landmark.getTitle());
        values.put("longitude", landmark.getLongitude());
        values.put("latitude", landmark.getLatitude());
        values.put("altitude", landmark.getAltitude());
        db.insertWithOnConflict(POINT_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void upsertLine(SQLiteDatabase db, String phone, LikeTrace trace) {
        ContentValues values = new ContentValues();
        values.put("phone", phone);
        // A trace without an id is stored under System.currentTimeMillis(), and the trace object
        // itself keeps its null id.
        values.put("item_id", trace.getId() == null ? System.currentTimeMillis() : trace.getId());
        values.put("trace_name", trace.getTraceName());
        values.put("trace_descp", trace.getTraceDescp());
        values.put("trace_img", trace.getTraceImg());
        values.put("length", trace.getLength());
        values.put("create_time", trace.getCreateTime());
        values.put("start_time", trace.getStartTime());
        values.put("end_time", trace.getEndTime());
        // When getCreateUserId is null it is stored as SQL NULL, which listLines detects with
        // isNull.
        values.put("create_user_id", trace.getCreateUserId());
        values.put("del_flag", trace.getDelFlag());
        values.put("geom_text", trace.getGeomText());
        values.put("line_color", trace.getLineColor());
        values.put("line_width", trace.getLineWidth());
        values.put("line_blur", trace.getLineBlur());
        values.put("lon", trace.getLon());
        values.put("lat", trace.getLat());
        values.put("zoom", trace.getZoom());
        values.put("pitch", trace.getPitch());
        values.put("bearing", trace.getBearing());
        db.insertWithOnConflict(LINE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Compares coordinates for exact equality, binding each double as its String.valueOf text; the
     * limit of 1 stops at the first match because only presence matters.
     */
    private boolean pointExists(SQLiteDatabase db, String phone, double latitude, double longitude) {
        Cursor cursor = db.query(
                POINT_TABLE,
                new String[]{"item_id"},
                "phone = ? AND latitude = ? AND longitude = ?",
                new String[]{phone, String.valueOf(latitude), String.valueOf(longitude)},
                null,
                null,
                null,
                "1"
        );
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches the entire geometry text exactly, so any difference in its formatting counts as a
     * different line.
     */
    private boolean lineExists(SQLiteDatabase db, String phone, String geomText) {
        Cursor cursor = db.query(
                LINE_TABLE,
                new String[]{"item_id"},
                "phone = ? AND geom_text = ?",
                new String[]{phone, geomText},
                null,
                null,
                null,
                "1"
        );
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps camelCase JSON keys onto a LikeTrace for both imports and legacy migration. Missing
     * style and camera fields get fixed defaults: color #F77165, width 5, blur 0, and 0 for lon,
     * lat, zoom, pitch and bearing.
     */
    private LikeTrace toLikeTrace(JSONObject json, int index) {
        LikeTrace trace = new LikeTrace();
        trace.setId(resolveItemId(json, index));
        trace.setTraceName(json.getString("traceName"));
        trace.setTraceDescp(json.getString("traceDescp"));
        trace.setTraceImg(json.getString("traceImg"));
        // length and createUserId are set only when their keys are present, leaving LikeTrace's
        // own defaults otherwise.
        if (json.containsKey("length")) {
            trace.setLength(json.getDouble("length"));
        }
        trace.setCreateTime(json.getString("createTime"));
        trace.setStartTime(json.getString("startTime"));
        trace.setEndTime(json.getString("endTime"));
        if (json.containsKey("createUserId")) {
            trace.setCreateUserId(json.getLong("createUserId"));
        }
        trace.setDelFlag(json.getIntValue("delFlag"));
        trace.setGeomText(json.getString("geomText"));
        // defaultString also replaces an empty color, whereas lineWidth tests containsKey, so an
        // explicit null lineWidth becomes 0 through getDoubleValue, not 5.
        trace.setLineColor(defaultString(json.getString("lineColor"), "#F77165"));
        trace.setLineWidth(json.containsKey("lineWidth") ? json.getDoubleValue("lineWidth") : 5d);
        trace.setLineBlur(json.containsKey("lineBlur") ? json.getDoubleValue("lineBlur") : 0d);
        trace.setLon(json.containsKey("lon") ? json.getFloatValue("lon") : 0f);
        trace.setLat(json.containsKey("lat") ? json.getFloatValue("lat") : 0f);
        trace.setZoom(json.containsKey("zoom") ? json.getFloatValue("zoom") : 0f);
        trace.setPitch(json.containsKey("pitch") ? json.getFloatValue("pitch") : 0f);
        trace.setBearing(json.containsKey("bearing") ? json.getFloatValue("bearing") : 0f);
        return trace;
    }

    /**
     * A present id key wins, and a null value under it reads as 0; otherwise the id is the current
     * milliseconds plus the array index, so at time T entries 0 and 1 get T and T+1, which keeps
     * one batch distinct.
     */
    private long resolveItemId(JSONObject json, int index) {
        if (json.containsKey("id")) {
            return json.getLongValue("id");
        }
        return System.currentTimeMillis() + index;
    }

    private String defaultString(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /**
     * Read fresh on every call, so changing the stored phone switches which rows and which
     * migration marker later calls use.
     */
    private String getPhone() {
        return SPUtils.get(context, "phone", "").toString();
    }
}
