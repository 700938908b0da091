/*
 * Converts GasUsed to and from a JSON object with three numeric cost fields, using Moshi's
 * streaming reader and writer. Reading matches each key against a precomputed options table, sends
 * each value through one shared boxed-Long adapter, and builds GasUsed once the object closes.
 * Writing emits the same three keys in a fixed order.
 */
package com.valtatix.sign.engine.model.tvf

import com.valtatix.sign.engine.model.tvf.SignAndExecute.GasUsed
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignAndExecute_GasUsedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GasUsed>() {

    /**
     * selectName returns a key's position in this list, so branches 0 to 2 in fromJson depend on
     * this order; reordering the keys would assign values to the wrong fields.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("computation_cost", "storage_cost", "storage_rebate")

    /**
     * Boxed Long type, so a JSON null reads as null instead of failing; the same adapter serves
     * all three fields.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "computation_cost")

    override fun toString(): String {
        // 44 is exactly the length of the built text: 21 + 22 + 1 characters.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("SignAndExecute.GasUsed").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GasUsed {
        reader.beginObject()
        // A key absent from the JSON leaves its variable null, and a repeated key keeps its last
        // value.
        var computationCost: Long? = null
        var storageCost: Long? = null
        var storageRebate: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key not in options gives -1; skipping both the name and its value keeps
                    // the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    computationCost = longAdapter.fromJson(reader)
                }
                1 -> {
                    storageCost = longAdapter.fromJson(reader)
                }
                2 -> {
                    storageRebate = longAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return GasUsed(
                computationCost,
                storageCost,
                storageRebate)
    }

    override fun toJson(writer: JsonWriter, value_: GasUsed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("computation_cost")
        longAdapter.toJson(writer, value_.computation_cost)
        writer.name("storage_cost")
        longAdapter.toJson(writer, value_.storage_cost)
        writer.name("storage_rebate")
        longAdapter.toJson(writer, value_.storage_rebate)
        writer.endObject()
    }
}
