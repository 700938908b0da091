package app.net.callback;

import com.selnenor.app.common.exception.SelnenorException;

/**
 * Reports the outcome of an asynchronous call: either a typed result or a SelnenorException.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(SelnenorException selnenorException);
}
