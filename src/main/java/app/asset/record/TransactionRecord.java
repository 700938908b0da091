/*
 * Turns one ledger entry from one of five JSON shapes (contract, wallet, investment, launchpool or
 * on-chain) into display fields: a signed amount string, a balance string, the currency, the type
 * and times. Each phrase method reads its own key names and applies its own sign rule. Four of
 * them scale integer amounts down by the currency's value scale from ConfigManager through
 * floorStr. The methods only write fields, so a reused instance keeps any value that a later
 * method does not set, such as typeStr or isSubToMain.
 */
package app.asset.record;

import app.util.DecimalUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import android.text.TextUtils;

import org.json.JSONObject;

public class TransactionRecord {

    public String currency = "";
    public long createTime;
    public String type = "";
    public String typeStr = "";
    public String amountStr = "";
    public String balanceStr = "";
    public boolean isRise;
    public boolean isFiat;
    public boolean isSubToMain;
    public String expiredTimeStr;

    /**
     * Returns an empty string when the key is missing or its value is empty. Otherwise it returns
     * the value read as a long and turned back into text, so "123" gives "123" and a non-numeric
     * value gives "0", since optLong falls back to 0.
     */
    public final String optTimeStr(JSONObject obj,String key){
        String value = "";
        if(!TextUtils.isEmpty(obj.optString(key,""))){
            value =  obj.optLong(key,0)+"";
        }
        return value;
    }

    public void phraseFromContractJson(JSONObject jsonObject) {

        double amount = jsonObject.optDouble("amountEv", 0);
        double balance = jsonObject.optDouble("balanceEv", 0);
        this.createTime = jsonObject.optLong("createTime", 0L);
        this.expiredTimeStr = optTimeStr(jsonObject,"expiredTime");
        String currency = jsonObject.optString("currency", "");
        int type = jsonObject.optInt("type", 0);
        int precision = ConfigManager.getInstance().currencyValuePrecision(currency);
        int scale = ConfigManager.getInstance().currencyValueScale(currency);

        // A zero or missing amountEv falls back to the amountRv string scaled up by 10^scale into
        // the same integer units. For example, "1.5" with scale 8 gives 150000000 before floorStr
        // scales it back down.
        if (amount == 0) {
            amount = DecimalUtils.multiply(DecimalUtils.safeDouble(jsonObject.optString("amountRv"), 0), Math.pow(10, scale));
        }
        if (balance == 0) {
            balance = DecimalUtils.multiply(DecimalUtils.safeDouble(jsonObject.optString("balanceRv"), 0), Math.pow(10, scale));
        }

        this.currency = currency;
        // Zero and positive amounts get a "+" prefix. No prefix is added for negative ones.
        this.amountStr = (amount >= 0 ? "+" : "") + DecimalUtils.floorStr(amount, scale, precision);
        this.type = type + "";
        this.balanceStr = DecimalUtils.floorStr(balance, scale, precision);
        this.isRise = amount >= 0;
        // isSubToMain is set only for type 5 in this shape, while the wallet shape uses 4.
        this.isSubToMain = (type == 5);

    }

    public void phraseFromWalletJson(JSONObject jsonObject) {

        double amount = jsonObject.optDouble("amountEv", 0);
        double balance = jsonObject.optDouble("balanceEv", 0);
        // The sign comes from side, held in the variable named bizCode, while the type below comes
        // from the bizCode key. A side greater than 0 gives "+" and isRise; anything else,
        // including a missing key, gives "-".
        long bizCode = jsonObject.optLong("side",0);
        this.createTime = jsonObject.optLong("createTime", 0L);
        this.expiredTimeStr = optTimeStr(jsonObject,"expiredTime");
        String currency = jsonObject.optString("currencyCode", "");
        int type = jsonObject.optInt("bizCode", 0);

        int precision = ConfigManager.getInstance().currencyValuePrecision(currency);
        int scale = ConfigManager.getInstance().currencyValueScale(currency);

        // The prefix is chosen from side alone, not from the sign of amountEv.
        this.amountStr = (bizCode > 0 ? "+" : "-") + DecimalUtils.floorStr(amount, scale, precision);
        this.balanceStr = DecimalUtils.floorStr(balance, scale, precision);

        this.currency = currency;
        this.type = type + "";
        this.isRise = bizCode > 0;
        this.isSubToMain = (type == 4);
    }

    public void phraseFromInvestmentJson(JSONObject jsonObject) {
        long balance = jsonObject.optLong("balanceEv", 0);
        this.createTime = jsonObject.optLong("createTime", 0L);
        this.expiredTimeStr = optTimeStr(jsonObject,"expiredTime");
        String currency = jsonObject.optString("currency", "");
        int eventType = jsonObject.optInt("eventType", 0);
        long amount = jsonObject.optLong("updateAmountEv",0);
        int valueScale = ConfigManager.getInstance().currencyValueScale(currency);

        // these event types reduce the balance
        boolean isPlus = eventType != 1004 && eventType != 1014 && eventType != 1017;

        this.isRise = isPlus;
        this.currency = currency;
        this.type = String.valueOf(eventType);
        // Precision is fixed at 8 here and in the launchpool shape, instead of the per-currency
        // precision that the contract and wallet shapes use.
        this.balanceStr = DecimalUtils.floorStr(balance, valueScale, 8);
        this.amountStr = (isPlus ? "+" : "-") + DecimalUtils.floorStr(amount, valueScale, 8);
    }

    public void phraseFromLaunchpoolJson(JSONObject jsonObject) {
        long balance = jsonObject.optLong("balanceEv", 0);
        // This shape takes its time from investTime and its currency from investCurrency, and
        // stores the raw tradeType as typeStr. It sets neither type nor isSubToMain.
        this.createTime = jsonObject.optLong("investTime", 0L);
        this.expiredTimeStr = optTimeStr(jsonObject,"expiredTime");
        String currency = jsonObject.optString("investCurrency", "");
        String tradeType = jsonObject.optString("tradeType", "");
        long requestAmountEv = jsonObject.optLong("requestAmountEv", 0);
        int valueScale = ConfigManager.getInstance().currencyValueScale(currency);

        boolean isPlus = requestAmountEv >= 0;
        this.balanceStr = DecimalUtils.floorStr(balance,valueScale, 8);
        this.amountStr = (isPlus?"+":"")+DecimalUtils.floorStr(requestAmountEv, valueScale, 8);
        this.isRise = isPlus;
        this.currency = currency;
        this.typeStr = tradeType;
    }

    public void phraseFromOnChainJson(JSONObject jsonObject) {

        // On-chain values are already decimal strings, so they are fixed to 8 places with no scale
        // from ConfigManager.
        String amount = jsonObject.optString("amount");
        this.isRise = DecimalUtils.safeDouble(amount) >= 0;
        this.balanceStr = DecimalUtils.safeFixed(jsonObject.optString("balance"), 8);
        this.amountStr = (isRise ? "+" : "") + DecimalUtils.safeFixed(amount, 8);
        // The int code is turned into text to match the string cases. A missing code becomes "0",
        // which matches none of them.
        String bizCode = String.valueOf(jsonObject.optInt("bizCode", 0));
        // unknown codes keep the current type text
        String bizStr = this.typeStr;
        switch (bizCode) {
                case "384":
                    bizStr = StringUtil.getString(R.string.on_chain_earn_fund_income);
                    break;
                case "385":
                    bizStr = StringUtil.getString(R.string.on_chain_earn_fund_staking);
                    break;
                case "386":
                    bizStr = StringUtil.getString(R.string.on_chain_earn_fund_redemption);
                    break;
                case "388":
                    bizStr = StringUtil.getString(R.string.accountTransfer);
                    break;
        }
        this.typeStr = bizStr;
        this.createTime = jsonObject.optLong("requestTime", 0L);
        this.expiredTimeStr = optTimeStr(jsonObject,"expiredTime");
        this.currency= jsonObject.optString("assetId","");
    }
}
