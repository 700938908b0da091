package app.channel

import com.selnenor.app.third.adjust.AdjustConfig2

/**
 * Each channel pairs a display name with its AdjustConfig2 store value; names keep their own
 * casing, unlike the lowercase keys AppChannel matches.
 */
sealed class Channel2(
    val name: String,
    val adjustAppStore: AdjustConfig2,
) {
    object GooglePlayChannel : Channel2("GooglePlay", AdjustConfig2.GooglePlay)
    object ApkPureChannel : Channel2("ApkPure", AdjustConfig2.ApkPure)

    object UpToDownChannel : Channel2("UpToDown", AdjustConfig2.UpToDown)

    object HuaweiChannel : Channel2("HuaWei", AdjustConfig2.HuaWei)

    object XiaomiChannel : Channel2("Xiaomi", AdjustConfig2.Xiaomi)

    object OppoChannel : Channel2("OPPO", AdjustConfig2.Oppo)

    object VivoChannel : Channel2("VIVO", AdjustConfig2.Vivo)

    object SamsungChannel : Channel2("Samsung", AdjustConfig2.Samsung)

    object TranssionGlobalChannel : Channel2("TranssionGlobal", AdjustConfig2.TranssionGlobal)

    object TranssionIndiaChannel : Channel2("TranssionIndia", AdjustConfig2.TranssionIndia)
}
