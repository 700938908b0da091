/*
 * Maps a SessionUpdate to and from a JSON object with id, jsonrpc, method and params, and
 * delegates params to the UpdateNamespacesParams adapter. While reading, the mask collects one bit
 * per optional key. After the object closes, the mask either allows the primary constructor or is
 * passed on to the reflective default-filling constructor. Writing outputs all four keys every
 * time.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionUpdate>() {

    /**
     * The when branches depend on these indexes, 0 through 3; unknown names yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    private val updateNamespacesParamsAdapter: JsonAdapter<SignParams.UpdateNamespacesParams> =
        moshi.adapter(SignParams.UpdateNamespacesParams::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<SignRpc.SessionUpdate>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SignRpc.SessionUpdate"})"

    override fun fromJson(reader: JsonReader): SignRpc.SessionUpdate {
        // This is a non-null placeholder so that the primitive long parameter accepts it when id
        // is absent.
        var id: Long? = 0
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.UpdateNamespacesParams? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 marks id as supplied, so the constructor keeps the parsed
                    // value instead of a default.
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
                // params never touches the mask; it must appear and be non-null.
                3 -> params = updateNamespacesParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The !! assertions hold here because -8 means every cleared bit came from a successful
        // read.
        if (mask == -8) {
            return SignRpc.SessionUpdate(
                id!!,
                jsonrpc!!,
                method!!,
                params ?: throw Util.missingProperty("params", "params", reader)
            )
        }
        // If only method is missing, the mask goes -1, -2, -4 and stays -4 (...11111100). Bit 2 is
        // still set, so method gets its default.
        val constructor: Constructor<SignRpc.SessionUpdate> = constructorRef ?: SignRpc.SessionUpdate::class.java.getDeclaredConstructor(
            java.lang.Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            SignParams.UpdateNamespacesParams::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // params is checked again because this path skips the check in the direct branch.
        return constructor.newInstance(
            id,
            jsonrpc,
            method,
            params ?: throw Util.missingProperty("params", "params", reader),
            mask,
            null
        )
    }

    /**
     * A null value throws; callers wrap the adapter in nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: SignRpc.SessionUpdate?) = when (value_) {
        null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        else -> {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("method")
            stringAdapter.toJson(writer, value_.method)
            writer.name("params")
            updateNamespacesParamsAdapter.toJson(writer, value_.params)
            writer.endObject()
            Unit
        }
    }
}
