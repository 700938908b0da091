/*
 * This is the response wrapper for the account assets request, and its assets list defaults to
 * empty.
 */
package com.selnenor.app.manager.spot.dto

import androidx.annotation.Keep

@Keep
data class AccountAssetsData(
    val assets: List<AccountAssetItem> = emptyList()
)
