/*
 * Converts CosmosSignDirect.PubKey to and from a JSON object with two string fields, "type" and
 * "value". fromJson accepts the keys in any order and skips keys it does not know. It builds the
 * PubKey only after the object is closed. toJson writes both fields in a fixed order through the
 * same string adapter.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CosmosSignDirect_PubKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CosmosSignDirect.PubKey>() {
    /**
     * The index of each name here is its branch number in fromJson: 0 is "type" and 1 is "value".
     * Reordering these names means reordering those branches too.
     */
    val options: JsonReader.Options = JsonReader.Options.of("type","value")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(CosmosSignDirect.PubKey)"
    override fun fromJson(reader: JsonReader): CosmosSignDirect.PubKey {
        reader.beginObject()
        var type__: String? = null
        var value__: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, so null is never stored.
                    type__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                1 -> {
                    value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, and that throws missingProperty. A
        // repeated key keeps its last value.
        var result = CosmosSignDirect.PubKey(
            type = type__ ?: throw Util.missingProperty("type", "type", reader),
			value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CosmosSignDirect.PubKey?) {
        // A null PubKey throws here, and null is never written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
