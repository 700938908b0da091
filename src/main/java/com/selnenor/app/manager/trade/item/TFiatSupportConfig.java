/*
 * Parses a fiat purchase configuration JSON string into lists and maps of small nested records,
 * then answers lookups on the parsed data. phraseFromJson fills currencies, fiats, per-fiat limit
 * lists, channel weights keyed by name, pay ways and CPF countries, and each nested class reads
 * its own JSON object and ignores null input. The collections are never cleared, so a second
 * phraseFromJson call on one instance appends to the lists and overwrites map entries that have
 * equal keys. checkSupportBuy and getSupportFiatList work on whatever parsing has filled, so they
 * return false or an empty list before it runs.
 */
package com.selnenor.app.manager.trade.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TFiatSupportConfig {
    public List<TCurrency> currencies = new ArrayList<>();
    public List<Fiat> fiats = new ArrayList<>();
    public Map<String , List<FiatLimitItem>> channelFiatLimitMap = new HashMap<>();
    public Map<String , ChannelWeight> channelWeightMap = new HashMap<>();
    public List<SupportPayWay> supportPayWays = new ArrayList<>();
    public List<TransferoCPFCountry> transferoCPFCountries = new ArrayList<>();

    /**
     * Matching is exact and case-sensitive against each parsed TCurrency, and the available flag
     * is not consulted, so an unavailable currency still returns true; an empty list gives false.
     */
    public boolean checkSupportBuy(String currency) {
        for (TCurrency tCurrency : currencies) {
            if (tCurrency.currency.equals(currency)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps parse order and includes only fiats whose available flag is set; a null or empty fiats
     * list gives an empty list, never null.
     */
    public List<String> getSupportFiatList() {
        List<String> list = new ArrayList<>();
        if (fiats == null || fiats.size() == 0) {
            return list;
        }
        for (Fiat fiat : fiats) {
            if (fiat.available) {
                list.add(fiat.fiat);
            }
        }
        return list;
    }

    /**
     * Expects an object with the arrays currencies, fiats, channelWeights, supportPayWays and
     * transferoCPFCountries and an object fiatLimit; each missing key just leaves its collection
     * unchanged.
     */
    public void phraseFromJson(String json) {
        // Any exception, such as malformed JSON, is caught and dropped, so sections parsed before
        // the failure keep their entries and the later ones stay as they were.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray currenciesArr = jsonObject.optJSONArray("currencies");
            if (currenciesArr != null) {
                for (int i = 0; i< currenciesArr.length(); i++) {
                    TCurrency tCurrency = new TCurrency();
                    // optJSONObject gives null for a non-object element; the nested parser then
                    // sets nothing, but the empty record is still added to the list.
                    tCurrency.phraseFromJson(currenciesArr.optJSONObject(i));
                    currencies.add(tCurrency);
                }
            }

            JSONArray fiatsArr = jsonObject.optJSONArray("fiats");
            if (fiatsArr != null) {
                for (int i = 0; i< fiatsArr.length() ; i ++ ) {
                    Fiat fiat = new Fiat();
                    fiat.phraseFromJson(fiatsArr.optJSONObject(i));
                    fiats.add(fiat);
                }
            }

            // fiatLimit maps each fiat code to an array of limit items, e.g. {"USD":[{...},{...}]}
            // yields channelFiatLimitMap entry "USD" with two items; a key whose value is not an
            // array is skipped.
            JSONObject fiatLimitObj = jsonObject.optJSONObject("fiatLimit");
            if (fiatLimitObj != null) {
                Iterator<String> keys = fiatLimitObj.keys();
                while (keys.hasNext()) {
                    String fiat = keys.next();
                    JSONArray fiatLimitJsonArr = fiatLimitObj.optJSONArray(fiat);
                    if (fiatLimitJsonArr != null) {
                        List<FiatLimitItem> list = new ArrayList<>();
                        for (int i = 0; i< fiatLimitJsonArr.length(); i++) {
                            FiatLimitItem item = new FiatLimitItem();
                            item.phraseFromJson(fiatLimitJsonArr.optJSONObject(i));
                            list.add(item);
                        }
                        channelFiatLimitMap.put(fiat, list);
                    }
                }
            }

            JSONArray channelWeight = jsonObject.optJSONArray("channelWeights");
            if (channelWeight != null) {
                for (int i = 0; i< channelWeight.length(); i++) {
                    ChannelWeight weight = new ChannelWeight();
                    weight.phraseFromJson(channelWeight.optJSONObject(i));
                    // Entries sharing a name overwrite each other, so the last one in the array
                    // wins; a missing name gives the key "".
                    channelWeightMap.put(weight.name , weight);
                }
            }


            JSONArray supportPayWayArr = jsonObject.optJSONArray("supportPayWays");
            if (supportPayWayArr != null) {
                for (int i = 0; i< supportPayWayArr.length(); i++) {
                    SupportPayWay supportPayWay = new SupportPayWay();
                    supportPayWay.phraseFromJson(supportPayWayArr.optJSONObject(i));
                    supportPayWays.add(supportPayWay);
                }
            }

            JSONArray transferoCPFCountriesJsonArray = jsonObject.optJSONArray("transferoCPFCountries");
            if (transferoCPFCountriesJsonArray != null) {
                for (int i = 0; i < transferoCPFCountriesJsonArray.length(); i++) {
                    JSONObject tempJS = transferoCPFCountriesJsonArray.optJSONObject(i);
                    // This section goes through JsonUtil.fromJson on the element's JSON text
                    // instead of a hand-written parser; a non-object element makes tempJS null,
                    // and the resulting exception is absorbed by the outer catch, ending parsing
                    // there.
                    TransferoCPFCountry transferoCPFCountry = JsonUtil.fromJson(tempJS.toString(), TransferoCPFCountry.class);
                    transferoCPFCountries.add(transferoCPFCountry);
                }

            }


        } catch (Exception throwables) {
        }

    }

    @Keep
    public static class Fiat {
        public String fiat;
        public boolean available;

        public void phraseFromJson(JSONObject jsonObject) {
            if (jsonObject != null) {
                this.fiat = jsonObject.optString("fiat");
                // available is true only when the field is the integer 1; a missing field reads as
                // 0 and so gives false.
                this.available = jsonObject.optInt("available") == 1;
            }
        }
    }

    @Keep
    public static class TCurrency {
        public String name;
        public String currency;
        public boolean available;
        public void phraseFromJson(JSONObject jsonObject) {
            if (jsonObject != null) {
                this.name = jsonObject.optString("name");
                this.currency = jsonObject.optString("currency");
                // A currency counts as available only when available is 1 and its code is
                // non-empty.
                this.available = jsonObject.optInt("available") == 1 && !TextUtils.isEmpty(this.currency);
            }
        }
    }

    @Keep
    public static class FiatLimitItem {
        public String max;
        public String min;
        public String name;
        public String unit;

        public void phraseFromJson(JSONObject jsonObject) {
            if (jsonObject != null) {
                // Limits stay as the received strings; missing keys become empty strings, not
                // null.
                this.max = jsonObject.optString("max");
                this.min = jsonObject.optString("min");
                this.name = jsonObject.optString("name");
                this.unit = jsonObject.optString("unit");
            }
        }
    }

    @Keep
    public static class ChannelWeight {
        public long weight;
        public String name;
        public boolean enable;

        public void phraseFromJson(JSONObject jsonObject) {
            if (jsonObject != null) {
                this.name = jsonObject.optString("name");
                // A missing weight reads as 0 and a missing enable reads as false.
                this.weight = jsonObject.optLong("weight");
                this.enable = jsonObject.optBoolean("enable");
            }
        }
    }


    @Keep
    public static class SupportPayWay {
        public String name;
        public String displayName;
        public boolean available;

        public void phraseFromJson(JSONObject jsonObject) {
            if (jsonObject != null) {
                this.name = jsonObject.optString("name");
                this.displayName = jsonObject.optString("displayName");
                this.available = jsonObject.optInt("available") == 1;
            }
        }
    }
}
