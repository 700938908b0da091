package app.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Receives the schema lifecycle of the shared operation database; the two ints are the old and new
 * versions.
 */
public interface DbCallback {
    void onCreate(SQLiteDatabase sQLiteDatabase);

    void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2);
}
