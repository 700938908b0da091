/*
 * Builds socket requests of the form {"method", "params", "id"}, taking each id from a shared
 * wrapping counter unless the JSON already carries one. Each request also records its send and
 * response times so its round-trip delay can be measured.
 */
package socket.message;

import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocketRequest {

    public final JSONObject data;
    public final int requestId;

    public String method = "";

    /**
     * The next id to hand out; only create(JSONObject) advances it, and it does so under the class
     * lock.
     */
    public static int nextId = 1;

    public SocketRequest(JSONObject data, int requestId) {
        this.data = data;
        this.requestId = requestId;
        this.method = data != null ? data.optString("method", "") : "";
    }

    public static SocketRequest createHeartRequest() {
        return create("server.ping", null);
    }

    /**
     * A null or empty objs still yields an empty params array. Any JSON error makes this return
     * null, so callers must check.
     */
    public static SocketRequest create(String method, Object[] objs) {
        try {
            JSONObject json = new JSONObject();
            json.put("method", method);
            JSONArray jsonArray = new JSONArray();
            if (objs != null && objs.length > 0) {
                for (Object param : objs) {
                    jsonArray.put(param);
                }
            }
            json.put("params", jsonArray);
            return create(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static SocketRequest create(JSONObject data) {
        if (data == null) {
            return null;
        }
        int requestId = data.optInt("id", -1);
        // Ids run from 1 to 100000: after 100000 is handed out the counter resets to 1, so ids
        // repeat after that many requests.
        if (requestId == -1) {
            synchronized (SocketRequest.class) {
                requestId = nextId;
                if (requestId >= 100000) {
                    nextId = 1;
                } else {
                    nextId++;
                }
            }
            try {
                // If put fails, the request object still carries the generated id even though its
                // JSON does not.
                data.put("id", requestId);
            } catch (Exception e) {
            }
        }
        return new SocketRequest(data, requestId);
    }

    public long sendTime;
    public long responseTime;

    public void onSend() {
        sendTime = SystemClock.elapsedRealtime();
    }

    public void onResponse() {
        responseTime = SystemClock.elapsedRealtime();
    }

    /**
     * Before onResponse, the result is the time waited so far. elapsedRealtime is monotonic, so
     * changes to the wall clock don't skew it.
     */
    public long calculateDelay() {
        return responseTime > 0 ? (responseTime - sendTime) : (SystemClock.elapsedRealtime() - sendTime);
    }
}
