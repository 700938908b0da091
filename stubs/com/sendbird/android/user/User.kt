// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.user

/**
 * A chat user.
 */
open class User(
    val userId: String,
    val nickname: String = "",
    val plainProfileImageUrl: String = "",
    val friendName: String? = null,
    val connectionStatus: ConnectionStatus = ConnectionStatus.NON_AVAILABLE,
) {
    /** Whether the user is connected now. */
    enum class ConnectionStatus { NON_AVAILABLE, ONLINE, OFFLINE }
}

/** A user who is a member of a channel. */
class Member(userId: String, nickname: String = "", connectionStatus: ConnectionStatus = ConnectionStatus.NON_AVAILABLE) :
    User(userId, nickname, connectionStatus = connectionStatus)
