/*
 * Builds a StrategyShareModel from one strategy row when its share icon is clicked, then opens
 * StrategyShareActivity with it. The price range is read from the row's TextView at click time,
 * and the PnL currency is the row's unit with its leading space trimmed. A strategy that isn't
 * RUNNING is shared with zero PnL, zero APR and "--" as its runtime.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategyShareModel;
import com.selnenor.app.ui.trade.strategy.share.StrategyShareActivity;
import decoration.DebouncedClickListener;
import app.util.TimeUtils;

@NBSInstrumented
public class ShareClickListener extends DebouncedClickListener {
    public final ActiveStrategyAdapter adapter;
    public final MyStrategyBean bean;
    public final TextView priceView;
    public final String pnlCurrency;

    public ShareClickListener(ActiveStrategyAdapter adapter, MyStrategyBean bean, TextView priceView, String pnlCurrency) {
        this.adapter = adapter;
        this.bean = bean;
        this.priceView = priceView;
        this.pnlCurrency = pnlCurrency;
    }

    @Override
    public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        StrategyShareModel model = new StrategyShareModel();
        model.symbol = bean.symbol;
        model.direction = bean.direction;
        model.pnl = bean.totalPnl;
        // apr as a percentage
        model.apr = bean.totalApr * 100;
        model.priceRange = priceView.getText().toString();
        model.runTime = TimeUtils.getFullDiffTimeStr(bean.startTime);
        model.pnlCurrency = pnlCurrency.trim();
        model.strategyType = bean.strategyType;
        // These values are overwritten for anything not RUNNING, null status included, because
        // nothing has been earned yet.
        if (!"RUNNING".equals(bean.status)){
            model.pnl = 0;
            model.apr = 0;
            model.runTime = "--";
        }
        // The adapter's context is cast to Activity, so a non-Activity context would throw
        // ClassCastException here.
        StrategyShareActivity.start((Activity) ActiveStrategyAdapter.contextOf(adapter), model);
        NBSActionInstrumentation.onClickEventExit();
    }
}
