package com.selnenor.android.net.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.selnenor.android.net.http.HttpMarker;
import com.selnenor.android.net.http.callback.BaseResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One HTTP request built by a {@link Builder}: the url with its query, the headers, the body
 * params and the timeouts. Subclasses give the method and the body.
 */
public abstract class BaseRequest implements HttpMarker {

    protected static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** org.json values among the params (device info, lists) are written as the JSON they hold. */
    private static final JsonSerializer<Object> ORG_JSON = (value, type, context) -> JsonParser.parseString(value.toString());
    protected static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(JSONObject.class, ORG_JSON)
            .registerTypeHierarchyAdapter(JSONArray.class, ORG_JSON).create();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final OkHttpClient client;
    protected final String url;
    protected final Map<String, String> headers;
    protected final Map<String, Object> params;
    protected final Map<String, String> urlParams;
    private final int connectionTimeout;
    private final int readTimeout;
    private final int writeTimeout;

    protected BaseRequest(Builder<?> builder) {
        this.client = builder.client;
        this.url = builder.url;
        this.headers = builder.headers;
        this.params = builder.params;
        this.urlParams = builder.urlParams;
        this.connectionTimeout = builder.connectionTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
    }

    /** Sets the method and body of the request. */
    protected abstract void applyMethod(Request.Builder request) throws IOException;

    /** The params as a JSON object text ("{}" when there are none). */
    protected String paramsJson() {
        return GSON.toJson(params);
    }

    public Request buildRequest() throws IOException {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("invalid url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                request.header(e.getKey(), e.getValue());
            }
        }
        applyMethod(request);
        return request.build();
    }

    private OkHttpClient clientForCall() {
        if (connectionTimeout <= 0 && readTimeout <= 0 && writeTimeout <= 0) {
            return client;
        }
        OkHttpClient.Builder b = client.newBuilder();
        if (connectionTimeout > 0) {
            b.connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            b.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout > 0) {
            b.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        return b.build();
    }

    /** Runs the request on the calling thread; the caller closes the response. */
    public Response executeSync() throws IOException {
        return clientForCall().newCall(buildRequest()).execute();
    }

    /**
     * Runs the request on OkHttp's threads, parses the response there with the callback, and
     * delivers onSuccess or onFail on the main thread.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void executeAsyncOnUIBack(final BaseResponseCallback callback) {
        final Request request;
        try {
            request = buildRequest();
        } catch (final Exception e) {
            MAIN.post(() -> callback.onFail(e));
            return;
        }
        clientForCall().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                try {
                    final Object result = callback.parseResponse(response, code);
                    MAIN.post(() -> callback.onSuccess(result, code));
                } catch (final Exception e) {
                    MAIN.post(() -> callback.onFail(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Fluent builder shared by all requests; each method returns the concrete builder.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final OkHttpClient client;
        String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, Object> params = new LinkedHashMap<>();
        final Map<String, String> urlParams = new LinkedHashMap<>();
        int connectionTimeout;
        int readTimeout;
        int writeTimeout;

        protected Builder(OkHttpClient client) {
            this.client = client;
        }

        public B url(String url) {
            this.url = url;
            return (B) this;
        }

        /** Adds the headers; a later value for the same name replaces the earlier one. */
        public B headers(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return (B) this;
        }

        public B addHeaders(Map<String, String> headers) {
            return headers(headers);
        }

        public B addHeader(String name, String value) {
            headers.put(name, value);
            return (B) this;
        }

        public B addParams(Map<String, ?> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return (B) this;
        }

        public B addParam(String key, Object value) {
            params.put(key, value);
            return (B) this;
        }

        public B addUrlParams(Map<String, String> urlParams) {
            if (urlParams != null) {
                this.urlParams.putAll(urlParams);
            }
            return (B) this;
        }

        public B addUrlParam(String key, String value) {
            urlParams.put(key, value);
            return (B) this;
        }

        /** In milliseconds; 0 keeps the client's. */
        public B connectionTimeout(int millis) {
            this.connectionTimeout = millis;
            return (B) this;
        }

        public B readTimeout(int millis) {
            this.readTimeout = millis;
            return (B) this;
        }

        public B writeTimeout(int millis) {
            this.writeTimeout = millis;
            return (B) this;
        }

        public abstract BaseRequest build();
    }
}
