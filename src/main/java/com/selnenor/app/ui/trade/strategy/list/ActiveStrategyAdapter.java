/*
 * Binds each spot grid strategy bean to one list row, showing its symbol, price range, total and
 * unrealized PnL coloured by sign, run status, start condition, grid settings and
 * take-profit/stop-loss prices. Row buttons do no work themselves: they call back into the owning
 * SpotActiveStrategyView through its static helpers, either directly or through ShareClickListener
 * and TpSlClickListener, which keep this adapter. The status decides the row layout. A RUNNING row
 * shows its runtime and locks the start condition; any other status shows a start button and an
 * editable trigger condition.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.app.common.util.SymbolUtils;
import app.strategy4.BotStrategyUtils;
import app.util.DecimalUtils;
import androidx.core.content.ContextCompat;
import app.market2.MarketManager;
import app.util.TimeUtils;
import app.date.DateUtils;
import com.selnenor.app.core.config.ConfigManager;

@NBSInstrumented
public class ActiveStrategyAdapter extends BaseRecyclerAdapter<MyStrategyBean> {
    /**
     * Owning list view that receives every row action; TpSlClickListener also reads this field
     * directly.
     */
    public final SpotActiveStrategyView view;

    public ActiveStrategyAdapter(SpotActiveStrategyView view, Context context, int layoutId) {
        super(context, layoutId);
        this.view = view;
    }

    /**
     * Exposes the protected context to ShareClickListener, which casts it to Activity, so sharing
     * needs the adapter to be built with an Activity context.
     */
    public static Context contextOf(ActiveStrategyAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, MyStrategyBean data) {
        holder.setText(R.id.symbolTv, ConfigManager.getInstance().getDisplayName(data.symbol));

        TextView startTv = (TextView) holder.findViewById(R.id.startTv);

        TextView stopTv = (TextView) holder.findViewById(R.id.stopTv);
        View startingConditionLayout = holder.findViewById(R.id.startingConditionLayout);
        View triggerPriceEditIv = holder.findViewById(R.id.triggerPriceEditIv);
        // The leading space lets these be appended straight after a number, e.g. "12.5" + " X"
        // gives "12.5 X"; ShareClickListener trims it off again.
        String currency = " " + ConfigManager.getInstance().getQuoteCurrencyBySymbol(data.symbol);
        String coinCurrency = " " + SymbolUtils.toBase(data.symbol);

        TextView priceRangeTv = (TextView) holder.findViewById(R.id.priceRangeTv);
        priceRangeTv.setText(StringUtil.formatNumberComma3(DecimalUtils.doubleToString(data.lowerLimit)) + "-"
            + StringUtil.formatNumberComma3(DecimalUtils.doubleToString(data.upperLimit)) + currency);
        // total pnl
        double pnlRate = data.totalPnl * 100d / data.initBalance;
        // pnlRate is total PnL as a percent of the invested balance, e.g. totalPnl 5 on
        // initBalance 200 gives 2.5, then formatted with scale 2 plus "%". A zero initBalance
        // gives Infinity or NaN rather than an exception, because the division is done in double.
        String totalApr = DecimalUtils.safeFixed(pnlRate, 2) + "%";
        int precision = 4;
        // Only direction "NORMAL" reports PnL in the quote currency at 4 digits; any other
        // direction, null included, uses the base coin at 8 digits.
        String finalCurrency = "NORMAL".equals(data.direction) ? currency : coinCurrency;
        if (!"NORMAL".equals(data.direction)) {
            precision = 8;
        }
        holder.setText(R.id.totalPNLTv,
            DecimalUtils.safeFixed(data.totalPnl, precision) + finalCurrency + "(" + totalApr + ")");
        // Exactly zero uses the neutral text_h1 colour, positive uses upColor and negative uses
        // downColor.
        int color = ContextCompat.getColor(mContext, R.color.text_h1);
        if (data.totalPnl == 0) {
            holder.setTextColor(R.id.totalPNLTv, color);
        } else {
            holder.setTextColor(R.id.totalPNLTv, ContextCompat.getColor(mContext, data.totalPnl > 0 ? R.color.upColor : R.color.downColor));
        }
        // unRealizedTv
        holder.setText(R.id.unRealizedTv, DecimalUtils.safeFixed(data.unRealizedPnl, precision) + finalCurrency);
        // Same sign-to-colour rule as total PnL, and the same unit and precision.
        if (data.unRealizedPnl == 0) {
            holder.setTextColor(R.id.unRealizedTv, color);
        } else {
            holder.setTextColor(R.id.unRealizedTv, ContextCompat.getColor(mContext, data.unRealizedPnl > 0 ? R.color.upColor : R.color.downColor));
        }
        // spot no realizedPnl
        holder.setVisible(R.id.realizedPnlLayout, View.GONE);

        // Any status other than "RUNNING", null included, takes the not-triggered branch.
        if ("RUNNING".equals(data.status)) {
            holder.setText(R.id.statusTv, StringUtil.getString(R.string.bot_active));
            holder.findViewById(R.id.runningLayout).setVisibility(View.VISIBLE);
            holder.setText(R.id.runningTv, StringUtil.getString(R.string.bot_runtime) + " " + TimeUtils.getFullDiffTimeStr(data.startTime));
            // startTime
            holder.setText(R.id.startTimeTv, DateUtils.formatDate(data.startTime,
                DateUtils.fullFormate));
            // A running strategy can't be started again or have its trigger edited, so the start
            // button and edit icon are hidden, the condition layout is disabled and the condition
            // reads as instant.
            startTv.setVisibility(View.GONE);
            startingConditionLayout.setEnabled(false);
            triggerPriceEditIv.setVisibility(View.GONE);
            holder.setText(R.id.startingConditionTv, StringUtil.getString(R.string.bot_instant));
        } else {
            holder.setText(R.id.statusTv, StringUtil.getString(R.string.bot_not_triggerd));
            holder.findViewById(R.id.runningLayout).setVisibility(View.GONE);
            holder.setText(R.id.runningTv, "--");
            //startTime
            holder.setText(R.id.startTimeTv, "--");

            // For a strategy that hasn't started, the stop button reads as cancel but still goes
            // through the same confirmStopOf handler bound below.
            stopTv.setText(StringUtil.getString(R.string.btn_cancel));

            startTv.setVisibility(View.VISIBLE);
            startTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1));
            // The listener captures the bean of this bind, and rebinding a recycled row replaces
            // the listener, so a click always acts on the row's current strategy.
            startTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Start passes MarketManager.getInstance().getSpotSymbolLastPrice(symbol) as the new trigger price.
                    SpotActiveStrategyView.updateTriggerPriceOf(view, data.strategyId, MarketManager.getInstance().getSpotSymbolLastPrice(data.symbol));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            startingConditionLayout.setEnabled(true);
            triggerPriceEditIv.setVisibility(View.VISIBLE);
            // Opens StrategyTriggerDialog prefilled with this bean's trigger price type and price.
            startingConditionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    SpotActiveStrategyView.showEditTriggerDialogOf(view, data);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // startingConditionTv
            if (data.triggerPrice > 0) {
                // A trigger price above zero is shown formatted; zero or a negative price means
                // the strategy starts instantly.
                holder.setText(R.id.startingConditionTv,
                    StringUtil.getString(R.string.bot_trigger_price, DecimalUtils.doubleToString(data.triggerPrice)));
            } else {
                holder.setText(R.id.startingConditionTv, StringUtil.getString(R.string.bot_instant));
            }
        }

        // Bound in both branches, so every row's stop or cancel goes through the confirmation
        // dialog.
        stopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                SpotActiveStrategyView.confirmStopOf(view, data.strategyId);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The listener gets the TextView itself, so the shared range is the text on screen at
        // click time, and it uses the same PnL unit as this row.
        holder.setOnClickListener(R.id.shareIv,
            new ShareClickListener(this, data, priceRangeTv, finalCurrency));
        // Grid count followed by the mode label in brackets, e.g. 10 grids show as "10(" + mode
        // text + ")".
        holder.setText(R.id.gridsTv, data.gridCnt + "(" +
            BotStrategyUtils.getModeText(data.gridMode) + ")");
        holder.setText(R.id.investmentAmountTv,
            DecimalUtils.doubleToString(data.initBalance) + finalCurrency);
        holder.setText(R.id.arbTv,data.arbitrageCount + "");
        //tpsl
        holder.setText(R.id.tpslTv, (data.tpPrice > 0 ?
            DecimalUtils.doubleToString(data.tpPrice) : "-") + " / " +
            (data.slPrice > 0 ? DecimalUtils.doubleToString(data.slPrice) : "-"));
        // The TP/SL text above reads "tp / sl", with "-" for any price not above zero, e.g. tp
        // 30000 and sl 0 give "30000 / -". Tapping the value opens the edit dialog.
        holder.setOnClickListener(R.id.tpslValueLayout, new TpSlClickListener(this, data));
    }
}
