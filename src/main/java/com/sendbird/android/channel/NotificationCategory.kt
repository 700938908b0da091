/*
 * Builds a notification category from a JSON object by reading its id, name and is_default fields,
 * using 0, an empty string and false when a field is missing, JSON null or unreadable. Each parse
 * helper returns null on failure and logs unexpected values, so a malformed field does not abort
 * construction. customType is derived lazily from the parsed fields, and toJson writes them back
 * under the same keys.
 */
package com.sendbird.android.channel

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

public class NotificationCategory(obj: JsonObject) {

    public val id: Long = parseId(obj) ?: 0
    public val name: String = parseName(obj) ?: ""
    public val isDefault: Boolean = parseIsDefault(obj) ?: false

    /**
     * A default category maps to the wildcard "*"; any other category uses its id as decimal text,
     * so id 42 gives "42".
     */
    public val customType: String by lazy {
        when {
            isDefault -> "*"
            else -> "$id"
        }
    }

    private fun parseId(json: JsonObject) = try {
        when {
            json["id"] is JsonPrimitive -> {
                try {
                    // asLong also parses numeric strings, so "42" yields 42; a non-numeric string
                    // or a boolean throws and ends as null.
                    json["id"].asLong
                } catch (e: Exception) {
                    if (json["id"] !is JsonNull) {
                        Logger.dev("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: ${json["id"]}")
                    }
                    null
                }
            }
            json["id"] is JsonObject || json["id"] is JsonArray -> {
                json["id"] as Long
            }
            else -> null
        }
    } catch (e: Exception) {
        // Any other failure becomes null, so the property default of 0 applies.
        Logger.d(e)
        null
    }

    private fun parseName(json: JsonObject) = try {
        when {
            json["name"] is JsonPrimitive -> {
                try {
                    // A number primitive is returned as its text, so 5 yields "5".
                    json["name"].asString
                } catch (e: Exception) {
                    if (json["name"] !is JsonNull) {
                        Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: ${json["name"]}")
                    }
                    null
                }
            }
            json["name"] is JsonObject || json["name"] is JsonArray -> {
                json["name"] as String
            }
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }

    private fun parseIsDefault(json: JsonObject) = try {
        when {
            json["is_default"] is JsonPrimitive -> {
                try {
                    // Non-boolean primitives are parsed as text, so only "true" in any letter case
                    // gives true; "yes" or 1 gives false rather than null.
                    json["is_default"].asBoolean
                } catch (e: Exception) {
                    if (json["is_default"] !is JsonNull) {
                        Logger.dev("Json parse expected : ${Boolean::class.javaObjectType.simpleName}, actual: ${json["is_default"]}")
                    }
                    null
                }
            }
            json["is_default"] is JsonObject || json["is_default"] is JsonArray -> {
                json["is_default"] as Boolean
            }
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }

    /**
     * Writes the parsed values, so missing input fields come out as their defaults.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("is_default", isDefault)
        }
    }

    override fun toString(): String {
        return "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
    }
}
