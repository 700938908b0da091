/*
 * Wraps one nullable CAIP345 value as a wallet's capabilities for Moshi.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletCapabilities(val caip345: CAIP345?)
