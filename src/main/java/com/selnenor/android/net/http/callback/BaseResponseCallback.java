package com.selnenor.android.net.http.callback;

import okhttp3.Response;

/**
 * Callback of an asynchronous request: parseResponse runs on the network thread with the raw
 * response (whatever its status), then onSuccess or onFail runs on the main thread.
 */
public abstract class BaseResponseCallback<T> {

    /**
     * Turns the response into the result; an exception thrown here is passed to onFail.
     */
    public abstract T parseResponse(Response response, int statusCode) throws Exception;

    public abstract void onSuccess(T result, int statusCode);

    public abstract void onFail(Exception e);
}
