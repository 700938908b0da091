/*
 * Sets up the trigger price sheet for one bot from its symbol's price precision and quote
 * currency. On confirm it sends the new trigger through StrategyRepository.adjustStrategy.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.strategy4.BotStrategyUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyTriggerPriceDialog;

import kotlin.Unit;

/**
 * Edits the start trigger of a waiting bot in the trigger price sheet and sends it; the list
 * reloads on the strategy update that follows.
 */
public class StrategyTriggerDialog {
    private final StrategyTriggerPriceDialog dialog;

    public StrategyTriggerDialog(Context context, String strategyType, String symbol, String strategyId,
                                 String triggerPriceType, double triggerPrice) {
        // The spot flag is passed negated to the sheet and unchanged to the repository call.
        boolean spot = BotStrategyUtils.isSpot(strategyType);
        int precision = ConfigManager.getInstance().pricePrecision(symbol);
        // The step is ten to the minus precision, so a precision of 2 gives 0.01. A trigger price
        // of zero or below is passed as null, and a null price type becomes ByLastPrice.
        dialog = new StrategyTriggerPriceDialog(context, Math.pow(10, -precision), precision,
                triggerPrice > 0 ? triggerPrice : null, triggerPriceType == null ? "ByLastPrice" : triggerPriceType,
                !spot, false, ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol), (priceType, price) -> {
                    // A null price from the sheet sends nothing, though the callback still returns
                    // Unit. Success and failure are only toasted.
                    if (price != null) {
                        StrategyRepository.getInstance().adjustStrategy(spot, strategyId, priceType, price, new ResultCallback<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                Toast2.success(R.string.c2c_successful);
                            }

                            @Override
                            public void onError(SelnenorException e) {
                                Toast2.error(e.errorMsg);
                            }
                        });
                    }
                    return Unit.INSTANCE;
                });
    }

    public void show() {
        dialog.show();
    }
}
