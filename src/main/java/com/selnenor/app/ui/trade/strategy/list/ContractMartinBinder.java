/*
 * Fills the martingale fields after ContractBotBinder has bound the shared ones; the settle suffix
 * is appended only to total pnl.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;

import app.strategy4.BotStrategyUtils;
import app.util.DecimalUtils;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;

/**
 * Row of a futures martingale bot: cycles, additions, price steps, average cost, total pnl and
 * its profit target / stop loss.
 */
public class ContractMartinBinder extends ContractBotBinder {

    public ContractMartinBinder(Context context, StrategyActionListener listener) {
        super(context, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_strategy_martingale_item;
    }

    @Override
    public int getItemViewType() {
        return BotStrategyUtils.getViewType(BotStrategyUtils.TYPE_FUTURES_DCA);
    }

    @Override
    protected void bindType(BaseViewHolder2 holder, MyStrategyBean data, String settle) {
        holder.setText(R.id.tv_complete_cycles, String.valueOf(data.completedCycles));
        holder.setText(R.id.tv_max_additions, String.valueOf(data.maxAddCount));
        // priceSteps is a fraction, so 0.01 becomes 1, which is passed with 2 as the digit count
        // before the percent sign is added.
        holder.setText(R.id.tv_price_steps, DecimalUtils.safeFixed(data.priceSteps * 100, 2) + "%");
        // An average cost of zero or below shows as a dash, as do the stop price and each unset
        // TP/SL part below.
        holder.setText(R.id.tv_avg_cost, data.avgEntryPrice > 0 ? DecimalUtils.doubleToString(data.avgEntryPrice) : "--");
        holder.setText(R.id.tv_total_pnl, DecimalUtils.safeFixed(data.totalPnl, 4) + settle);
        holder.setTextColor(R.id.tv_total_pnl, pnlColor(data.totalPnl));
        // Profit target and stop loss are fractions shown as percents. With 0.02 and 0, the text
        // is 2 (formatted) and a percent sign, then a slash, then a dash for the unset stop loss.
        holder.setText(R.id.tpslTv, (data.singleProfitTarget > 0 ? DecimalUtils.safeFixed(data.singleProfitTarget * 100, 2) + "%" : "-")
                + " / " + (data.stopLoss > 0 ? DecimalUtils.safeFixed(data.stopLoss * 100, 2) + "%" : "-"));
        holder.setText(R.id.stopConditionTv, data.stopPrice > 0 ? DecimalUtils.doubleToString(data.stopPrice) : "--");
    }
}
