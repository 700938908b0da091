package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.walletconnect.a59;
import com.walletconnect.bj0;
import com.walletconnect.fi0;
import com.walletconnect.j9c;
import com.walletconnect.kvb;
import com.walletconnect.p58;
import com.walletconnect.r72;
import com.walletconnect.t27;
import com.walletconnect.ulc;
import com.walletconnect.wy2;
import com.walletconnect.x12;

/**
 * Binds one bot per row. Every click is handed back to the owning SpotActiveStrategyView.
 */
@NBSInstrumented
public class ActiveStrategyAdapter extends fi0<MyStrategyBean> {
    public final SpotActiveStrategyView view;

    public ActiveStrategyAdapter(SpotActiveStrategyView view, Context context, int layoutId) {
        super(context, layoutId);
        this.view = view;
    }

    /**
     * Gives ShareClickListener the context it casts to an Activity.
     */
    public static Context contextOf(ActiveStrategyAdapter adapter) {
        return adapter.c_3;
    }

    @Override
    public void k(bj0 holder, MyStrategyBean data) {
        holder.h(R.id.symbolTv, x12.O().M(data.symbol));

        TextView startTv = (TextView) holder.a(R.id.startTv);

        TextView stopTv = (TextView) holder.a(R.id.stopTv);
        View startingConditionLayout = holder.a(R.id.startingConditionLayout);
        View triggerPriceEditIv = holder.a(R.id.triggerPriceEditIv);
        String currency = " " + x12.O().T(data.symbol);
        String coinCurrency = " " + j9c.k(data.symbol);

        TextView priceRangeTv = (TextView) holder.a(R.id.priceRangeTv);
        priceRangeTv.setText(a59.l(p58.c(data.lowerLimit)) + "-"
            + a59.l(p58.c(data.upperLimit)) + currency);
        // total pnl
        double pnlRate = data.totalPnl * 100d / data.initBalance;
        // pnlRate is totalPnl as a percentage of initBalance. For example, 5 on 200 gives 2.5,
        // then formatted to 2 places.
        String totalApr = p58.y(pnlRate, 2) + "%";
        int precision = 4;
        // NORMAL bots show amounts in the x12 T currency with 4 places. Any other direction uses
        // the j9c.k coin with 8 places. Both suffixes start with a space.
        String finalCurrency = "NORMAL".equals(data.direction) ? currency : coinCurrency;
        if (!"NORMAL".equals(data.direction)) {
            precision = 8;
        }
        holder.h(R.id.totalPNLTv,
            p58.y(data.totalPnl, precision) + finalCurrency + "(" + totalApr + ")");
        int color = r72.c(c_3, R.color.text_h1);
        // Only an exact zero gets the neutral color. Otherwise the sign chooses upColor or
        // downColor.
        if (data.totalPnl == 0) {
            holder.i(R.id.totalPNLTv, color);
        } else {
            holder.i(R.id.totalPNLTv, r72.c(c_3, data.totalPnl > 0 ? R.color.upColor : R.color.downColor));
        }
        // unRealizedTv
        holder.h(R.id.unRealizedTv, p58.y(data.unRealizedPnl, precision) + finalCurrency);
        if (data.unRealizedPnl == 0) {
            holder.i(R.id.unRealizedTv, color);
        } else {
            holder.i(R.id.unRealizedTv, r72.c(c_3, data.unRealizedPnl > 0 ? R.color.upColor : R.color.downColor));
        }
        // spot no realizedPnl
        holder.k(R.id.realizedPnlLayout, View.GONE);

        // RUNNING rows hide start and lock the condition to instant. Every other status is treated
        // as not triggered: times show "--", stop becomes cancel, and start and trigger editing
        // are enabled.
        if ("RUNNING".equals(data.status)) {
            holder.h(R.id.statusTv, a59.p(R.string.bot_active));
            holder.h(R.id.runningTv, a59.p(R.string.bot_runtime) + " " + ulc.c(data.startTime));
            // startTime
            holder.h(R.id.startTimeTv, wy2.a(data.startTime,
                wy2.l));
            startTv.setVisibility(View.GONE);
            startingConditionLayout.setEnabled(false);
            triggerPriceEditIv.setVisibility(View.GONE);
            holder.h(R.id.startingConditionTv, a59.p(R.string.bot_instant));
        } else {
            holder.h(R.id.statusTv, a59.p(R.string.bot_not_triggerd));
            holder.a(R.id.runningLayout).setVisibility(View.GONE);
            holder.h(R.id.runningTv, "--");
            //startTime
            holder.h(R.id.startTimeTv, "--");

            stopTv.setText(a59.p(R.string.btn_cancel));

            startTv.setVisibility(View.VISIBLE);
            startTv.setTextColor(r72.c(c_3, R.color.text_h1));
            startTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Start passes t27.m0().z0(symbol) as the new trigger price.
                    SpotActiveStrategyView.updateTriggerPriceOf(view, data.strategyId, t27.m0().z0(data.symbol));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            startingConditionLayout.setEnabled(true);
            triggerPriceEditIv.setVisibility(View.VISIBLE);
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
                // A trigger price of 0 or less shows as instant.
                holder.h(R.id.startingConditionTv,
                    a59.p(R.string.bot_trigger_price, p58.c(data.triggerPrice)));
            } else {
                holder.h(R.id.startingConditionTv, a59.p(R.string.bot_instant));
            }
        }

        // The stop listener is set for both statuses.
        stopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                SpotActiveStrategyView.confirmStopOf(view, data.strategyId);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Share reads priceRangeTv's text at click time, so it reuses the range formatted above.
        holder.f(R.id.shareIv,
            new ShareClickListener(this, data, priceRangeTv, finalCurrency));
        holder.h(R.id.gridsTv, data.gridCnt + "(" +
            kvb.l(data.gridMode) + ")");
        holder.h(R.id.investmentAmountTv,
            p58.c(data.initBalance) + finalCurrency);
        holder.h(R.id.arbTv,data.arbitrageCount + "");
        //tpsl
        holder.h(R.id.tpslTv, (data.tpPrice > 0 ?
            p58.c(data.tpPrice) : "-") + " / " +
            (data.slPrice > 0 ? p58.c(data.slPrice) : "-"));
        // The TP/SL row opens the dialog whatever the prices are. Prices of 0 or less were shown
        // as "-".
        holder.f(R.id.tpslValueLayout, new TpSlClickListener(this, data));
    }
}
