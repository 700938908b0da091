/*
 * Holds a quote that phraseFromJson parses from JSON text: a top-level code plus timing, price and
 * type fields taken from a nested quoteArgs object.
 */
package app.asset.record;

import org.json.JSONObject;

public class QuoteRecord {

    public String code;
    public long expireAt;
    public long origin;
    public String price;
    public String proceeds;
    public long quoteAt;
    public long requestAt;
    public long ttlMs;
    public int type;
    public int version;

    /**
     * The argument is the JSON text itself. Text that cannot be parsed throws inside the try, the
     * exception is swallowed, and every field keeps its previous value.
     */
    public void phraseFromJson(String quoteId) {

        try {
            JSONObject jsonObject = new JSONObject(quoteId);
            this.code = jsonObject.optString("code", "");
            JSONObject quoteArgs = jsonObject.optJSONObject("quoteArgs");
            // Without a quoteArgs object only code is set, and the other fields keep their earlier
            // values, which are zero or null on a fresh instance.
            if (quoteArgs != null) {
                this.expireAt = quoteArgs.optLong("expireAt", 0L);
                this.origin = quoteArgs.optLong("origin", 0L);
                // price and proceeds stay strings exactly as sent, with no numeric parsing.
                this.price = quoteArgs.optString("price", "");
                this.proceeds = quoteArgs.optString("proceeds", "");
                this.quoteAt = quoteArgs.optLong("quoteAt", 0L);
                this.requestAt = quoteArgs.optLong("requestAt", 0L);
                this.ttlMs = quoteArgs.optLong("ttlMs", 0L);
                this.type = quoteArgs.optInt("type", 0);
                this.version = quoteArgs.optInt("version", 0);
            }

        } catch (Exception ignore) {
        }

    }
}
