/*
 * Shows a five-row panel of interest dates and redemption rules for a finance product, plus an
 * optional tier-rate list. The constructors inflate the layout and cache the row views, so either
 * setFinProduct overload can then fill them. Each overload builds the dates from the current time
 * plus the item's period multiplier, moving them forward a day after 12:00 UTC. It then chooses
 * row texts and visibility by product kind. bindTipClick turns a dashed row into a tap target that
 * opens a bottom tip dialog.
 */
package com.selnenor.app.ui.finance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils;
import app.util.DecimalUtils;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.DashedUnderlineTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.manager.trade.item.FinProductData;
import com.selnenor.app.manager.trade.item.FinancePromotionAsset;

import java.util.List;

import ui.FinanceCalculator;

import androidx.core.content.ContextCompat;

/**
 * 收益规则
 */
public class InterestRuleView extends FrameLayout {
    /**
     * The five value views are looked up once in initViews; both setFinProduct overloads write to
     * them, so they must not be used before the layout is inflated.
     */
    public TextView line1Value;
    public TextView line2Value;
    public TextView line3Value;
    public DashedUnderlineTextView line5Value;
    public DashedUnderlineTextView line4Value;

    public InterestRuleView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public InterestRuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InterestRuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout straight into this FrameLayout and caches the row views. Every
     * constructor calls this, and both binding methods rely on it having run.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_fin_interest_rule, this);
        line1Value = findViewById(R.id.tv_line1_v);
        line2Value = findViewById(R.id.tv_line2_v);
        line3Value = findViewById(R.id.tv_line3_v);
        line4Value = findViewById(R.id.tv_line4_v);
        line5Value = findViewById(R.id.tv_line5_v);
    }

    /**
     * Draws the dashed underline in the text_h4 colour and sets a click that shows a bottom tip
     * with the shared title and the given text. Calling it again replaces the earlier listener, so
     * the latest tip wins.
     */
    public final void bindTipClick(DashedUnderlineTextView view, final String tip) {
        view.setUnderlineColor(ContextCompat.getColor(view.getContext(), R.color.text_h4));
        view.setUnderlineEnabled(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                DialogUtils.showBottomTips(getContext(), getResources().getString(R.string.shareTips), tip);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setFinProduct(FinProductData.FinHomeItem data) {
        // A null item leaves whatever the view showed before.
        if (data == null) {
            return;
        }

        String oneStr = TimeUtils.timeStr(System.currentTimeMillis(), "yyyy-MM-dd");
        // The later date is now plus calculationPeriodMultiplier whole days; the 1000L literal
        // keeps the day product in long arithmetic. For example, a multiplier of 3 adds
        // 259,200,000 ms.
        long time1 = System.currentTimeMillis() + data.calculationPeriodMultiplier * (24 * 60 * 60 * 1000L);
        String twoStr = TimeUtils.timeStr(time1, "yyyy-MM-dd");
        // The cut-off is the UTC hour of the current moment: from 12:00 UTC on, both the start
        // date and the later date move one day forward. For example, with multiplier 1 at 13:00
        // UTC, the start is tomorrow and rows two and three are now plus two days.
        int hour = TimeUtils.getUtcHour(System.currentTimeMillis());
        if (hour >= 12) {
            twoStr = TimeUtils.timeStr(time1 + 24 * 60 * 60 * 1000L, "yyyy-MM-dd");
        }
        line1Value.setText((hour >= 12) ? TimeUtils.timeStr(System.currentTimeMillis() + 24 * 60 * 60 * 1000L, "yyyy-MM-dd") : oneStr);
        line2Value.setText(twoStr);
        // Rows two and three always show the same date.
        line3Value.setText(twoStr);

        // Any term other than the flexible constant is shown as fixed: rows two and five are
        // visible, the ladder is hidden, and row five's text follows redeemable.
        if (data.term != FinProductData.TERM_FLEXIBLE) {
            line4Value.setText(R.string.investment_InterestDisOptionDes);
            line5Value.setText(data.redeemable ? R.string.investment_SupportEarlyR : R.string.investment_EarlyRedemptionNot);
            bindTipClick(line5Value, getContext().getString(R.string.investment_EarlyRedemptionDes));
            findViewById(R.id.ll_ladder).setVisibility(View.GONE);
            findViewById(R.id.ll_line2).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_line5).setVisibility(View.VISIBLE);
        } else {
            line4Value.setText(getResources().getString(R.string.investment_InterestDaily));
            bindTipClick(line4Value, getContext().getString(R.string.investment_EarlyRedemptionNotDes));
            line5Value.setText(R.string.investment_InterestDaily);
            findViewById(R.id.ll_line2).setVisibility(View.GONE);
            findViewById(R.id.ll_line5).setVisibility(View.GONE);

            LinearLayout llLadder = (LinearLayout) findViewById(R.id.ll_ladder);
            LinearLayout llLadderContent = (LinearLayout) findViewById(R.id.ll_ladder_content);
            List<FinProductData.FinLadderApyItem> list = data.ladderApyVos;
            // The ladder is shown only when there is at least one tier. removeAllViews comes first
            // so that binding again does not stack old rows under new ones.
            if (list != null && !list.isEmpty()) {
                llLadderContent.removeAllViews();
                llLadder.setVisibility(View.VISIBLE);
                TextView ladderView = (TextView) findViewById(R.id.tv_ladder);
                ladderView.setText(String.format("%s %s", data.currency, getResources().getString(R.string.investment_tierRate)));

                for (int i = 0; i < data.ladderApyVos.size(); i++) {
                    FinProductData.FinLadderApyItem item = data.ladderApyVos.get(i);
                    // Inflated with a null parent, so the LayoutParams built below set the full
                    // width and the 8dp top margin.
                    View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_common_ladder_row2, null);
                    TextView lineTitleView = (TextView) childView.findViewById(R.id.tv_line_title);
                    TextView lineValueView = (TextView) childView.findViewById(R.id.tv_line_value);

                    // Each title reads as the level, then the lower and upper amounts scaled for
                    // the currency with trailing zeros removed, then the currency, such as "L1:
                    // 0-1000 USD".
                    lineTitleView.setText("L" + item.level + ": "
                            + DecimalUtils.removeExtraZeroAtEnd(CurrencyUtils.scaleValueToRawStr(data.currency, item.lowerAmountEv))
                            + "-"
                            + DecimalUtils.removeExtraZeroAtEnd(CurrencyUtils.scaleValueToRawStr(data.currency, item.upperAmountEv))
                            + " " + data.currency);
                    lineValueView.setText(FinanceCalculator.rateStr(item.ratioEr, data.currency));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.topMargin = DensityUtils.dp2Px(8);
                    llLadderContent.addView(childView, params);
                }
            } else {
                llLadder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Promotion items are always shown as fixed products without early redemption. The ladder is
     * hidden, and row five carries the no-early-redemption tip.
     */
    public void setFinProduct(FinancePromotionAsset.PromotionAssetItem data) {
        if (data == null) {
            return;
        }

        String oneStr = TimeUtils.timeStr(System.currentTimeMillis(), "yyyy-MM-dd");
        long time1 = System.currentTimeMillis() + data.calculationPeriodMultiplier * (24 * 60 * 60 * 1000L);
        String twoStr = TimeUtils.timeStr(time1, "yyyy-MM-dd");
        // The hour is read from time1; adding whole days keeps the UTC hour, so this matches the
        // current moment's hour.
        int hour = TimeUtils.getUtcHour(time1);
        if (hour >= 12) {
            twoStr = TimeUtils.timeStr(time1 + 24 * 60 * 60 * 1000L, "yyyy-MM-dd");
        }
        line1Value.setText((hour >= 12) ? TimeUtils.timeStr(System.currentTimeMillis() + 24 * 60 * 60 * 1000L, "yyyy-MM-dd") : oneStr);
        line2Value.setText(twoStr);
        line3Value.setText(twoStr);
        line4Value.setText(R.string.investment_InterestDisOptionDes);
        line5Value.setText(R.string.investment_EarlyRedemptionNot);
        bindTipClick(line5Value, getContext().getString(R.string.investment_EarlyRedemptionNotDes));
        findViewById(R.id.ll_ladder).setVisibility(View.GONE);
    }
}
