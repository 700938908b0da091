package app.net.callback;

import com.selnenor.app.common.exception.SelnenorException;

/**
 * Outcome of an HttpClientRequest: the parsed data (possibly null) or the failure.
 */
public interface CommonRequestCallback {
    void onSuccess(Object data);

    void onError(SelnenorException error);
}
