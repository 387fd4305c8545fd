/*
 * Opens the news.db SQLite database at version 1 and creates its news table when the database is
 * first created.
 */
package com.brateza.loan.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brateza.loan.TApplication;

public class NewsDatabaseHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "news.db";
    private static String TABLE_NAME = "news";


    /**
     * Opens DB_NAME, version 1, in the application's context.
     */
    protected NewsDatabaseHelper(){
        super((Context) TApplication.instance, DB_NAME, (SQLiteDatabase.CursorFactory) null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist. An insert must give url, title and
        // count, while comment defaults to 0.
        db.execSQL("CREATE TABLE "+TABLE_NAME+" (_id INTEGER DEFAULT '1' NOT NULL PRIMARY KEY AUTOINCREMENT , imageUrl TEXT  , url TEXT  NOT NULL, title TEXT  NOT NULL , comment INTEGER DEFAULT '0', count INTEGER NOT NULL, time DATE )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
