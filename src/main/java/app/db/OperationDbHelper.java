/*
 * Fans the SQLiteOpenHelper create and upgrade hooks out to every registered DbCallback in
 * registration order, so several table owners can share one database file. The framework runs
 * onCreate or onUpgrade when the database is first opened, so callbacks must be registered before
 * that first open or their hooks are missed.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class OperationDbHelper extends SQLiteOpenHelper {
    public final List<DbCallback> listeners = new ArrayList<>();

    public OperationDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DbCallback callback : this.listeners) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DbCallback callback : this.listeners) {
            callback.onUpgrade(db, oldVersion, newVersion);
        }
    }

    /**
     * Skips a callback already in the list (matched by equals), so registering the same owner
     * twice does not run its create or upgrade step twice.
     */
    public void registerDb(DbCallback dbCallback) {
        if (!this.listeners.contains(dbCallback)) {
            this.listeners.add(dbCallback);
        }
    }
}
