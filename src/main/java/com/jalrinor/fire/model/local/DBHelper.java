package com.jalrinor.fire.model.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The collection database behind CollectionDbManager: favourite points and favourite lines, each
 * row tagged with the phone it belongs to. UNIQUE(phone, item_id) is what makes the manager's
 * CONFLICT_REPLACE inserts overwrite an item of the same account instead of adding a second row.
 * Coordinates and camera values are REAL, so values bound as text still compare as numbers.
 */
class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "collection.db";
    private static final int DB_VERSION = 1;

    DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS collection_points ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "phone TEXT NOT NULL,"
                + "item_id INTEGER NOT NULL,"
                + "land_id INTEGER,"
                + "title TEXT,"
                + "longitude REAL,"
                + "latitude REAL,"
                + "altitude REAL,"
                + "UNIQUE(phone, item_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS collection_lines ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "phone TEXT NOT NULL,"
                + "item_id INTEGER NOT NULL,"
                + "trace_name TEXT,"
                + "trace_descp TEXT,"
                + "trace_img TEXT,"
                + "length REAL,"
                + "create_time TEXT,"
                + "start_time TEXT,"
                + "end_time TEXT,"
                + "create_user_id INTEGER,"
                + "del_flag INTEGER,"
                + "geom_text TEXT,"
                + "line_color TEXT,"
                + "line_width REAL,"
                + "line_blur REAL,"
                + "lon REAL,"
                + "lat REAL,"
                + "zoom REAL,"
                + "pitch REAL,"
                + "bearing REAL,"
                + "UNIQUE(phone, item_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
