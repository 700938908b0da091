/*
 * Hooks through which the shared database helper forwards schema creation and version upgrades.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public interface DbCallback {
    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
