/*
 * Builds the stop price sheet with the bot's current prices, and on confirm calls
 * StrategyRepository.adjustTpSl with the spot flag the caller chose. The outcome is reported only
 * by a toast.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;

import app.log.Toast2;
import app.net.callback.ResultCallback;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyStopPriceDialog;

import kotlin.Unit;

/**
 * Edits the take-profit (top) and stop-loss (bottom) prices of a grid bot in the stop price
 * sheet and sends them.
 */
public class StrategyEditDialog {
    private final StrategyStopPriceDialog dialog;

    public StrategyEditDialog(Context context, String strategyId, String symbol, String direction,
                              String tpPriceType, double tpPrice, String slPriceType, double slPrice, boolean spot) {
        // Prices of zero or below are passed as null, meaning no value is set. A null price type
        // defaults to ByLastPrice and a null direction to NEUTRAL.
        dialog = new StrategyStopPriceDialog(context, symbol, tpPrice > 0 ? tpPrice : null, slPrice > 0 ? slPrice : null,
                tpPriceType == null ? "ByLastPrice" : tpPriceType, direction == null ? "NEUTRAL" : direction, true, 0.0,
                (priceType, top, bottom) -> {
                    // The one price type chosen in the sheet is sent for both take profit and stop
                    // loss, and a null top or bottom is sent as 0.
                    StrategyRepository.getInstance().adjustTpSl(spot, strategyId, priceType, top == null ? 0 : top,
                            priceType, bottom == null ? 0 : bottom, new ResultCallback<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    Toast2.success(R.string.c2c_successful);
                                }

                                @Override
                                public void onError(SelnenorException e) {
                                    Toast2.error(e.errorMsg);
                                }
                            });
                    return Unit.INSTANCE;
                });
    }

    public void show() {
        dialog.show();
    }
}
