/*
 * Stores a list of search strings in a one-table SQLite database, one row per entry, with an
 * autoincrementing id that keeps insertion order. Each public method gets the database from the
 * helper and closes the helper when done, so no connection stays open between calls. Replacing the
 * history means deleteAll followed by add with the full list.
 */
package com.torrivio.hquser.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history of the search screens, kept in SQLite. The screens keep the list most
 * recent first and store it whole (deleteAll, then add); query gives it back in the order it
 * was added.
 */
public class ChargeHistoryDataManager {
    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "search_history";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_CONTENT = "content";

    private final SQLiteOpenHelper mHelper;

    public ChargeHistoryDataManager(Context context) {
        // The application context keeps the helper from holding on to an activity.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT ids keep growing after deleteAll, so ordering by _id still follows
                // the order in which the new rows were written.
                db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_CONTENT + " TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void deleteAll() {
        try {
            mHelper.getWritableDatabase().delete(TABLE, null, null);
        } finally {
            mHelper.close();
        }
    }

    /**
     * Appends the entries in their order.
     */
    public void add(List<String> contents) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // One transaction holds all the rows. If an exception escapes the loop, endTransaction
        // without setTransactionSuccessful rolls every row back, and a single commit replaces one
        // per row.
        db.beginTransaction();
        try {
            for (String content : contents) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_CONTENT, content);
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The helper is closed only after endTransaction, since ending the transaction needs
            // the database open.
            mHelper.close();
        }
    }

    /**
     * Every entry, in the order added.
     */
    public List<String> query() {
        List<String> contents = new ArrayList<>();
        // Ascending _id returns entries as add wrote them. With a list saved most recent first,
        // index 0 is the latest search.
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{COLUMN_CONTENT},
                null, null, null, null, COLUMN_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                contents.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            // Rows are copied into the list before the cursor and helper close, so the returned
            // list outlives the database connection.
            mHelper.close();
        }
        return contents;
    }
}
