/*
 * Holds one market tick read from JSON: pharseFromJson copies last, scale, symbol and timestamp
 * out of the nested "tick" object, and without that object every field keeps its previous value.
 */
package app.market3;

import org.json.JSONObject;

public class TickData {
    public long last;
    public int scale;
    public String symbol;
    public double timestamp;
    public void pharseFromJson(JSONObject obj){
        JSONObject tick = obj.optJSONObject("tick");
        if(tick == null){
            return;
        }
        // The org.json opt getters fill absent keys with defaults: 0 for last and scale, an empty
        // string for symbol, and NaN for timestamp.
        last = tick.optLong("last");
        scale = tick.optInt("scale");
        symbol = tick.optString("symbol");
        timestamp = tick.optDouble("timestamp");
    }
}
