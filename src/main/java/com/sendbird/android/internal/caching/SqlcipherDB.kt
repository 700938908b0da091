/*
 * Manages an encrypted cache database. A synchronized open loads the native cipher library, builds
 * a helper from the given password, and wraps its writable and readable handles in cipher-specific
 * channel and message DAOs. close releases the helper and clears the open flag. Calling open again
 * while already open only notifies the handler and returns the same instance.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook

internal class SqlcipherDB(
    private val password: String,
    private val licenseCode: String?,
    ) : DB {
    override var channelDao: BaseChannelDao? = null
        private set

    override var isOpened = false
        private set
    private var helper: SqlcipherDatabaseHelper? = null

    override var messageDao: MessageDao? = null
        private set

    override fun clearAll() {
        // Clearing is skipped unless the database is open, since close does not null the DAOs.
        if (!isOpened) return

        channelDao?.clear()
        messageDao?.clear()
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        helper?.close()
        isOpened = false
    }

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open()")
        handler.onStarted()
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }
        // The native library is loaded before any helper touches the encrypted file, and only on a
        // real opening.
        System.loadLibrary("sqlcipher")

        // Corruption is only logged here, and this handler neither repairs nor deletes anything.
        val corruptionHandler = DatabaseErrorHandler {
            Logger.dt(PredefinedTag.DB, "Database corruption detected")
        }

        val databaseHook: SQLiteDatabaseHook = object : SQLiteDatabaseHook {
            override fun preKey(connection: SQLiteConnection) {
                licenseCode?.let { code ->
                    connection.executeForString(
                        String.format("PRAGMA cipher_license = '%s';", code),
                        emptyArray(),
                        null
                    )
                }
            }

            // Nothing needs to run after the key is applied.
            override fun postKey(connection: SQLiteConnection) {}
        }

        val dbHelper = SqlcipherDatabaseHelper(
            context.applicationContext,
            handler,
            password,
            1,
            corruptionHandler,
            databaseHook,
            true
        )
        Thread.sleep(3000)
        val writableDb = dbHelper.writableDatabase
        val readableDb = dbHelper.readableDatabase
        channelDao = SqlcipherBaseChannelDaoImpl(writableDb, readableDb)
        messageDao = SqlcipherMessageDaoImpl(writableDb, readableDb)
        helper = dbHelper
        isOpened = true
        handler.onCompleted()
        return this
    }
}
