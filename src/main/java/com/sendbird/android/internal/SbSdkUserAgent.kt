/*
 * Builds a query-string fragment that describes the running chat SDK. It contains the main SDK
 * entry, the platform name, the OS version, any registered extension SDKs and any custom pairs, in
 * that order, written as key=value items joined by ampersands.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

class SbSdkUserAgent {
    val mainSdkInfo = SendbirdSdkInfo(
        product = SendbirdProduct.CHAT,
        platform = SendbirdPlatform.ANDROID,
        version = SendbirdChat.getSdkVersion()
    )

    val extensionSdks = mutableMapOf<SendbirdProduct, SendbirdSdkInfo>()

    val deviceOsPlatform = "android"

    val osVersion = SendbirdChat.getOsVersion()

    /**
     * Custom key-value pairs to be added to the query parameter.
     */
    val customData = mutableMapOf<String, String>()

    /**
     * Returns the query parameter as a string.
     */
    fun toQueryParamFormat() = mutableListOf(
        "main_sdk_info" to mainSdkInfo.toString(),
        "device_os_platform" to deviceOsPlatform,
        "os_version" to osVersion,
    ).apply {
        if (extensionSdks.isNotEmpty()) {
            // All extension entries are comma-joined into a single value, and when the map is
            // empty the key is left out.
            add("extension_sdk_info" to extensionSdks.values.joinToString(separator = ",") { it.toString() })
        }

        // Custom pairs come last, in the map's insertion order, and their text is inserted as-is.
        addAll(customData.toList())
    }.joinToString(separator = "&") { "${it.first}=${it.second}" }
}
