/*
 * Builds and sends one HTTP call through HttpUtils. The static get/post/put/delete factories
 * create a RequestBuilder, whose setters collect parameters, callbacks and a response type or
 * parser. enqueue or await then builds an HttpClientRequest and runs execute, which resolves the
 * URL through ApiUrls and picks the HttpUtils call from the method string. The callback from
 * createCallback parses the body with parseResponse2 and passes the result or error to the
 * builder's success, error and common callbacks. The coroutine functions install a common callback
 * that resumes a continuation with that result.
 */
package com.selnenor.app.common.util

import app.net.callback.ResultCallback as CommonRequestCallback
import app.net.callback.CommonResponseCallback
import app.url.ApiUrls
import app.util.JsonUtil
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.bean.BaseEntity
import com.selnenor.app.common.exception.SelnenorException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Response
import org.json.JSONObject

/**
 * HTTP 请求链式构建器
 */
class HttpClientRequest private constructor(private val builder: RequestBuilder) {

    companion object {
        /**
         * A getter, so SelnenorLog.t runs on every use rather than once.
         */
        private val LOGGER get() = SelnenorLog.t("HttpClientRequest")
        /**
         * Read once when the companion is initialised, so later changes to the debug state are not
         * seen here.
         */
        private val DEBUG = SelnenorLog.isDebug()

        @JvmStatic
        fun get(path: String): RequestBuilder = RequestBuilder("get", path)
        @JvmStatic
        fun post(path: String): RequestBuilder = RequestBuilder("post", path)
        @JvmStatic
        fun put(path: String): RequestBuilder = RequestBuilder("put", path)
        @JvmStatic
        fun delete(path: String): RequestBuilder = RequestBuilder("delete", path)
    }

    /**
     * A new callback is made per execute, and it reads the builder's callback fields only when the
     * response arrives.
     */
    private fun createCallback(): CommonResponseCallback<Any?> {
        return object : CommonResponseCallback<Any?>() {
            override fun parseResponse(resp: String): Any? {
                if (DEBUG) LOGGER.d("Parse: path=%s, data=%s", builder.path, resp)
                return try {
                    parseResponse2(resp)
                } catch (e: Exception) {
                    LOGGER.e(e, "Parse error: path=%s", builder.path)
                    null
                }
            }

            override fun onSuccess(data: Any?, status: Int) {
                // successCallback only gets non-null data, while commonCallback also gets null;
                // under await that null fails with code -3.
                if (data != null) {
                    builder.successCallback?.onCallback(data)
                }
                builder.commonCallback?.onSuccess(data)
            }

            override fun onError(error: SelnenorException) {
                if (DEBUG) LOGGER.d("Error: path=%s, message=%s", builder.path, error.message)
                // Errors reach errorCallback first, then commonCallback.
                builder.errorCallback?.onCallback(error)
                builder.commonCallback?.onError(error)
            }

            override fun logResponse(status: Int, rawResponse: Response, respString: String, entity: BaseEntity) {
                if (DEBUG) {
                    LOGGER.d(
                        "Response: url=%s, status=%d, body=%s",
                        rawResponse.request.url,
                        status,
                        respString,
                    )
                }
            }
        }
    }

    private fun execute() {
        // mockTradingAutoConvert is true unless the caller turned it off.
        val realUrl = ApiUrls.getRealUrl(builder.path, builder.mockTradingAutoConvert)

        if (DEBUG) {
            LOGGER.d(
                "Request: method=%s, path=%s, query=%s, body=%s, headers=%s",
                builder.method,
                builder.path,
                JsonUtil.toJson(builder.queryParams),
                JsonUtil.toJson(builder.bodyParams),
                JsonUtil.toJson(builder.headerParams),
            )
        }

        val callback = createCallback()

        // A method string other than these four sends nothing, and no callback fires.
        when (builder.method) {
            "get" -> HttpUtils.get(realUrl, builder.queryParams, callback)

            "post" -> {
                // Only post looks at headerParams; get, put and delete send without them.
                if (builder.headerParams.isNotEmpty()) {
                    HttpUtils.postJsonWithQueryAndHeaders(
                        realUrl,
                        builder.bodyParams,
                        builder.queryParams,
                        builder.headerParams,
                        callback
                    )
                } else {
                    HttpUtils.postJsonWithQuery(realUrl, builder.bodyParams, builder.queryParams, callback)
                }
            }

            "put" -> HttpUtils.put(realUrl, builder.queryParams, builder.bodyParams, callback)

            "delete" -> HttpUtils.delete(realUrl, builder.queryParams, builder.bodyParams, callback)
        }
    }

    fun request() {
        execute()
    }

    // ==================== Callback Interface ====================

    fun interface ResultCallback<T> {
        fun onCallback(data: T)
    }

    /** [ResultCallback] under the names its Java callers use. */
    fun interface SuccessCallback<T> : ResultCallback<T>

    fun interface Callback<T> : ResultCallback<T>

    /**
     * 响应解析器接口
     */
    fun interface ResponseParser<T> {
        /**
         * A null return means no usable data.
         */
        fun parse(data: String): T?
    }

    /**
     * 从 JSON 对象中提取指定字段（默认 "rows"）并反序列化
     */
    class ContentRowListParser<T> @JvmOverloads constructor(
        private val type: Type,
        private val rowKey: String = DEFAULT_ROW_KEY,
    ) : ResponseParser<T> {
        companion object {
            private const val DEFAULT_ROW_KEY = "rows"
        }

        /**
         * Bad JSON or a missing rowKey throws inside the try, so the parser logs and returns null.
         */
        override fun parse(data: String): T? {
            return try {
                val obj = JSONObject(data)
                val rowsJson = obj.getString(rowKey)
                JsonUtil.fromJson<T>(rowsJson, type)
            } catch (e: Exception) {
                LOGGER.e(e, "ContentRowListParser parse error, rowKey=%s", rowKey)
                null
            }
        }
    }

    // ==================== HttpClientRequest Builder ====================

    private fun parseResponse2(resp: String): Any? {
        // A custom parser takes precedence over responseDataType; with neither set the result is
        // null, so successCallback never fires and await fails with -3.
        val parser = builder.parser
        if (parser != null)
            return parser.parse(resp)
        val type = builder.responseDataType ?: return null
        // For String the raw body is returned unchanged, with no JSON step.
        return if (type == String::class.java) {
            // String 类型直接返回原始响应
            resp
        } else {
            JsonUtil.fromJson<Any>(resp, type)
        }
    }

    /**
     * enqueue and await each build a new HttpClientRequest around this same builder, so the
     * request reads the builder's fields as they stand when it runs.
     */
    class RequestBuilder(internal val method: String, internal val path: String) {

        internal var commonCallback: CommonRequestCallback<Any?>? = null
        internal var successCallback: ResultCallback<Any>? = null
        internal var errorCallback: ResultCallback<Any>? = null
        internal var responseDataType: Type? = null
        internal var parser: ResponseParser<*>? = null
        internal var queryParams: MutableMap<String, String?> = HashMap()
        internal var headerParams: MutableMap<String, String> = HashMap()
        internal var bodyParams: MutableMap<String, Any?> = HashMap()
        internal var mockTradingAutoConvert: Boolean = true

        /**
         * The cast is unchecked, so the callback's declared type is never compared with the parsed
         * value.
         */
        @Suppress("UNCHECKED_CAST")
        fun setCommonCallback(f: CommonRequestCallback<*>?) = apply { this.commonCallback = f as CommonRequestCallback<Any?>? }
        /** For lambdas taking Any; a typed callback goes to the generic overload. */
        @JvmName("setSuccessCallbackAny")
        fun setSuccessCallback(g: ResultCallback<Any>?) = apply { this.successCallback = g }
        /**
         * The value the callback gets is whatever the parser or responseDataType produced; if it
         * is not a T, the mismatch only appears inside the callback.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> setSuccessCallback(g: ResultCallback<T>?) = apply { this.successCallback = g as ResultCallback<Any>? }
        @JvmName("setErrorCallbackAny")
        fun setErrorCallback(h: ResultCallback<Any>?) = apply { this.errorCallback = h }
        @Suppress("UNCHECKED_CAST")
        fun <T> setErrorCallback(h: ResultCallback<T>?) = apply { this.errorCallback = h as ResultCallback<Any>? }
        fun setResponseDataType(j: Type?) = apply { this.responseDataType = j }

        /**
         * 设置自定义响应解析器
         */
        fun setCustomParser(parser: ResponseParser<*>?) = apply { this.parser = parser }

        /**
         * The map is copied, so later edits by the caller do not change the request; a null map
         * gives an empty one.
         */
        @Suppress("UNCHECKED_CAST")
        fun setQueryParams(map: Map<out String?, String?>?) = apply { this.queryParams = (map as Map<String, String?>?)?.toMutableMap() ?: HashMap() }
        fun setHeaderParams(map: Map<String, String>?) = apply { this.headerParams = map?.toMutableMap() ?: HashMap() }
        @Suppress("UNCHECKED_CAST")
        fun setBodyParams(map: Map<out String?, Any?>?) = apply { this.bodyParams = (map as Map<String, Any?>?)?.toMutableMap() ?: HashMap() }
        fun setMockTradingAutoConvert(i: Boolean) = apply { this.mockTradingAutoConvert = i }
        /**
         * build does no checks; any method and path the builder holds are sent as they are.
         */
        fun build() = HttpClientRequest(this)

        @JvmOverloads
        fun enqueue(commonCallback: CommonRequestCallback<*>? = null) {
            // The argument replaces any earlier common callback, and null clears it.
            this.setCommonCallback(commonCallback).build().execute()
        }

        fun enqueue(successCallback: ResultCallback<Any>?, errorCallback: ResultCallback<Any>?) {
            // Both callbacks are replaced, so passing null clears an earlier one.
            this.setSuccessCallback(successCallback).setErrorCallback(errorCallback).build().execute()
        }

        // ==================== Coroutine Support ====================

        /**
         * 协程版异步请求，返回解析后的数据。
         * 请求失败或结果为空时抛出 [SelnenorException]。
         */
        suspend fun await(): Any? = suspendCancellableCoroutine<Any?> { cont ->
            setCommonCallback(ContinuationCallback(cont))
            // The request is sent before the cancellation handler is registered. Cancelling only
            // logs and does not stop the HTTP call, so ContinuationCallback must ignore a late
            // response.
            build().execute()

            cont.invokeOnCancellation {
                if (DEBUG) LOGGER.d("Request cancelled: path=%s", path)
            }
        }

        /**
         * 协程版异步请求，失败时返回 null 而非抛异常。
         */
        suspend fun awaitOrNull(): Any? = try {
            // Cancellation is rethrown so the coroutine still cancels instead of returning null.
            await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (DEBUG) LOGGER.e(e, "Request failed: path=%s", path)
            null
        }

        /**
         * 协程版异步请求，返回 [kotlin.Result] 便于链式处理。
         */
        suspend fun awaitResult(): Result<Any?> = try {
            // Throwable is caught here, so Errors also become a failure, whereas awaitOrNull
            // catches only Exception.
            Result.success(await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        /**
         * The isActive checks drop responses that arrive after cancellation, so the continuation
         * is resumed at most once.
         */
        private class ContinuationCallback(
            private val continuation: CancellableContinuation<Any?>
        ) : CommonRequestCallback<Any?> {

            override fun onSuccess(data: Any?) {
                if (!continuation.isActive) return
                // A null result fails with code -3 rather than resuming with null.
                data?.let { continuation.resume(it) }
                    ?: continuation.resumeWithException(SelnenorException.create(-3))
            }

            override fun onError(error: SelnenorException?) {
                if (!continuation.isActive) return
                // A missing error object is replaced by code -1.
                continuation.resumeWithException(
                    error ?: SelnenorException.create(-1)
                )
            }
        }
    }

}
