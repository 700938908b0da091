/*
 * Binds one row of the stopped-grid-bot history list. The spot flag set at construction decides
 * which view type the provider registers under and which coin the amounts are counted in.
 * onBindHolder works out the unit and decimal precision, and fills the shared fields through
 * bindCommon. It then fills the grid-specific range, grid count, arbitrage count, pnl and return,
 * and wires the share button. bindCommon and pnlColor are package-visible statics, so other
 * classes in the package can call them.
 */
package com.selnenor.app.ui.trade.strategy.history;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.date.DateUtils;
import app.strategy4.BotStrategyUtils;
import app.strategy4.StrategyShareMapper;
import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.ItemProvider;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.trade.strategy.StrategyDialogs;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.share.StrategyShareActivity;

import decoration.DebouncedClickListener;

/**
 * Row of a stopped grid bot, futures or spot: range, grids, arbitrages, pnl and return, run and
 * stop times and why it stopped. Futures rows show the direction and leverage tag.
 */
public class HistoryGridBinder extends ItemProvider<MyStrategyBean> {
    private final Context context;
    /**
     * Fixed per instance; one binder serves only spot rows or only futures rows.
     */
    private final boolean spot;

    public HistoryGridBinder(Context context, boolean spot) {
        this.context = context;
        this.spot = spot;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_strategy_history_list_item;
    }

    @Override
    public int getItemViewType() {
        // Each instance maps to the view type of its own grid kind, so a spot binder and a futures
        // binder can be registered side by side.
        return BotStrategyUtils.getViewType(spot ? BotStrategyUtils.TYPE_SPOT_GRID : BotStrategyUtils.TYPE_FUTURES_GRID);
    }

    @Override
    public void onBindHolder(BaseViewHolder2 holder, MyStrategyBean data) {
        // NORMAL spot bots count in the quote currency, REVERSE ones in the base coin.
        boolean inBase = spot && BotStrategyUtils.SPOT_REVERSE.equals(data.direction);
        // The unit carries a leading space and is appended to the investment and pnl amounts.
        String unit = " " + (inBase ? SymbolUtils.toBase(data.symbol) : ConfigManager.getInstance().getQuoteCurrencyBySymbol(data.symbol));
        // Base-coin amounts keep 8 decimals and quote amounts keep 4; the precision applies only
        // to total pnl.
        int precision = inBase ? 8 : 4;
        bindCommon(context, holder, data, unit);
        if (spot) {
            holder.setVisible(R.id.tagTv, View.GONE);
        } else {
            holder.setVisible(R.id.tagTv, View.VISIBLE);
            // A null direction is passed as empty, and only the first element of the pair from
            // createLeverageText is shown.
            holder.setText(R.id.tagTv, StrategyDialogs.INSTANCE.createLeverageText(data.direction == null ? "" : data.direction, data.leverage).getFirst());
        }
        // The range is always given in the quote currency, even for REVERSE spot bots whose
        // amounts are in the base coin.
        String range = DecimalUtils.doubleToString(data.lowerLimit) + "-" + DecimalUtils.doubleToString(data.upperLimit);
        holder.setText(R.id.priceRangeTv, range + " " + ConfigManager.getInstance().getQuoteCurrencyBySymbol(data.symbol));
        holder.setText(R.id.gridsTv, data.gridCnt + "(" + BotStrategyUtils.getModeText(data.gridMode) + ")");
        holder.setText(R.id.arbTv, data.arbitrageCount + "");
        holder.setText(R.id.totalPNLTv, DecimalUtils.safeFixed(data.totalPnl, precision) + unit);
        holder.setTextColor(R.id.totalPNLTv, pnlColor(context, data.totalPnl));
        // A zero investment gives a rate of 0 instead of dividing by zero; a pnl of 15 on an
        // investment of 200 gives 7.5, which is then fixed to 2 decimals.
        double rate = data.initBalance == 0 ? 0 : data.totalPnl * 100d / data.initBalance;
        holder.setText(R.id.totalROITv, DecimalUtils.safeFixed(rate, 2) + "%");
        holder.setTextColor(R.id.totalROITv, pnlColor(context, rate));
        // The share tap passes the row's bean, mapped to a share model, to the share screen; the
        // host context is cast to an Activity for the start call.
        holder.setOnClickListener(R.id.shareIv, new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                StrategyShareActivity.start((Activity) context, StrategyShareMapper.INSTANCE.historyBeanToShareModel(data));
            }
        });
    }

    /** Symbol, investment, start and stop times, run time and close reason, which every history row has. */
    static void bindCommon(Context context, BaseViewHolder2 holder, MyStrategyBean data, String unit) {
        holder.setText(R.id.symbolTv, ConfigManager.getInstance().getDisplayName(data.symbol));
        holder.setText(R.id.investmentAmountTv, DecimalUtils.doubleToString(data.initBalance) + unit);
        // A start or stop time of 0 or less shows "--", and the run time needs both times to be
        // set.
        holder.setText(R.id.startTimeTv, data.startTime > 0 ? DateUtils.formatDate(data.startTime, DateUtils.fullFormate) : "--");
        holder.setText(R.id.stopTimeTv, data.endTime > 0 ? DateUtils.formatDate(data.endTime, DateUtils.fullFormate) : "--");
        holder.setText(R.id.runtimeTv, data.startTime > 0 && data.endTime > 0 ? TimeUtils.getFullDiffTimeStr(data.startTime, data.endTime) : "--");
        holder.setText(R.id.closeMethodTv, BotStrategyUtils.getCloseMethodText(data.stopReason));
    }

    static int pnlColor(Context context, double value) {
        // Exactly zero uses the neutral text colour; positive values use the up colour and
        // negative values the down colour.
        if (value == 0) {
            return ContextCompat.getColor(context, R.color.text_h1);
        }
        return ContextCompat.getColor(context, value > 0 ? R.color.upColor : R.color.downColor);
    }
}
