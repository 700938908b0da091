/*
 * Converts a SessionRequest to and from a JSON object keyed id, jsonrpc, method and params.
 * Reading makes one pass over the object and hands each known key to its delegate adapter. A bit
 * mask records which of the first three keys appeared, and that mask then decides between the
 * plain constructor and a cached reflective one. Writing always emits all four keys in the same
 * order.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionRequest>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val sessionRequestParamsAdapter: JsonAdapter<SignParams.SessionRequestParams> =
        moshi.adapter(SignParams.SessionRequestParams::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<SignRpc.SessionRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SignRpc.SessionRequest"})"

    override fun fromJson(reader: JsonReader): SignRpc.SessionRequest {
        // This starts at 0 rather than null because the reflective call below passes it to a
        // primitive long parameter, which cannot take null.
        var id: Long? = 0
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.SessionRequestParams? = null

        // All bits start set. Bits 0, 1 and 2 are cleared as id, jsonrpc and method are read;
        // params has no bit because it is always required.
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
                3 -> params = sessionRequestParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is binary ...11111000, which holds only when id, jsonrpc and method were all read.
        if (mask == -8) {
            return SignRpc.SessionRequest(id!!, jsonrpc!!, method!!, (params ?: throw Util.missingProperty("params", "params", reader)))
        }
        // Each bit still set in the trailing int mask makes this constructor use that property's
        // default. For input with only id and params, the mask is -1 and ~1 = -2, so jsonrpc and
        // method take defaults.
        val constructor = constructorRef ?: SignRpc.SessionRequest::class.java.getDeclaredConstructor(
            java.lang.Long::class.javaPrimitiveType!!,
            java.lang.String::class.java,
            java.lang.String::class.java,
            SignParams.SessionRequestParams::class.java,
            java.lang.Integer::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return constructor.newInstance(
            id,
            jsonrpc,
            method,
            params ?: throw Util.missingProperty("params", "params", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignRpc.SessionRequest?) = when (value_) {
        // A null value is rejected rather than written as JSON null.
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
            sessionRequestParamsAdapter.toJson(writer, value_.params)
            writer.endObject()
            Unit
        }
    }
}
