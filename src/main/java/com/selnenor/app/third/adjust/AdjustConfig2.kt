/*
 * Fixes ten Adjust configurations as a sealed set of singleton objects, each holding an app token
 * plus the event tokens for a deposit and for a successful registration. Because the class is
 * sealed, a when over AdjustConfig2 can cover all ten objects without an else branch.
 */
package com.selnenor.app.third.adjust

/**
 * appToken identifies the app setup, while deposits and registerSuc are the event tokens matching
 * a deposit and a completed registration.
 */
sealed class AdjustConfig2(val appToken: String, val deposits: String, val registerSuc: String) {
    /**
     * The ten objects differ only in their three strings; picking one selects the whole token set
     * at once, so tokens from different objects are not mixed.
     */
    object AdjustEventA : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_A",
        deposits = "ADJUST_DEPOSIT_TOKEN_A",
        registerSuc = "ADJUST_REGISTER_TOKEN_A"
    )

    object AdjustEventB : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_B",
        deposits = "ADJUST_DEPOSIT_TOKEN_B",
        registerSuc = "ADJUST_REGISTER_TOKEN_B"
    )

    object AdjustEventC : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_C",
        deposits = "ADJUST_DEPOSIT_TOKEN_C",
        registerSuc = "ADJUST_REGISTER_TOKEN_C"
    )

    object AdjustEventD : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_D",
        deposits = "ADJUST_DEPOSIT_TOKEN_D",
        registerSuc = "ADJUST_REGISTER_TOKEN_D"
    )

    object AdjustEventE : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_E",
        deposits = "ADJUST_DEPOSIT_TOKEN_E",
        registerSuc = "ADJUST_REGISTER_TOKEN_E"
    )

    object AdjustEventF : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_F",
        deposits = "ADJUST_DEPOSIT_TOKEN_F",
        registerSuc = "ADJUST_REGISTER_TOKEN_F"
    )

    object AdjustEventG : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_G",
        deposits = "ADJUST_DEPOSIT_TOKEN_G",
        registerSuc = "ADJUST_REGISTER_TOKEN_G"
    )

    object AdjustEventH : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_H",
        deposits = "ADJUST_DEPOSIT_TOKEN_H",
        registerSuc = "ADJUST_REGISTER_TOKEN_H"
    )

    object AdjustEventI : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_I",
        deposits = "ADJUST_DEPOSIT_TOKEN_I",
        registerSuc = "ADJUST_REGISTER_TOKEN_I"
    )

    object AdjustEventJ : AdjustConfig2(
        appToken = "ADJUST_APP_TOKEN_J",
        deposits = "ADJUST_DEPOSIT_TOKEN_J",
        registerSuc = "ADJUST_REGISTER_TOKEN_J"
    )
}
