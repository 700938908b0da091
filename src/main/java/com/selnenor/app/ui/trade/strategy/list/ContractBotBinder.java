/*
 * Binds the futures bot fields that do not depend on bot type, then calls bindType last so each
 * subclass adds its own fields to the same holder. The bot's status chooses between two states. A
 * running bot shows runtime and start time, with the start and trigger-edit controls hidden. Any
 * other status shows a waiting row whose start button and condition layout call back into the
 * listener. Every click listener is set again on each bind because holders are reused across rows,
 * and each listener reads the bean captured for that bind.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.date.DateUtils;
import app.market2.MarketManager;
import app.strategy4.BotStrategyUtils;
import app.strategy4.StrategyShareMapper;
import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.ItemProvider;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.trade.strategy.StrategyDialogs;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.share.StrategyShareActivity;

import decoration.DebouncedClickListener;
import kotlin.Triple;

/**
 * The part of a futures bot row that grid and martingale rows share: symbol and leverage tag,
 * status and times, start condition, pnl, investment, liquidation price, and the row actions,
 * which go to the owning list through StrategyActionListener.
 */
abstract class ContractBotBinder extends ItemProvider<MyStrategyBean> {
    protected final Context context;
    protected final StrategyActionListener listener;

    ContractBotBinder(Context context, StrategyActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindHolder(BaseViewHolder2 holder, MyStrategyBean data) {
        String settle = " " + ConfigManager.getInstance().getQuoteCurrencyBySymbol(data.symbol);
        holder.setText(R.id.symbolTv, ConfigManager.getInstance().getDisplayName(data.symbol));
        // The Triple gives the tag text first and its text color resource third; the second
        // element is not used in this row. A null direction is passed as an empty string.
        Triple<String, Integer, Integer> tag = StrategyDialogs.INSTANCE.createLeverageText(
                data.direction == null ? "" : data.direction, data.leverage);
        holder.setText(R.id.tagTv, tag.getFirst());
        holder.setTextColor(R.id.tagTv, ContextCompat.getColor(context, tag.getThird()));
        holder.setText(R.id.unRealizedTv, DecimalUtils.safeFixed(data.unRealizedPnl, 4) + settle);
        holder.setTextColor(R.id.unRealizedTv, pnlColor(data.unRealizedPnl));
        holder.setText(R.id.investmentAmountTv, DecimalUtils.doubleToString(data.initBalance) + settle);
        // A liquidation price of zero or below is shown as a dash.
        holder.setText(R.id.liqPriceTv, data.estLiqPrice > 0 ? DecimalUtils.doubleToString(data.estLiqPrice) : "--");

        TextView startTv = holder.findViewById(R.id.startTv);
        TextView stopTv = holder.findViewById(R.id.stopTv);
        View startingConditionLayout = holder.findViewById(R.id.startingConditionLayout);
        View triggerPriceEditIv = holder.findViewById(R.id.triggerPriceEditIv);
        // Any status other than STATUS_RUNNING, including null, takes the waiting branch.
        boolean running = BotStrategyUtils.STATUS_RUNNING.equals(data.status);
        if (running) {
            holder.setText(R.id.statusTv, StringUtil.getString(R.string.bot_active));
            holder.findViewById(R.id.runningLayout).setVisibility(View.VISIBLE);
            holder.setText(R.id.runningTv, StringUtil.getString(R.string.bot_runtime) + " " + TimeUtils.getFullDiffTimeStr(data.startTime));
            holder.setText(R.id.startTimeTv, DateUtils.formatDate(data.startTime, DateUtils.fullFormate));
            holder.setText(R.id.startingConditionTv, StringUtil.getString(R.string.bot_instant));
            stopTv.setText(StringUtil.getString(R.string.bot_stop));
            // In the running state the start button is hidden and the condition layout is disabled
            // rather than cleared. Listeners left on this holder by an earlier waiting row
            // therefore cannot fire.
            startTv.setVisibility(View.GONE);
            startingConditionLayout.setEnabled(false);
            triggerPriceEditIv.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.statusTv, StringUtil.getString(R.string.bot_not_triggerd));
            holder.findViewById(R.id.runningLayout).setVisibility(View.GONE);
            holder.setText(R.id.startTimeTv, "--");
            // A positive trigger price is shown in the trigger text; zero or below means the bot
            // starts at once.
            holder.setText(R.id.startingConditionTv, data.triggerPrice > 0
                    ? StringUtil.getString(R.string.bot_trigger_price, DecimalUtils.doubleToString(data.triggerPrice))
                    : StringUtil.getString(R.string.bot_instant));
            stopTv.setText(StringUtil.getString(R.string.btn_cancel));
            startTv.setVisibility(View.VISIBLE);
            // Start now: the trigger moves to the last price.
            startTv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    // The last price is read when the button is tapped, not when the row is bound.
                    listener.onAdjust(data.strategyId, MarketManager.getInstance().getContractSymbolLastPrice(data.symbol));
                }
            });
            startingConditionLayout.setEnabled(true);
            triggerPriceEditIv.setVisibility(View.VISIBLE);
            startingConditionLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    listener.onEditTrigger(data);
                }
            });
        }
        // stopTv reads stop for a running bot and cancel for a waiting one, but both send onStop
        // with the strategy id.
        stopTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                listener.onStop(data.strategyId);
            }
        });
        holder.setOnClickListener(R.id.tpslValueLayout, new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                listener.onModify(data);
            }
        });
        holder.setOnClickListener(R.id.shareIv, new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // The context is cast to Activity here, so rows must be bound with an Activity
                // context or a tap throws ClassCastException.
                StrategyShareActivity.start((Activity) context, StrategyShareMapper.INSTANCE.activeBeanToShareModel(data));
            }
        });
        // Called last, with the same settle suffix used above.
        bindType(holder, data, settle);
    }

    /**
     * Zero gets the neutral text color, positive values the up color and anything else the down
     * color; NaN fails both comparisons and so gets the down color.
     */
    protected int pnlColor(double value) {
        if (value == 0) {
            return ContextCompat.getColor(context, R.color.text_h1);
        }
        return ContextCompat.getColor(context, value > 0 ? R.color.upColor : R.color.downColor);
    }

    /** Binds the fields only this kind of row has; settle starts with a space. */
    protected abstract void bindType(BaseViewHolder2 holder, MyStrategyBean data, String settle);

}
