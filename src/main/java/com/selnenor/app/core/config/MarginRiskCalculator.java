/*
 * Maps a number to one of three MarginRiskType levels, with larger values meaning lower risk.
 */
package com.selnenor.app.core.config;

import com.selnenor.app.core.config.item.MarginRiskType;

public class MarginRiskCalculator {
    public static MarginRiskType getRiskType(double diff) {
        /**
         * 0 - 1.3 风险高
         *  1.3 - 1.5 风险中等
         *  1.5+ 风险低
         */
        if (diff > 1.5) {
            return MarginRiskType.LOW;
        } else if (diff > 1.3) {
            return MarginRiskType.MIDDLE;
        } else {
            return MarginRiskType.HIGH;
        }
    }
}
