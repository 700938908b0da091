/*
 * Represents one decoded barcode as a format name and its raw payload bytes. Equality and hashing
 * compare the array by content rather than by reference, so two results with the same format and
 * bytes match in sets and maps. toJson emits the payload as unwrapped Base64 under "data".
 */
package com.ixrerex.core.extraction.barcode.model

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

data class Barcode(
    val format: String,
    val bytes: ByteArray
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Barcode
        if (format != other.format) return false
        if (!bytes.contentEquals(other.bytes)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = format.hashCode()
        result = 31 * result + bytes.contentHashCode()
        return result
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("format", format)
        jsonObject.put(
            "data",
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        )
        return jsonObject
    }

}
