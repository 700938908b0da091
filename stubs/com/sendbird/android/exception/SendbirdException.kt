// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.exception

/**
 * An error of the chat SDK, with the server's error code.
 */
class SendbirdException(message: String?, val code: Int = 0) : Exception(message)
