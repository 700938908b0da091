/*
 * Converts a JSON object to and from Wallet, handing the id and capabilities values to adapters
 * taken from the Moshi instance at construction. Reading matches keys against a fixed option list
 * and fails if id is null or absent, while capabilities may be null or left out.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletJsonAdapter(moshi: Moshi) : JsonAdapter<Wallet>() {

  /**
   * The order here sets the indexes that selectName returns in fromJson: 0 is id and 1 is
   * capabilities.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "capabilities")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val capabilitiesAdapter: JsonAdapter<WalletCapabilities?> =
      moshi.adapter<WalletCapabilities?>(WalletCapabilities::class.java, emptySet(), "capabilities")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Wallet").append(')') }

  override fun fromJson(reader: JsonReader): Wallet {
    reader.beginObject()
    var id: String? = null
    var capabilities: WalletCapabilities? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> capabilities = capabilitiesAdapter.fromJson(reader)
        -1 -> {
          // An unknown key, such as "name" in {"id":"a","name":"b"}, is dropped together with its
          // value instead of causing a failure.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Wallet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        capabilities = capabilities
    )
  }

  override fun toJson(writer: JsonWriter, value_: Wallet?) {
    // A null Wallet is rejected here, so writing a JSON null needs the adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("capabilities")
    capabilitiesAdapter.toJson(writer, value_.capabilities)
    writer.endObject()
  }
}
