/*
 * Turns an HTTP response into a typed result for subclasses, which supply parseResponse(String)
 * for the payload and onError for failures. parseResponse(Response, int) reads the body once and
 * decodes the envelope. It reports error responses through logErrorResponse, sends auth failures
 * back to login, stores any auth token header, and only then parses the payload. onFail converts
 * whatever exception it receives into a SelnenorException for onError.
 */
package app.net.callback;

import android.text.TextUtils;

import app.util.BuildInfo;
import app.util.JsonUtil;

import com.selnenor.android.net.http.callback.BaseResponseCallback;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.bean.BaseEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.login.LoginActivity;

import app.analytics.Analytics2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

/**
 * Parses the common envelope of code, msg and data. A nonzero code is thrown as a SelnenorException.
 * Otherwise data is serialized again and handed to parseResponse(String).
 */
public abstract class CommonResponseCallback<T> extends BaseResponseCallback<T> {
    /**
     * Read once when the class loads, so a later change to the debug setting does not affect this
     * class.
     */
    public static final boolean DEBUG = SelnenorLog.isDebug();
    /**
     * These three codes, like HTTP status 401, log the user out and open the login screen in
     * parseResponse.
     */
    public static final int TIP_CLIENT_PWD_CHANGED = 39991;
    public static final int TIP_CLIENT_TOTP_CHANGED = 39992;
    public static final int TIP_SESSION_KICKEDOUT = 39993;
    public boolean logEnabled;

    public final Logger2 getLogger() {
        return SelnenorLog.forTag("CommonResponseCallback");
    }

    /**
     * A hook that runs for every response before any error check, with the raw body text and the
     * decoded envelope. It does nothing by default.
     */
    public void logResponse(int statusCode, Response response, String resposneText,BaseEntity entity){
        //Empty impl
    }

    public final void logErrorResponse(String errorType, int statusCode, Response response, String resposneText,BaseEntity entity) {

        if (DEBUG) {
            getLogger().error("request error, error=%s,  statusCode=%s, url=%s,entity=%s",errorType,statusCode,response.request().url(), JsonUtil.toJson(entity));
        }
        // A response counts as an error when the status is not 200, or when the status is 200 and
        // the envelope carries a nonzero code. It is reported only in release builds.
        boolean logError = statusCode != 200;
        if (!logError) {
            logError = entity != null && entity.code != 0;
        }
        if (!BuildInfo.isBuildRelease() || !logError) {
            return;
        }

        try {
            Map<String, Object> extra = new HashMap<>();
            extra.put("url", response.request().url());
            extra.put("statusCode", statusCode);
            // If the body is not a JSON object this throws, and the catch below drops the whole
            // report.
            extra.put("response_data", new JSONObject(resposneText));

            RequestBody requestBody = response.request().body();
            // The request body is attached only when its length is known and between 1 and 999
            // bytes. The password key is stripped before it is recorded.
            if (requestBody != null && requestBody.contentLength() < 1000 && requestBody.contentLength() > 0) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String requestBodyText = buffer.readUtf8();
                JSONObject bodyJson = new JSONObject(requestBodyText);
                bodyJson.remove("password");
                extra.put("request_body", bodyJson);
            }

            // A missing envelope reports as -1, so it falls through to the plain "http_error"
            // event.
            int errorCode = entity == null ? -1 : entity.code;
            // These three codes are never reported.
            if (errorCode== 31108 ||  errorCode == 30020 ||
                    errorCode == 30019) {
                return;
            }

            // These codes are recorded under a separate "http_error_ignore" event instead of
            // "http_error".
            if(errorCode == 401 || errorCode == 100303){
                Analytics2.eventByMap("http_error_ignore",extra);
                return;
            }

            Analytics2.eventByMap("http_error", extra);

        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Receives the envelope's data serialized again, or "{}" when data is absent or empty. A
     * thrown exception becomes code -2 and a null return becomes code -3.
     */
    public abstract T parseResponse(String responseText);

    public abstract void onError(SelnenorException selnenorException);

    @Override
    public T parseResponse(Response response, int i) throws Exception {
        ResponseBody body = response.body();
        Objects.requireNonNull(body);
        String resposneText = body.string();
        BaseEntity baseEntity = JsonUtil.fromJson(resposneText, BaseEntity.class);
        logResponse(i,response,resposneText,baseEntity);
        // The failure is logged before the envelope is checked for null. A non-200 status whose
        // envelope has code 0 is logged here but still parsed as a success below.
        if (i != 200 || (baseEntity != null && baseEntity.code != 0)) {
            logErrorResponse("http error", i, response, resposneText, baseEntity);
        }
        if (baseEntity == null) {
            throw SelnenorException.create(-1, "", StringUtil.format("Http error, code=%s, body=%s", i, resposneText), null, "");
        }
        if (baseEntity.code != 0) {
            String eventId = "";
            // The status is checked first. For example, status 401 with code 39993 gives eventId
            // "401", while status 200 with code 39993 gives "39993".
            if (i == 401) {
                eventId = String.valueOf(i);
            } else if (baseEntity.code == TIP_CLIENT_PWD_CHANGED ||
                    baseEntity.code == TIP_CLIENT_TOTP_CHANGED ||
                    baseEntity.code == TIP_SESSION_KICKEDOUT){
                eventId = String.valueOf(baseEntity.code);
            }

            if (i == 401 || baseEntity.code == TIP_CLIENT_PWD_CHANGED || baseEntity.code == TIP_CLIENT_TOTP_CHANGED || baseEntity.code == TIP_SESSION_KICKEDOUT) {
                Analytics2.event("user_logout", Arrays.asList( response.request().url().toString(), eventId));
                LoginActivity.startLoginOnAuthFail();
            }
            String errorDetail = "";
            JSONObject dataJson = null;
            // A string "data" becomes the error detail and a JSON object becomes the error's data.
            // Any parse failure leaves both empty and the exception is still thrown.
            try {
                JSONObject rootJson = new JSONObject(resposneText);
                Object dataObject = rootJson.has("data") ? rootJson.opt("data") : null;
                if (dataObject instanceof String) {
                    errorDetail = (String) dataObject;
                } else if (dataObject instanceof JSONObject) {
                    dataJson = (JSONObject) dataObject;
                }
            } catch (Exception e) {

            }
            String msg = "";
            // The HTTP detail message is built only for a non-200 status whose envelope code is
            // -1. Otherwise it stays empty and only the envelope's msg is passed on.
            if (i != 200 && baseEntity.code == -1) {
                msg = StringUtil.format("Http error, code=%s, body=%s", i, resposneText);
            }
            throw SelnenorException.create(baseEntity.code, baseEntity.msg, msg,dataJson, errorDetail);
        }

        // The token is saved only on a successful envelope, before the payload is parsed, so a
        // later parse failure still keeps the new token.
        String authToken = response.header("selnenor-auth-token");
        if (!TextUtils.isEmpty(authToken)) {
            UserManager.getInstance().saveUserToken(authToken);
        }
        T result;
        try {
            if (baseEntity.data == null || TextUtils.isEmpty(baseEntity.data.toString())) {
                result = this.parseResponse("{}");
            } else {
                String respText = JsonUtil.toJson(baseEntity.data);
                result = this.parseResponse(respText);
            }
        } catch (Exception parseError) {
            logErrorResponse("parse error", i, response, resposneText, baseEntity);
            throw  SelnenorException.create(-2);
        }
        if (result == null) {
            logErrorResponse("result is null", i, response, resposneText, baseEntity);
            throw  SelnenorException.create(-3);
        }
        return result;
    }

    @Override
    public void onFail(Exception e) {
        getLogger().logThrowable(e);
        if (e instanceof SelnenorException) {
            // Non-SelnenorException failures are wrapped as code -1 and keep the original message.
            onError((SelnenorException) e);
        } else {
            onError(SelnenorException.create(-1, "", e.getMessage(), null, ""));
        }
    }

    public CommonResponseCallback() {
    }

    public CommonResponseCallback(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
