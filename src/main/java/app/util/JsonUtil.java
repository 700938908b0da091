/*
 * Wraps one shared Gson instance for converting between objects, JSON text and org.json types.
 * Parse failures are logged and return null, while serialize failures return an empty JSON object
 * or array. toJSONObject and toJSONArray serialize with Gson first and then re-parse the text with
 * org.json.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.log.Logger2;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {
    public final static Gson gson;

    static {
        gson = new Gson();
    }

    public static Logger2 getLogger() {
        return SelnenorLog.forTag("JsonUtil");
    }

    /**
     * The TypeToken form keeps generic arguments, such as a list element type, that a plain Class
     * cannot carry.
     */
    public static <T> T fromJson(String json, TypeToken<T> token) {
        try {
            return gson.fromJson(json, token.getType());
        } catch (Exception e) {
            getLogger().logThrowable(e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            getLogger().logThrowable(e);
            return null;
        }
    }

    /**
     * Data that serializes to a JSON object rather than an array makes the JSONArray constructor
     * throw, so the result is an empty array.
     */
    public static JSONArray toJSONArray(Object data) {
        try {
            return new JSONArray(toJson(data));
        } catch (Exception e) {
            getLogger().logThrowable(e);
            return new JSONArray();
        }
    }

    /**
     * Gson writes a null input as "null", which JSONObject rejects, so a null input also yields an
     * empty object.
     */
    public static JSONObject toJSONObject(Object data) {
        try {
            return new JSONObject(toJson(data));
        } catch (Exception e) {
            getLogger().logThrowable(e);
            return new JSONObject();
        }
    }

    public static String toJson(Object data) {
        try {
            return gson.toJson(data);
        } catch (Exception e) {
            // The fallback is the text "{}" of an empty JSONObject.
            getLogger().logThrowable(e);
            JSONObject emptyJson = new JSONObject();
            return emptyJson.toString();
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            getLogger().logThrowable(e);
            return null;
        }
    }
}
