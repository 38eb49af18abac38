package com.symevia.environmentmonitor.sqldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local database holding the devices added while offline (see DatabaseUtil).
 */
public class MyHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "device";
    private static final String DB_NAME = "device.db";
    /**
     * Raising this runs onUpgrade instead of onCreate on existing installs, so a schema change
     * needs its migration there.
     */
    private static final int DB_VERSION = 1;

    public MyHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when device.db does not exist yet.
        db.execSQL("create table " + TABLE_NAME
                + "(_id integer primary key autoincrement, name text, macid text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so there is nothing to migrate.
    }
}
