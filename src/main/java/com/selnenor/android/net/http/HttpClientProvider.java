/*
 * Keeps one process-wide provider whose OkHttp client is built once, with 20-second connect, read
 * and write timeouts, and hands that client to every request builder it creates. getDefault
 * creates the provider on its first call. A builder then collects the url, headers and params, and
 * the built request runs on this client, or on a per-call copy of it when the builder sets its own
 * timeouts. Callers that need extra interceptors take createOKHttpClientBuilder instead and build
 * their own client from it.
 */
package com.selnenor.android.net.http;

import android.content.Context;

import com.selnenor.android.net.http.request.DeleteRequest;
import com.selnenor.android.net.http.request.GetRequest;
import com.selnenor.android.net.http.request.PostFileRequest;
import com.selnenor.android.net.http.request.PostFormRequest;
import com.selnenor.android.net.http.request.PostJsonRequest;
import com.selnenor.android.net.http.request.PostMultiPartRequest;
import com.selnenor.android.net.http.request.PutJsonRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the app's shared OkHttp client and hands out request builders that run on it.
 */
public class HttpClientProvider {

    /** Default connect, read and write timeout, in seconds. */
    public static final int DEFAULT_TIMEOUT_SECONDS = 20;

    /**
     * Declared volatile so that a thread which sees a non-null value in the unlocked check also
     * sees a fully constructed provider.
     */
    private static volatile HttpClientProvider sDefault;

    private final Context context;
    private final OkHttpClient okHttpClient;

    private HttpClientProvider(Context context) {
        // Only the application context is kept, so an activity passed in is not held for the life
        // of the process; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Uses double-checked locking, so the lock is taken only while no provider exists yet. The
     * context of the first call is the one kept, and contexts passed on later calls are ignored.
     */
    public static HttpClientProvider getDefault(Context context) {
        if (sDefault == null) {
            synchronized (HttpClientProvider.class) {
                if (sDefault == null) {
                    sDefault = new HttpClientProvider(context);
                }
            }
        }
        return sDefault;
    }

    public Context getContext() {
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * A builder that shares the connection pool and dispatcher of the default client, for callers
     * that add their own interceptors.
     */
    public OkHttpClient.Builder createOKHttpClientBuilder() {
        return okHttpClient.newBuilder();
    }

    /**
     * Every builder below gets the same shared client, so all requests share its connection pool,
     * dispatcher and 20-second defaults.
     */
    public GetRequest.GetBuilder getRequest() {
        return new GetRequest.GetBuilder(okHttpClient);
    }

    public DeleteRequest.DeleteBuilder deleteRequest() {
        return new DeleteRequest.DeleteBuilder(okHttpClient);
    }

    public PostFormRequest.PostFormBuilder postFormRequest() {
        return new PostFormRequest.PostFormBuilder(okHttpClient);
    }

    public PostJsonRequest.PostJsonBuilder postJsonRequest() {
        return new PostJsonRequest.PostJsonBuilder(okHttpClient);
    }

    public PutJsonRequest.PutJsonBuilder putJsonRequest() {
        return new PutJsonRequest.PutJsonBuilder(okHttpClient);
    }

    public PostFileRequest.PostFileBuilder postFileRequest() {
        return new PostFileRequest.PostFileBuilder(okHttpClient);
    }

    /**
     * The same file builder as postFileRequest, but already switched to PUT.
     */
    public PostFileRequest.PostFileBuilder putFileRequest() {
        return new PostFileRequest.PostFileBuilder(okHttpClient).put();
    }

    public PostMultiPartRequest.PostMultiPartBuilder postMultiPartRequest() {
        return new PostMultiPartRequest.PostMultiPartBuilder(okHttpClient);
    }
}
