/*
 * Parses one push payload JSONObject into public fields and keeps the original object, so keys not
 * copied into fields can still be read.
 */
package app.message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The push message
 */
public class PushMessage {
    public JSONObject originJson;
    public JSONObject args;
    public int offset;
    public String body;
    public ArrayList<String> tags = new ArrayList<>();

    /**
     * Missing keys fall back to defaults: args is null (also when it is not an object), offset is
     * 0, body is "" and tags is empty. Each tag element is read with optString, so non-string
     * entries are stored as their string form.
     */
    public PushMessage(JSONObject json) {
        originJson = json;
        args = json.optJSONObject("args");
        offset = json.optInt("offset", 0);
        body = json.optString("body", "");
        JSONArray tagArray = json.optJSONArray("tags");
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
                tags.add(tagArray.optString(i));
            }
        }
    }
}
