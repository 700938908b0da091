/*
 * Static helpers that build and send HTTP requests (form, JSON, file, multipart, PUT, DELETE, GET)
 * through the client returned by HttpClientProvider.getDefault for the app context. Each call
 * follows the same path: pick a request type, set the URL, attach the shared headers from
 * getHeaders, add the body or query parameters, build, then either pass the result to
 * executeAsyncOnUIBack with the caller's callback or, in getSync, return the Response directly.
 * Nothing is cached between calls, so every request reads the current values from AppGlobals.
 * addUrlParam is the only place where query strings are built by hand; the other methods pass
 * query maps to the builders.
 */
package com.selnenor.android.net.http;

import android.text.TextUtils;

import app.context.AppGlobals;
import app.context.CommonParams;
import com.selnenor.android.net.http.callback.BaseResponseCallback;
import com.selnenor.android.net.http.request.DeleteRequest;
import com.selnenor.android.net.http.request.GetRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class HttpUtils {

    /**
     * Uses one timeout value for the connection, read and write timeouts; the unit is whatever the
     * builder expects.
     */
    public static void postForm(String url, Map<String, ?> params, int timeOut, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postFormRequest()
                .url(url)
                .headers(getHeaders())
                .addParams(params)
                .connectionTimeout(timeOut)
                .readTimeout(timeOut)
                .writeTimeout(timeOut)
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Same as the timeout overload, but the builder's default timeouts apply.
     */
    public static void postForm(String url, Map<String, ?> params, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postFormRequest()
                .url(url)
                .headers(getHeaders())
                .addParams(params)
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Sends the file at srcFile as the body and sets the Content-Type header to application/json,
     * not a binary type.
     */
    public static void postFile(String url, String srcFile, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postFileRequest()
                .url(url)
                .file(srcFile)
                .headers(getHeaders())
                .addHeader("Content-Type", "application/json")
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * The map is passed to addParams, so the builder turns it into the JSON body.
     */
    public static void postJson(String url, Map<String, ?> params, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postJsonRequest()
                .url(url)
                .headers(getHeaders())
                .addParams(params)
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Sends an already serialised JSON string unchanged and sets Content-Type explicitly.
     */
    public static void postJson(String url, String json, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postJsonRequest()
                .url(url)
                .headers(getHeaders())
                .data(json)
                .addHeader("Content-Type", "application/json")
                .build()
                .executeAsyncOnUIBack(callback);
    }

    // 添加addUrlParam的接口，有时候post的接口也需要添加url参数
    public static void postJsonWithQuery(
            String url,
            Map<String, ?> params,
            Map<String, String> urlParams,
            BaseResponseCallback callback) {
        // The query string is joined to the URL by hand before the body is sent. For example,
        // "api/x" with {"k":"v"} becomes "api/x?k=v&".
        url = addUrlParam(url, urlParams);
        postJson(url, params, callback);
    }

    /**
     * 带header的post
     */
    public static void postJsonAddHeader(String url, Map<String, ?> params,
                                         Map<String, String> headers,
                                         BaseResponseCallback callback) {
        // Only Content-Type and the caller's headers are set here. The shared headers from
        // getHeaders are not added, so the caller must supply the token and other fields if the
        // server needs them.
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postJsonRequest()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .addHeaders(headers)
                .addParams(params)
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * 带header的post
     */
    public static void postJsonAddHeaderWithCommon(String url, Map<String, ?> params,
                                                   Map<String, String> headers,
                                                   BaseResponseCallback callback) {
        // Caller headers are added first and the shared headers are passed to headers()
        // afterwards. Which value wins when both use the same key is decided by the builder.
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postJsonRequest()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .addHeaders(headers)
                .headers(getHeaders())
                .addParams(params)
                .build()
                .executeAsyncOnUIBack(callback);
    }

    // 添加addUrlParam的接口，有时候post的接口也需要添加url参数
    public static void postJsonWithQueryAndHeaders(
            String url,
            Map<String, ?> params,
            Map<String, String> urlParams,
            Map<String, String> headers,
            BaseResponseCallback callback) {
        // Appends the query to the URL by hand, then sends with both the caller's headers and the
        // shared headers.
        url = addUrlParam(url, urlParams);
        postJsonAddHeaderWithCommon(url, params, headers, callback);
    }

    public static void putJson(String url, Map<String, ?> params, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .putJsonRequest()
                .url(url)
                .headers(getHeaders())
                .addParams(params)
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Unlike postFile, this marks the file body as application/octet-stream.
     */
    public static void putFile(String url, String srcFile, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .putFileRequest()
                .url(url)
                .file(srcFile)
                .headers(getHeaders())
                .addHeader("Content-Type", "application/octet-stream")
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * PUT without body parameters; only the URL and the shared headers are sent.
     */
    public static void putJson(String url, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .putJsonRequest()
                .url(url)
                .headers(getHeaders())
                .build()
                .executeAsyncOnUIBack(callback);
    }

    public static void put(String url, Map<String, String> urlParams, Map<String, ?> params,
                           BaseResponseCallback callback) {
        // A null query map is replaced with an empty one, so addUrlParams always receives a map.
        if (urlParams == null) {
            urlParams = new HashMap<>();
        }

        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .putJsonRequest()
                .url(url)
                .headers(getHeaders())
                .addParams(params)
                .addUrlParams(urlParams)
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Both query and body parameters are optional. The body is added only when params has at least
     * one entry.
     */
    public static void delete(String url, Map<String, String> urlParams, Map<String, ?> params,
                              BaseResponseCallback callback) {
        if (urlParams == null) {
            urlParams = new HashMap<>();
        }
        // Adds a millisecond timestamp under "_t", so repeated deletes of the same URL still
        // differ. When urlParams is non-null, the caller's own map receives this entry, so it must
        // be mutable and will still hold "_t" afterwards.
        urlParams.put("_t", String.valueOf(System.currentTimeMillis()));
        DeleteRequest.DeleteBuilder builder =
                HttpClientProvider.getDefault(AppGlobals.getAppContext())
                        .deleteRequest()
                        .url(url)
                        .addUrlParams(urlParams)
                        .headers(getHeaders());

        // Skipping empty or null params means addParams is never called without data.
        if (params != null && !params.isEmpty()) {
            builder.addParams(params);
        }

        builder.build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * The "_t" timestamp is the only query value here; any params go into the body.
     */
    public static void delete(String url, Map<String, ?> params,
                              BaseResponseCallback callback) {
        DeleteRequest.DeleteBuilder builder =
                HttpClientProvider.getDefault(AppGlobals.getAppContext())
                        .deleteRequest()
                        .url(url)
                        .addUrlParam("_t", String.valueOf(System.currentTimeMillis()))
                        .headers(getHeaders());

        if (params != null && !params.isEmpty()) {
            builder.addParams(params);
        }

        builder.build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Delegates with null params, so the URL is checked and no query is added.
     */
    public static void get(String url, BaseResponseCallback callback) {
        get(url, null, callback);
    }

    /**
     * Does not check for an empty URL, unlike the map overload. The same timeout is applied to all
     * three phases.
     */
    public static void get(String url, BaseResponseCallback callback, int timeOut) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .getRequest()
                .url(url)
                .headers(getHeaders())
                .connectionTimeout(timeOut)
                .readTimeout(timeOut)
                .writeTimeout(timeOut)
                .build()
                .executeAsyncOnUIBack(callback);
    }

    public static void get(String url, Map<String, String> params, BaseResponseCallback callback) {
        // A null or empty URL fails right away through callback.onFail and sends nothing, so
        // callback must not be null.
        if (TextUtils.isEmpty(url)) {
            callback.onFail(new RuntimeException("url cannot be null"));
            return;
        }
        GetRequest.GetBuilder builder = HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .getRequest()
                .headers(getHeaders())
                .url(url);

        // Query parameters are added only when a map is given; an empty map is passed through
        // unchanged.
        if (null != params) {
            builder.addUrlParams(params);
        }

        builder.build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * 添加公共头
     *
     * @return 返回公共的request headers
     */
    public static Map<String, String> getHeaders() {
        // The capacity of 3 is only a starting size; the HashMap grows to hold all six entries.
        Map<String, String> headerMap = new HashMap<>(3);
        CommonParams commonParams = AppGlobals.getCommonParams();
        // When AppGlobals has no CommonParams, the token, bid, device info and language headers
        // are sent as empty strings instead of being left out.
        headerMap.put("selnenor-auth-token", commonParams != null ? commonParams.getToken() : "");
        headerMap.put("x-selnenor-device", "Android");
        // The channel is read from AppGlobals directly, so it does not depend on CommonParams
        // being present.
        headerMap.put("x-selnenor-channel", AppGlobals.getAppChannel());
        headerMap.put("bid", commonParams != null ? commonParams.getBid() : "");
        headerMap.put("x-device-info", commonParams != null ? commonParams.getDeviceInfo() : "");
        headerMap.put("accept-language", commonParams != null ? commonParams.getLanguage() : "");
        return headerMap;
    }

    public static void getWithHeader(
            String url,
            Map<String, String> params,
            Map<String, String> headers,
            BaseResponseCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFail(new RuntimeException("url cannot be null"));
            return;
        }

        // The caller's headers are passed first and the shared headers second. How the two calls
        // to headers() combine is up to GetBuilder.
        GetRequest.GetBuilder builder = HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .getRequest()
                .headers(headers)
                .headers(getHeaders())
                .url(url);

        if (null != params) {
            builder.addUrlParams(params);
        }
        builder.build().executeAsyncOnUIBack(callback);
    }

    /**
     * Sends one byte array part under key, with boundary passed as the second argument of
     * addBytes, plus extra params.
     */
    public static void postMultiPart(String url, String key, String boundary, byte[] data,
                                     Map<String, ?> params, BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postMultiPartRequest()
                .url(url)
                .addBytes(key, boundary, data)
                .addParams(params)
                .headers(getHeaders())
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Uploads one file part found by fileName and fileDir under key. No other fields are sent.
     */
    public static void postMultiPart(String url, String key, String fileName, String fileDir,
                                     BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postMultiPartRequest()
                .url(url)
                .addFile(key, fileName, fileDir)
                .headers(getHeaders())
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Has the same addBytes argument types as the boundary overload but sends no extra params.
     */
    public static void postMultiPart(String url, String key, String fileName, byte[] bytes,
                                     BaseResponseCallback callback) {
        HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .postMultiPartRequest()
                .url(url)
                .addBytes(key, fileName, bytes)
                .headers(getHeaders())
                .build()
                .executeAsyncOnUIBack(callback);
    }

    /**
     * Blocks the calling thread until the response arrives and throws on failure instead of using
     * a callback. There is no empty URL check, and the caller owns the returned Response.
     */
    public static Response getSync(String url, Map<String, String> params) throws Exception {
        GetRequest.GetBuilder builder = HttpClientProvider.getDefault(AppGlobals.getAppContext())
                .getRequest()
                .headers(getHeaders())
                .url(url);

        if (null != params) {
            builder.addUrlParams(params);
        }
        return builder
                .build()
                .executeSync();
    }

    public static String addUrlParam(String url, Map<String, ?> param) {
        // A null or empty map returns the URL unchanged.
        if (param == null || param.isEmpty()) {
            return url;
        }
        StringBuilder urlBuilder = new StringBuilder(url);
        // "?" is always appended, even if url already contains a query.
        urlBuilder.append("?");
        // Pairs follow the map's key order, and keys and values are inserted as they are, without
        // URL encoding. Values are turned into text by string concatenation, so a null value
        // becomes "null".
        for (String key : param.keySet()) {
            urlBuilder.append(key)
                    .append("=")
                    .append(param.get(key))
                    .append("&");
        }
        // The result always ends with "&". For example, {"a":1,"b":2} gives "url?a=1&b=2&", with
        // the pair order set by the map.
        return urlBuilder.toString();
    }
}
