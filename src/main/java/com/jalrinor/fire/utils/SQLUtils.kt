package com.jalrinor.fire.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Search history of the search panel: one row per searched text, newest first.
 */
class SQLUtils(context: Context) : SQLiteOpenHelper(context, "search_history.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Row id of the new row, or -1 on failure.
     */
    fun insertNewSearchHistory(text: String): Long {
        val values = ContentValues()
        values.put("text", text)
        return writableDatabase.insert(TABLE, null, values)
    }

    fun deleteByText(text: String): Int = writableDatabase.delete(TABLE, "text = ?", arrayOf(text))

    fun deleteAllData(): Int = writableDatabase.delete(TABLE, null, null)

    /**
     * Column "text", newest first; the caller reads it through.
     */
    fun selectAllData(): Cursor =
        readableDatabase.query(TABLE, arrayOf("text"), null, null, null, null, "id DESC")

    companion object {
        private const val TABLE = "search_history"
    }
}
