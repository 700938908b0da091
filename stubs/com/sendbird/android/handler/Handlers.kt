// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.handler

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

/** Called when a request without a result ends; e is null on success. */
fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

/** Called with the channel that was fetched, or the error. */
fun interface GroupChannelCallbackHandler {
    fun onResult(groupChannel: GroupChannel?, e: SendbirdException?)
}

/** Called when the disconnect finished. */
fun interface DisconnectHandler {
    fun onDisconnected()
}

/** Called with the user's push trigger option, or the error. */
fun interface PushTriggerOptionHandler {
    fun onResult(option: SendbirdChat.PushTriggerOption?, e: SendbirdException?)
}

/** Called when a push token was registered, or failed to be. */
fun interface PushTokenWithStatusHandler {
    fun onRegistered(status: PushTokenRegistrationStatus, e: SendbirdException?)
}

/** Steps of the SDK's initialization. */
interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

/** Changes of the channels a collection holds. */
interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}

/** Events of the user's channels. */
abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
}

/** Events of the user's group channels. */
abstract class GroupChannelHandler : BaseChannelHandler()

/** Called with the message that was sent, or the error. */
fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}

/** Called with the messages that were fetched, or the error. */
fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

/** Called with the connected user, or the error. */
fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}
