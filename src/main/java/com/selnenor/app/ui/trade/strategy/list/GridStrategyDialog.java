/*
 * Copies the list bean's position and martingale settings into a StrategyDetailMainBean, the model
 * the DCA sheet reads. It also wires the sheet's confirm callback to
 * StrategyRepository.adjustMartinTpSl. The sheet is built in the constructor but appears only when
 * show is called. The strategy id sent is the request's, not the bean's.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;

import app.log.Toast2;
import app.net.callback.ResultCallback;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean;
import com.selnenor.app.ui.trade.strategy.dialog.FuturesDCAModifyTPSLDialog;

import kotlin.Unit;

/**
 * Edits the profit target and stop loss of a martingale bot from its list row, in the futures
 * DCA sheet; the sheet closes once the change is accepted.
 */
public class GridStrategyDialog {
    private final FuturesDCAModifyTPSLDialog dialog;

    public GridStrategyDialog(Context context, MyStrategyBean bean) {
        StrategyDetailMainBean detail = new StrategyDetailMainBean();
        detail.strategyId = bean.strategyId;
        detail.symbol = bean.symbol;
        // The detail bean carries a quote currency, which is looked up here from the symbol
        // through ConfigManager.
        detail.quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(bean.symbol);
        detail.direction = bean.direction;
        detail.status = bean.status;
        detail.leverage = bean.leverage;
        detail.avgEntryPrice = bean.avgEntryPrice;
        detail.estLiqPrice = bean.estLiqPrice;
        detail.posSize = bean.posSize;
        detail.priceSteps = bean.priceSteps;
        detail.maxAddCount = bean.maxAddCount;
        detail.addSpreadMultiplier = bean.addSpreadMultiplier;
        detail.addAmountMultiplier = bean.addAmountMultiplier;
        detail.totalInvestedMargin = bean.totalInvestedMargin;
        detail.triggerPrice = bean.triggerPrice;
        detail.singleProfitTarget = bean.singleProfitTarget;
        detail.stopLoss = bean.stopLoss;
        // The callback returns Unit because it implements a Kotlin function type; the request is
        // sent asynchronously and its result arrives in the ResultCallback.
        dialog = new FuturesDCAModifyTPSLDialog(context, detail, (request, sheet) -> {
            StrategyRepository.getInstance().adjustMartinTpSl(request.getStrategyId(), request.getSingleProfitTarget(),
                    request.getStopLoss() == null ? 0 : request.getStopLoss(), new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            Toast2.success(R.string.c2c_successful);
                            // Only success closes the sheet. On error the message is toasted and
                            // the sheet stays open with the entered values.
                            sheet.dismiss();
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
