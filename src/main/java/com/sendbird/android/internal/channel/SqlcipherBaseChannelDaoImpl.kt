/*
 * Stores, reads and deletes chat channels in an encrypted SQLCipher table, with writes on the
 * writer handle and reads on the reader handle passed in. Each row holds the channel's serialized
 * bytes, its type and its synced message range. The range is restored when a row is turned back
 * into a channel. Open channels are never written. Bulk deletes, bulk upserts and the full fetch
 * each run their per-row work inside a single cipherTransaction.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.toContentValuesCallback
import com.sendbird.android.internal.caching.toEntityCallback
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage

import net.zetetic.database.sqlcipher.SQLiteDatabase

@NBSInstrumented
class SqlcipherBaseChannelDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    SqlcipherContentProvider<BaseChannel>(writer, reader), BaseChannelDao {

    override val tableName: String = "sendbird_channel_table"

    override fun clear() {
        delete(tableName, null, null)
    }

    /**
     * Every row of the table is queried and the cursor's row count is returned, closing the cursor
     * afterwards; a null cursor counts as 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        return query(tableName, null, null, null, null, null)
            ?.use {
                it.count
            } ?: 0
    }

    /**
     * Rows are matched on the channel_url column through a bound argument, and the result of the
     * inherited delete call is returned.
     */
    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        return delete(
            tableName,
            "channel_url = ?",
            arrayOf(channelUrl)
        )
    }

    /**
     * An empty list returns 0 before any transaction is opened. Otherwise each URL is deleted on
     * its own inside one writer transaction and the per-URL results are summed. For example, ["a",
     * "b"] where only "a" is stored gives 1 + 0 = 1.
     */
    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        if (channelUrls.isEmpty()) return 0

        return cipherTransaction(writer) {
            channelUrls.sumOf {
                delete(it)
            }
        }
    }

    /**
     * Rows come back in no requested order, since the last query argument is null.
     */
    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val channels = arrayListOf<BaseChannel>()
        return cipherTransaction(reader) {
            val cursor = query(
                tableName,
                DbSet.CHANNEL_COLUMNS_SERIALIZE,
                null,
                null,
                null
            )
            // A null or empty cursor ends the transaction early with an empty list, and the cursor
            // is closed here because use below is skipped.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@cipherTransaction emptyList()
            }

            cursor?.use {
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }
                // Rows that cannot be rebuilt into a channel are skipped, so the list can be
                // shorter than the row count.
                while (!it.isAfterLast) {
                    cursorToEntity(it)?.let { channel ->
                        channels += channel
                    }
                    it.moveToNext()
                }
            }
            channels
        }
    }

    /**
     * Only the first matching row is turned into a channel. With no match, a null cursor or bytes
     * that cannot be rebuilt, the result is null.
     */
    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        return query(
            tableName,
            DbSet.CHANNEL_COLUMNS_SERIALIZE,
            "channel_url = ?",
            arrayOf(channelUrl),
            null
        )?.use {
            if (it.moveToFirst()) {
                cursorToEntity(it)
            } else null
        }
    }

    /**
     * An OpenChannel is never written and returns 0. Other channels overwrite the row whose
     * channel_url equals channel.url.
     */
    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")
        if (channel is OpenChannel) return 0

        return update(
            tableName,
            toContentValues(channel),
            "channel_url = ?",
            arrayOf(channel.url)
        )
    }

    /**
     * Like update, but through the inherited upsert helper, so a channel not yet stored is
     * inserted. OpenChannel again returns 0 with no write.
     */
    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")
        if (channel is OpenChannel) return 0
        return upsert(tableName, toContentValues(channel))
    }

    /**
     * An empty collection returns false. Otherwise the result is true once the writer transaction
     * finishes, even if some upserts returned 0, for example for open channels.
     */
    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        if (channels.isEmpty()) return false
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        return cipherTransaction(writer) {
            channels.forEach {
                upsert(it)
            }
            true
        }
    }

    /**
     * Needs a cursor already positioned on a row with serialized_data and the three synced_range
     * columns; getColumnIndexOrThrow throws if a column is missing from the projection.
     */
    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        return when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
                BaseChannel.buildFromSerializedData(serializedData)?.also { channel ->
                    val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    // An oldest value of 0 or below means no synced range is restored. For
                    // example, oldest=1000, latest=2000 and prev_done=1 build a callback with
                    // (1000, 2000, true), which eitherGroupOrFeed applies to the channel.
                    if (oldest > 0) {
                        val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val isCachePrevSynced = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        val callback = toEntityCallback(oldest, latest, isCachePrevSynced)
                        eitherGroupOrFeed(channel, callback)
                    }
                }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
                BaseMessage.buildFromSerializedData(serializedData)
                null
            }
            else -> null
        }
    }

    /**
     * Builds the row for a channel, used by both update and upsert.
     */
    override fun toContentValues(content: BaseChannel): ContentValues {
        return ContentValues().apply {
            when (BaseChannel::class) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    // The group or feed callback writes its columns into this ContentValues first,
                    // before the serialized bytes and the channel type are added.
                    eitherGroupOrFeed(content, toContentValuesCallback(this))
                    put("serialized_data", content.serialize())
                    put("channel_type", content.channelType.value)
                }
                UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                    val baseMessage = content as BaseMessage
                    put("channel_url", baseMessage.channelUrl)
                    put("channel_type", baseMessage.channelType.value)
                    put("message_id", baseMessage.messageId)
                    put("request_id", baseMessage.requestId)
                    put("created_at", baseMessage.createdAt)
                    put("updated_at", baseMessage.updatedAt)
                    put("sending_status", baseMessage.sendingStatus.value)
                    put("notification_message_status", baseMessage.notificationMessageStatus.value)
                    put("custom_type", baseMessage.customType)
                    // A message without a sender gets an empty sender_user_id.
                    put("sender_user_id", baseMessage.sender?.userId ?: "")
                    put(
                        "message_type", when (baseMessage) {
                            is UserMessage -> MessageTypeFilter.USER.value
                            is FileMessage -> MessageTypeFilter.FILE.value
                            is AdminMessage -> MessageTypeFilter.ADMIN.value
                            else -> ""
                        }
                    )
                    put("parent_message_id", baseMessage.parentMessageId)
                    put("is_reply_to_channel", baseMessage.isReplyToChannel)
                    if (baseMessage is UserMessage) {
                        // Only user messages carry a poll; a missing poll and non-user messages
                        // both store a poll_id of 0.
                        put("poll_id", baseMessage.poll?.id ?: 0)
                    } else {
                        put("poll_id", 0)
                    }
                    put("serialized_data", baseMessage.serialize())
                    put("auto_resend_registered", baseMessage.isAutoResendRegistered)
                }
            }
        }
    }
}
