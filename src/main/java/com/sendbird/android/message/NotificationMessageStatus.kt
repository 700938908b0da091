/*
 * Enumerates notification message states with their string codes.
 */
package com.sendbird.android.message

public enum class NotificationMessageStatus(public val value: String) {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ"),
    ;

    public companion object {
        /**
         * Case-insensitive lookup; unmatched strings default to SENT rather than null.
         */
        internal fun from(value: String): NotificationMessageStatus = values().firstOrNull { it.value.equals(value, true) } ?: SENT
    }
}
