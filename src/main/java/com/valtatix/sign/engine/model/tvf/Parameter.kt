/*
 * Moshi-serializable pair of a type_url string and a ContractValue, both nullable.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Parameter(
    val type_url: String?,
    @Json(name = "value") val value: ContractValue?
)
