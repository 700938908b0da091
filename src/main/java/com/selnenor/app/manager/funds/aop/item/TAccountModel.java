/*
 * Models one account's balances as scaled values, built either as a zero-balance placeholder for a
 * currency or from a JSON object. phraseFromJson reads either the scaled fields directly or the Rv
 * fields, which it multiplies by 10 raised to the currency's configured scale. It then derives
 * availableBalanceEv and resolves indexSymbol.
 */
package com.selnenor.app.manager.funds.aop.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserManager;

import org.json.JSONObject;

@Keep
public class TAccountModel {
    public long accountID;
    public long userID;
    public String currency;
    public int status;
    public double totalUsedBalanceEv;
    public double availableBalanceEv;
    public double bonusBalanceEv;
    public double unrealisedPnlEv;
    /**
     * Holds 10 to the power of the currency's value scale, so a scale of 8 gives 100000000.
     */
    public double scaleNum;
    public double accountBalanceEv;

    /** 币种对应的合约指数 symbol，USD/BTC/USDC/USDT/PUSD 时即为币种本身 */
    public String indexSymbol = "";

    public int tradeLevel = 0;
    /**
     * 是否是模拟合约账户，账户余额全部为 0
     */
    public boolean isCert = false;

    /**
     * 创建模拟账户模型
     */
    public static TAccountModel createModelByCertCurrency(String currency) {
        // Balance fields keep their default of 0, and indexSymbol is set to the currency without a
        // config lookup.
        TAccountModel entity = new TAccountModel();
        entity.currency = currency;
        entity.indexSymbol = currency;
        // Reads the current user's ID, so user info must already be available here.
        entity.userID = UserManager.getInstance().getUserInfo().userId;
        entity.scaleNum = Math.pow(10, ConfigManager.getInstance().currencyValueScale(currency));
        entity.isCert = true;
        return entity;
    }

    public void phraseFromJson(JSONObject object, boolean isRvFormat) {
        userID = object.optLong("userID");
        currency = object.optString("currency");
        accountID = object.optLong("accountID", 0);
        // Computed before the branch because the Rv path needs it: with scale 4, an
        // accountBalanceRv of 1.5 becomes 15000.
        scaleNum = Math.pow(10, ConfigManager.getInstance().currencyValueScale(currency));
        if (isRvFormat) {
            double accountBalanceRv = object.optDouble("accountBalanceRv", 0);
            double bonusBalanceRv = object.optDouble("bonusBalanceRv", 0);
            double totalUsedBalanceRv = object.optDouble("totalUsedBalanceRv", 0);
            double unrealisedPnlRv = object.optDouble("unrealisedPnlRv", 0);
            accountBalanceEv = DecimalUtils.multiply(accountBalanceRv, scaleNum);
            bonusBalanceEv = DecimalUtils.multiply(bonusBalanceRv, scaleNum);
            totalUsedBalanceEv = DecimalUtils.multiply(totalUsedBalanceRv, scaleNum);
            unrealisedPnlEv = DecimalUtils.multiply(unrealisedPnlRv, scaleNum);
            // tradeLevel and status are read only in Rv format; the other path leaves their
            // previous values.
            tradeLevel = object.optInt("tradeLevel", 0);
            status = object.optInt("status", 0);
        } else {
            accountBalanceEv = object.optDouble("accountBalanceEv", 0);
            bonusBalanceEv = object.optDouble("bonusBalanceEv", 0);
            totalUsedBalanceEv = object.optDouble("totalUsedBalanceEv", 0);
            unrealisedPnlEv = object.optDouble("unrealisedPnlEv", 0);
        }

        // Derived in both formats: a balance of 500 with 120 used gives 380.
        availableBalanceEv = accountBalanceEv - totalUsedBalanceEv;
        // optString returns an empty string for a missing key, so these checks fall through to the
        // config lookup.
        if (currency.equals("USD") || currency.equals("BTC") || currency.equals("USDC")
                || currency.equals("USDT") || currency.equals("PUSD")) {
            indexSymbol = currency;
        } else {
            indexSymbol = ConfigManager.getInstance().contractIndexSymbolByCurrency(currency);
        }
    }

}
