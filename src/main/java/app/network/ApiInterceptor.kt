/*
 * For each call through it, logs the request, attaches common headers, records analytics for paths
 * that RecordKeyMapper knows, and rewrites the response body for ResponseConverter. The reply body
 * is read once into a string, parsed as JSON, and tagged with requestUrl and requestPath. A
 * nonzero JSON code triggers handleAuthFailure and turns the reply into a 200 whose body carries a
 * serialized SelnenorException under SelnenorExceptionData. Otherwise a non-empty
 * selnenor-auth-token header is saved and the tagged body is returned.
 */
package app.network

import app.analytics.Analytics2
import app.util.JsonUtil
import com.google.gson.Gson
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.login.LoginActivity
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets

/**
 * 封装接口数据
 * HTTP请求和响应拦截器
 * OkHttp拦截器
 */
class ApiInterceptor : Interceptor {
    /**
     * A getter, so the tagged logger is fetched on every access rather than stored.
     */
    val logger: Logger2
        get() = SelnenorLog.t("RetrofitInterceptor")
    private val gson: Gson = Gson()
    private val authErrorCodes = listOf(39991, 39992, 39993)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.toString()
        val requestPath = request.url.encodedPath
        // Keeps query order; a repeated name keeps its last value, and a parameter without a value
        // maps to an empty string.
        val queryParams: MutableMap<String, String> = LinkedHashMap()
        for (i in 0 until request.url.querySize) {
            val (key, value) = request.url.queryParameterName(i) to  (request.url.queryParameterValue(i) ?: "")
            queryParams[key] = value
        }
        val compatKey = RecordKeyMapper.getRecordKey(requestPath)
        // Analytics data is collected only for paths that have a record key, and this one object
        // gathers both the request fields and, later, the response fields.
        val compatParams = if (!compatKey.isNullOrEmpty()) JSONObject() else null
        request.body?.let {
            val buf = Buffer()
            // Copies the body into a buffer so it can be read as UTF-8 text for logging and
            // analytics.
            it.writeTo(buf)
            val requestBodyString = buf.readString(StandardCharsets.UTF_8)
            if (!compatKey.isNullOrEmpty()) try {
                compatParams?.put("request_body", requestBodyString)
            } catch (ignore: Throwable) {
            }
            logger.d("HttpRequest, method=${request.method}, host=${request.url.host} path=${requestPath}, queryParams=${JsonUtil.toJson(queryParams)}, bodyParams=${requestBodyString}")
        }?: run {
            logger.d("HttpRequest, method=${request.method}, path=${requestPath}, queryParams=${JsonUtil.toJson(queryParams)}")
        }
        // 埋点数据
        if (compatParams != null) {
            try {
                compatParams.put("path", requestPath)
                compatParams.put("method", request.method)
                compatParams.put("url", requestUrl)
                Analytics2.eventJSONObject("common_request_${compatKey}", compatParams)
            } catch (ignore: Throwable) {
            }
        }

        // request header
        val requestHeaderBuilder = request.headers.newBuilder()
        for ((key, value) in HttpUtils.getHeaders()) {
            // add appends, so a common header whose name the request already carries is sent twice
            // rather than replaced.
            requestHeaderBuilder.add(key, value)
        }
        val newRequest = request.newBuilder().headers(requestHeaderBuilder.build()).build()
        //获取响应对象
        val response = chain.proceed(newRequest)

        //响应字符串
        val statusCode: Int = response.code
        // string() consumes the body, which is why both return paths below build a new body from
        // this text.
        var bodyDataString: String? = response.body?.string()
        if (compatParams != null) {
            try {
                compatParams.put("resp_data", bodyDataString)
                Analytics2.eventJSONObject("common_response_${compatKey}", compatParams)
            } catch (ignore: Throwable) {
            }
        }
        logger.d("HttpResponse: url=$requestUrl, statusCode=${statusCode}, bodyData=$bodyDataString")

        // json字符串
        val bodyDataJson: JSONObject? = runCatching {
            return@runCatching if ((bodyDataString != null)) JSONObject(bodyDataString) else null
        }.getOrNull()

        // json code
        val code = bodyDataJson?.optInt("code") ?: -1

        // code is -1 only when the body is absent or not a JSON object, while org.json optInt
        // gives 0 for a missing code, so a JSON body without code counts as success apart from
        // this report.
        if (statusCode != HttpURLConnection.HTTP_OK || code != 0) {
            HttpDiagnostics.reportHttpError(statusCode, response, bodyDataString ?: "", code)
        }
        // The converter removes these two fields again before parsing and uses them only in its
        // log lines.
        bodyDataJson?.put("requestUrl", requestUrl)
        bodyDataJson?.put("requestPath", request.url.encodedPath)
        if (code != 0) {
            handleAuthFailure(statusCode, code, requestUrl)
            // Example: status 502 with the body "Bad Gateway" has no JSON, so code is -1 and the
            // detail reads "Http error, code=502, body=Bad Gateway".
            val detailMessage: String = if (statusCode != HttpURLConnection.HTTP_OK && code == -1) {
                StringUtil.format("Http error, code=%s, body=%s", statusCode, bodyDataString)
            } else {
                ""
            }
            val exception = SelnenorException.create(
                code,
                bodyDataJson?.optString("msg"),
                detailMessage,
                bodyDataJson, bodyDataString
            )
            bodyDataJson?.put("SelnenorExceptionData", gson.toJson(exception))
            val finalBodyDataString = bodyDataJson?.toString() ?: bodyDataString ?: "{}"
            val body = finalBodyDataString.toResponseBody(response.body?.contentType())
            response.close()
            // Forced to 200 so that Retrofit passes the body to its converter, where
            // ResponseConverter rethrows the embedded exception instead of returning data.
            return response.newBuilder().code(200).body(body).build()
        }
        response.header("selnenor-auth-token")?.takeIf { it.isNotEmpty() }?.let {
            UserManager.getInstance().saveUserToken(it)
        }
        val finalBodyDataString = bodyDataJson?.toString() ?: bodyDataString ?: "{}"
        val body = finalBodyDataString.toResponseBody(response.body?.contentType())
        val resp = response.newBuilder().body(body).build()
        response.close()
        return resp
    }

    fun handleAuthFailure(statusCode: Int, code: Int, requestUrl: String) {
        // auth failure: report logout and go to login
        val logcat = if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            statusCode.toString()
        } else if (code in authErrorCodes) {
            code.toString()
        } else {
            ""
        }
        // Example: status 200 with code 39992 logs "39992", and a 401 logs "401" whatever the
        // code. Either case sends user_logout with the URL and opens login.
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || code in authErrorCodes) {
            Analytics2.event("user_logout", listOf(requestUrl, logcat))
            LoginActivity.startLoginOnAuthFail()
        }
    }
}
