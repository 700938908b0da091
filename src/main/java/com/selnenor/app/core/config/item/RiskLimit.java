/*
 * Parses a symbol's risk-limit table: each entry of the riskLimits array becomes a SubRiskLimits
 * in array order, parsed in the Rr-scaled or plain format chosen by isRrScaled. A null object
 * leaves symbol and steps null and the list empty.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class RiskLimit {

    public String symbol;
    public String steps;
    public ArrayList<SubRiskLimits> riskLimits = new ArrayList<>();


    public RiskLimit(JSONObject jsonObject, boolean isRrScaled ) {
        if (jsonObject != null) {
            riskLimits.clear();
            symbol = jsonObject.optString("symbol", "");
            // A missing steps shows as "--", a missing symbol as the empty string.
            steps = jsonObject.optString("steps", "--");
            JSONArray jsonArray = jsonObject.optJSONArray("riskLimits");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    SubRiskLimits subRiskLimits = new SubRiskLimits();
                    // A null array slot still adds an entry, because phraseFromJson returns early
                    // and leaves limit 0 and the margin fields at their defaults.
                    subRiskLimits.phraseFromJson(jsonArray.optJSONObject(i),isRrScaled);
                    riskLimits.add(subRiskLimits);
                }
            }
        }
    }

    @Keep
    public static class SubRiskLimits {
        public long limit;
        public String initialMargin;
        public double initialMarginEr;
        public String maintenanceMargin;
        public double maintenanceMarginEr;

        /**
         * Copies all five fields from old; the String fields end up sharing the same immutable
         * objects.
         */
        public void copyValueFromOld(SubRiskLimits old) {
            this.limit = old.limit;
            this.initialMargin = old.initialMargin;
            this.initialMarginEr = old.initialMarginEr;
            this.maintenanceMargin = old.maintenanceMargin;
            this.maintenanceMarginEr = old.maintenanceMarginEr;
        }


        public void phraseFromJson(JSONObject json, boolean isRrScaled) {
            if (json == null)
                return;
            this.limit = json.optLong("limit", 0);

            if (isRrScaled) {   // Rr 格式转换为百分比格式
                initialMarginEr =NumberUtils.safeDouble(json.optString("initialMarginRr",""), 0);
                // Builds a percent label from the fraction: an initialMarginRr of "0.5" stores 0.5
                // and the text "50.0%", since double concatenation keeps the ".0".
                initialMargin = (initialMarginEr * 100) + "%";

                maintenanceMarginEr =NumberUtils.safeDouble(json.optString("maintenanceMarginRr",""), 0);
                maintenanceMargin = (maintenanceMarginEr * 100) + "%";

            } else {
                this.initialMargin = json.optString("initialMargin", "");
                this.initialMarginEr = json.optDouble("initialMarginEr", 0);

                this.maintenanceMargin = json.optString("maintenanceMargin", "");
                this.maintenanceMarginEr = json.optDouble("maintenanceMarginEr");
            }
        }
    }
}
