/*
 * Binds each market card from a StrategyMarketItemBean. The leverage tag takes its text,
 * background and text colors from the Triple that StrategyDialogs builds. The percent fields go
 * through percentText and signColor, so their sign and color follow one threshold.
 */
package com.selnenor.app.ui.trade.strategy.martingale;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.NumberUtils;
import app.util.TimeUtils;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.StrategyDialogs;
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;

import kotlin.Triple;

/**
 * Cards of the martingale bots on the create screen: direction and leverage, estimated APR, total
 * ROI, runtime, price step and order count, and the profit chart when there is history.
 */
public class StrategyMarketAdapter extends BaseRecyclerAdapter<StrategyMarketBean.StrategyMarketItemBean> {

    public StrategyMarketAdapter(Context context) {
        super(context, R.layout.adapter_martingale_strategy_bot_item);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, StrategyMarketBean.StrategyMarketItemBean bean) {
        Triple<String, Integer, Integer> leverage = StrategyDialogs.INSTANCE.createLeverageText(
                bean.direction == null ? "" : bean.direction, bean.leverage);
        TextView leverageTv = holder.findViewById(R.id.leverageTv);
        leverageTv.setText(leverage.getFirst());
        leverageTv.setBackgroundColor(ContextCompat.getColor(mContext, leverage.getSecond()));
        leverageTv.setTextColor(ContextCompat.getColor(mContext, leverage.getThird()));

        // Zero counts as a gain; the ratios are scaled by 100 before formatting.
        holder.setText(R.id.roiValueTv, percentText(bean.totalApr));
        holder.setTextColor(R.id.roiValueTv, signColor(bean.totalApr));
        holder.setText(R.id.tv_total_roi, percentText(bean.pnlRatio));
        holder.setTextColor(R.id.tv_total_roi, signColor(bean.pnlRatio));
        holder.setText(R.id.runtimeTv, TimeUtils.getSimpleDiffTimeStr(bean.startTime));
        // priceSteps is a fraction: 0.01 with a max add count of 5 gives 1 (formatted), then a
        // percent sign, a bar and 5.
        holder.setText(R.id.tv_price_steps_and_orders,
                NumberUtils.safeFixed(bean.priceSteps * 100, 2) + "% | " + bean.maxAddCount);

        ProfitChartView chartView = holder.findViewById(R.id.profitChartView);
        // The chart is hidden for a null or empty history. Setting GONE on that branch matters
        // because holders are reused and may still show an earlier card's chart. The chart's up or
        // down color follows the same pnlRatio threshold as the total ROI text.
        if (bean.profitHistory != null && bean.profitHistory.size() > 0) {
            chartView.setVisibility(View.VISIBLE);
            chartView.setData(bean.profitHistory);
            chartView.setUpDownColor(bean.pnlRatio >= 0);
        } else {
            chartView.setVisibility(View.GONE);
        }
    }

    /**
     * The sign is chosen from the ratio and the magnitude from its absolute value times 100. So
     * -0.1234 gives a minus sign and 12.34 before formatting, and the sign is never doubled.
     */
    private String percentText(double ratio) {
        return (ratio >= 0 ? "+" : "-") + NumberUtils.safeFixed(Math.abs(ratio * 100), 2) + "%";
    }

    private int signColor(double ratio) {
        return ContextCompat.getColor(mContext, ratio >= 0 ? R.color.upColor : R.color.downColor);
    }
}
