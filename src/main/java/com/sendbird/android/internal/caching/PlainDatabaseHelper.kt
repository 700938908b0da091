/*
 * Defines the schema and upgrade path for the plain SQLite cache, taking the file name and version
 * from the DBInitHandler and passing each lifecycle step to it. SQLiteOpenHelper drives the calls.
 * onConfigure runs first on each connection, then onCreate for a new file or onUpgrade when the
 * stored version is lower, and onOpen runs last. Every statement goes through the NBS
 * instrumentation wrappers instead of calling the database directly.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.pref.LocalCachePrefs

@NBSInstrumented
internal open class PlainDatabaseHelper(context: Context, val handler: DBInitHandler) :
    SQLiteOpenHelper(
        context.applicationContext,
        handler.getDbName(),
        null,
        handler.getDbVersion()
    ) {

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        // Write-ahead logging is turned off here, in onConfigure, so the setting is fixed before
        // the connection is used for anything else.
        db.disableWriteAheadLogging()
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")
        handler.onCreate()
        // Channel rows are keyed by URL alone. The other columns hold queryable fields, and
        // serialized_data keeps the whole object as a blob.
        NBSSQLiteInstrumentation.execSQL(
            db,
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)"
        )
        // Messages use a composite key of channel URL, message id and request id, so rows that
        // share a message id but differ in request id stay separate.
        NBSSQLiteInstrumentation.execSQL(
            db,
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))"
        )
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
        handler.onOpened()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(
            PredefinedTag.DB,
            ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion"
        )
        handler.onUpgrade(oldVersion, newVersion)

        // Versions are compared as plain integers. Anything below 4005 is rebuilt from scratch, so
        // upgrading from 4004 drops all cached data. Exactly 4005 gets the new status column and
        // loses its feed-channel messages. At 4006 or above, nothing changes here.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db)
        } else if (oldVersion < 4006) {
            addMessageStatus(db)
            deleteAllFeedNotifications(db)
        }
    }

    /**
     * Both tables are dropped and recreated with the current schema, so every newer column exists
     * afterwards. The channel sync data kept in preferences is removed too, so it no longer
     * describes rows that are gone.
     */
    private fun clearAndRecreateDataBase(db: SQLiteDatabase) {
        NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS sendbird_channel_table")
        NBSSQLiteInstrumentation.execSQL(
            db,
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)"
        )
        NBSSQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS sendbird_message_table;")
        NBSSQLiteInstrumentation.execSQL(
            db,
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))"
        )

        LocalCachePrefs.removeChannelSyncData()
    }

    private fun addMessageStatus(db: SQLiteDatabase) {
        // Brings a 4005 message table up to the column set that onCreate already builds.
        NBSSQLiteInstrumentation.execSQL(
            db,
            "ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'"
        )
    }

    private fun deleteAllFeedNotifications(db: SQLiteDatabase) {
        // The FEED channel type value is placed straight into the SQL filter with no bind
        // arguments, and every message row of that type is deleted.
        val where = "channel_type = '${ChannelType.FEED.value}'"
        NBSSQLiteInstrumentation.delete(db, "sendbird_message_table", where, null)
    }
}
