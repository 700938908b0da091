/*
 * Converts RelayDTO.Subscribe.Request to and from JSON objects with Moshi. fromJson reads the keys
 * in any order into locals and uses bits of mask0 to record which of the three defaulted
 * properties appeared. It then builds the object with the plain constructor, or with a cached
 * reflective default-argument constructor when any of those keys was absent. toJson always writes
 * all four keys.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscribe_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Subscribe.Request>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method",
      "params")

  private val idAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  /**
   * Also serves method, since both properties are non-null Strings.
   */
  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val paramsAdapter: JsonAdapter<RelayDTO.Subscribe.Request.Params> =
      moshi.adapter(RelayDTO.Subscribe.Request.Params::class.java, emptySet(), "params")

  /**
   * This is filled on the first parse that omits a defaulted key. Concurrent first calls may each
   * do the lookup, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Subscribe.Request>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Request").append(')') }

  override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Request {
    var id: Long = 0L
    var jsonrpc: String? = null
    var method: String? = null
    var params: RelayDTO.Subscribe.Request.Params? = null
    // Each bit cleared marks a property with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clearing bit 0 (id), bit 1 (jsonrpc) or bit 2 (method) records presence. params gets
          // no bit because it has no default and is checked after the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          method = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, so every defaulted key was read and the !! assertions
    // cannot fail.
    if (mask0 == -8) {
      return RelayDTO.Subscribe.Request(
          id = id,
          jsonrpc = jsonrpc!!,
          method = method!!,
          params = params ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RelayDTO.Subscribe.Request> =
          this.constructorRef ?: RelayDTO.Subscribe.Request::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
              RelayDTO.Subscribe.Request.Params::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Example: JSON holding only params leaves mask0 at -1, so id is passed as 0 and jsonrpc and
      // method as null. The set bits make the constructor use their declared defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          jsonrpc,
          method,
          params ?: throw Util.missingProperty("params", "params", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscribe.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("method")
    jsonrpcAdapter.toJson(writer, value_.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
