/*
 * Reads and writes a SessionSettle as a four-key JSON object: id, jsonrpc, method and params. Each
 * parsed key is stored in a local, and the mask tracks which of the first three were present. The
 * loop then ends in either a direct constructor call or a reflective call that fills in defaults.
 * Serialization writes every property unconditionally.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionSettleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionSettle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * This adapter is shared by jsonrpc and method.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    private val sessionSettleParamsAdapter: JsonAdapter<SignParams.SessionSettleParams> =
        moshi.adapter(SignParams.SessionSettleParams::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<SignRpc.SessionSettle>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SignRpc.SessionSettle"})"

    override fun fromJson(reader: JsonReader): SignRpc.SessionSettle {
        var id: Long? = 0
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.SessionSettleParams? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                    mask = mask and 4.inv()
                }
                // An explicit null fails here as unexpectedNull, while an absent key fails after
                // the loop as missingProperty.
                3 -> params = sessionSettleParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)

                -1 -> {
                    reader.skipName()
                    // Both the name and its value are consumed, so the reader stays aligned for
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask reaches -8 only when all three keys were read: -1, then -2, -4, -8.
        if (mask == -8) {
            return SignRpc.SessionSettle(
                id!!,
                jsonrpc!!,
                method!!,
                params ?: throw Util.missingProperty("params", "params", reader)
            )
        }
        val constructor: Constructor<SignRpc.SessionSettle> = constructorRef ?: SignRpc.SessionSettle::class.java.getDeclaredConstructor(
            java.lang.Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            SignParams.SessionSettleParams::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Absent fields go in as 0 or null placeholders, which the still-set mask bits tell the
        // constructor to replace. The final null fills the marker parameter.
        return constructor.newInstance(
            id,
            jsonrpc,
            method,
            params ?: throw Util.missingProperty("params", "params", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignRpc.SessionSettle?) = when (value_) {
        null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        else -> {
            // Keys are written in the same order the options list declares them.
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("method")
            stringAdapter.toJson(writer, value_.method)
            writer.name("params")
            sessionSettleParamsAdapter.toJson(writer, value_.params)
            writer.endObject()
            // Unit gives both when branches the same type, because the null branch throws.
            Unit
        }
    }
}
