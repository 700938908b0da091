/*
 * Lists the review states a message can carry, each with its wire string.
 */
package com.sendbird.android.message

/**
 * Represents status of message review.
 */
public enum class MessageReviewStatus(public val value: String) {
    IN_REVIEW("in_review"),
    APPROVED("approved"),
    ;

    public companion object {
        /**
         * Matches ignoring case; unknown or null input returns null.
         */
        internal fun from(value: String?) = values().firstOrNull { it.value.equals(value, true) }
    }
}
