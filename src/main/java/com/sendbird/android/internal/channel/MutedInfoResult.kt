/*
 * Turns one JSON object holding mute data into five read-only values: a mute flag, an optional
 * description, two timestamps and a remaining duration. The constructor reads each key once, in
 * its init block, and keeps nothing else from the object afterwards. Each key goes through the
 * same steps: check the key exists, read it by JSON element kind, log any conversion failure, then
 * fall back to a default. The flag defaults to false, the three long values to -1, and the
 * description to null, so a missing or malformed key never makes construction throw.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * All parsing happens during construction, so every property is fixed once the object exists and
 * needs no further calls before use.
 */
public class MutedInfoResult(obj: JsonObject) {

    /**
     * False unless the payload carries a value that Gson reads as true.
     */
    public val isMuted: Boolean
    public val description: String?
    public val startAt: Long
    /**
     * Like startAt, a -1 here means the key was absent, null or could not be read as a long.
     */
    public val endAt: Long
    /**
     * Uses the same -1 fallback as the two timestamps, so a caller cannot tell a missing key from
     * a value that failed to parse.
     */
    public val remainingDuration: Long

    init {
        // Objects and arrays are cast directly; a failed cast is logged by the outer catch and yields the default.
        isMuted =
            (if (obj.has("is_muted")) {
                // The outer try turns any exception raised while reading the element into null,
                // which the elvis below then replaces with the default.
                try {
                    // In Gson an explicit JSON null is a JsonNull, not a JsonPrimitive, so it
                    // reaches the else branch and becomes null without being logged.
                    obj.get("is_muted").let { element ->
                        when (element) {
                            is JsonPrimitive -> {
                                try {
                                    // Gson returns a boolean primitive directly and otherwise
                                    // parses the text case-insensitively as "true". So "TRUE"
                                    // gives true, while "yes" or the number 1 give false rather
                                    // than throwing.
                                    element.asBoolean
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger.dev("Json parse expected : Boolean, actual: $element")
                                    }
                                    null
                                }
                            }

                            is JsonObject -> {
                                element as Boolean
                            }

                            is JsonArray -> {
                                element as Boolean
                            }

                            else -> null
                        }
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            })
                ?: false

        // There is no elvis fallback here, so the description stays null when the key is missing,
        // null or unreadable.
        description =
            (if (obj.has("description")) {
                try {
                    obj.get("description").let { element ->
                        when (element) {
                            is JsonPrimitive -> {
                                try {
                                    // A numeric or boolean primitive comes back as its text form,
                                    // so 5 becomes "5" instead of failing.
                                    element.asString
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger.dev("Json parse expected : String, actual: $element")
                                    }
                                    null
                                }
                            }

                            is JsonObject -> {
                                element as String
                            }

                            is JsonArray -> {
                                element as String
                            }

                            else -> null
                        }
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            })

        // Defaults to -1 through the elvis below whenever the key is missing or its value cannot
        // become a long.
        startAt =
            (if (obj.has("start_at")) {
                try {
                    obj.get("start_at").let { element ->
                        when (element) {
                            is JsonPrimitive -> {
                                try {
                                    // A numeric primitive is truncated through longValue, so
                                    // 1700.9 becomes 1700. A string is parsed, so "42" becomes 42,
                                    // but "abc" throws NumberFormatException; that is logged,
                                    // gives null, and the field ends as -1.
                                    element.asLong
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger.dev("Json parse expected : Long, actual: $element")
                                    }
                                    null
                                }
                            }

                            is JsonObject -> {
                                element as Long
                            }

                            is JsonArray -> {
                                element as Long
                            }

                            else -> null
                        }
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            })
                ?: -1L

        // Read the same way as startAt, with the same -1 result on a missing or bad value.
        endAt =
            (if (obj.has("end_at")) {
                try {
                    obj.get("end_at").let { element ->
                        when (element) {
                            is JsonPrimitive -> {
                                try {
                                    element.asLong
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger.dev("Json parse expected : Long, actual: $element")
                                    }
                                    null
                                }
                            }

                            is JsonObject -> {
                                element as Long
                            }

                            is JsonArray -> {
                                element as Long
                            }

                            else -> null
                        }
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            })
                ?: -1L

        // Read the same way as startAt. A string such as "60" parses to 60, while "1m" fails and
        // leaves -1.
        remainingDuration =
            (if (obj.has("remaining_duration")) {
                try {
                    obj.get("remaining_duration").let { element ->
                        when (element) {
                            is JsonPrimitive -> {
                                try {
                                    element.asLong
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger.dev("Json parse expected : Long, actual: $element")
                                    }
                                    null
                                }
                            }

                            is JsonObject -> {
                                element as Long
                            }

                            is JsonArray -> {
                                element as Long
                            }

                            else -> null
                        }
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            })
                ?: -1L
    }

    public override fun toString(): String {
        // With every key missing this prints isMuted=false, description=null and -1 for startAt,
        // endAt and remainingDuration.
        return "MutedInfoResult(isMuted=$isMuted, description=$description, startAt=$startAt, endAt=$endAt, remainingDuration=$remainingDuration)"
    }
}
