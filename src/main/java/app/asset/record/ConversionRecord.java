/*
 * Holds one currency conversion entry that phraseFromJson reads from a JSON object, with rate,
 * amounts and status as doubles and missing keys falling back to 0 or an empty string.
 */
package app.asset.record;

import org.json.JSONObject;

public class ConversionRecord {

    public double conversionRate;

    public long createTime;

    public double fromAmountEv;

    public String fromCurrency;

    public String linkKey;

    public double status;

    public double toAmountEv;

    public String toCurrency;

    /**
     * There is no null check, unlike ChainInfo2, so the object passed in must not be null.
     */
    public void phraseFromJson(JSONObject jsonObject) {
        this.conversionRate = jsonObject.optDouble("conversionRate",0);
        this.createTime = jsonObject.optLong("createTime",0L);
        this.fromAmountEv = jsonObject.optDouble("fromAmountEv",0d);
        this.fromCurrency = jsonObject.optString("fromCurrency","");
        this.linkKey = jsonObject.optString("linkKey","");
        // status is read as a double, so a status of 2 is stored as 2.0.
        this.status = jsonObject.optDouble("status", 0);
        this.toAmountEv = jsonObject.optDouble("toAmountEv", 0);
        this.toCurrency = jsonObject.optString("toCurrency","");
    }
}
