/*
 * Stores and lists the files the app produces in the RecordEntity table, grouped by the function
 * column. insert adds a row on every call, and findByFunction maps each matching row back into a
 * new RecordEntity.
 */
package com.alvenex.audio.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvenex.audio.entitys.RecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Produced files, listed per function key (e.g. "type_establish").
 */
public class RecordDao {
    private final SQLiteOpenHelper helper;

    RecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * No _id is put, so AUTOINCREMENT assigns one, and the same entity inserted twice becomes two
     * rows.
     */
    public void insert(RecordEntity entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("path", entity.getPath());
        values.put("duration", entity.getDuration());
        values.put("type", entity.getType());
        values.put("function", entity.getFunction());
        values.put("createTime", entity.getCreateTime());
        helper.getWritableDatabase().insert("RecordEntity", null, values);
    }

    /**
     * Newest first; an empty list when nothing matches.
     */
    public List<RecordEntity> findByFunction(String function) {
        List<RecordEntity> list = new ArrayList<>();
        // Newest means the highest _id, which is the last inserted row, not the largest
        // createTime.
        try (Cursor c = helper.getReadableDatabase().query("RecordEntity", null, "function = ?",
                new String[]{function}, null, null, "_id DESC")) {
            // moveToNext starts before the first row, so an empty cursor skips the loop and the
            // empty list comes back; the try block closes the cursor.
            while (c.moveToNext()) {
                RecordEntity entity = new RecordEntity();
                entity.setName(c.getString(c.getColumnIndexOrThrow("name")));
                entity.setPath(c.getString(c.getColumnIndexOrThrow("path")));
                entity.setDuration(c.getString(c.getColumnIndexOrThrow("duration")));
                entity.setType(c.getString(c.getColumnIndexOrThrow("type")));
                entity.setFunction(c.getString(c.getColumnIndexOrThrow("function")));
                entity.setCreateTime(c.getLong(c.getColumnIndexOrThrow("createTime")));
                list.add(entity);
            }
        }
        return list;
    }
}
