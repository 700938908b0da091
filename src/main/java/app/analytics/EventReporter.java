/*
 * Defines event-name constants and static helpers that turn a message and an optional exception
 * into a key-value map, then hand it to Analytics2.eventByMap with the category as the event name.
 */
package app.analytics;

import android.util.Log;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    public static final String  EVENT_APP_ON_CREATE = "app_on_create";
    public static final String  EVENT_EXCEPTION = "app_exception";
    public static final String  EVENT_PRODUCT_CONFIG = "product_config";
    public static final String  EVENT_CONFIG_INIT_COMPLETE = "config_init_complete";
    public static final String  EVENT_CONFIG_READY = "config_ready";
    public static final String  EVENT_CONFIG_NOT_INIT = "config_not_init";
    public static final String  EVENT_HTTP_ERROR = "http_error";
    public static final String  EVENT_HTTP_ERROR_IGNORE = "http_error_ignore";

    public static final String  EVENT_WEBSOCKET_DURATION = "websocket_duration_1";

    public static void reportEvent(String category, String message) {
        reportEvent(category, message, null);
    }

    /**
     * msg is added only for a non-empty message, and error_stack_trace only for a non-null
     * exception, as the full trace text from Log.getStackTraceString. With neither, an empty map
     * is still reported.
     */
    public static void reportEvent(String category, String message, Exception exception) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(message)) {
            map.put("msg", message);
        }
        if (exception != null) {
            String stackTrace = Log.getStackTraceString(exception);
            map.put("error_stack_trace", stackTrace);
        }
        reportEvent(category, map);
    }

    public static void reportEvent(String category, Map<String, Object> map) {
        Analytics2.eventByMap(category, map);
    }
}
