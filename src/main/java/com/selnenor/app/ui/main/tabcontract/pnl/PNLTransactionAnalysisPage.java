/*
 * Fills a statistics panel from a contract PnL entity: trading volume, closed and profitable
 * position counts, win rate, profit/loss ratio, average holding time, average retracement, and the
 * symbols with the largest profit and loss. Tapping any of three titles opens a bottom tip sheet
 * with an explanation. There is only the constructor that takes attributes, and it inflates the
 * layout and binds the views right away, so setData can be called as soon as the view exists.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ContractPNLEntity;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import androidx.core.content.ContextCompat;

@NBSInstrumented
public class PNLTransactionAnalysisPage extends LinearLayout {

    public PNLTransactionAnalysisPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the children to this view, which bindViews then
        // looks up by id.
        inflate(context, R.layout.layout_pnl_transaction_analysis,this);

        bindViews();
    }

    public TextView totalAmountView;
    public TextView openPositionView;
    public TextView positionProfitView;
    public TextView winRateView;
    public TextView profitLossRatioView;
    public TextView averageHoldingTimeView;
    public TextView mostProfitCurrencyView;
    public TextView mostLossCurrencyView;
    public TextView averageRetraceRateView;
    public TextView mostProfitCoinView;
    public TextView mostLossCoinView;

    public final void bindViews() {
        totalAmountView = findViewById(R.id.totalAmountTv);
        openPositionView = findViewById(R.id.openPositionTv);
        positionProfitView = findViewById(R.id.positionProfitTv);
        winRateView = findViewById(R.id.winRateTv);
        profitLossRatioView = findViewById(R.id.profitLossRatio);
        averageHoldingTimeView = findViewById(R.id.averageHoldingTimeTv);
        mostProfitCurrencyView = findViewById(R.id.mostProfitCurrency);
        mostLossCurrencyView = findViewById(R.id.mostLossCurrencyTv);
        averageRetraceRateView = findViewById(R.id.averageRetraceRateTv);
        mostProfitCoinView = findViewById(R.id.mostProfitCoinMTv);
        mostLossCoinView = findViewById(R.id.mostLossCoinMTv);

        // Only these three titles respond to taps, each opening its own tip text.
        findViewById(R.id.winRateTitleTv).setOnClickListener(this::onWinRateTitleClick);
        findViewById(R.id.profitLossRatioTitleTv).setOnClickListener(this::onProfitLossRatioTitleClick);
        findViewById(R.id.averageRetraceRateTitleTv).setOnClickListener(this::onAverageRetraceTitleClick);

    }

    public final void onWinRateTitleClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DialogUtils.showBottomTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.pnl_win_rate_tip));
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onProfitLossRatioTitleClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DialogUtils.showBottomTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.pnl_proft_loss_tip));
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onAverageRetraceTitleClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DialogUtils.showBottomTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.pnl_avg_observe_loss));
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(ContractPNLEntity pnlEntity) {

        // This single check on totalAmountView guards the whole method. The other views are used
        // as if they were found too.
        if (totalAmountView != null) {

            // Volume is fixed to two decimals by DecimalUtils.safeFixed and then formatted for
            // display by StringUtil.formatNumberComma3.
            totalAmountView.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(pnlEntity.volumeRv, 2)));

            openPositionView.setText(StringUtil.formatNumberComma3(String.valueOf(pnlEntity.closedPosCnt)));
            positionProfitView.setText(StringUtil.formatNumberComma3(String.valueOf(pnlEntity.profitPosCnt)));

            // wp is a fraction scaled by 100. For example, 0.4567 becomes 45.67 and shows as
            // "45.67%".
            winRateView.setText(DecimalUtils.safeFixed(DecimalUtils.multiply(pnlEntity.wp, 100.0), 2) + "%");
            profitLossRatioView.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(pnlEntity.profitLossRatio, 2)));
            // A ratio of at least 1 gets the up color and anything lower gets the down color. For
            // example, 1.0 is shown in the up color and 0.99 in the down color.
            if (pnlEntity.profitLossRatio >= 1) {
                profitLossRatioView.setTextColor(ContextCompat.getColor(getContext(), R.color.upColor));
            } else {
                profitLossRatioView.setTextColor(ContextCompat.getColor(getContext(), R.color.downColor));
            }


            // The divisor is 3,600,000 ms per hour. The double literal keeps the division in
            // floating point, so 5,400,000 ms gives 1.5 and shows as "1.50H".
            double averageHour = pnlEntity.averageHoldingTimeMs / (3600 * 1000.0);

            averageHoldingTimeView.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(averageHour, 2)) + "H");
            // Scaled by 100 in the same way as the win rate, and shown as a percentage with two
            // decimals.
            averageRetraceRateView.setText(DecimalUtils.safeFixed(DecimalUtils.multiply(pnlEntity.averageRetracementRate, 100.0), 2) + "%");


            // The first entry is shown as the most profitable symbol. An empty or null list leaves
            // these views as they were, so earlier values stay visible.
            if (!CollectionUtils.isEmpty(pnlEntity.profitPnlSymbolDetail)) {
                String profitSymbol = pnlEntity.profitPnlSymbolDetail.get(0).symbol;

                // The extra coin label is shown only for reverse contracts.
                if (ConfigManager.getInstance().isReverseContract(profitSymbol)) {
                    mostProfitCoinView.setVisibility(VISIBLE);
                } else {
                    mostProfitCoinView.setVisibility(GONE);
                }

                mostProfitCurrencyView.setText(SymbolUtils.toDisplay(profitSymbol));
            }

            // Same as the profit case, but for the symbol with the largest loss, using the first
            // entry of the loss list.
            if (!CollectionUtils.isEmpty(pnlEntity.lossPnlSymbolDetail)) {

                String lossSymbol = pnlEntity.lossPnlSymbolDetail.get(0).symbol;

                if (ConfigManager.getInstance().isReverseContract(lossSymbol)) {
                    mostLossCoinView.setVisibility(VISIBLE);
                } else {
                    mostLossCoinView.setVisibility(GONE);
                }

                mostLossCurrencyView.setText(SymbolUtils.toDisplay(lossSymbol));
            }
        }
    }
}
