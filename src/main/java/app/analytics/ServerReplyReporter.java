/*
 * Reports server request and reply outcomes to Analytics2 under the event names "server_reply" and
 * "submit_request", each tagged with the action string passed in.
 */
package app.analytics;

import app.util.JsonUtil;

import com.selnenor.app.common.exception.SelnenorException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ServerReplyReporter {
    /**
     * With a null exception only http_action is sent; otherwise errorCode and errorMsg are added
     * as http_error_code and http_error_msg.
     */
    public static void reportServerReplyError(String action, SelnenorException selnenorException) {
        Map<String, Object> map = new HashMap<>();
        map.put("http_action", action);
        if (selnenorException != null) {
            map.put("http_error_code", selnenorException.errorCode);
            map.put("http_error_msg", selnenorException.errorMsg);
        }
        Analytics2.eventByMap("server_reply", map);
    }

    /**
     * Only the first vararg is converted with JsonUtil.toJSONObject and nested as an object, and
     * later ones are ignored. Any failure is printed and drops the event.
     */
    public static void reportServerReplySuccess(String action, Object... bean) {
        try {
            JSONObject json = new JSONObject();
            json.put("http_action", action);
            if (bean != null && bean.length > 0) {
                json.put("http_response", JsonUtil.toJSONObject(bean[0]));
            }

            Analytics2.eventJSONObject("server_reply", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as reportServerReplySuccess, except that the first argument is stored under
     * http_request_data and the event name is "submit_request".
     */
    public static void reportSubmitRequest(String action, Object... bean) {
        try {
            JSONObject json = new JSONObject();
            json.put("http_action", action);
            if (bean != null && bean.length > 0) {
                json.put("http_request_data", JsonUtil.toJSONObject(bean[0]));
            }
            Analytics2.eventJSONObject("submit_request", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
