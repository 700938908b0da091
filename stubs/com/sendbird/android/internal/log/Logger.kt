// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.internal.log

import android.util.Log

/** The SDK's internal logger: writes to logcat under one tag. */
object Logger {
    private const val TAG = "SendbirdChat"

    /** A developer-level (verbose) message. */
    @JvmStatic
    fun dev(message: String) {
        Log.v(TAG, message)
    }

    /** A debug message. */
    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    /** A caught throwable, at debug level. */
    @JvmStatic
    fun d(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }

    /** A warning. */
    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }
}
