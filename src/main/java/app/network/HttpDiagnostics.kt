/*
 * Sends failed HTTP exchanges to analytics, only in release builds, and turns OkHttp requests into
 * curl command strings for logs. reportHttpError builds a map of URL, status, response data and,
 * for small JSON request bodies, the body with its "password" field removed. It then picks an
 * event name from errCode. The two curl builders both read the request body into an okio Buffer.
 * requestToCurl puts the URL right after the method and adds the body's Content-Type, while
 * responseToCurl puts the URL last and adds no Content-Type.
 */
package app.network

import app.analytics.Analytics2
import app.util.BuildInfo
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.IOException
import java.util.HashMap

object HttpDiagnostics {
    const val KEY_EXCEPTION_DATA: String = "SelnenorExceptionData"
    const val KEY_REQUEST_URL: String = "requestUrl"
    const val KEY_REQUEST_PATH: String = "requestPath"

    fun reportHttpError(
        httpCode: Int,
        response: Response,
        bodyData: Any,
        errCode: Int
    ) {
        // Debug builds return without reporting anything.
        if (BuildInfo.isBuildRelease()) {
            // Any exception while building or sending the event is caught here and the whole
            // report is dropped. For example, a body that is not a JSON object makes JSONObject
            // throw.
            runCatching {
                val params = HashMap<String, Any?>()
                params.put("url", response.request.url)
                params.put("statusCode", httpCode)
                params.put("response_data", bodyData)
                val body = response.request.body
                // Only bodies of 1 to 999 bytes are copied. An empty body, or one whose length is
                // unknown (OkHttp returns -1), is left out.
                if (body != null && body.contentLength() < 1000L && body.contentLength() > 0L) {
                    val requestContent = Buffer().apply(body::writeTo).readUtf8()
                    val api = JSONObject(requestContent).apply {
                        remove("password")
                    }
                    params.put("request_body", api)
                }
                // Some known error codes are reported as ignored, others are not reported at all
                if (errCode != 401) {
                    if (errCode != 31108) {
                        if (errCode != 100303) {
                            if (errCode != 30019 && errCode != 30020) {
                                Analytics2.eventByMap("http_error", params)
                            }
                        } else {
                            Analytics2.eventByMap("http_error_ignore", params)
                        }
                    }
                } else {
                    Analytics2.eventByMap("http_error_ignore", params)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun requestToCurl(request: Request): String {
        val logger = StringBuilder("curl")
        logger.append(" -X ${request.method}")
        logger.append(" \"${request.url}\"")
        for ((name, value) in request.headers) {
            logger.append(" -H \"$name: $value\"")
        }
        // Without a body the command ends after the headers.
        val requestBody = request.body ?: return logger.toString()
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        val contentType = requestBody.contentType()
        if (contentType != null) {
            // This header is added as well as any Content-Type already in request.headers, so it
            // can appear twice.
            logger.append(" -H \"Content-Type: $contentType\"")
        }
        // Each single quote becomes '\'' so the body stays one single-quoted shell argument. For
        // example, it's becomes 'it'\''s'.
        logger.append(" -d '${buffer.readUtf8().replace("'", "'\\''")}'")
        return logger.toString()
    }

    @Throws(IOException::class)
    fun responseToCurl(response: Response): String {
        val request = response.request
        val logger = StringBuilder("curl")
                .append(" -X ${request.method}")
        for ((name, value) in request.headers) {
            logger.append(" -H \"$name: $value\"")
        }
        val body = request.body
        if (body != null) {
            val buffer = Buffer().apply(body::writeTo)
            logger.append(" --data '${buffer.readUtf8().replace("'", "'\\''")}'")
        }
        // The URL is placed last here, after the data, unlike in requestToCurl.
        logger.append(" \"${request.url}\"")
        return logger.toString()
    }
}
