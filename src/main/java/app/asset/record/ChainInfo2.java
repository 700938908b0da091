/*
 * Holds one currency's chain settings, filled from a JSON object by phraseFromJson. Every field
 * starts with a default, and most fields fall back to 0, false or an empty string when their key
 * is missing.
 */
package app.asset.record;

import org.json.JSONObject;

public class ChainInfo2 {

    public int currencyCode;
    public String currencyName="";
    public String chainName ="";
    public String displayName ="";
    public boolean inUse = false;
    public int chainId;
    public String chainTxUrl ="";
    public boolean decimal = true;
    public boolean isMetamask;
    public int domainType;
    public String domainSuffix="";

    public void phraseFromJson(JSONObject djo) {
        // A null object returns at once and leaves every field as it was.
        if (djo == null) {
            return;
        }
        currencyCode = djo.optInt("currencyCode");
        currencyName = djo.optString("currencyName", "");
        chainName = djo.optString("chainName", "");
        chainTxUrl = djo.optString("chainTxUrl", "");
        displayName = djo.optString("displayName", "");
        inUse = djo.optBoolean("inUse");
        chainId = djo.optInt("chainId");
        // decimal is false only when the parsed currencyName is exactly "NEO", because this runs
        // after currencyName has been set.
        decimal = !currencyName.equals("NEO");
        // The flag is true only for the integer 1, so a missing key, which reads as 0, gives
        // false.
        isMetamask = djo.optInt("isMetamask") == 1;
        domainType = djo.optInt("domainType");
        domainSuffix = djo.optString("domainSuffix");
    }
}
