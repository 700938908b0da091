/*
 * Converts NearSignTransaction.BufferData to and from a JSON object with "type" and "data" keys.
 * Reading matches each name against options and hands its value to the nested String or Any
 * adapter, skipping unknown names; writing emits both names in that order.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NearSignTransaction_BufferDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NearSignTransaction.BufferData>() {
  /**
   * Indices follow this order, 0 for "type" and 1 for "data", and the when branches in fromJson
   * rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  private val dataAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(),
      "data")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("NearSignTransaction.BufferData").append(')') }

  public override fun fromJson(reader: JsonReader): NearSignTransaction.BufferData {
    var type: String? = null
    var data: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader)
        // A JSON null for "data" fails here at once, while a null "type" is simply kept.
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; an absent "data" throws missingProperty, and an absent
    // "type" stays null.
    return NearSignTransaction.BufferData(
        type = type,
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NearSignTransaction.BufferData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
