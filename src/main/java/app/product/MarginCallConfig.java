/*
 * Parses margin thresholds and a map of named margin-call levels from JSON. Each JSON key under
 * "marginCall" becomes a map key whose value holds that level's interval and trigger.
 */
package app.product;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MarginCallConfig {
    public double adlTarget;
    public double canBorrowAbove;
    public double canTradeAbove;
    public double canTransferOutAbove;
    public Map<String, MarginCallLevel> marginCall;
    public double liqTrigger;

    /**
     * The argument is dereferenced directly, so null input throws NullPointerException. Missing
     * numeric keys read as 0.
     */
    public MarginCallConfig(JSONObject json) {
        this.adlTarget = json.optDouble("adlTarget", 0);
        this.canBorrowAbove = json.optDouble("canBorrowAbove", 0);
        this.canTradeAbove = json.optDouble("canTradeAbove", 0);
        this.canTransferOutAbove = json.optDouble("canTransferOutAbove", 0);
        this.liqTrigger = json.optDouble("liqTrigger", 0);
        // The map is always created, so it is empty rather than null when "marginCall" is absent.
        this.marginCall = new HashMap<>();

        JSONObject o = json.optJSONObject("marginCall");
        if (o != null) {
            Iterator<String> it = o.keys();
            while (it.hasNext()) {
                String level = it.next();
                JSONObject marginCallLevelJson = o.optJSONObject(level);
                // Keys whose value is not a JSON object are left out of the map.
                if (marginCallLevelJson != null) {
                    MarginCallLevel marginCallLevel = new MarginCallLevel(marginCallLevelJson);
                    marginCall.put(level, marginCallLevel);
                }
            }
        }

    }

    /**
     * One margin-call level: an hour interval and a trigger value, each 0 when its key is missing.
     */
    public static class MarginCallLevel {
        public int intervalInHour;
        public double trigger;

        public MarginCallLevel(JSONObject json) {
            this.intervalInHour = json.optInt("intervalInHour", 0);
            this.trigger = json.optDouble("trigger", 0);
        }
    }
}
