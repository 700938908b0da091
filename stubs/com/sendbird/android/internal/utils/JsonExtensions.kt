// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** The value under [key] read as [T], or null when it is absent, JSON null or of another kind. */
inline fun <reified T> JsonObject.getOrNull(key: String): T? = get(key)?.getOrNull<T>()

/** This element read as [T], or null when it is JSON null or of another kind. */
inline fun <reified T> JsonElement.getOrNull(): T? = runCatching {
    if (isJsonNull) return@runCatching null
    val value: Any? = when (T::class) {
        String::class -> if (isJsonPrimitive) asString else null
        Boolean::class -> if (isJsonPrimitive && asJsonPrimitive.isBoolean) asBoolean else null
        Long::class -> if (isJsonPrimitive) asLong else null
        Int::class -> if (isJsonPrimitive) asInt else null
        Double::class -> if (isJsonPrimitive) asDouble else null
        Float::class -> if (isJsonPrimitive) asFloat else null
        JsonObject::class -> if (isJsonObject) asJsonObject else null
        JsonArray::class -> if (isJsonArray) asJsonArray else null
        JsonPrimitive::class -> if (isJsonPrimitive) asJsonPrimitive else null
        JsonElement::class -> this
        else -> null
    }
    value as? T
}.getOrNull()

/** Puts [value] under [key] only when it is not null. */
fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}

/** Adds [value] under [key] only when it is not null. */
fun JsonObject.addIfNonNull(key: String, value: Any?) {
    when (value) {
        null -> Unit
        is JsonElement -> add(key, value)
        is String -> addProperty(key, value)
        is Number -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        else -> addProperty(key, value.toString())
    }
}

/** Adds [map] under [key] as a JSON object only when it is not null or empty. */
fun JsonObject.addIfNotEmpty(key: String, map: Map<String, *>?) {
    if (map.isNullOrEmpty()) return
    add(key, JsonObject().apply { map.forEach { (k, v) -> addIfNonNull(k, v) } })
}
