/*
 * Converts RelayDTO.Subscribe.Result.JsonRpcError to and from JSON objects with Moshi. fromJson
 * collects the jsonrpc, error and id keys in any order and tracks in mask0 whether the defaulted
 * jsonrpc appeared. It then uses the plain constructor when jsonrpc was read, or otherwise a
 * reflective default-argument constructor cached in constructorRef. error and id are required on
 * both paths, and toJson writes all three keys.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscribe_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Subscribe.Result.JsonRpcError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
      emptySet(), "error")

  private val idAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  /**
   * Cached after the first parse that lacks jsonrpc, so later parses skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Subscribe.Result.JsonRpcError>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Result.JsonRpcError").append(')') }

  override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.JsonRpcError {
    var jsonrpc: String? = null
    var error: RelayDTO.Error? = null
    // Nullable here, unlike the primitive long property, so a missing id can be told apart from
    // zero.
    var id: Long? = null
    // Bit 0 cleared marks that the defaulted jsonrpc property was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // error and id clear no mask bit because they have no default. Their absence is caught
          // only by the null checks after the loop.
          error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
              reader)
        }
        2 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, meaning jsonrpc was read, so jsonrpc!! cannot
    // fail.
    if (mask0 == 0xfffffffe.toInt()) {
      // Arguments are evaluated in order, so if both error and id are missing, the error names
      // error.
      return RelayDTO.Subscribe.Result.JsonRpcError(
          jsonrpc = jsonrpc!!,
          error = error ?: throw Util.missingProperty("error", "error", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RelayDTO.Subscribe.Result.JsonRpcError> =
          this.constructorRef ?: RelayDTO.Subscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
          String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Here mask0 is still -1. jsonrpc is passed as null and set bit 0 makes the constructor use
      // its default, while id is unboxed into the primitive long parameter.
      return localConstructor.newInstance(
          jsonrpc,
          error ?: throw Util.missingProperty("error", "error", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscribe.Result.JsonRpcError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
