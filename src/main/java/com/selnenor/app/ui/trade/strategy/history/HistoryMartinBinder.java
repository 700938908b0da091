/*
 * Binds one row of the stopped-bot history list for the futures DCA view type.
 * HistoryGridBinder.bindCommon fills the shared history fields with the same unit suffix, and then
 * this class adds the leverage tag, the martingale counters and the pnl.
 */
package com.selnenor.app.ui.trade.strategy.history;

import android.content.Context;

import app.strategy4.BotStrategyUtils;
import app.util.DecimalUtils;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.ItemProvider;
import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.trade.strategy.StrategyDialogs;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;

/**
 * Row of a stopped futures martingale bot: cycles, additions, price steps and total pnl beside
 * the times and close reason every history row has.
 */
public class HistoryMartinBinder extends ItemProvider<MyStrategyBean> {
    private final Context context;

    public HistoryMartinBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_strategy_history_list_martingale_item;
    }

    @Override
    public int getItemViewType() {
        return BotStrategyUtils.getViewType(BotStrategyUtils.TYPE_FUTURES_DCA);
    }

    @Override
    public void onBindHolder(BaseViewHolder2 holder, MyStrategyBean data) {
        // The quote currency gets a leading space so it can be appended straight after a number.
        String unit = " " + ConfigManager.getInstance().getQuoteCurrencyBySymbol(data.symbol);
        HistoryGridBinder.bindCommon(context, holder, data, unit);
        // Only the tag text is set here, and a null direction is passed as an empty string.
        holder.setText(R.id.tagTv, StrategyDialogs.INSTANCE.createLeverageText(data.direction == null ? "" : data.direction, data.leverage).getFirst());
        holder.setText(R.id.tv_complete_cycles, String.valueOf(data.completedCycles));
        holder.setText(R.id.tv_max_additions, String.valueOf(data.maxAddCount));
        // priceSteps is a fraction: 0.015 times 100 gives 1.5, which is passed with 2 as the digit
        // count and followed by a percent sign.
        holder.setText(R.id.tv_price_steps, DecimalUtils.safeFixed(data.priceSteps * 100, 2) + "%");
        holder.setText(R.id.tv_total_pnl, DecimalUtils.safeFixed(data.totalPnl, 4) + unit);
        holder.setTextColor(R.id.tv_total_pnl, HistoryGridBinder.pnlColor(context, data.totalPnl));
    }
}
