/*
 * Sub-account record holding per-currency spot and contract wallets plus a few account-wide
 * balances. It computes balances for transfers and a USD total from them. Spot and financial
 * amounts are scaled integers ("Ev") divided by ConfigManager's scale. Contract and margin amounts
 * are decimal strings ("Rv"). Non-USD amounts are priced with MarketManager's spot 24-hour index.
 * replaceAssetData swaps in fresh asset data for the same user and recomputes totalUSD.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

import app.market2.MarketManager;
import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.account.AccountType;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class TSubAccountDataItem implements Serializable {
    public List<SpotWalletItem> wallets = Collections.emptyList();
    public List<ContractWalletItem> userMarginVo = Collections.emptyList();
    public String nickName;
    public String email;
    /**
     * Only calculateTotalUsd writes this field, so it is stale until that method or
     * replaceAssetData runs.
     */
    public double totalUSD;
    public int clientCnt;
    public int status;
    public int totp;

    public int userId;
    public int parentId;
    public String parentEmail;
    public int logon;
    /**
     * 现货强杠杆账户余额
     */
    public String marginTradeAccountBalanceRv;
    public long financialBalanceEv;
    public String riskLevelRr = "";

    public int passwordState;

    //判断是否是uta子账号
    public boolean isUta = false;


    public double getAvailableBalance(AccountType accountType, String currency) {
        double balance = 0;
        if (accountType == AccountType.Contract) {
            ContractWalletItem wallet = null;
            // The loop does not break, so if a currency appears twice, the last matching wallet
            // wins. With no match, the balance stays 0.
            for (ContractWalletItem walletItem : userMarginVo) {
                if (walletItem.currency.equals(currency)) {
                    wallet = walletItem;
                }
            }
            if (wallet != null) {
                balance = wallet.getAvailableBalance();
            }
        } else if (accountType == AccountType.Spot) {
            SpotWalletItem wallet = null;
            if (wallets != null) {
                for (SpotWalletItem walletItem : wallets) {
                    if (walletItem.currency.equals(currency)) {
                        wallet = walletItem;
                    }
                }
            }
            if (wallet != null) {
                balance = wallet.getAvailableBalance();
            }
        }

        // The result is rounded to the currency's display precision. An account type other than
        // Contract or Spot returns 0 rounded.
        return DecimalUtils.safeFixedDouble(
                balance, CurrencyUtils.getAssetDisplayPrecision(currency));
    }

    public double getLockedTransfer(AccountType accountType, String currency) {
        double balance = 0;
        if (accountType == AccountType.Contract) {
            ContractWalletItem wallet = null;
            for (ContractWalletItem walletItem : userMarginVo) {
                if (walletItem.currency.equals(currency)) {
                    wallet = walletItem;
                }
            }
            if (wallet != null) {
                // For contracts, the locked amount is the parsed used balance. For spot, it is the
                // sum of the trading and withdrawal locks.
                balance = DecimalUtils.parseDoubleSafe(wallet.totalUsedBalanceRv);
            }
        } else if (accountType == AccountType.Spot) {
            SpotWalletItem wallet = null;
            if (wallets != null) {
                for (SpotWalletItem walletItem : wallets) {
                    if (walletItem.currency.equals(currency)) {
                        wallet = walletItem;
                    }
                }
            }

            if (wallet != null) {
                balance = wallet.getLockedTransfer();
            }
        }

        return DecimalUtils.safeFixedDouble(
                balance, CurrencyUtils.getAssetDisplayPrecision(currency));
    }

    public double getContractBonus(String currency) {

        double balance = 0;
        // Returns 0 for an empty currency or an unmatched wallet. Unlike the other getters, the
        // result is not rounded to display precision.
        if (TextUtils.isEmpty(currency)) return balance;

        ContractWalletItem wallet = null;
        for (ContractWalletItem walletItem : userMarginVo) {
            if (walletItem.currency.equals(currency)) {
                wallet = walletItem;
            }
        }

        if (wallet == null) return balance;

        return DecimalUtils.parseDoubleSafe(wallet.bonusBalanceRv);
    }

    public List<AccountType> getTransferAccountList() {

        // A new list is built on every call, always Spot then Contract.
        List<AccountType> transferAccountList = new ArrayList<>();
        transferAccountList.add(AccountType.Spot);
        transferAccountList.add(AccountType.Contract);

        return transferAccountList;
    }

    public void calculateTotalUsd() {


        // Only positive amounts are added, so zero or negative equities never lower the total.
        double totalUsd = 0.0;
        if (!CollectionUtils.isEmpty(userMarginVo)) {
            for (ContractWalletItem wallet : userMarginVo) {
                // contract equity
                double equity = DecimalUtils.parseDoubleSafe(wallet.equityRv);
                if (equity > 0) {
                    totalUsd += this.calculateAssetsByRv(wallet.currency, equity);
                }
            }

        }


        if (!CollectionUtils.isEmpty(wallets)) {
            // 计算账户余额
            for (SpotWalletItem wallet : wallets) {
                // spot equity
                long equityEv = wallet.balanceEv;
                if (equityEv > 0) {
                    totalUsd += this.calculateAssetsEv(wallet.currency, equityEv);
                }
            }
        }

        // 理财
        if (this.financialBalanceEv > 0) {
            // The financial balance is always valued as USD, so it is only scaled and never priced
            // by an index.
            totalUsd += this.calculateAssetsEv("USD", this.financialBalanceEv);
        }


        // 现货强杠杆
        double margin = DecimalUtils.parseDoubleSafe(this.marginTradeAccountBalanceRv);
        if (margin > 0) {
            // The margin balance is likewise treated as USD and added unchanged.
            totalUsd += this.calculateAssetsByRv("USD", margin);
        }


        // 总资产

        this.totalUSD = totalUsd;
    }


    private double calculateAssetsEv(String currency, long balanceEv) {
        int baseDecimal =
                ConfigManager.getInstance().currencyValueScale(currency);
        // For example, a balanceEv of 150000000 with a scale of 8 gives 1.5. For BTC with an index
        // of 30000, that returns 45000, while for USD it returns 1.5.
        double usdValue = DecimalUtils.divide(balanceEv, Math.pow(10, baseDecimal));
        if ("USD".equals(currency)) {
            return usdValue;
        }

        double index = MarketManager.getInstance().getSpot24HIndexPrice(currency);
        return DecimalUtils.multiply(usdValue, index);
    }

    /**
     * Rv amounts are already decimal, so no scale is applied. Non-USD amounts are multiplied by
     * the index price.
     */
    private double calculateAssetsByRv(String currency, double price) {
        if ("USD".equals(currency)) {
            return price;
        }
        double usdValue = price;
        double index = MarketManager.getInstance().getSpot24HIndexPrice(currency);
        return DecimalUtils.multiply(usdValue, index);
    }


    @Keep
    public static class ContractWalletItem implements Serializable {
        /**
         * 币种
         */
        public String currency = "";
        /**
         * 被冻结金额
         */
        public String totalUsedBalanceRv = "";
        /**
         * 总权益
         */
        public String equityRv = "";
        /**
         * 钱包余额
         */
        public String accountBalanceRv = "";
        /**
         * 可用余额
         */
        public String availableBalanceRv = "";

        /**
         * 未结盈亏 只在全仓会更新
         */
        public String crossUnpnlRv = "";

        /**
         * 固定使用额度 只在全仓时才有持仓之外的占用
         */
        public String crossFixedUsedRv = "";

        /**
         * 体验金余额
         */
        public String bonusBalanceRv = "";

        public double getAvailableBalance() {
            // Unparseable text is handled by parseDoubleSafe, and the value is then rounded to
            // display precision.
            double value = DecimalUtils.parseDoubleSafe(availableBalanceRv);
            return DecimalUtils.safeFixedDouble(
                    value, CurrencyUtils.getAssetDisplayPrecision(currency));
        }
    }

    @Keep
    public static class SpotWalletItem implements Serializable {
        public String currency;
        public int currencyCode;
        /**
         * 委托占用
         */
        public long lockedTradingBalanceEv;

        /**
         * 被锁定余额
         */
        public long lockedWithdrawEv;
        /**
         * 现货钱包现货余额
         */
        public long balanceEv;

        public double getLockedTransfer() {
            // Both locks are summed in scaled units before conversion, so a single scaling applies
            // to the total.
            long value = lockedTradingBalanceEv + lockedWithdrawEv;
            return CurrencyUtils.scaleValueToAssetDisplayValue(currency, value);
        }

        public double getAvailableBalance() {
            // For example, balanceEv 500 with locks of 200 and 100 leaves 200 before scaling. If
            // the locks exceed the balance, the result is negative.
            long value = balanceEv - lockedTradingBalanceEv - lockedWithdrawEv;
            return CurrencyUtils.scaleValueToAssetDisplayValue(currency, value);
        }

    }

    public void replaceAssetData(TSubAccountDataItem data) {
        // Data for a different userId is ignored. Otherwise only the asset fields are replaced,
        // and the lists are shared by reference rather than copied. Names, email and status stay
        // as they were.
        if (data.userId != userId) return;

        this.wallets = data.wallets;
        this.userMarginVo = data.userMarginVo;
        this.financialBalanceEv = data.financialBalanceEv;
        this.marginTradeAccountBalanceRv = data.marginTradeAccountBalanceRv;
        calculateTotalUsd();
    }
}
