/*
 * Carries a height reported by SpotMarginTradeView's order-entry view onto the UI thread. run()
 * hands the stored height to the owner's order book. The NBS pre- and post-run calls around it let
 * the monitoring agent time this runnable.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class HeightUpdateTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final SpotMarginTradeView owner;
    final int height;

    public HeightUpdateTask(SpotMarginTradeView owner, int height) {
        this.owner = owner;
        this.height = height;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        owner.orderBookView.updateHeight(height);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
