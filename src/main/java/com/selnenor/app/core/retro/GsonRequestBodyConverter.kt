/*
 * Retrofit request converter that writes a value through a Gson TypeAdapter into an in-memory
 * buffer and sends it as a UTF-8 application/json body.
 */
package com.selnenor.app.core.retro

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

internal class GsonRequestBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        val CHARSET: Charset = StandardCharsets.UTF_8
    }


    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = buffer.outputStream().writer(CHARSET)
        val jsonWriter = gson.newJsonWriter(writer)

        adapter.write(jsonWriter, value)
        // Closing flushes the writer's buffered characters into the buffer; reading the buffer
        // before this could lose the end of the JSON.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
