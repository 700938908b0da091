/*
 * Hands the whole raw response body to parseResponse(String), with no check of status or envelope.
 * Gson and org.json parse errors become SelnenorException code -2, and other exceptions pass
 * through unchanged. onFail wraps any other exception as code -1 with no message.
 */
package app.net.callback;

import com.google.gson.JsonParseException;
import com.selnenor.android.net.http.callback.BaseResponseCallback;
import com.selnenor.app.common.exception.SelnenorException;

import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

public abstract class StringResponseCallback<T> extends BaseResponseCallback<T> {


    /**
     * @param response 请求的Response对象
     */
    @Override
    public T parseResponse(Response response, int statusCode) throws Exception {
        response.toString();
        ResponseBody body = response.body();
        Objects.requireNonNull(body);
        String responseText = body.string();
        // Only JsonParseException and JSONException are mapped. A runtime error in the subclass
        // propagates as it is.
        try {
            return parseResponse(responseText);
        } catch (JsonParseException | JSONException e) {
            throw SelnenorException.create(-2);
        }
    }

    /**
     * @param responseText 服务端返回的结果
     * @return Java对象
     */
    public abstract T parseResponse(String responseText) throws JSONException;

    public abstract void onError(SelnenorException selnenorException);

    @Override
    public void onFail(Exception e) {
        if (e instanceof SelnenorException) {
            onError((SelnenorException) e);
        } else {
            onError(SelnenorException.create(-1));
        }
    }


}
