/*
 * Parses one leverage setting: either the Rr value alone or the initialMargin text with
 * initialMarginEr, then an optional list of options. A null object leaves every field at its
 * default.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class Leverages {

    public String initialMargin;
    public double initialMarginEr;
    public Double[] options = null;

    public Leverages(JSONObject jsonObject, boolean isRrScaled ) {
        if (jsonObject != null) {
            if (isRrScaled) {  // Rr 值直接存入 initialMarginEr
                initialMarginEr = NumberUtils.safeDouble(jsonObject.optString("initialMarginRr",""), 0);
            } else {
                initialMargin = jsonObject.optString("initialMargin", "");
                // optLong keeps only the integer part before the value is widened to double.
                initialMarginEr = jsonObject.optLong("initialMarginEr", 0);
            }

            JSONArray jsonArray = jsonObject.optJSONArray("options");
            // options stays null for a missing or empty array; a non-numeric entry becomes 0.
            if (jsonArray != null && jsonArray.length() > 0) {
                options = new Double[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    options[i] = jsonArray.optDouble(i, 0);
                }
            }
        }
    }

}
