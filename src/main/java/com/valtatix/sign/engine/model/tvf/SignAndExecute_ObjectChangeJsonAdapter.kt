/*
 * Converts ObjectChange to and from a JSON object with three string fields and one numeric
 * version. fromJson walks the object key by key, picks the field by its index in the options
 * table, reads it with the shared String or boxed-Long adapter, and constructs ObjectChange after
 * endObject. toJson writes all four keys in a fixed order, passing nulls through to the value
 * adapters. Calling toJson with a null ObjectChange throws.
 */
package com.valtatix.sign.engine.model.tvf

import com.valtatix.sign.engine.model.tvf.SignAndExecute.ObjectChange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignAndExecute_ObjectChangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObjectChange>() {

    /**
     * Branches 0 to 3 in fromJson follow this order: "type" is 0 and "version" is 3.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("type", "object_id", "owner", "version")

    /**
     * A single adapter serves type, object_id and owner.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    @JvmField
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "version")

    override fun toString(): String {
        // 49 is exactly the length of the built text: 21 + 27 + 1 characters.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("SignAndExecute.ObjectChange").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ObjectChange {
        reader.beginObject()
        // Each field starts null and stays null if its key is absent; a duplicate key overwrites
        // the earlier value.
        var type: String? = null
        var objectId: String? = null
        var owner: String? = null
        var version: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped whole, including a nested object or array value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                }
                1 -> {
                    objectId = stringAdapter.fromJson(reader)
                }
                2 -> {
                    owner = stringAdapter.fromJson(reader)
                }
                3 -> {
                    version = longAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ObjectChange(
                type,
                objectId,
                owner,
                version)
    }

    override fun toJson(writer: JsonWriter, value_: ObjectChange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("object_id")
        stringAdapter.toJson(writer, value_.object_id)
        writer.name("owner")
        stringAdapter.toJson(writer, value_.owner)
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
