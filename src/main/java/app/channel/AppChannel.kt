/*
 * Maps a channel string to one of the Channel2 singletons and caches the result for the process
 * lifetime; callers read it through currentChannel, whose first call triggers resolution.
 */
package app.channel

import java.util.Locale

import kotlin.LazyThreadSafetyMode

object AppChannel {
    private val channelLazy: Lazy<Channel2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveChannel()
    }

    private fun resolveChannel(): Channel2 {
        var channel = "GooglePlay"
        // Lowercasing with Locale.ROOT makes matching case-insensitive; "GooglePlay" becomes
        // "googleplay", matches no branch, and lands in else.
        return when (channel.lowercase(Locale.ROOT)) {
            "huawei" -> Channel2.HuaweiChannel
            "xiaomi" -> Channel2.XiaomiChannel
            "samsung" -> Channel2.SamsungChannel
            "oppo" -> Channel2.OppoChannel
            "vivo" -> Channel2.VivoChannel
            "apkpure" -> Channel2.ApkPureChannel
            "uptodown" -> Channel2.UpToDownChannel
            "transsionindia" -> Channel2.TranssionIndiaChannel
            "transsionglobal" -> Channel2.TranssionGlobalChannel
            else -> Channel2.GooglePlayChannel
        }
    }

    @JvmStatic
    fun currentChannel(): Channel2 {
        return channelLazy.value
    }
}
