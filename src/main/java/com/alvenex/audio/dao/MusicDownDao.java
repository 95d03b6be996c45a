/*
 * Keeps one row per download URL in the MusicDownEntity table, using the helper that
 * DatabaseManager passes in, and opens the database on the caller's thread for each call. query
 * and delete match on downUrl. insert relies on that column's UNIQUE constraint, so a repeated URL
 * replaces its row instead of adding one.
 */
package com.alvenex.audio.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvenex.audio.entitys.MusicDownEntity;

/**
 * Downloaded sound effects, one row per download URL.
 */
public class MusicDownDao {
    private final SQLiteOpenHelper helper;

    MusicDownDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The row for downUrl, or null when there is none.
     */
    public MusicDownEntity query(String downUrl) {
        // The limit "1" stops at the first match, and the try block closes the cursor on both
        // return paths.
        try (Cursor c = helper.getReadableDatabase().query("MusicDownEntity", null, "downUrl = ?",
                new String[]{downUrl}, null, null, null, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            MusicDownEntity entity = new MusicDownEntity();
            entity.setDownUrl(c.getString(c.getColumnIndexOrThrow("downUrl")));
            entity.setSavePath(c.getString(c.getColumnIndexOrThrow("savePath")));
            entity.setName(c.getString(c.getColumnIndexOrThrow("name")));
            entity.setTime(c.getInt(c.getColumnIndexOrThrow("time")));
            return entity;
        }
    }

    /**
     * Replaces an earlier row of the same URL.
     */
    public void insert(MusicDownEntity entity) {
        ContentValues values = new ContentValues();
        values.put("downUrl", entity.getDownUrl());
        values.put("savePath", entity.getSavePath());
        values.put("name", entity.getName());
        values.put("time", entity.getTime());
        // CONFLICT_REPLACE deletes the old row and inserts a new one, so a repeated URL gets a
        // fresh _id and only the latest savePath survives.
        helper.getWritableDatabase().insertWithOnConflict("MusicDownEntity", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Only downUrl is used; when no row matches, nothing happens.
     */
    public void delete(MusicDownEntity entity) {
        helper.getWritableDatabase().delete("MusicDownEntity", "downUrl = ?",
                new String[]{entity.getDownUrl()});
    }
}
