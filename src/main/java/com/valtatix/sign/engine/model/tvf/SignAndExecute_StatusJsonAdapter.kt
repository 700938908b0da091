/*
 * Converts Status, a wrapper around one string, to and from a JSON object holding a single
 * "status" key. Reading skips every other key and yields Status(null) when "status" is missing or
 * null. Writing always emits that one key.
 */
package com.valtatix.sign.engine.model.tvf

import com.valtatix.sign.engine.model.tvf.SignAndExecute.Status
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignAndExecute_StatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Status>() {

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("status")

    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SignAndExecute.Status").append(')')
        }
    }

    /**
     * An empty object {} returns Status(null), and {"status":"ok","x":1} returns Status("ok")
     * after skipping x.
     */
    override fun fromJson(reader: JsonReader): Status {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Status(
                status)
    }

    override fun toJson(writer: JsonWriter, value_: Status?) {
        // Null input is rejected here; a caller that must write null has to wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
