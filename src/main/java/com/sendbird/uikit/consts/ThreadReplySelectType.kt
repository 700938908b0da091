/*
 * Maps string values to reply-selection constants; any unmatched string resolves to THREAD.
 */
package com.sendbird.uikit.consts

enum class ThreadReplySelectType(val value: String) {
    PARENT("parent"),
    THREAD("thread");

    companion object {
        @JvmStatic
        fun from(value: String): ThreadReplySelectType {
            return values().find { it.value == value } ?: THREAD
        }
    }
}
