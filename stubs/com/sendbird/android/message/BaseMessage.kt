// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.message

import com.sendbird.android.user.User

/**
 * A message of a channel: its text, custom data and creation time.
 */
open class BaseMessage(
    val messageId: Long,
    val message: String,
    val data: String,
    val createdAt: Long,
)

/**
 * A text message a user sent.
 */
class UserMessage(messageId: Long, message: String, createdAt: Long, val sender: User?) :
    BaseMessage(messageId, message, "", createdAt)
