/*
 * Holds one field's name, its current value or values, and its choosable options, and maps stored
 * values back to options, ignoring case.
 */
package com.selnenor.app.manager.kyc.item

import androidx.annotation.Keep

@Keep
data class Field(
    val fieldName: String = "",
    var value: String = "",
    var valueList: List<String> = listOf(),
    val options: List<Option> = listOf()
) {
    fun findOptionByValue(value: String?): Option? {
        if (options.isNullOrEmpty() || value.isNullOrEmpty()) {
            return null
        }
        return options.firstOrNull {
            it.value.lowercase() == value.lowercase()
        }
    }

    /**
     * Null or empty input gives null. Unmatched items are dropped and input order is kept; with
     * only option "A", ["a","x"] gives [A].
     */
    fun findOptionByValueList(itemList: List<String>?): List<Option>? {
        if (itemList.isNullOrEmpty()) return null
        val list = arrayListOf<Option>()
        itemList.forEach {
            val option = findOptionByValue(it)
            if (option != null) {
                list.add(option)
            }
        }
        return list
    }

}
