// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.push

/** Outcome of registering a push token. */
enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }
