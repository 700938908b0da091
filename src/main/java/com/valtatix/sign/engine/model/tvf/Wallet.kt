/*
 * Wallet record with a required id and optional capabilities, mapped by Moshi.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wallet(val id: String, val capabilities: WalletCapabilities?)
