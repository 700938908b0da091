// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android

/** State of the connection to the chat server. */
enum class ConnectionState { CONNECTING, OPEN, CLOSED }
