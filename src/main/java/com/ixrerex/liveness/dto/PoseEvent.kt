/*
 * Parses a JSON array of named entries into a z, copying a timestamp and integer readings into its
 * fields; invalid JSON, an empty array or a zero field a all yield null.
 */
package com.ixrerex.liveness.dto

import com.ixrerex.commons.log.Log
import ixrerex.liveness.a0
import ixrerex.liveness.z
import org.json.JSONArray
import org.json.JSONException

internal class PoseEvent {
    companion object {
        fun fromString(message: String): z? {
            try {
                val jsonArray = JSONArray(message)

                if (jsonArray.length() == 0) return null

                val posEvent = z()

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.optJSONObject(i)

                    // Non-object entries are skipped, and when several entries share a name or a
                    // timestamp, the last one wins.
                    if (jsonObject != null) {
                        if (jsonObject.has("timestamp")) {
                            posEvent.a = jsonObject.getString("timestamp").toLong()
                        }

                        // An entry without a name matches no branch, but its timestamp still
                        // counts.
                        val name = jsonObject.optString("name", "")

                        when (name) {
                            "face_roi" -> {
                                // For example "10,20,30,40" becomes the list [10, 20, 30, 40]
                                // before it goes to a0.a.
                                val roi = jsonObject.getString("value").split(",").map { it.toInt() }
                                posEvent.b = a0.a(roi)
                            }

                            "sequence_id" -> {
                                posEvent.e = jsonObject.getString("value").toInt()
                            }

                            "pseudo_pitch" -> {
                                posEvent.f = jsonObject.getString("value").toInt()
                            }

                            "pseudo_yaw" -> posEvent.g = jsonObject.getString("value").toInt()
                            "shift" -> posEvent.d = jsonObject.getString("value").toInt()
                            "iod" -> posEvent.c = jsonObject.getString("value").toInt()
                        }
                    }
                }

                // A timestamp of "0" therefore yields null, the same as invalid input.
                if (posEvent.a != 0L) {
                    return posEvent
                }
            } catch (e: JSONException) {
                // A missing "value" key makes getString throw JSONException, so one bad entry
                // discards the whole array.
                Log.e("Could not parse pose event: $e")
            }

            return null
        }
    }
}
