/*
 * A bottom sheet that shows a strategy create request from its parameter map and passes control
 * back through onConfirm when the user confirms. The martingale flag is fixed by whichever
 * constructor ran. It picks both the layout in getLayoutResId and the binding branch in
 * onCreateView. Both branches share bindHeader for the symbol, direction, leverage and investment
 * rows, and bindButtons for close and confirm. Every value is read from params through has, text,
 * percentText or conditionText, so a missing key shows as "--" or a default label. The
 * strategyType entry decides whether the request counts as spot, which changes the header rows and
 * where the opt-out is stored.
 */
package com.selnenor.app.ui.trade.strategy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.strategy3.StrategyManager;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.PreferencesHelper;

import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.DialogStrategyCreateConfirmBinding;
import com.selnenor.app.databinding.DialogStrategyMartingaleCreateConfirmBinding;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;

import java.util.Map;

/**
 * Order confirmation of the form views: shows the request they are about to send and runs
 * onConfirm when the user confirms. Grid requests (contract or spot) use the grid layout, a
 * martingale request its own. Ticking the box turns the confirmation off for later creations.
 */
public class CreateStrategyConfirmDialog extends BaseBottomSheetDialog {

    /**
     * These are the request fields as the form built them; this class only reads the map and never
     * writes to it.
     */
    public final Map<String, Object> params;
    public final Runnable onConfirm;
    public final boolean martingale;
    /**
     * The martingale constructor leaves this null; only the grid branch of onCreateView reads it.
     */
    public String profitPerGrid;
    /**
     * True when the estimated liquidation price lies inside the grid range: the notice shows.
     */
    public boolean liqInRange;

    /**
     * Grid request: profitPerGrid is the text the form shows.
     */
    public CreateStrategyConfirmDialog(Context context, String profitPerGrid, Map<String, Object> params, boolean liqInRange, Runnable onConfirm) {
        super(context);
        this.params = params;
        this.onConfirm = onConfirm;
        this.martingale = false;
        this.profitPerGrid = profitPerGrid;
        this.liqInRange = liqInRange;
    }

    /**
     * Martingale request.
     */
    public CreateStrategyConfirmDialog(Context context, Map<String, Object> params, Runnable onConfirm) {
        super(context);
        this.params = params;
        this.onConfirm = onConfirm;
        this.martingale = true;
    }

    @Override
    public int getLayoutResId() {
        // Must agree with the branch onCreateView takes, because each branch binds the view with
        // the binding class of one layout; both read the same final flag.
        return martingale ? R.layout.dialog_strategy_martingale_create_confirm : R.layout.dialog_strategy_create_confirm;
    }

    @Override
    public void onCreateView(View view) {
        if (martingale) {
            DialogStrategyMartingaleCreateConfirmBinding b = DialogStrategyMartingaleCreateConfirmBinding.bind(view);
            // Martingale requests may name their own margin currency, so bindHeader prefers the
            // marginCurrency entry over the contract currency of the symbol.
            bindHeader(b.symbolTv, b.currencyIv, b.tag1Tv, b.tag2Tv, b.investmentAmountTv, "marginCurrency");
            // The multipliers and the addition count are plain values read through text; the step,
            // profit target and stop loss are ratios read through percentText, which shows "--"
            // unless the entry is a Number.
            b.tvPriceSteps.setText(percentText("addPositionStep"));
            b.tvPriceStepsMulti.setText(text("addSpreadMultiplier"));
            b.tvAmountMulti.setText(text("addAmountMultiplier"));
            b.tvMaxAdditions.setText(text("maxAddCount"));
            b.tvTpTarget.setText(percentText("singleProfitTarget"));
            b.tvPriceDesc.setText(percentText("stopLoss"));
            // A price, when present, wins over the condition type: with a triggerPrice of 1850 the
            // start row reads the market-price label, then " | 1850".
            b.startConditionTv.setText(conditionText("startCondition", "triggerPrice"));
            b.stopConditionTv.setText(conditionText("stopCondition", "stopPrice"));
            bindButtons(b.closeIv, b.confirmBtn, b.showCheckBox);
        } else {
            DialogStrategyCreateConfirmBinding b = DialogStrategyCreateConfirmBinding.bind(view);
            // With a null key, a contract grid always shows the contract currency of its symbol;
            // spot grids never reach that lookup.
            bindHeader(b.symbolTv, b.currencyIv, b.tag1Tv, b.tag2Tv, b.investmentAmountTv, null);
            // A missing limit shows as "--", so a request with only an upper limit of 2000 reads
            // "-- ~ 2000".
            b.priceRangeTv.setText(text("lowerLimit") + " ~ " + text("upperLimit"));
            b.gridsTv.setText(text("gridCnt"));
            // Any mode other than exactly "GEOMETRIC", including a missing one, is labelled
            // arithmetic.
            b.modeTv.setText(StringUtil.getString("GEOMETRIC".equals(params.get("mode")) ? R.string.bot_geo : R.string.bot_arth));
            b.profitPerGridTv.setText(profitPerGrid);
            // has treats an empty string like a missing key, so an empty triggerPrice also shows
            // the instant-start label.
            b.startConditionTv.setText(has("triggerPrice") ? text("triggerPrice") : StringUtil.getString(R.string.bot_instant));
            // Take-profit and stop-loss are joined as "tp / sl"; a request with only slPrice 1500
            // reads "-- / 1500".
            b.stopConditionTv.setText((has("tpPrice") ? text("tpPrice") : "--") + " / " + (has("slPrice") ? text("slPrice") : "--"));
            b.liqNoticeTv.setVisibility(liqInRange ? View.VISIBLE : View.GONE);
            bindButtons(b.closeIv, b.confirmBtn, b.showCheckBox);
        }
    }

    private boolean isSpot() {
        // Only the exact string SPOT_GRID counts as spot; a martingale request, a futures grid, or
        // a request with no type is handled as a contract bot.
        return "SPOT_GRID".equals(params.get("strategyType"));
    }

    private void bindHeader(TextView symbolTv, ImageView currencyIv, TextView directionTv, TextView leverageTv, TextView investmentTv, String currencyKey) {
        String symbol = text("symbol");
        ConfigManager config = ConfigManager.getInstance();
        // Contract bots get " Perp" appended to the display name; the icon below uses the base
        // coin of the symbol.
        symbolTv.setText(config.getDisplayName(symbol) + (isSpot() ? "" : " Perp"));
        ImageUtil.loadCircleImg(getContext(), currencyIv, ApiUrls.getCoinImageUrl(config.baseCurrency(symbol)));
        String direction = text("direction");
        // Any other direction, including a missing one (text gives "--"), falls through to the
        // short label.
        if ("NEUTRAL".equals(direction)) {
            directionTv.setText(StringUtil.getString(R.string.bot_neutral));
        } else if ("LONG".equals(direction)) {
            directionTv.setText(StringUtil.getString(R.string.placeOrderLong));
        } else {
            directionTv.setText(StringUtil.getString(R.string.placeOrderShort));
        }
        directionTv.setVisibility(isSpot() ? View.GONE : View.VISIBLE);
        // The text is set even without leverage (it would read "--X"), but has then hides the
        // view.
        leverageTv.setText(text("leverage") + "X");
        leverageTv.setVisibility(has("leverage") ? View.VISIBLE : View.GONE);
        if (isSpot()) {
            // A spot grid is funded in the quote coin, the base coin, or both.
            String quote = config.getQuoteCurrencyBySymbol(symbol);
            String base = config.baseCurrency(symbol);
            // The " + " separator is added only when a quote amount came first: 100 quote and 0.5
            // base give "100 <quote> + 0.5 <base>". With neither entry the row is empty.
            StringBuilder sb = new StringBuilder();
            if (has("initQuoteBalance")) {
                sb.append(text("initQuoteBalance")).append(" ").append(quote);
            }
            if (has("initBaseBalance")) {
                sb.append(sb.length() > 0 ? " + " : "").append(text("initBaseBalance")).append(" ").append(base);
            }
            investmentTv.setText(sb.toString());
        } else {
            // A present, non-empty currencyKey entry wins; otherwise the contract currency of the
            // symbol is used.
            String currency = currencyKey != null && has(currencyKey) ? text(currencyKey) : config.contractCurrency(symbol);
            investmentTv.setText(text("initBalance") + " " + currency);
        }
    }

    private void bindButtons(View closeIv, View confirmBtn, SelnenorCheckBox showCheckBox) {
        // Closing only dismisses the sheet; onConfirm never runs from this path.
        closeIv.setOnClickListener(v -> dismiss());
        confirmBtn.setOnClickListener(v -> {
            // A ticked box turns the confirmation off: spot grids keep it locally, contract bots
            // in the trade settings, which are saved and pushed.
            if (showCheckBox.isChecked()) {
                if (isSpot()) {
                    PreferencesHelper.putBoolean("spot_strategy_create_confirm", false);
                } else {
                    ContractTradeSettings.get().createStrategyConfirm = false;
                    ContractTradeSettings.get().saveLocal();
                    StrategyManager.INSTANCE.requestUpdateSettings();
                }
            }
            // dismiss is called before onConfirm, and onConfirm runs whether or not the box was
            // ticked.
            dismiss();
            onConfirm.run();
        });
    }

    private boolean has(String key) {
        Object value = params.get(key);
        // A value counts as present only when it is non-null and its string form is non-empty, so
        // a numeric 0 is present.
        return value != null && !TextUtils.isEmpty(value.toString());
    }

    /**
     * The value as shown: numbers without trailing zeros, "--" when missing.
     */
    private String text(String key) {
        Object value = params.get(key);
        if (value == null) {
            return "--";
        }
        // Numbers are formatted through their double value, so an Integer 50 and a Double 50.0
        // give the same text.
        if (value instanceof Number) {
            return DecimalUtils.doubleToString(((Number) value).doubleValue());
        }
        return value.toString();
    }

    /**
     * A ratio such as 0.01 shown as a percentage ("1%").
     */
    private String percentText(String key) {
        Object value = params.get(key);
        // A number sent as a string is not a Number, so it shows as "--" here rather than as a
        // percentage.
        if (!(value instanceof Number)) {
            return "--";
        }
        return DecimalUtils.doubleToString(DecimalUtils.percent(((Number) value).doubleValue())) + "%";
    }

    /**
     * A price condition shows its price; any other condition type is shown as given.
     */
    private String conditionText(String typeKey, String priceKey) {
        if (has(priceKey)) {
            return StringUtil.getString(R.string.marketPrice) + " | " + text(priceKey);
        }
        return has(typeKey) ? text(typeKey) : StringUtil.getString(R.string.bot_instant);
    }
}
