/*
 * Converts CosmosSignDirect.SignatureData to and from a JSON object whose "signature" and "signed"
 * values are nested objects. Each nested object is handled by the adapter that Moshi supplies for
 * its type. Reading walks the keys in any order and hands each known value to its nested adapter.
 * It discards unknown keys and builds SignatureData only when both fields were read. Writing emits
 * "signature" and then "signed".
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CosmosSignDirect_SignatureDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CosmosSignDirect.SignatureData>() {
    val options: JsonReader.Options = JsonReader.Options.of("signature","signed")
    /**
     * Both nested adapters are fetched once, when this adapter is constructed, and reused on every
     * call.
     */
    val signatureAdapter: JsonAdapter<CosmosSignDirect.Signature> =
        moshi.adapter(CosmosSignDirect.Signature::class.java, emptySet(), "signature")
    val signedAdapter: JsonAdapter<CosmosSignDirect.Signed> = moshi.adapter(CosmosSignDirect.Signed::class.java, emptySet(), "signed")

    override fun toString(): String = "GeneratedJsonAdapter(CosmosSignDirect.SignatureData)"
    override fun fromJson(reader: JsonReader): CosmosSignDirect.SignatureData {
        reader.beginObject()
        var signature__: CosmosSignDirect.Signature? = null
        var signed__: CosmosSignDirect.Signed? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter reads the entire nested object. A JSON null throws
                    // instead of being stored.
                    signature__ = signatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
                        "signature", reader)
                }
                1 -> {
                    signed__ = signedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signed",
                        "signed", reader)
                }
                -1 -> {
                    // Both calls are needed. Skipping only the name would leave the value in the
                    // stream, and skipValue also drops a whole nested value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"signed":{...}} with no "signature" key reaches here with signature__
        // still null and throws missingProperty.
        var result = CosmosSignDirect.SignatureData(
            signature = signature__ ?: throw Util.missingProperty("signature", "signature", reader),
			signed = signed__ ?: throw Util.missingProperty("signed", "signed", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CosmosSignDirect.SignatureData?) {
        // A null SignatureData fails here. Callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        signatureAdapter.toJson(writer, value_.signature)
        writer.name("signed")
        signedAdapter.toJson(writer, value_.signed)
        writer.endObject()
    }
}
