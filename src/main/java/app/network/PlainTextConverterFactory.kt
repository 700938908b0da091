/*
 * Retrofit converter factory that claims only the exact String type. Responses are read whole, and
 * requests are sent as UTF-8 text/plain. Returning null for any other type lets Retrofit ask the
 * next registered factory, so this one must be added before Gson to win for String.
 */
package app.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads and writes String bodies as plain text; every other type is left to the converters added
 * after it (Gson).
 */
class PlainTextConverterFactory : Converter.Factory() {

    /**
     * string() reads the entire body into memory and closes it, using the charset from the
     * response's Content-Type or UTF-8 when none is given.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type == String::class.java) Converter<String, RequestBody> { it.toRequestBody(TEXT_PLAIN) } else null

    private companion object {
        /**
         * Parsed once and shared by every request converter this factory creates.
         */
        val TEXT_PLAIN = "text/plain; charset=UTF-8".toMediaType()
    }
}
