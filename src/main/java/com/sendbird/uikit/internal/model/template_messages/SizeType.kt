/*
 * Serializable enum with two values, encoded and decoded as the strings "fixed" and "flex".
 */
package com.sendbird.uikit.internal.model.template_messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SizeType {
    @SerialName("fixed")
    Fixed,
    @SerialName("flex")
    Flex
}
