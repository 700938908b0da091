/*
 * Fills the futures grid fields after ContractBotBinder has bound the shared ones, using the
 * settle suffix it passes in.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;

import app.strategy4.BotStrategyUtils;
import app.util.DecimalUtils;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.StrategyDialogs;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;

/**
 * Row of a futures grid bot: price range, grids, arbitrages, realized and total pnl, TP/SL.
 */
public class ContractGridBinder extends ContractBotBinder {

    public ContractGridBinder(Context context, StrategyActionListener listener) {
        super(context, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_strategy_list_item;
    }

    @Override
    public int getItemViewType() {
        return BotStrategyUtils.getViewType(BotStrategyUtils.TYPE_FUTURES_GRID);
    }

    @Override
    protected void bindType(BaseViewHolder2 holder, MyStrategyBean data, String settle) {
        // For example, lower 100 and upper 200 give 100-200 followed by the quote currency; the
        // exact digits come from doubleToString.
        holder.setText(R.id.priceRangeTv, priceRange(data) + settle);
        // The grid count is followed by the mode text in parentheses.
        holder.setText(R.id.gridsTv, data.gridCnt + "(" + BotStrategyUtils.getModeText(data.gridMode) + ")");
        holder.setText(R.id.arbTv, data.arbitrageCount + "");
        holder.setText(R.id.realizedTv, DecimalUtils.safeFixed(data.realizedPnl, 4) + settle);
        // Realized pnl uses the same zero, gain and loss colors as the other pnl fields.
        holder.setTextColor(R.id.realizedTv, pnlColor(data.realizedPnl));
        // Total pnl as a percent of the initial investment: a pnl of 12.5 on 250 gives 5 before
        // formatting. A zero investment shows 0 instead of dividing by zero.
        String rate = DecimalUtils.safeFixed(data.initBalance == 0 ? 0 : data.totalPnl * 100d / data.initBalance, 2) + "%";
        holder.setText(R.id.totalPNLTv, DecimalUtils.safeFixed(data.totalPnl, 4) + settle + "(" + rate + ")");
        holder.setTextColor(R.id.totalPNLTv, pnlColor(data.totalPnl));
        holder.setText(R.id.tpslTv, StrategyDialogs.INSTANCE.createTpSlText(data.tpPrice, data.slPrice, 2));
    }

    private static String priceRange(MyStrategyBean data) {
        return DecimalUtils.doubleToString(data.lowerLimit) + "-" + DecimalUtils.doubleToString(data.upperLimit);
    }
}
