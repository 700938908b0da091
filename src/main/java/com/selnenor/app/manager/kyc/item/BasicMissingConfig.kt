/*
 * Turns a JSON payload's "missingFields" array into a list of Field entries and bundles it with a
 * country code and an exemption flag supplied by the caller. findField then looks up one entry by
 * name, ignoring case. parse never sets changeCountry, so it stays false.
 */
package com.selnenor.app.manager.kyc.item

import androidx.annotation.Keep
import app.util.JsonUtil
import com.google.common.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

@Keep
data class BasicMissingConfig(
    val missingFields: List<Field> = listOf(),
    val countryIso2Code: String = "",
    val isKycExempt: Boolean = false,
    var changeCountry: Boolean = false  //初始默认为false
) {

    /**
     * The first field whose name matches, ignoring case, wins. A null or empty key, or no match,
     * gives null.
     */
    fun findField(key: String?): Field? {
        if (key.isNullOrEmpty()) return null
        return missingFields.firstOrNull {
            it.fieldName.lowercase() == key.lowercase()
        }
    }

    companion object {
        /**
         * If the text is not a JSON object, or has no "missingFields" array, the result has an
         * empty field list. If one element fails to parse, only that element is skipped.
         */
        fun parse(
            json: String,
            countryIso2Code: String,
            isKycExempt: Boolean
        ): BasicMissingConfig {
            val missingFields = arrayListOf<Field>()
            try {
                val missingInfoArray = JSONObject(json).getJSONArray("missingFields")
                for (i in 0 until missingInfoArray.length()) {
                    try {
                        val eleObj = missingInfoArray.getJSONObject(i)
                        val fieldName = eleObj.optString("fieldName")
                        var value = ""
                        var valueList = listOf<String>()
                        var options = listOf<Option>()
                        if (eleObj.has("value")) {
                            val valueObj = eleObj.opt("value")
                            // A string value fills value and an array fills valueList. Any other
                            // type, such as a number or JSON null, leaves both empty.
                            when (valueObj) {
                                is String -> value = valueObj
                                is JSONArray -> valueList = JsonUtil.fromJson(
                                    valueObj.toString(),
                                    object : TypeToken<List<String>>() {}.type
                                )
                            }
                        }
                        if (eleObj.has("options")) {
                            // A present but non-array "options" entry falls back to "[]", giving
                            // an empty option list.
                            options = JsonUtil.fromJson(
                                eleObj.optJSONArray("options")?.toString() ?: "[]",
                                object : TypeToken<List<Option>>() {}.type
                            )
                        }
                        val field = Field(fieldName, value, valueList, options)
                        missingFields.add(field)
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
            return BasicMissingConfig(
                missingFields,
                countryIso2Code,
                isKycExempt
            )
        }
    }

}
