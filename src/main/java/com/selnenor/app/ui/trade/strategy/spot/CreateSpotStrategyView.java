/*
 * Builds the form for creating a spot grid trading strategy: a price range, a grid count, an
 * investment amount in either the quote or the base coin, and optional trigger and
 * take-profit/stop-loss prices. setSymbol loads the coin precisions, input limits, wallet balance
 * and server grid config for one symbol. Edits to the prices, grid count or amount funnel into
 * refreshAll, which recomputes profit per grid, amount per grid with the minimum investment, and
 * the buy/sell lines drawn on an attached K-line view. submit checks the inputs against the last
 * market price and builds a request map, and submitOrder sends it through StrategyRepository.
 * While attached to a window the view reloads its balance on wallet events from EventBus, and
 * setCopyBean prefills the form from an existing strategy.
 */
package com.selnenor.app.ui.trade.strategy.spot;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.databinding.LayoutCreateSpotStrategyBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean;
import com.selnenor.app.ui.trade.strategy.CreateStrategyConfirmDialog;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.DialogUtils;
import decoration.DebouncedClickListener;
import app.funds.FundsManager;
import com.selnenor.app.common.util.SymbolUtils;
import app.product.ProductConfig;
import org.greenrobot.eventbus.EventBus;
import app.ui.spotstrategy.SpotStrategyGuideDialog;
import app.net.callback.ResultCallback;
import app.event.UiEvent;
import app.util.NumberUtils;
import org.greenrobot.eventbus.Subscribe;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import app.market2.MarketManager;
import app.util.PreferencesHelper;
import app.ui.spotstrategy.SpotStrategyCalculator;
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter;
import app.log.LoadingDialog;
import app.analytics.Analytics2;
import com.selnenor.app.core.config.ConfigManager;
import app.log.Toast2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class CreateSpotStrategyView extends LinearLayout {
    /**
     * Assigned in initView from the constructor; every other method reads it, so nothing here can
     * run before construction finishes.
     */
    public LayoutCreateSpotStrategyBinding binding;

    /**
     * initView runs before any symbol is set, so the listeners are live while symbol is still
     * null; that is why getConfig and refreshAvailableBalance return early on an empty symbol.
     */
    public CreateSpotStrategyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public String symbol;
    public String quoteCoin;
    public String baseCoin;
    /**
     * quotePrecision and basePrecision only set the decimals of the available-balance text.
     */
    public int quotePrecision;
    public int basePrecision;
    /**
     * Available wallet amount in the coin of the current direction; it caps the investment input
     * and is the base for the seekbar percentage.
     */
    public double availableBalance;
    /**
     * Non-null when the form was prefilled from a listed strategy; it changes the analytics label
     * in submit and adds copy fields in submitOrder.
     */
    public StrategyMarketBean.StrategyMarketItemBean copyBean;
    /**
     * Upper bound for every price input, matching the 999999 literals checked in submit.
     */
    public final double maxPrice = 999999d;
    public int gridMode = 1; // 1: arithmetic, 2: geometric

    public SpotStrategyDirectionEnum direction = SpotStrategyDirectionEnum.NORMAL;
    /**
     * Decimals allowed in the price inputs; overwritten from the product config in setSymbol and
     * updateInvestmentInput.
     */
    public int pricePrecision = 8;
    /**
     * Increment of the investment input: 0.01 when investing the quote coin, the scaled base tick
     * size otherwise.
     */
    public double investmentStep = 0.0001;
    /**
     * Smallest price increment; also the minimum gap between high and low before amount per grid
     * or the chart preview is computed.
     */
    public double priceStep = 0.0001;
    /**
     * Recomputed on each updateAmountPerGrid; submit rejects an investment below it.
     */
    public double minInvestment = 0;
    public String minInvestmentText = "";
    public TradeKLineView klineView;
    public boolean previewEnabled = true;
    /**
     * upperRatio and adjustCoefficient are defaults until getConfig replaces them with server
     * values; both go to SpotStrategyCalculator.
     */
    public double upperRatio = 1.1d;
    public double adjustCoefficient = 0.9d;
    public boolean triggerEnabled = false;
    public boolean stopEnabled = false;
    /**
     * Sent as-is in the request; tpSlPriceType is one value shared by the take-profit and
     * stop-loss prices.
     */
    public String triggerPriceType = "ByLastPrice";
    public String tpSlPriceType = "ByLastPrice";
    public boolean sellAllOnStop = true;
    /**
     * Replaced by the product's default taker fee in setSymbol and used only for the
     * profit-per-grid text.
     */
    public double profitRate = 0.001;
    /**
     * Scales used to turn the Ev integer fields of ProductConfig into decimals by dividing by 10
     * to this power.
     */
    public int quotePricePrecision = 8;
    public int basePricePrecision = 8;
    public LoadingDialog loadingDialog;

    /**
     * Asynchronous: the callback arrives after setSymbol has returned and replaces the 500-grid
     * limit, the hint and the two calculator factors, then refreshes all outputs. On error only a
     * toast shows and the defaults stay.
     */
    private void getConfig() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        StrategyRepository.getInstance().getSymbolConfig("SPOT_GRID", symbol, new ResultCallback<StrategySymbolConfigBean>() {
            @Override
            public void onSuccess(StrategySymbolConfigBean data) {
                binding.gridNumEt.setHint(data.minGridCnt + " ~ " + data.maxGridCnt);
                // Caps the grid count at the server maximum with zero decimals, replacing the 500
                // set by setInputLimits.
                binding.gridNumEt.setInitValue(data.maxGridCnt, 0, 1D);
                upperRatio = data.buyPriceUpperRatio;
                adjustCoefficient = data.adjustCoefficient;
                refreshAll();
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Every price field gets the 999999 cap, pricePrecision decimals and priceStep as increment,
     * so it must run after setSymbol has set those two fields; the grid count stays integer-only.
     */
    public final void setInputLimits() {
        binding.gridNumEt.setInitValue(500, 0, 1D);
        binding.gridNumEt.setFloatAvailable(false);
        binding.highPriceEt.setInitValue(maxPrice, pricePrecision, priceStep);
        binding.highPriceEt.setFloatAvailable(true);
        binding.lowPriceEt.setInitValue(maxPrice, pricePrecision, priceStep);
        binding.lowPriceEt.setFloatAvailable(true);
        binding.triggerPriceEt.setInitValue(maxPrice, pricePrecision, priceStep);
        binding.triggerPriceEt.setFloatAvailable(true);
        binding.tpPriceEt.setInitValue(maxPrice, pricePrecision, priceStep);
        binding.tpPriceEt.setFloatAvailable(true);
        binding.slPriceEt.setInitValue(maxPrice, pricePrecision, priceStep);
        binding.slPriceEt.setFloatAvailable(true);
    }

    /**
     * The investment cap is the smaller of the product's maximum order and availableBalance.
     * Example: maxOrderValueEv 50000000000 at quote scale 8 gives 500, and with a balance of 120
     * the cap is 120. The text is cleared on every call, so any balance refresh empties a typed
     * amount.
     */
    public final void updateInvestmentInput() {
        ProductConfig symbolInfo = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (symbolInfo == null) {
            return;
        }
        pricePrecision = symbolInfo.pricePrecision;
        int precision;
        double maxValue;
        if (direction == SpotStrategyDirectionEnum.NORMAL) {
            precision = symbolInfo.quoteQtyPrecision;
            investmentStep = 0.01D;
            // NORMAL direction invests the quote coin, so the limit comes from the maximum order
            // value.
            maxValue = Math.min(NumberUtils.divide(symbolInfo.maxOrderValueEv, Math.pow(10, quotePricePrecision)), availableBalance);
        } else {
            // Otherwise the base coin is invested, and both its maximum size and its step come
            // from base-scaled Ev fields.
            precision = symbolInfo.baseQtyPrecision;
            maxValue = Math.min(NumberUtils.divide(symbolInfo.maxBaseOrderSizeEv, Math.pow(10, basePricePrecision)), availableBalance);
            investmentStep = NumberUtils.divide(symbolInfo.baseTickSizeEv, Math.pow(10, basePricePrecision));
        }
        binding.investmentAmountEt.setInitValue(maxValue, precision, investmentStep);
        binding.investmentAmountEt.setFloatAvailable(true);
        binding.investmentAmountEt.clearText();
    }

    public final void initView() {
        // The layout is inflated into this view before binding, because the binding looks up
        // layoutRoot inside it.
        inflate(getContext(), R.layout.layout_create_spot_strategy, this);
        binding = LayoutCreateSpotStrategyBinding.bind(findViewById(R.id.layoutRoot));
        initSeekBar();
        bindListeners();
        loadingDialog = new LoadingDialog(getContext());

        // Show the guide automatically the first time
        boolean isFirstOpenPage = PreferencesHelper.getBoolean("spot_bot_need_auto_show_guide", true);
        // The flag is written false right after showing, so the guide opens on its own only the
        // first time this view is built with fresh preferences.
        if (isFirstOpenPage) {
            new SpotStrategyGuideDialog(getContext()).show();
            PreferencesHelper.putBoolean("spot_bot_need_auto_show_guide", false);
        }
    }

    public final void initSeekBar() {
        binding.seekbar.setAdapter(new FixedPercentSeekbarAdapter() {
            @Override
            public void onValueChanged(int progress) {
                // Converts a percentage to an amount: progress 25 with a balance of 200 gives
                // 5000, divided by 100 gives 50.
                double total = NumberUtils.multiply(progress, availableBalance);
                double ratio = total / 100;
                binding.investmentAmountEt.setTextValue(ratio, true);
                refreshAll();
            }
        });
        // Syncs the sell-all toggle with sellAllOnStop, which starts true.
        binding.stopSellAllIv.setSelected(sellAllOnStop);
    }

    /**
     * Checks run in a fixed order and each failure shows a toast and returns before anything is
     * sent. The analytics click fires first, so it counts attempts, not successful creations.
     */
    public final void submit() {
        if (this.copyBean == null) {
            Analytics2.click("spotgrid_create", "maunal_create");
        } else {
            Analytics2.click("spotgrid_create", "recommend_create");
        }
        if (binding.highPriceEt.isEmpty()) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, binding.highPriceEt.getHint()));
            return;
        }
        if (binding.lowPriceEt.isEmpty()) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, binding.lowPriceEt.getHint()));
            return;
        }
        // A grid needs at least two lines, so counts below 2 are rejected.
        if (binding.gridNumEt.isEmpty() || binding.gridNumEt.getEditTextValue() < 2) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_grids)));
            return;
        }
        if (binding.investmentAmountEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, binding.investmentAmountEt.getHint()));
            return;
        }
        if (triggerEnabled && binding.triggerPriceEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_trigger_price)));
            return;
        }
        // With stop prices on, at least one of take-profit or stop-loss must be positive; the
        // other may stay empty.
        if (stopEnabled && binding.tpPriceEt.getEditTextValue() <= 0 && binding.slPriceEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, binding.tpPriceEt.getHint() + " / " + binding.slPriceEt.getHint()));
            return;
        }
        double up = binding.highPriceEt.getEditTextValue();
        double lp = binding.lowPriceEt.getEditTextValue();

        double lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
        // A last price of 0 means no market price is known; then all range checks are skipped and
        // only the minimum investment check below applies.
        boolean isEnable = lastPrice != 0;
        if (isEnable) {
            // Example: last price 100 gives minPrice 10, so the low price must lie between 10 and
            // 999999.
            double minPrice = NumberUtils.multiply(lastPrice, 0.1);
            if (lp < minPrice || lp > 999999) {
                Toast2.error(StringUtil.getString(R.string.bot_lowest_price_limit, "10%", "999,999"));
                return;
            }
            // The high price must be at least 0.5% above the low: a low of 10 needs a high of at
            // least 10.05.
            if (up < NumberUtils.multiply(lp, 1.005) || up > 999999) {
                Toast2.error(StringUtil.getString(R.string.bot_highest_price_limit, "1.005", "999,999"));
                return;
            }
            // The trigger price uses the same floor of 10% of the last price.
            if (triggerEnabled && binding.triggerPriceEt.getEditTextValue() < minPrice) {
                Toast2.error(StringUtil.getString(R.string.bot_trigger_low_limit, "10%"));
                return;
            }
            if (triggerEnabled && binding.triggerPriceEt.getEditTextValue() > 999999) {
                Toast2.error(StringUtil.getString(R.string.bot_trigger_high_limit, "999,999"));
                return;
            }
            double tpPrice = binding.tpPriceEt.getEditTextValue();
            double slPrice = binding.slPriceEt.getEditTextValue();
            boolean tpEt = binding.tpPriceEt.isEmpty();
            boolean slEt = binding.slPriceEt.isEmpty();
            // NORMAL needs take-profit above and stop-loss below the last price; REVERSE needs the
            // opposite. Empty fields are skipped.
            if (stopEnabled) {
                if (this.direction == SpotStrategyDirectionEnum.NORMAL) {
                    if (!tpEt) {
                        if (tpPrice <= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_topstop_uplast));
                            return;
                        }
                    }
                    if (!slEt) {
                        if (slPrice >= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_bottomstop_downlast));
                            return;
                        }
                    }
                } else {
                    if (!tpEt) {
                        if (tpPrice >= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_topstop_downlast));
                            return;
                        }
                    }
                    if (!slEt) {
                        if (slPrice <= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_bottomstop_uplast));
                            return;
                        }
                    }
                }
            }
        }

        // minInvestment comes from the latest updateAmountPerGrid run, so it reflects the current
        // inputs.
        if (binding.investmentAmountEt.getEditTextValue() < minInvestment) {
            Toast2.error(StringUtil.getString(R.string.bot_investment_limit, minInvestmentText));
            return;
        }

        // Numeric values are the doubles from the inputs, so gridCnt is also sent as a double; the
        // investment goes under initQuoteBalance or initBaseBalance by direction.
        final Map<String, Object> params = new HashMap<>();
        params.put("direction", direction == SpotStrategyDirectionEnum.NORMAL ? "NORMAL" : "REVERSE");
        params.put("gridCnt", binding.gridNumEt.getEditTextValue());
        if (direction == SpotStrategyDirectionEnum.NORMAL) {
            params.put("initQuoteBalance", binding.investmentAmountEt.getEditTextValue());
        } else {
            params.put("initBaseBalance", binding.investmentAmountEt.getEditTextValue());
        }
        // The last price is read again here rather than reused from the checks above.
        params.put("lastPrice", MarketManager.getInstance().getSpotSymbolLastPrice(symbol));
        params.put("lowerLimit", binding.lowPriceEt.getEditTextValue());
        params.put("upperLimit", binding.highPriceEt.getEditTextValue());
        if (gridMode == 1) {
            params.put("mode", "ARITHMETIC");
        } else {
            params.put("mode", "GEOMETRIC");
        }
        params.put("sellBaseOnStop", sellAllOnStop);
        params.put("strategyType", "SPOT_GRID");
        params.put("symbol", symbol);
        // Trigger fields are sent only when enabled; when stops are on, both tpPrice and slPrice
        // are sent even if one field is empty.
        if (triggerEnabled) {
            params.put("triggerPriceType", triggerPriceType);
            params.put("triggerPrice", binding.triggerPriceEt.getEditTextValue());
        }
        if (stopEnabled) {
            params.put("tpPriceType", tpSlPriceType);
            params.put("tpPrice", binding.tpPriceEt.getEditTextValue());
            params.put("slPriceType", tpSlPriceType);
            params.put("slPrice", binding.slPriceEt.getEditTextValue());
        }


        // The preference defaults to true; the dialog receives the same params map and runs
        // submitOrder from its callback.
        boolean showConfirm = PreferencesHelper.getBoolean("spot_strategy_create_confirm", true);
        if (showConfirm) {
            new CreateStrategyConfirmDialog(getContext(), binding.profitPerGrid.getText().toString(), params, false, () -> {
                submitOrder(params);
            }).show();
        } else {
            submitOrder(params);
        }
    }

    /**
     * The loading dialog is shown before the request and dismissed in both callbacks. The copy
     * fields are added to the map only here, after any confirmation dialog was built.
     */
    public final void submitOrder(Map<String, Object> params) {
        loadingDialog.show();
        if (copyBean != null) {
            params.put("copyFrom", copyBean.strategyId);
            params.put("copyType", copyBean.recType);
        }
        StrategyRepository.getInstance().createStrategy(params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                Toast2.success(StringUtil.getString(R.string.c2c_successful));
                binding.lowPriceEt.clearText();
                binding.highPriceEt.clearText();
                binding.seekbar.setProgress(0F);
                binding.investmentAmountEt.clearText();
                binding.gridNumEt.clearText();
                binding.triggerPriceEt.clearText();
                binding.tpPriceEt.clearText();
                binding.slPriceEt.clearText();
            }

            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Most edits end in refreshAll; a direction change also reloads the balance, which resets the
     * investment limits and clears the amount.
     */
    public final void bindListeners() {
        binding.botDirectionDescIv.setOnClickListener(v -> {
            new SpotStrategyGuideDialog(getContext()).show();
        });
        binding.investmentUnitLayout.setOnClickListener(v -> {
            DirectionSelectPopup selectUnitPw = new DirectionSelectPopup(getContext(), direction,
                    quoteCoin, baseCoin
                    , directionEnum -> {
                // Switching direction changes the coin shown, the wallet read and the request key,
                // so all outputs and the balance are recomputed.
                direction = directionEnum;
                binding.investmentUnitTv.setText(direction == SpotStrategyDirectionEnum.NORMAL ? quoteCoin : baseCoin);
                refreshAll();
                refreshAvailableBalance();
            });
            selectUnitPw.showAsDropDown(binding.investmentUnitLayout, 0, 0);
        });
        binding.profitPerGridTitleTv.setOnClickListener(v -> {
            DialogUtils.showTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.bot_proft_pergrid_desc));
        });
        binding.investmentTitleTv.setOnClickListener(v -> {
            DialogUtils.showTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.bot_spot_investment_desc, StringUtil.getString(R.string.SpotAccount)));
        });
        binding.triggerPriceTitleTv.setOnClickListener(v -> {
            DialogUtils.showTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.bot_spot_trigger_desc));
        });
        binding.stopPriceTitleTv.setOnClickListener(v -> {
            DialogUtils.showTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.bot_spot_stop_desc));
        });
        binding.sellAllStopTipTv.setOnClickListener(v -> {
            DialogUtils.showTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.format(StringUtil.getString(R.string.bot_sell_all_stop_desc), baseCoin, quoteCoin));
        });
        binding.availableTitleTv.setOnClickListener(v -> {
            DialogUtils.showTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.bot_spot_available_desc));
        });
        binding.convertIv.setOnClickListener(v -> {
            // Opens a transfer of the coin used by the current direction; it does nothing until
            // setSymbol has filled the coin names.
            String transferSymbol = direction == SpotStrategyDirectionEnum.NORMAL ? quoteCoin : baseCoin;
            if (TextUtils.isEmpty(transferSymbol)) {
                return;
            }
            TransferActivity.Companion.startTransfer(getContext(), transferSymbol, AccountType.Spot, AccountType.Contract);
        });
        binding.previewGridLayout.setOnClickListener(v -> {
            // Toggling the preview only redraws the chart lines; no other output depends on it.
            previewEnabled = !previewEnabled;
            if (previewEnabled) {
                binding.previewGridIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill);
            } else {
                binding.previewGridIv.setImageResource(R.drawable.ic_basic_check_square_uncheck);
            }
            updateKLinePreview();
        });
        binding.advanceLayout.setOnClickListener(v -> {
            if (binding.advanceContentLayout.getVisibility() == VISIBLE) {
                binding.advanceContentLayout.setVisibility(GONE);
                binding.advanceArrowIv.setImageResource(R.drawable.ic_basic_arrow_small_down);
            } else {
                binding.advanceContentLayout.setVisibility(VISIBLE);
                binding.advanceArrowIv.setImageResource(R.drawable.ic_basic_arrow_small_up);
            }
            Analytics2.click("spotgrid_create", "maunal_advanced");
        });
        binding.gradeLayout.setOnClickListener(v -> {
            // The dialog takes a Kotlin function type, so the lambda must return Unit.INSTANCE.
            new com.selnenor.app.ui.trade.strategy.create.dialog.GridModeDialog(getContext(), gridMode, type -> {
                gridMode = type;
                if (gridMode == 1) {
                    binding.gradeTv.setText(StringUtil.getString(R.string.bot_arth));
                } else {
                    binding.gradeTv.setText(StringUtil.getString(R.string.bot_geo));
                }
                refreshAll();
                return kotlin.Unit.INSTANCE;
            }).show();
        });
        binding.triggerPriceSelectLayout.setOnClickListener(v -> {
            // Turning the trigger off also clears its text through updateTriggerViews.
            triggerEnabled = !triggerEnabled;
            updateTriggerViews();
        });
        binding.stopPriceSelectLayout.setOnClickListener(v -> {
            stopEnabled = !stopEnabled;
            updateStopPriceViews();
        });
        binding.investmentAmountEt.setValueChangeCallback((s, length) -> {
            // A typed amount sets the seekbar back to 0, so the bar stops showing a percentage
            // after a manual edit.
            binding.seekbar.setValue(0);
            refreshAll();
        });
        binding.highPriceEt.setValueChangeCallback((s, length) -> {
            refreshAll();
        });
        binding.lowPriceEt.setValueChangeCallback((s, length) -> {
            refreshAll();
        });
        binding.gridNumEt.setValueChangeCallback((s, length) -> {
            refreshAll();
        });
        binding.triggerPriceEt.setValueChangeCallback((s, s1) -> {
            refreshAll();
        });
        binding.stopSellAllIv.setOnClickListener(v -> {
            sellAllOnStop = !sellAllOnStop;
            binding.stopSellAllIv.setSelected(sellAllOnStop);
        });
        // Debounced so rapid taps do not start several submissions.
        binding.createBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                submit();
            }
        });
    }

    /**
     * A missing wallet counts as zero balance. The method ends with updateInvestmentInput, so the
     * amount cap follows each new balance.
     */
    public final void refreshAvailableBalance() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        if (direction == SpotStrategyDirectionEnum.NORMAL) {
            TWOWalletModel wallet = FundsManager.getInstance().getWalletItem(quoteCoin);
            if (wallet == null) {
                availableBalance = 0D;
            } else {
                availableBalance = wallet.availableCalc;
            }
            binding.availableValueTv.setText(StringUtil.format("%s %s", NumberUtils.safeFixed(availableBalance, quotePrecision), quoteCoin));
        } else {
            TWOWalletModel wallet = FundsManager.getInstance().getWalletItem(baseCoin);
            if (wallet == null) {
                availableBalance = 0D;
            } else {
                availableBalance = wallet.availableCalc;
            }
            // Only the base-coin branch clamps a negative available amount to zero.
            if (availableBalance < 0) {
                availableBalance = 0D;
            }
            binding.availableValueTv.setText(StringUtil.format("%s %s", NumberUtils.safeFixed(availableBalance, basePrecision), baseCoin));
        }
        updateInvestmentInput();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and removal on detach must stay paired, since EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views; only the wallet event reloads the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UiEvent msg) {
        if ("_ui_event_wallet".equals(msg.msg)) {
            refreshAvailableBalance();
        }
    }

    /**
     * Expects setSymbol to have run, since the unit label uses quoteCoin and baseCoin. Passing
     * null only leaves copy mode and changes nothing on screen.
     */
    public void setCopyBean(StrategyMarketBean.StrategyMarketItemBean copyBean) {
        this.copyBean = copyBean;
        if (copyBean == null) {
            return;
        }
        sellAllOnStop = copyBean.sellBaseOnStop;
        binding.stopSellAllIv.setSelected(sellAllOnStop);

        binding.highPriceEt.setTextValue(copyBean.upperLimit);
        binding.lowPriceEt.setTextValue(copyBean.lowerLimit);
        binding.gridNumEt.setTextValue(copyBean.gridCnt);
        // Any direction other than "NORMAL" maps to REVERSE; likewise any grid mode other than
        // "ARITHMETIC" maps to geometric.
        direction = "NORMAL".equals(copyBean.direction) ? SpotStrategyDirectionEnum.NORMAL : SpotStrategyDirectionEnum.REVERSE;
        binding.investmentUnitTv.setText(direction == SpotStrategyDirectionEnum.NORMAL ? quoteCoin : baseCoin);

        gridMode = "ARITHMETIC".equals(copyBean.gridMode) ? 1 : 2;
        if (gridMode == 1) {
            binding.gradeTv.setText(StringUtil.getString(R.string.bot_arth));
        } else {
            binding.gradeTv.setText(StringUtil.getString(R.string.bot_geo));
        }
        boolean expand = false;
        // A trigger is copied only when its type is non-empty and its price is positive.
        if (!TextUtils.isEmpty(copyBean.triggerPriceType)) {
            if (copyBean.triggerPrice > 0) {
                expand = true;
                triggerEnabled = true;
                triggerPriceType = copyBean.triggerPriceType;
                updateTriggerViews();
                binding.triggerPriceEt.setTextValue(copyBean.triggerPrice);
            }
        }
        if (!TextUtils.isEmpty(copyBean.tpPriceType)) {
            if (copyBean.tpPrice > 0) {
                expand = true;
                tpSlPriceType = copyBean.tpPriceType;
                stopEnabled = true;
                updateStopPriceViews();
                binding.tpPriceEt.setTextValue(copyBean.tpPrice);
            }
        }
        // Take-profit and stop-loss share tpSlPriceType, so when both are copied the stop-loss
        // type is the one kept.
        if (!TextUtils.isEmpty(copyBean.slPriceType)) {
            if (copyBean.slPrice > 0) {
                expand = true;
                tpSlPriceType = copyBean.slPriceType;
                stopEnabled = true;
                updateStopPriceViews();
                binding.slPriceEt.setTextValue(copyBean.slPrice);
            }
        }

        // The advanced section opens if any trigger or stop price was copied.
        if (expand) {
            binding.advanceContentLayout.setVisibility(VISIBLE);
            binding.advanceArrowIv.setImageResource(R.drawable.asset_arrow_up);
        } else {
            binding.advanceContentLayout.setVisibility(GONE);
            binding.advanceArrowIv.setImageResource(R.drawable.asset_arrow_down);
        }

        // Refreshing the balance last clears the investment input through updateInvestmentInput,
        // so no copied amount survives.
        refreshAll();
        refreshAvailableBalance();
    }

    /**
     * Besides redrawing, this updates minInvestment through updateAmountPerGrid, which submit
     * relies on.
     */
    public final void refreshAll() {
        updateProfitPerGrid();
        updateKLinePreview();
        updateAmountPerGrid();
    }

    public final void updateAmountPerGrid() {
        int grids = (int) binding.gridNumEt.getEditTextValue();
        if (grids < 2) {
            binding.amountPerGridTv.setText("-- " + baseCoin);
            return;
        }
        double up = binding.highPriceEt.getEditTextValue();
        double lp = binding.lowPriceEt.getEditTextValue();
        // Example: low 10, high 10.00005 and priceStep 0.0001 leave a gap below one step, so only
        // the placeholder is shown.
        if (up < 0 || lp < 0 || (up - lp < priceStep)) {
            binding.amountPerGridTv.setText("-- " + baseCoin);
            return;
        }

        lp = binding.lowPriceEt.getEditTextValue();
        up = binding.highPriceEt.getEditTextValue();
        // high holds the arithmetic step and low the geometric ratio; both are passed with
        // gridMode to getPriceList.
        double high = SpotStrategyCalculator.getPriceStep(lp, up, grids);
        double low = SpotStrategyCalculator.getPriceRatio(lp, up, grids);

        // The last price is the reference for initial buys unless an enabled trigger has a
        // positive price.
        double triggerP = MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
        if (triggerEnabled) {
            if (binding.triggerPriceEt.getEditTextValue() > 0) {
                triggerP = binding.triggerPriceEt.getEditTextValue();
            }
        }
        List<Double> gridPrices = SpotStrategyCalculator.getPriceList(gridMode, grids, lp, up, high, low);
        List<Double> buyList = SpotStrategyCalculator.getInitBuyPriceList(direction, gridPrices, triggerP, upperRatio);
        List<Double> sellList = SpotStrategyCalculator.getInitSellPriceList(direction, gridPrices);

        double curPrice = MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
        // The lower of the low price and the current price is passed, so the minimum follows the
        // cheaper of the two.
        minInvestment = SpotStrategyCalculator.calMinInvestment(direction, grids, Math.min(lp, curPrice), adjustCoefficient, buyList, sellList, ConfigManager.getInstance().getSpotProductsBySymbol(symbol));
        minInvestment = NumberUtils.setScale(minInvestment, 8);
        // A zero or negative result falls back to 0.0001 with an empty hint, so submit still
        // rejects tiny amounts.
        if (minInvestment <= 0) {
            minInvestment = 0.0001D;
            binding.investmentAmountEt.setHint("");
        } else {
            binding.investmentAmountEt.setHint("Min " + NumberUtils.doubleToString(minInvestment));
        }

        // The minimum is refreshed even with no amount entered; only the per-grid amount needs a
        // positive investment.
        double v = binding.investmentAmountEt.getEditTextValue();
        if (v <= 0) {
            binding.amountPerGridTv.setText("-- " + baseCoin);
            return;
        }
        BigDecimal buyAmount = SpotStrategyCalculator.getSumPrice(buyList, sellList, direction);
        // The per-grid quantity is computed at 8 decimals, then trailing zeros are removed for
        // display.
        String amountPerGrid = SpotStrategyCalculator.calSingleGridOrderQty(direction, BigDecimal.valueOf(binding.investmentAmountEt.getEditTextValue()), buyAmount, 8, BigDecimal.valueOf(adjustCoefficient), BigDecimal.valueOf(grids));
        binding.amountPerGridTv.setText(NumberUtils.removeExtraZeroAtEnd(amountPerGrid) + " " + baseCoin);
    }

    /**
     * Each guard clears the chart lines with nulls instead of leaving old ones drawn.
     */
    public final void updateKLinePreview() {
        if (klineView == null) {
            return;
        }
        if (!previewEnabled) {
            klineView.setStrategyOrderData(null, null);
            return;
        }
        if (binding.gridNumEt.getEditTextValue() < 2) {
            klineView.setStrategyOrderData(null, null);
            return;
        }
        double up = binding.highPriceEt.getEditTextValue();
        double lp = binding.lowPriceEt.getEditTextValue();
        if (up < 0 || lp < 0 || (up - lp < priceStep)) {
            klineView.setStrategyOrderData(null, null);
            return;
        }

        // Uses the same trigger override as updateAmountPerGrid, so the chart matches the amount
        // figures.
        double triggerP = MarketManager.getInstance().getSpotSymbolLastPrice(symbol);
        if (triggerEnabled) {
            if (binding.triggerPriceEt.getEditTextValue() > 0) {
                triggerP = binding.triggerPriceEt.getEditTextValue();
            }
        }

        Map<String, List<Double>> map = new HashMap<>();
        int grids = (int) binding.gridNumEt.getEditTextValue();
        lp = binding.lowPriceEt.getEditTextValue();
        up = binding.highPriceEt.getEditTextValue();
        double high = SpotStrategyCalculator.getPriceStep(lp, up, grids);
        double low = SpotStrategyCalculator.getPriceRatio(lp, up, grids);
        List<Double> gridPrices = SpotStrategyCalculator.getPriceList(gridMode, grids, lp, up, high, low);
        map.put("Buy", SpotStrategyCalculator.getInitBuyPriceList(direction, gridPrices, triggerP, upperRatio));
        map.put("Sell", SpotStrategyCalculator.getInitSellPriceList(direction, gridPrices));
        // The map only groups the two lists; each is read back by its key and passed to the chart.
        klineView.setStrategyOrderData(map.get("Buy"), map.get("Sell"));
    }

    /**
     * No guards here: empty inputs reach the calculator as raw values, including a grid count of
     * 0.
     */
    public final void updateProfitPerGrid() {
        int grids = (int) binding.gridNumEt.getEditTextValue();
        double lp = binding.lowPriceEt.getEditTextValue();
        double up = binding.highPriceEt.getEditTextValue();
        String pp = SpotStrategyCalculator.calculateProfitPerGrid(direction, gridMode, grids, lp, up, profitRate);
        binding.profitPerGrid.setText(pp);
    }

    /**
     * Unlike the trigger, hiding the stop fields does not clear their text.
     */
    public final void updateStopPriceViews() {
        if (stopEnabled) {
            binding.tpLayout.setVisibility(VISIBLE);
            binding.slLayout.setVisibility(VISIBLE);
            binding.stopPriceSelectIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill);
        } else {
            binding.tpLayout.setVisibility(GONE);
            binding.slLayout.setVisibility(GONE);
            binding.stopPriceSelectIv.setImageResource(R.drawable.ic_basic_check_square_uncheck);
        }
    }

    public final void updateTriggerViews() {
        if (triggerEnabled) {
            binding.triggerLayout.setVisibility(VISIBLE);
            binding.triggerPriceSelectIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill);

        } else {
            binding.triggerLayout.setVisibility(GONE);
            binding.triggerPriceSelectIv.setImageResource(R.drawable.ic_basic_check_square_uncheck);
            // Clearing the trigger text on disable means an old value is never validated or used
            // later.
            binding.triggerPriceEt.clearText();
        }
    }

    /**
     * The chart is optional; updateKLinePreview does nothing while this is null.
     */
    public void setKLineView(TradeKLineView klineView) {
        this.klineView = klineView;
    }

    /**
     * Order matters: coins and precisions first, then input limits, then balance (which needs
     * availableBalance for the cap), then the asynchronous server config.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        this.quoteCoin = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
        this.baseCoin = SymbolUtils.toBase(this.symbol);
        this.quotePrecision = ConfigManager.getInstance().currencyValuePrecision(this.quoteCoin);
        this.basePrecision = ConfigManager.getInstance().currencyValuePrecision(this.baseCoin);
        ProductConfig symbolInfo = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        quotePricePrecision = ConfigManager.getInstance().currencyValueScale(quoteCoin);
        basePricePrecision = ConfigManager.getInstance().currencyValueScale(baseCoin);
        if (symbolInfo != null) {
            // Falls back to a rate of 0.001 when the taker fee cannot be read as a number.
            profitRate = NumberUtils.safeDouble(symbolInfo.defaultTakerFee, 0.001D);
            // Example: quoteTickSizeEv 100 at quote scale 8 gives a price step of 0.000001.
            priceStep = NumberUtils.divide(symbolInfo.quoteTickSizeEv, Math.pow(10, quotePricePrecision));
            pricePrecision = symbolInfo.pricePrecision;
        }
        binding.amountPerGridTv.setText("-- " + baseCoin);
        binding.lowUnitTv.setText(quoteCoin);
        binding.highUnitTv.setText(quoteCoin);
        binding.triggerUnitTv.setText(quoteCoin);
        binding.topStopPriceUnitTv.setText(quoteCoin);
        binding.bottomStopPriceUnitTv.setText(quoteCoin);
        binding.investmentUnitTv.setText(direction == SpotStrategyDirectionEnum.NORMAL ? quoteCoin : baseCoin);

        setInputLimits();

        refreshAvailableBalance();

        getConfig();

        // All inputs are cleared and both options turned off, so a symbol change starts from an
        // empty form; the config callback can still arrive later and reset the grid limit.
        binding.lowPriceEt.clearText();
        binding.highPriceEt.clearText();
        binding.gridNumEt.clearText();
        binding.investmentAmountEt.clearText();
        binding.triggerPriceEt.clearText();
        binding.tpPriceEt.clearText();
        binding.slPriceEt.clearText();

        triggerEnabled = false;
        stopEnabled = false;
        updateTriggerViews();
        updateStopPriceViews();
    }
}
