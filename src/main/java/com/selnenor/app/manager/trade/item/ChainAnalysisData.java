/*
 * List of addresses, each with a risk count and a disabled flag, defaulting to zero risk and not
 * disabled.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ChainAnalysisData {
    public List<ChainAnalysisItem> rows;

    @Keep
    public static class ChainAnalysisItem {
        public boolean disabled = false;
        public int riskNum = 0;
        public String address = "";
    }
}
