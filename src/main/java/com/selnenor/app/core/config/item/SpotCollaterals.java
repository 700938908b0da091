/*
 * Parses one spot collateral and borrowing configuration entry from a JSON object into public
 * fields; each number falls back to 0 and the flag to false when its key is missing or cannot be
 * read as that type.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class SpotCollaterals {
    public String currency;
    public long code;
    public double leverage;
    public boolean markDelete;//是否已标记终止支持质押/借贷
    public double coefficient;//折算比例
    public double defaultHourlyInterestRate;//默认币别时利率
    public double defaultMaxAmountToBorrowPerAccount;//默认币别每个帐户的最大借贷数量
    public double liqFeeRate;//清算费比率
    public double priceCoefficientInAdl;
    public double minAmountToBorrowPerAccount;//最低借贷限制
    public double maxAmountToBorrow;//最高借贷限制

    public SpotCollaterals(JSONObject jsonObject) {
        currency = jsonObject.optString("currency");
        code = jsonObject.optLong("code", 0);
        leverage = jsonObject.optDouble("leverage", 0);
        markDelete = jsonObject.optBoolean("markDelete", false);
        coefficient = jsonObject.optDouble("coefficient", 0);
        // A currency flagged as terminated has its coefficient forced to 0 whatever the JSON
        // holds, e.g. coefficient 0.9 with markDelete true ends as 0; this must come after the
        // read above or the value would be overwritten.
        if (markDelete) {
            coefficient = 0;
        }
        defaultHourlyInterestRate = jsonObject.optDouble("defaultHourlyInterestRate", 0);
        defaultMaxAmountToBorrowPerAccount = jsonObject.optDouble("defaultMaxAmountToBorrowPerAccount", 0);
        liqFeeRate = jsonObject.optDouble("liqFeeRate", 0);
        priceCoefficientInAdl = jsonObject.optDouble("priceCoefficientInAdl", 0);
        minAmountToBorrowPerAccount = jsonObject.optDouble("minAmountToBorrowPerAccount", 0);
        maxAmountToBorrow = jsonObject.optDouble("maxAmountToBorrow", 0);
    }
}
