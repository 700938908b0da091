/*
 * Keeps the latest risk-account snapshot pushed over the socket and derives margin figures from
 * it. Type 124 socket messages are handled on a dedicated handler thread. Risk wallets are merged
 * into a map by currency. Risk units replace the whole keyed map and may switch currentRiskMode,
 * after which an RasUpdateEvent is posted on EventBus. A type 105 message reporting a connection
 * subscribes again, and unsubscribe clears all cached state and sets the mode back to classic (4).
 * getMarginLevel, getCrossSumPosCost and the risk-unit lookups combine this state with positions
 * from FundsManager, mark prices from MarketManager and maintenance margins from MarginCalculator.
 */
package com.selnenor.app.manager.funds.ras;

import android.os.HandlerThread;
import android.text.TextUtils;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.manager.funds.ras.bean.RiskUnitBean;
import com.selnenor.app.manager.funds.ras.bean.RiskWalletBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics.Analytics2;
import app.config.AccountGrayConfig;
import app.config.TradeConfig;
import event.RasUpdateEvent;
import app.funds.FundsManager;
import app.leverage.MarginCalculator;
import app.market2.MarketManager;

import org.json.JSONArray;
import org.json.JSONObject;

import socket.message.SocketMessage;

import org.greenrobot.eventbus.EventBus;

public class RasManager implements SocketMsgReceiver {

    /**
     * Created lazily by getInstance with double-checked locking. Being volatile, other threads see
     * the fully constructed object.
     */
    public static volatile RasManager instance;

    /**
     * Set to true when a type 124 message arrives and back to false in unsubscribe.
     */
    public boolean riskDataReceived = false;

    /**
     * Merged by currency on each risk message. A wallet missing from a later message keeps its old
     * entry until unsubscribe clears the map.
     */
    public Map<String, RiskWalletBean> walletsByCurrency = new ConcurrentHashMap<>();
    /**
     * updateRiskUnits replaces this map as a whole instead of editing it in place. It is volatile
     * so readers on other threads see the new map once it is swapped in.
     */
    public volatile Map<String, RiskUnitBean> riskUnitsByKey = new ConcurrentHashMap<>();

    // 4 = classic, 5 = multi assets
    public int currentRiskMode = 4;

    public static RasManager getInstance() {
        if (instance == null) {
            synchronized (RasManager.class) {
                if (instance == null) {
                    instance = new RasManager();
                }
            }
        }
        return instance;
    }

    public void subscribe() {
        SocketManager.getInstance().subscribeRas();
    }


    /**
     * Besides leaving the socket channel, this resets every cached value, so lookups return 0 or
     * null until fresh data arrives.
     */
    public void unsubscribe() {
        SocketManager.getInstance().unsubscribeRas();
        riskDataReceived = false;
        walletsByCurrency.clear();
        riskUnitsByKey.clear();
        currentRiskMode = 4;
    }

    /**
     * Runs on the looper thread set up in registerSocketMsgReceiver. Wallets and units are applied
     * before the event is posted, so RasUpdateEvent subscribers read the updated maps.
     */
    private void handleRiskMessage(JSONObject json) {
        Analytics2.eventJSONObject("ws_ras", json);

        // Process risk_wallets
        JSONArray walletsArray = json.optJSONArray("risk_wallets");
        if (walletsArray != null) {
            // A missing risk_wallets array leaves the wallets untouched. Parsed wallets overwrite
            // by currency, so if one message lists a currency twice, the last entry wins.
            List<RiskWalletBean> wallets = JsonUtil.fromJson(walletsArray.toString(), new TypeToken<List<RiskWalletBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(wallets)) {
                for (RiskWalletBean wallet : wallets) {
                    walletsByCurrency.put(wallet.currency, wallet);
                }
            }
        }
        // Process risk_units
        JSONArray unitsArray = json.optJSONArray("risk_units");
        // Called even when the array is null, because updateRiskUnits returns early on null or
        // empty input and keeps the previous units and mode.
        updateRiskUnits(unitsArray);

        EventBus.getDefault().post(new RasUpdateEvent());
        
    }

    /**
     * Null, empty or unparsable input returns before any state changes, so the previous map and
     * mode stay in place.
     */
    public final void updateRiskUnits(JSONArray unitsArray) {
        if (unitsArray == null || unitsArray.length() == 0) {
            return;
        }
        List<RiskUnitBean> units = JsonUtil.fromJson(unitsArray.toString(), new TypeToken<List<RiskUnitBean>>() {
        }.getType());
        if (CollectionUtils.isEmpty(units)) {
            return;
        }

        // The first unit with an account-level risk mode decides the current mode
        for (RiskUnitBean unit : units) {
            // Only modes 1, 4 and 5 count as account-level here; units of other modes do not
            // change the mode. If no unit matches, currentRiskMode keeps its previous value.
            if (unit.riskMode == 1 || unit.riskMode == 4 || unit.riskMode == 5) {
                currentRiskMode = unit.riskMode;
                break;
            }
        }

        // Filled separately and swapped in at the end, so readers of riskUnitsByKey never see a
        // half-built map.
        Map<String, RiskUnitBean> newUnits = new ConcurrentHashMap<>();
        // Map risk units by currency + riskMode + symbol + posSide
        for (RiskUnitBean unit : units) {
            // Default key for other modes, e.g. USDT + 3 + BTCUSDT + posSide, which is the form
            // getPositionRiskUnit looks up with posSide as 1, 2 or 3. Modes 1, 4 and 5 collapse to
            // currency plus mode, e.g. "USDT5", which matches getCrossRiskUnit. In mode 4 or 5,
            // the sBTCUSDT unit is stored under the fixed key ru_margin instead.
            String key = unit.valuationCurrency + unit.riskMode + unit.symbol + unit.posSide;
            if (unit.riskMode == 1) {
                key = unit.valuationCurrency + unit.riskMode;
            } else if (unit.riskMode == 4 || unit.riskMode == 5) {
                if (StringUtil.equals("sBTCUSDT", unit.symbol)) {
                    key = "ru_margin";
                } else {
                    key = unit.valuationCurrency + unit.riskMode;
                }
            }
            // Units that produce the same key overwrite each other, and the last one in the array
            // wins.
            newUnits.put(key, unit);
        }
        riskUnitsByKey = newUnits;
    }

    /**
     * Get balance for a currency
     */
    public double getBalance(String currency) {
        // An empty currency or an unknown wallet yields 0 rather than null.
        if (TextUtils.isEmpty(currency)) {
            return 0;
        }
        RiskWalletBean wallet = walletsByCurrency.get(currency);
        if (wallet == null) return 0;
        return wallet.balanceRv;
    }


    /**
     * Get risk unit for a cross leverage position
     */
    public RiskUnitBean getCrossRiskUnit(String currency) {
        // Uses the current account-level mode, e.g. USDT in multi-assets mode gives key "USDT5".
        // Returns null until a unit with that key has arrived.
        String key = currency + currentRiskMode;
        return riskUnitsByKey.get(key);
    }

    /**
     * return position cost for cross mode
     *
     * @param currency                        settle currency of the cross positions
     * @param noneDefaultTPositionModel       position whose margin is given explicitly, may be null
     * @param noneDefaultTPositionModelMargin margin used for that position
     * @return total position cost
     */
    public double getCrossSumPosCost(final String currency, TPositionModel noneDefaultTPositionModel, double noneDefaultTPositionModelMargin) {
        // Sums each cross position's maintenance margin plus an estimated taker fee on closing,
        // and counts a hedged symbol pair only once. Without a cross list the result is just the
        // supplied margin, or 0 when no position is supplied.
        List<TPositionModel> allPosition = FundsManager.getInstance().getAllCrossPositionListByCurrency(currency);

        if (allPosition == null) {
            return noneDefaultTPositionModel != null ? noneDefaultTPositionModelMargin : 0;
        }
        // Holds legs already counted together with their partner, so the loop skips a later
        // position with the same symbol and posSide.
        List<TPositionModel> mergedPosList = new ArrayList<>();
        double totalPostCost = 0d;
        boolean isAddDefaultMargin = true;
        for (TPositionModel position : allPosition) {
            if (!mergedPosList.isEmpty()) {
                boolean isContinue = false;
                for (TPositionModel mergedPosition : mergedPosList) {
                    if (mergedPosition.symbol.equals(position.symbol) && (mergedPosition.posSide.equals(position.posSide))) {
                        isContinue = true;
                        break;
                    }
                }
                if (isContinue) continue;
            }

            // The supplied position's symbol is costed with the supplied margin instead of a
            // computed one. In hedge mode, both of its legs are recorded so that neither is costed
            // again.
            if (noneDefaultTPositionModel != null && position.symbol.equals(noneDefaultTPositionModel.symbol)) {
                totalPostCost = totalPostCost + noneDefaultTPositionModelMargin;
                if (!noneDefaultTPositionModel.posSide.equals("Merged")) {
                    TPositionModel reverseTPositionModel = FundsManager.getInstance().getPositionBySymbolAndSide(position.symbol, noneDefaultTPositionModel.posSide.equals("Long") ? "Short" : "Long");
                    if (reverseTPositionModel != null) {
                        mergedPosList.add(reverseTPositionModel);
                        mergedPosList.add(noneDefaultTPositionModel);
                    }
                }
                // The supplied margin has now been counted once, so it is not added again after
                // the loop.
                isAddDefaultMargin = false;
                continue;
            }
            if (position.posSide.equals("Merged")) {// one way mode
                double posValue = DecimalUtils.multiply(position.size, MarketManager.getInstance().getSymbolMarkPrice(position.symbol));
                double positionMm = MarginCalculator.getRasSymbolMMByValue(position, posValue);
                // Cost is MM plus a closing fee. For Buy the fee is (value - MM) x taker fee,
                // otherwise (value + MM) x taker fee. E.g. value 1000, MM 5, Buy gives 5 + 995 x
                // fee.
                totalPostCost += positionMm + (("Buy".equals(position.side) ? (posValue - positionMm) : (posValue + positionMm)) * TradeConfig.DEFAULT_TAKER_FEE);
            } else {
                // The three-column margin calculation in a hedge position is different from the previous one.
                TPositionModel reverseTPositionModel = FundsManager.getInstance().getPositionBySymbolAndSide(position.symbol, position.posSide.equals("Long") ? "Short" : "Long");
                // With a non-empty opposite leg, margin is charged on the net exposure. E.g. long
                // 3 and short 1 at mark 100 give leg values 300 and 100. MM is the table value at
                // 300 minus the value at 100, both looked up with the larger leg's
                // riskLimitIndexId, and the fee applies to the net 200.
                if (reverseTPositionModel != null && !(reverseTPositionModel.size <= 0)) {
                    double sum2LPositionMm;
                    double markPrice = MarketManager.getInstance().getSymbolMarkPrice(position.symbol);
                    TPositionModel leg1, leg2;
                    // leg1 is the larger side
                    if (position.size >= reverseTPositionModel.size) {
                        leg1 = position;
                        leg2 = reverseTPositionModel;
                    } else {
                        leg1 = reverseTPositionModel;
                        leg2 = position;
                    }
                    double leg1Value = leg1.size * markPrice;
                    double leg2Value = leg2.size * markPrice;
                    sum2LPositionMm = MarginCalculator.getRasSymbolValueByPosValue(position.symbol, leg1Value, leg1.riskLimitIndexId);
                    sum2LPositionMm = sum2LPositionMm - MarginCalculator.getRasSymbolValueByPosValue(position.symbol, leg2Value, leg1.riskLimitIndexId);

                    double mergedPos = leg1Value - leg2Value;

                    totalPostCost += sum2LPositionMm + (("Buy".equals(leg1.side) ? (mergedPos - sum2LPositionMm) : (mergedPos + sum2LPositionMm)) * TradeConfig.DEFAULT_TAKER_FEE);
                    // The opposite leg was costed together with this one, so it is recorded and
                    // skipped when the loop reaches it.
                    mergedPosList.add(reverseTPositionModel);
                } else {
                    // No opposite leg, or an empty one, so this leg is costed like a one-way
                    // position.
                    double posValue = DecimalUtils.multiply(position.size, MarketManager.getInstance().getSymbolMarkPrice(position.symbol));
                    double positionMm = MarginCalculator.getRasSymbolMMByValue(position, posValue);
                    totalPostCost += positionMm + (("Buy".equals(position.side) ? (posValue - positionMm) : (posValue + positionMm)) * TradeConfig.DEFAULT_TAKER_FEE);
                }
            }

        }
        // Reached when no listed position matched the supplied position's symbol. With a null
        // position and 0 margin this adds nothing.
        if (isAddDefaultMargin) {
            totalPostCost = totalPostCost + noneDefaultTPositionModelMargin;
        }
        return totalPostCost;
    }

    /**
     * Get Cross Risk Mode
     */
    public int getCurrentRiskMode() {
        return currentRiskMode;
    }

    /**
     * Returns equity divided by the maintenance requirement. A negative result becomes 0 and
     * anything above 999 becomes 9999. contractSide -1 is handed to FundsManager instead.
     */
    public double getMarginLevel(TPositionModelWrapper tPositionModelWrapper) {
        if (tPositionModelWrapper == null || tPositionModelWrapper.positionModel == null) {

            return 0;
        } else if (tPositionModelWrapper.contractSide == -1) {
            return FundsManager.getInstance().getReverseSymbolMarginLevel(tPositionModelWrapper.positionModel);
        } else {
            double totalWalletBalance = getTotalBalanceRv(tPositionModelWrapper.positionModel);
            // Cross margin
            if (tPositionModelWrapper.positionModel.isCrossLeverage) {
                RiskAccountCalculator calc = RiskAccountCalculator.INSTANCE;
                // Cross equity is the wallet balance net of isolated use, minus fixed and
                // order-used amounts, plus unrealised PnL at mark price.
                double equity = totalWalletBalance
                        - calc.getTotalFixedUsedRv(tPositionModelWrapper.currency) // minus fixed used rv
                        - calc.getTotalOrdUsedBalanceRv(tPositionModelWrapper.currency, 0, "")// minus order used balance rv
                        + FundsManager.getInstance().getCrossTotalUnPnlByMP(tPositionModelWrapper.currency);
                // In multi-assets mode, a USDT position uses a different equity: non-USDT
                // collateral valued in USDT plus USDT cross equity, less USDT order use.
                if (getInstance().isMultiAssetsMode()
                        && StringUtil.equals("USDT", tPositionModelWrapper.positionModel.currency)) {
                    equity = calc.getSumNonUSDTAvailableAsCollateralInUSDT()
                            + calc.getCurrencyCrossEquity("USDT")
                            - calc.getTotalOrdUsedBalanceRv("USDT", 0, "");
                }
                // A null position and zero margin make this the plain sum over all cross positions
                // of the currency. A sum of zero or less returns 0 before dividing.
                double totalMM = getCrossSumPosCost(tPositionModelWrapper.currency, null, 0);
                if (totalMM <= 0) {
                    return 0;
                }
                double marginLevel = DecimalUtils.divide(equity, totalMM);
                // E.g. equity 500 over a requirement of 100 gives 5, while 150000 over 100 gives
                // 1500, which is reported as 9999.
                if (marginLevel > 999) {
                    marginLevel = 9999;
                } else if (marginLevel < 0) {
                    marginLevel = 0;
                }
                return marginLevel;
            }
            // Fixed margin
            else {
                // Airdrop positions use their own margin plus unrealised PnL; other positions use
                // the assigned position balance plus unrealised PnL.
                double marginBalance = tPositionModelWrapper.isAirdropPos ? tPositionModelWrapper.positionModel.margin + tPositionModelWrapper.unrealisedPnlValue : (totalWalletBalance + tPositionModelWrapper.unrealisedPnlValue);
                double tmm = MarginCalculator.getRasSymbolMMValue(tPositionModelWrapper.positionModel);
                // Same MM-plus-closing-fee shape as in getCrossSumPosCost, with value taken as
                // size times the current mark price.
                double totalMaintMargin = tmm + (("Buy".equals(tPositionModelWrapper.side) ? (DecimalUtils.multiply(tPositionModelWrapper.positionModel.size, MarketManager.getInstance().getSymbolMarkPrice(tPositionModelWrapper.symbol)) - tmm) : (DecimalUtils.multiply(tPositionModelWrapper.positionModel.size, MarketManager.getInstance().getSymbolMarkPrice(tPositionModelWrapper.symbol)) + tmm)) * TradeConfig.DEFAULT_TAKER_FEE);
                // The check is on tmm, not on the fee-inclusive total, so a maintenance margin of
                // zero or less yields 0.
                if (tmm <= 0) {
                    return 0;
                }
                double capitalMM = totalMaintMargin;
                double marginLevel = marginBalance / capitalMM;
                if (marginLevel > 999) {
                    marginLevel = 9999;
                } else if (marginLevel < 0) {
                    marginLevel = 0;
                }
                return marginLevel;
            }
        }
    }

    /**
     * Cross positions share the account-level unit for their currency, while isolated ones look up
     * their own unit by symbol and side.
     */
    public RiskUnitBean getRiskUnitBean(TPositionModel tPositionModel) {
        if (tPositionModel.isCrossLeverage) {
            return getCrossRiskUnit(tPositionModel.currency);
        } else {
            return getPositionRiskUnit(tPositionModel);
        }
    }

    public RiskWalletBean getRiskWalletByCurrency(String currency) {
        if (StringUtil.isEmpty(currency)) {
            return null;
        } else {
            return walletsByCurrency.get(currency);
        }
    }


    public final RiskUnitBean getPositionRiskUnit(TPositionModel item) {
        // Long maps to 1, Short to 2 and any other side, such as Merged, to 3. E.g. a USDT BTCUSDT
        // Short looks up "USDT3BTCUSDT2".
        int posSide = item.posSide.equals("Long") ? 1 : item.posSide.equals("Short") ? 2 : 3;
        String key = item.currency + "3" + item.symbol + posSide;
        return riskUnitsByKey.get(key);

    }

    /**
     * For cross, the result is account balance less isolated usage, floored at 0. For isolated, it
     * is the assigned Ev balance divided by valueScale.
     */
    public double getTotalBalanceRv(TPositionModel tPositionModel) {
        if (tPositionModel == null) {
            return 0;
        } else if (tPositionModel.isCrossLeverage) {

            RiskAccountCalculator calc = RiskAccountCalculator.INSTANCE;
            return Math.max(0, DecimalUtils.subtract(calc.getAccountBalance(tPositionModel.currency), calc.getTotalIsolatedPosUsed(tPositionModel.currency)));
        } else {
            return tPositionModel.assignedPosBalanceEv / tPositionModel.valueScale;
        }
    }

    public boolean isClassicMode() {
        return currentRiskMode == 4;
    }

    /**
     * Reads the maAccount gray flag, passing true as the default value.
     */
    public boolean isInMaAccountGray() {
        return AccountGrayConfig.getValue("maAccount", true);
    }

    public boolean isMultiAssetsMode() {
        return currentRiskMode == 5;
    }


    @Override
    public void registerSocketMsgReceiver() {
        // A dedicated thread gives the receiver its own looper, so message handling runs off the
        // caller's thread. The thread must be started before its looper is requested.
        HandlerThread handlerThread = new HandlerThread("RasManager");
        handlerThread.start();
        // 105: connection status change, 124: risk data
        SocketManager.getInstance().getMessageDispatcher().registerReceiver(this, "RasManager", new int[]{
                105,
                124,
        }, handlerThread.getLooper());
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage socketMessage) {
        switch (socketMessage.type) {
            case 124:
                // Set before parsing, so the flag is true even if handling the message then fails.
                riskDataReceived = true;
                JSONObject json = (JSONObject) socketMessage.data;
                handleRiskMessage(json);
                break;
            case 105:
                // On a connection the manager subscribes again. A disconnect leaves the cached
                // data as it is.
                boolean isConnected = (Boolean) socketMessage.data;
                if (isConnected) {
                    subscribe();
                }
                break;
        }
    }


    public double getUSDTAvailableForRepay() {
        return RiskAccountCalculator.INSTANCE.getUSDTAvailableForRepay();
    }
}
