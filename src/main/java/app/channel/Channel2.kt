/*
 * Defines the closed set of distribution channels as singletons, each pairing a display name with
 * an AdjustConfig2 value; AppChannel returns one of them, and sealing lets a when over Channel2 be
 * exhaustive.
 */
package app.channel

import com.selnenor.app.third.adjust.AdjustConfig2

sealed class Channel2(
    val name: String,
    val adjustAppStore: AdjustConfig2,
) {
    object GooglePlayChannel : Channel2("GooglePlay", AdjustConfig2.AdjustEventA)
    object ApkPureChannel : Channel2("ApkPure", AdjustConfig2.AdjustEventB)

    object UpToDownChannel : Channel2("UpToDown", AdjustConfig2.AdjustEventC)

    /**
     * The name keeps its own casing, while AppChannel matches lowercase keys, so name need not
     * equal the matched string.
     */
    object HuaweiChannel : Channel2("HuaWei", AdjustConfig2.AdjustEventD)

    object XiaomiChannel : Channel2("Xiaomi", AdjustConfig2.AdjustEventE)

    object OppoChannel : Channel2("OPPO", AdjustConfig2.AdjustEventF)

    object VivoChannel : Channel2("VIVO", AdjustConfig2.AdjustEventG)

    object SamsungChannel : Channel2("Samsung", AdjustConfig2.AdjustEventH)

    object TranssionGlobalChannel : Channel2("TranssionGlobal", AdjustConfig2.AdjustEventI)

    object TranssionIndiaChannel : Channel2("TranssionIndia", AdjustConfig2.AdjustEventJ)
}
