package com.alvenex.audio.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: produced files (RecordEntity) and downloaded sound effects
 * (MusicDownEntity). Plain SQLite, so the DAOs may be called on any thread, the main one included.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static DatabaseManager instance;

    private final Context appContext;
    private final RecordDao recordDao;
    private final MusicDownDao musicDownDao;

    private DatabaseManager(Context appContext) {
        // Schema version 1; both tables are created on the first open, in onCreate.
        super(appContext, "audio.db", null, 1);
        this.appContext = appContext;
        recordDao = new RecordDao(this);
        musicDownDao = new MusicDownDao(this);
    }

    /**
     * One instance per application; a new application context (a fresh process or test) gets a
     * new one.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        // Held as the application context, so the singleton keeps no activity alive.
        Context app = context.getApplicationContext();
        // Compared by identity: only a different application context builds a new helper; the same
        // one always gets the cached instance.
        if (instance == null || instance.appContext != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public MusicDownDao getMusicDownDao() {
        return musicDownDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The function column holds the key that RecordDao.findByFunction filters on; path is not
        // unique, so one file can have several rows.
        db.execSQL("CREATE TABLE RecordEntity (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT,"
                + " duration TEXT, type TEXT, function TEXT, createTime INTEGER NOT NULL)");
        // downUrl is unique, so a new download of the same URL replaces the old row.
        db.execSQL("CREATE TABLE MusicDownEntity (_id INTEGER PRIMARY KEY AUTOINCREMENT, downUrl TEXT UNIQUE,"
                + " savePath TEXT, name TEXT, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
