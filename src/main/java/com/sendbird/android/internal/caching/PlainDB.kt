/*
 * Manages the lifetime of the unencrypted SQLite cache. open creates a helper, takes its writable
 * and readable handles and wraps them in channel and message DAOs. close releases the helper, and
 * clearAll empties both DAOs. open and close synchronize on the instance and share the isOpened
 * flag, so a second open returns the same instance without building another helper. The handler
 * hears onStarted and onCompleted on every open call, including the already-open case.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.BaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageDaoImpl

internal open class PlainDB : DB {
    override var channelDao: BaseChannelDao? = null
        internal set
    override var isOpened = false
        internal set
    private var helper: PlainDatabaseHelper? = null
    override var messageDao: MessageDao? = null
        internal set

    override fun clearAll() {
        // close leaves the DAOs assigned, so this flag alone keeps a closed or never-opened
        // database from being cleared.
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

    /**
     * Subclasses can override this to supply a different helper, and open calls it only on a real
     * opening.
     */
    open fun createDatabaseHelper(context: Context, handler: DBInitHandler): PlainDatabaseHelper {
        return PlainDatabaseHelper(context, handler)
    }

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: $isOpened")
        handler.onStarted()
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        val databaseHelper = createDatabaseHelper(context, handler)
        val writableDb = databaseHelper.writableDatabase
        val readableDb = databaseHelper.readableDatabase
        channelDao = BaseChannelDaoImpl(writableDb, readableDb)
        messageDao = MessageDaoImpl(writableDb, readableDb)
        helper = databaseHelper
        isOpened = true
        handler.onCompleted()
        return this
    }
}
