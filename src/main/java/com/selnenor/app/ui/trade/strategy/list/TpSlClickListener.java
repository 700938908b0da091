/*
 * Opens the take-profit/stop-loss edit dialog for one row's strategy. It passes the bean captured
 * when the row was bound to showTpSlDialogOf, and reaches the owning view through the adapter's
 * public view field.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import decoration.DebouncedClickListener;

@NBSInstrumented
public class TpSlClickListener extends DebouncedClickListener {
    public final ActiveStrategyAdapter adapter;
    public final MyStrategyBean bean;
    public TpSlClickListener(ActiveStrategyAdapter adapter, MyStrategyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        SpotActiveStrategyView.showTpSlDialogOf(adapter.view, bean);
        NBSActionInstrumentation.onClickEventExit();
    }
}
