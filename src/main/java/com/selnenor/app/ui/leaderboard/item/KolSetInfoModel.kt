/*
 * Carries a user's profile and what they choose to show, as mutable Java fields. It is
 * Serializable, so it can be passed whole through Java serialization.
 */
package com.selnenor.app.ui.leaderboard.item

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class KolSetInfoModel(
    @JvmField var avatar: String? = null,
    @JvmField var showBalance: Boolean = false,
    @JvmField var showPosition: Boolean = false,
    @JvmField var nickName: String? = null,
    @JvmField var userId: Int? = null,
    @JvmField var copierRestriction: Boolean? = null,

    @JvmField var syncMaster: Boolean = false,
    @JvmField var starTrader: Boolean = false
): Serializable
