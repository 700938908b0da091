/*
 * Delayed task, posted by ContractTradeView.onHeightChanged, that passes the order form's new
 * height to the trade view's order book through updateHeight, with NBS instrumentation calls
 * before and after the run.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class UpdateHeightRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final ContractTradeView tradeView;
    final int height;

    public UpdateHeightRunnable(ContractTradeView view, int height){
        this.tradeView = view;
        this.height = height;
    }
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        tradeView.orderBookView.updateHeight(height);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
