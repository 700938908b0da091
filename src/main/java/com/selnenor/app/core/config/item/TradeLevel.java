/*
 * Parses trade-level settings into a list of blacklisted symbols and a map from each tradeLevel
 * number to its ordered list of limit and factor options. Absent or empty arrays leave the list or
 * map empty.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class TradeLevel {
    public List<String> blackSymbols = new ArrayList<>();
    public Map<Integer, List<Options>> tradeLevelMap = new HashMap<>();

    public TradeLevel(JSONObject jsonObject) {
        // Replaces the list made by the field initializer, so each instance starts empty before
        // the array is copied in.
        this.blackSymbols = new ArrayList<>();
        JSONArray blackSymbolsArray = jsonObject.optJSONArray("blackSymbols");
        if (blackSymbolsArray != null && blackSymbolsArray.length() > 0) {
            for (int i = 0; i < blackSymbolsArray.length(); i++) {
                blackSymbols.add(blackSymbolsArray.optString(i));
            }
        }
        JSONArray optionsArray = jsonObject.optJSONArray("levels");
        if (optionsArray != null && optionsArray.length() > 0) {
            for (int i = 0; i < optionsArray.length(); i++) {
                JSONObject object = optionsArray.optJSONObject(i);
                // A missing tradeLevel reads as 0.
                int tradeLevel = object.optInt("tradeLevel");
                JSONArray optionArray = object.optJSONArray("options");
                List<Options> options1 = new ArrayList<>();
                if (optionArray != null && optionArray.length() > 0) {
                    for (int j = 0; j < optionArray.length(); j++) {
                        JSONObject item = optionArray.optJSONObject(j);
                        Options options = new Options();
                        options.limit = item.optLong("limit");
                        options.factor = item.optDouble("factor");
                        options1.add(options);
                    }
                }
                // A level with no options still maps to an empty list; a repeated tradeLevel
                // number replaces the earlier entry, so two entries for level 2 leave only the
                // second's options.
                tradeLevelMap.put(tradeLevel, options1);
            }

        }
    }

    @Keep
    public static class Options {
        public long limit;
        public double factor;
    }
}
