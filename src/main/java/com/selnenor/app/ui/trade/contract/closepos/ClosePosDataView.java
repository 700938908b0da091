/*
 * Builds a card showing one closed-position result: the constructor stores the data entry and a
 * display type, then init inflates the layout, looks up the child views, wires the don't-remind
 * toggle and fills the views. bindData uses the entry's screenType (1, 2 or 3) to choose which
 * sections show. It sets titles with the settlement currency, formats PnL, ROI, prices and fees,
 * and colours values by the sign of closedRoi. Each tap on the toggle flips the public notRemind
 * flag and writes it to preferences, and the public view fields stay reachable by callers.
 */
package com.selnenor.app.ui.trade.contract.closepos;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.NumberUtils;
import app.util.PreferencesHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ClosePosAlertEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import app.util.ColorUtils;

@NBSInstrumented
public class ClosePosDataView extends LinearLayout {
    /**
     * Entry rendered by bindData; it may be null, in which case the inflated layout is left
     * unfilled.
     */
    public ClosePosAlertEntity.ScreensEntity posItem;

    public ImageView iconIv;
    public View symbolLayout;
    public TextView symbolTv;
    public TextView coinMTv;//币种名称
    public RoundTextView directionTv;
    public RoundTextView leverageTv;
    public View dashLineView;
    public TextView winningTimeTv, roiTitleTv, roiValueTv, pnlTitleTv, pnlValueTv, profitCoinTv, posNumTv;
    public TextView entryPriceTv, closePriceTv;
    public TextView excFeeTitleTv, excFeeTv;
    public TextView fundingFeeTitleTv, fundingFeeTv;
    public View winningStreakLayout, mostProfitCoinLayout, positionNumLayout, entryPriceLayout, closePriceLayout;
    public TextView excFeePTTv, excFeePTTitleTv;

    public ImageView notRemindSelectIv;
    /**
     * Display mode; initView hides the don't-remind row, while keeping its space, when this is 1.
     */
    public int type;
    public View notRemindLayout;
    /**
     * Checkbox state, false at construction and flipped by each tap on notRemindLayout; it is not
     * read back from preferences here.
     */
    public boolean notRemind;

    /**
     * Both fields must be assigned before init, because initView reads type and bindData reads
     * posItem.
     */
    public ClosePosDataView(Context context, int type, ClosePosAlertEntity.ScreensEntity posItem) {
        super(context);
        this.posItem = posItem;
        this.type = type;
        init();
    }

    /**
     * Order matters: inflating attaches the children so findViewById in initView can find them,
     * and initListener and bindData dereference the view fields that initView fills.
     */
    public final void init() {
        View.inflate(getContext(), R.layout.layout_close_pos_data, this);
        initView();
        initListener();
        bindData();
    }

    public final void bindData() {
        ClosePosAlertEntity.ScreensEntity posItem = this.posItem;
        if (posItem == null) {
            return;
        }
        // A closedRoi of exactly zero counts as a loss and shows the down icon, the same rule used
        // for the colours below.
        iconIv.setImageResource(posItem.closedRoi > 0.0 ? R.drawable.ic_contract_close_pos_up : R.drawable.ic_contract_close_pos_down);
        String contractCurrency = ConfigManager.getInstance().contractCurrency(this.posItem.symbol);

        // These defaults are reset on every bind; case 1 enlarges the ROI text to 24 only for a
        // gain, and case 3 hides the dash line.
        roiValueTv.setTextSize(16);
        dashLineView.setVisibility(View.VISIBLE);
        boolean isReverseContract = ConfigManager.getInstance().isReverseContract(this.posItem.symbol);
        // Decimal places for PnL and fees: 4 for reverse contracts or symbols with two-way
        // support, otherwise 2; case 3 forces 4.
        int scale = isReverseContract || SymbolUtils.isSupportTwoWayContract(this.posItem.symbol) ? 4 : 2;

        // Hidden by default; only case 3 with a positive closedRoi shows the most-profitable-coin
        // row.
        mostProfitCoinLayout.setVisibility(View.GONE);
        // Parenthesised closed label appended to each ROI title below.
        String rate = '(' + StringUtil.getString(R.string.bot_closed) + ')';
        // Any screenType other than 1, 2 or 3 matches no case, so section visibility stays as
        // inflated apart from the settings made above.
        switch (posItem.screenType) {
            case 1: // 盈和亏
                symbolLayout.setVisibility(View.VISIBLE);
                symbolTv.setText(SymbolUtils.toDisplay(posItem.symbol));
                //持仓方向
                if (posItem.side == 1) {
                    directionTv.setText(StringUtil.getString(R.string.placeOrderLong));
                    directionTv.setTextColor(ColorUtils.getColor(getContext(), R.color.green_main));
                    directionTv.getDelegate().setBackgroundColor(ColorUtils.getColor(getContext(), R.color.green_main_bg));
                    directionTv.getDelegate().update();
                } else {
                    directionTv.setText(StringUtil.getString(R.string.placeOrderShort));
                    directionTv.setTextColor(ColorUtils.getColor(getContext(), R.color.red_main));
                    directionTv.getDelegate().setBackgroundColor(ColorUtils.getColor(getContext(), R.color.red_main_bg));
                    directionTv.getDelegate().update();
                }

                //合仓模式不显示杠杆倍率
                if (!SymbolUtils.isSupportTwoWayContract(posItem.symbol)) {
                    leverageTv.setVisibility(View.GONE);
                } else {
                    leverageTv.setText(NumberUtils.doubleToString(posItem.leverage) + "X");
                }
                winningStreakLayout.setVisibility(View.GONE);
                positionNumLayout.setVisibility(View.GONE);
                roiTitleTv.setText(StringUtil.getString(R.string.roi_text) + rate);
                pnlTitleTv.setText(StringUtil.getString(R.string.pnlTitle) + "(" + contractCurrency + ")");
                if (posItem.closedRoi > 0) {
                    roiValueTv.setTextSize(24);
                }
                break;
            // Same symbol, direction and leverage handling as case 1, plus the win-streak count;
            // symbolLayout visibility and the ROI text size are not changed here.
            case 2: // 连盈天数
                winningStreakLayout.setVisibility(View.VISIBLE);
                positionNumLayout.setVisibility(View.GONE);
                roiTitleTv.setText(StringUtil.getString(R.string.roi_text) + rate);
                winningTimeTv.setText(String.valueOf(posItem.winTimes));
                pnlTitleTv.setText(StringUtil.getString(R.string.pnlTitle) + "(" + contractCurrency + ")");
                symbolTv.setText(SymbolUtils.toDisplay(posItem.symbol));
                //持仓方向
                if (posItem.side == 1) {
                    directionTv.setText(StringUtil.getString(R.string.placeOrderLong));
                    directionTv.setTextColor(ColorUtils.getColor(getContext(), R.color.green_main));
                    directionTv.getDelegate().setBackgroundColor(ColorUtils.getColor(getContext(), R.color.green_main_bg));
                    directionTv.getDelegate().update();
                } else {
                    directionTv.setText(StringUtil.getString(R.string.placeOrderShort));
                    directionTv.setTextColor(ColorUtils.getColor(getContext(), R.color.red_main));
                    directionTv.getDelegate().setBackgroundColor(ColorUtils.getColor(getContext(), R.color.red_main_bg));
                    directionTv.getDelegate().update();
                }
                //合仓模式不显示杠杆倍率
                if (!SymbolUtils.isSupportTwoWayContract(posItem.symbol)) {
                    leverageTv.setVisibility(View.GONE);
                } else {
                    leverageTv.setText(NumberUtils.doubleToString(posItem.leverage) + "X");
                }
                break;
            // Aggregate view: the symbol, dash line and price rows are hidden, and the totals are
            // labelled in USDT.
            case 3: // 持仓数量
                symbolLayout.setVisibility(View.GONE);
                dashLineView.setVisibility(View.GONE);
                winningStreakLayout.setVisibility(View.GONE);
                entryPriceLayout.setVisibility(View.GONE);
                closePriceLayout.setVisibility(View.GONE);
                positionNumLayout.setVisibility(View.VISIBLE);
                roiTitleTv.setText(StringUtil.getString(R.string.pnl_total_roi) + rate);
                pnlTitleTv.setText(StringUtil.getString(R.string.chartTotalPNL) + "(USDT)");
                if (posItem.closedRoi > 0) {
                    profitCoinTv.setText(SymbolUtils.toDisplay(posItem.symbol));
                    mostProfitCoinLayout.setVisibility(View.VISIBLE);
                }
                posNumTv.setText(String.valueOf(posItem.positionNum));
                // Overwrites the settlement currency so the fee titles below also read USDT.
                contractCurrency = "USDT";
                scale = 4;
                break;
        }

        int positiveC = ColorUtils.getColor(getContext(), R.color.upColor);
        int negativeC = ColorUtils.getColor(getContext(), R.color.downColor);

        // A zero or negative ROI uses the down colour for both the PnL and ROI values.
        if (posItem.closedRoi > 0) {
            pnlValueTv.setTextColor(positiveC);
            roiValueTv.setTextColor(positiveC);
        } else {
            pnlValueTv.setTextColor(negativeC);
            roiValueTv.setTextColor(negativeC);
        }

        // The coin label is shown only for reverse contracts.
        coinMTv.setVisibility(isReverseContract ? View.VISIBLE : View.GONE);
        pnlValueTv.setText(NumberUtils.safeFixed(posItem.pnl, scale));
        if (posItem.closedRoi > 0) {
            // The ratio is shown as a percentage with 2 decimals, so closedRoi 0.1234 becomes
            // +12.34%, while -0.05 gets no added plus sign.
            roiValueTv.setText("+" + NumberUtils.safeFixed(posItem.closedRoi * 100, 2) + "%");
        } else {
            roiValueTv.setText(NumberUtils.safeFixed(posItem.closedRoi * 100, 2) + "%");
        }

        // Prices use the symbol's own precision rather than scale, so entry and close prices round
        // independently of the PnL and fee digits.
        int pricePrecision = ConfigManager.getInstance().pricePrecision(this.posItem.symbol);
        entryPriceTv.setText(NumberUtils.safeFixed(posItem.openPrice, pricePrecision));
        closePriceTv.setText(NumberUtils.safeFixed(posItem.closePrice, pricePrecision));
        // Each fee gets an explicit plus sign only when positive; zero and negative values are
        // formatted as they are. All three fees use scale.
        excFeeTv.setText(posItem.excFee > 0 ? String.format("+%s", NumberUtils.safeFixed(posItem.excFee, scale)) : NumberUtils.safeFixed(posItem.excFee, scale));
        excFeePTTv.setText(posItem.ptFeeRv > 0 ? String.format("+%s", NumberUtils.safeFixed(posItem.ptFeeRv, scale)) : NumberUtils.safeFixed(posItem.ptFeeRv, scale));
        fundingFeeTv.setText(posItem.fundingFee > 0 ? "+" + NumberUtils.safeFixed(posItem.fundingFee, scale) : NumberUtils.safeFixed(posItem.fundingFee, scale));
        excFeeTitleTv.setText(StringUtil.getString(R.string.pnlExFee) + "(" + contractCurrency + ")");
        // The platform-token fee title always carries the literal PT unit, not contractCurrency.
        excFeePTTitleTv.setText(String.format("%s(%s)", StringUtil.getString(R.string.pnlExFee), "PT"));
        fundingFeeTitleTv.setText(StringUtil.getString(R.string.pnlFundingFee) + "(" + contractCurrency + ")");
    }

    public final void initView() {
        iconIv = findViewById(R.id.iv);

        symbolLayout = findViewById(R.id.symbolLayout);
        symbolTv = findViewById(R.id.symbolTv);
        coinMTv = findViewById(R.id.coinMTv);
        directionTv = findViewById(R.id.directionTv);
        leverageTv = findViewById(R.id.leverageTv);

        dashLineView = findViewById(R.id.dashLineView);
        winningTimeTv = findViewById(R.id.winningTimeTv);
        roiTitleTv = findViewById(R.id.roiTitleTv);
        roiValueTv = findViewById(R.id.roiValueTv);
        pnlTitleTv = findViewById(R.id.pnlTitleTv);
        pnlValueTv = findViewById(R.id.pnlValueTv);
        profitCoinTv = findViewById(R.id.profitCoinTv);
        posNumTv = findViewById(R.id.posNumTv);
        entryPriceTv = findViewById(R.id.entryPriceTv);
        closePriceTv = findViewById(R.id.closePriceTv);
        excFeeTitleTv = findViewById(R.id.excFeeTitleTv);
        excFeeTv = findViewById(R.id.excFeeTv);
        excFeePTTitleTv = findViewById(R.id.excFeePTTitleTv);
        excFeePTTv = findViewById(R.id.excFeePTTv);
        fundingFeeTitleTv = findViewById(R.id.fundingFeeTitleTv);
        fundingFeeTv = findViewById(R.id.fundingFeeTv);

        winningStreakLayout = findViewById(R.id.winningStreakLayout);
        mostProfitCoinLayout = findViewById(R.id.mostProfitCoinLayout);
        positionNumLayout = findViewById(R.id.positionNumLayout);
        entryPriceLayout = findViewById(R.id.entryPriceLayout);
        closePriceLayout = findViewById(R.id.closePriceLayout);

        notRemindLayout = findViewById(R.id.notRemindLayout);
        notRemindSelectIv = findViewById(R.id.notRemindSelectIv);

        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        if (type == 1) {
            notRemindLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void initListener() {
        // Each tap flips the flag, swaps the checkbox icon to match, and persists the new value at
        // once.
        notRemindLayout.setOnClickListener(v -> {
            // The instrumentation enter and exit calls bracket the handler body.
            NBSActionInstrumentation.onClickEventEnter(v);
            notRemind = !notRemind;
            if (notRemind) {
                notRemindSelectIv.setImageResource(R.drawable.icon_checkbox_black_select);
            } else {
                notRemindSelectIv.setImageResource(R.drawable.icon_checkbox_black_unselect);
            }
            // Written on every tap, so the stored value always matches the icon currently shown.
            PreferencesHelper.putBoolean("close_pos_data_not_alert", notRemind);
            NBSActionInstrumentation.onClickEventExit();
        });
    }
}
