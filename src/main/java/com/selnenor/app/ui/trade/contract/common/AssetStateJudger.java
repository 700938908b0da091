/*
 * Sorts a user's funds for a contract or spot symbol into one of four states, so a caller can
 * choose what to offer. For contracts, hasAsset checks in order: whether any accounts are loaded,
 * whether there is a usable available balance in the settlement currency, whether an open position
 * sits on the side matching the order direction, and finally whether wallet balances could be
 * moved in. The first check that passes decides the result. For spot, hasAssetForSpot looks only
 * at the wallet of the currency that would be spent.
 */
package com.selnenor.app.ui.trade.contract.common;

import app.funds.FundsManager;
import app.product.ProductConfig;

import app.util.NumberUtils;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TAccountModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;

/**
 * 判断用户账户那状态
 */
public class AssetStateJudger {

    /**
     * Result of the checks; Normal also covers cases where there is nothing to judge.
     */
    public enum AssetStates {
        Normal,
        //有可用余额 或有仓位
        Available,
        //没钱 需展示充值
        Deposit,
        //有其他币种 需展示划转
        Transfer,
    }

    /**
     * Returns the first state whose check passes, and returns Normal only when no accounts are
     * loaded; isPlaceOrderSell selects which position side counts as usable.
     */
    public static AssetStates hasAsset(String symbol, boolean isPlaceOrderSell) {
        // With no accounts loaded, funds cannot be judged, so no prompt is suggested.
        if (FundsManager.getInstance().getAllAccountModel().isEmpty()) {
            return AssetStates.Normal;
        }    //查询当前可用余额

        // 获取结算币种
        String contractCurrency = ConfigManager.getInstance().contractCurrency(symbol);

        //账户信息
        TAccountModel acount = FundsManager.getInstance().getAccountModel(contractCurrency);
        if (acount != null && acount.availableBalanceEv > 0) {
            if ("USD".equals(contractCurrency)) {
                // For USD settlement the available balance is divided by 10 to the
                // contractPriceScale and must reach 0.01. With a scale of 4, 100 gives 0.01 and
                // counts, while 50 gives 0.005 and falls through to the position checks.
                int dec = ConfigManager.getInstance().contractPriceScale(symbol);
                double btcNum = NumberUtils.divide(acount.availableBalanceEv, Math.pow(10d, dec));
                if (btcNum >= 0.01) {
                    return AssetStates.Available;
                }

            } else {
                // Any positive available balance is enough for other settlement currencies.
                return AssetStates.Available;
            }
        }

        //单向仓位
        if (!ConfigManager.getInstance().isTwoWayPositionMode(symbol)) {
            // In single-position mode the merged position counts only if its side agrees with the
            // order: Sell for a sell order, Buy for a buy order.
            TPositionModel positionModel = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, "Merged");
            if (positionModel != null) {
                if (StringUtil.equals(positionModel.side, "Sell") && isPlaceOrderSell) {
                    return AssetStates.Available;
                } else if (StringUtil.equals(positionModel.side, "Buy") && !isPlaceOrderSell) {
                    return AssetStates.Available;
                }
            }
        } else {
            //双向持仓 检测多仓是否存在
            TPositionModel positionModel = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, "Long");
            // The Long and Short slots are each tested with the same side rule as the merged
            // position.
            if (positionModel != null) {
                if (StringUtil.equals(positionModel.side, "Sell") && isPlaceOrderSell) {
                    return AssetStates.Available;
                } else if (StringUtil.equals(positionModel.side, "Buy") && !isPlaceOrderSell) {
                    return AssetStates.Available;
                }
            }

            //空仓
            TPositionModel positionModel2 = FundsManager.getInstance().getPositionBySymbolAndSide(symbol, "Short");
            if (positionModel2 != null) {
                if (StringUtil.equals(positionModel2.side, "Sell") && isPlaceOrderSell) {
                    return AssetStates.Available;
                } else if (StringUtil.equals(positionModel2.side, "Buy") && !isPlaceOrderSell) {
                    return AssetStates.Available;
                }
            }
        }

        // With no usable balance or position, USD settlement suggests a transfer when the BTC, USD
        // or USDT wallet holds a positive balance, and otherwise falls through to Deposit.
        if ("USD".equals(contractCurrency)) {
            TWOWalletModel btcWalletItem = FundsManager.getInstance().getWalletItem("BTC");
            TWOWalletModel usdWalletItem = FundsManager.getInstance().getWalletItem("USD");
            TWOWalletModel usdtWalletItem = FundsManager.getInstance().getWalletItem("USDT");

            if ((btcWalletItem != null && btcWalletItem.balanceEv > 0)
                    || (usdWalletItem != null && usdWalletItem.balanceEv > 0)
                    || (usdtWalletItem != null && usdtWalletItem.balanceEv > 0)) {
                return AssetStates.Transfer;
            }
        } else {
            // Other currencies: a missing wallet or a zero or negative balance means Deposit, and
            // a positive one means Transfer.
            TWOWalletModel walletModel = FundsManager.getInstance().getWalletItem(contractCurrency);
            if (walletModel == null) {
                return AssetStates.Deposit;
            } else if (walletModel.balanceEv > 0) {
                return AssetStates.Transfer;
            }
        }

        return AssetStates.Deposit;
    }

    /**
     * @param symbolCode 交易对
     * @param isBuy      是否用询价货币页
     */
    public static AssetStates hasAssetForSpot(String symbolCode, boolean isBuy) {
        // 获取现货产品配置
        ProductConfig config = ConfigManager.getInstance().getSpotProductsBySymbol(symbolCode);
        // An unknown spot symbol yields Normal, so no prompt is shown.
        if (config == null) {
            return AssetStates.Normal;
        }
        // A buy spends the quote currency and a sell spends the base currency.
        String curr = isBuy ? config.quoteCurrency : config.baseCurrency;

        //查询当前可用余额
        TWOWalletModel walletItem = FundsManager.getInstance().getWalletItem(curr);
        // Never returns Available or Transfer: a missing wallet or a non-positive available
        // balance gives Deposit, and anything else gives Normal.
        if (walletItem == null) {
            return AssetStates.Deposit;
        } else {
            if (walletItem.availableEv <= 0) {
                return AssetStates.Deposit;
            }
        }
        return AssetStates.Normal;
    }

}
