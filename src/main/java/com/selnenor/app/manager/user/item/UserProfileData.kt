/*
 * Bundles user profile fields; every field has a default, so a no-argument instance is possible.
 */
package com.selnenor.app.manager.user.item

import androidx.annotation.Keep

@Keep
data class UserProfileData(
    val authUser: TUserInfo = TUserInfo(),
    val displayNickname: String = "",
    val registerRegionCode: String = "",
    val kolWhitelistChannel: Boolean = false,
)
