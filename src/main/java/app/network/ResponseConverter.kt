/*
 * Turns a body rewritten by ApiInterceptor into a parsed object or a thrown SelnenorException. It
 * strips the requestUrl and requestPath tags and rethrows any serialized exception found under
 * SelnenorExceptionData. Otherwise it reads the remaining JSON with the given adapter, requiring
 * the whole document to be consumed and the result to be non-null.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.exception.SelnenorException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.io.StringReader

/**
 * 解析响应体, 还原拦截器写入的异常
 */
class ResponseConverter(
    val gson: Gson,
    val adapter: TypeAdapter<Any>
) : Converter<ResponseBody, Any> {
    val logger: Logger2
        get() = SelnenorLog.t("RetrofitBodyConverter")

    override fun convert(value: ResponseBody): Any? {
        val bodyStr: String? = runCatching {
            return@runCatching value.string()
        }.getOrNull()
        val bodyJson: JSONObject? = runCatching {
            return@runCatching if (bodyStr != null) JSONObject(bodyStr) else null
        }.getOrNull()

        val requestUrl = bodyJson?.remove("requestUrl")?.toString() ?: ""
        val requestPath = bodyJson?.remove("requestPath")?.toString() ?: ""


        // Uses the JSON with the tags removed; only when the body is not a JSON object, such as a
        // top-level array, is the raw text parsed instead.
        var bodyStringJson: String? = bodyJson?.toString() ?: bodyStr
        logger.d("path=${requestPath}, parseResponse=${bodyJson?.optString("data")}")
        try {
            val selnenorExceptionData: String? = bodyJson?.remove("SelnenorExceptionData")?.toString()
            if (selnenorExceptionData != null) {
                val exception =
                    gson.fromJson(selnenorExceptionData, SelnenorException::class.java)
                throw exception
            }
            val jsonReader = gson.newJsonReader(if (bodyStringJson != null) StringReader(bodyStringJson) else null)
            val result: Any? = adapter.read(jsonReader)
            // Trailing tokens after the value raise JsonIOException, which the Throwable branch
            // below turns into code -2.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                logger.e("parse error, error=JSON document was not fully consumed, url=${requestUrl}, Entity=${bodyStr}")
                throw JsonIOException("JSON document was not fully consumed.")
            }
            if (result == null) {
                logger.e("parse error, error=result is null, url=${requestUrl}, Entity=${bodyStr}")
                // Example: a body of null fails as a JSONObject, is read raw, parses to null and
                // ends here with code -3.
                throw SelnenorException.create(-3)
            }
            return result
        } catch (e: JsonSyntaxException) {
            logger.e("parse error, error=${e.message}, url=${requestUrl}, Entity=${bodyStr}")
            throw SelnenorException.create(-2)
        } catch (e: SelnenorException) {
            throw e
        } catch (e: Throwable) {
            logger.e("parse error, error=${e.message}, url=${requestUrl}, Entity=${bodyStr}")
            throw SelnenorException.create(-2)
        }
    }
}
