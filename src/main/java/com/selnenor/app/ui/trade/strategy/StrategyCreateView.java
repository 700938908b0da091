/*
 * Builds and submits a contract grid trading strategy from a form of price, grid, amount,
 * leverage, trigger and take-profit/stop-loss inputs. The constructor inflates the layout, binds
 * the child views and wires the listeners, but setSymbol must be called afterwards to load the
 * symbol's coin, precision, limits, balance and server config; setKLineView and setCopyBean are
 * optional. Every input change ends in refreshPreview, which recomputes the derived values through
 * BotStrategyUtils and stores liqPrice, minInvestment and maxInvestment in fields that
 * validateAndSubmit later checks against. Submission validates the inputs, builds a parameter map
 * and sends it through StrategyRepository, optionally after a confirm dialog. While the view is
 * attached, an EventBus subscription refreshes the available balance.
 */
package com.selnenor.app.ui.trade.strategy;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean;
import com.selnenor.app.ui.trade.strategy.create.dialog.GridModeDialog;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.DialogUtils;
import decoration.DebouncedClickListener;
import app.strategy3.StrategyManager;
import app.funds.FundsManager;
import com.selnenor.app.common.util.SymbolUtils;
import app.strategy4.BotStrategyUtils;
import org.greenrobot.eventbus.EventBus;
import app.net.callback.ResultCallback;
import app.event.UiEvent;
import app.util.NumberUtils;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import app.market2.MarketManager;
import app.util.PreferencesHelper;
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter;
import app.product.ContractProduct;
import app.log.LoadingDialog;
import app.analytics.Analytics2;
import com.selnenor.app.core.config.ConfigManager;
import app.log.Toast2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

public class StrategyCreateView extends LinearLayout {
    public ImageView previewGridIv;
    public TextView profitPerGridTv;
    public TextView amountPerGridTv;
    public ImageView advanceArrowIv;
    public View advanceContentLayout;
    public TextView leverageTv;
    public TextView gradeTv;
    public TextView minInvestmentTv;
    public TextView maxInvestmentTv;

    public TextView availableValueTv;

    public SelnenorSeekbar seekbar;
    public TradeKLineView kLineView;

    public ImageView triggerPriceSelectIv;
    public View triggerLayout;
    public TextView triggerMarkPriceTv;
    public TextView triggerLastPriceTv;
    public TradeEditText triggerPriceEt;

    public ImageView stopPriceSelectIv;
    public TextView stopMarkPriceTv;
    public TextView stopLastPriceTv;
    public View tpLayout;
    public View slLayout;
    public TradeEditText tpPriceEt;
    public TradeEditText slPriceEt;

    public RoundTextView neutralTv;
    public RoundTextView longTv;
    public RoundTextView shortTv;
    public TradeEditText highPriceEt;
    public TradeEditText lowPriceEt;
    public TradeEditText gridNumEt;
    public TradeEditText investmentAmountEt;
    public TextView liqPriceTv;
    public View gradeLayout;
    public View estLiqPriceLayout;
    public MaterialButton createBtn;

    /**
     * One of "NEUTRAL", "LONG" or "SHORT"; updateDirectionUi and validateAndSubmit treat any value
     * other than NEUTRAL or LONG as SHORT.
     */
    public String direction = "NEUTRAL";
    /**
     * Shown as e.g. "10X"; getConfig lowers it to maxLeverage when the server limit is smaller.
     */
    public double leverage = 10d;
    /**
     * 格局
     * 1 等差
     * 2 等比
     */
    public int gridMode = 1;
    /**
     * 是否启动触发价格
     */
    public boolean triggerPriceEnabled = false;
    /**
     * 是否启用止盈止损
     */
    public boolean stopPriceEnabled = false;
    /**
     * 触发价格类型
     */
    public String triggerPriceType = "ByMarkPrice";
    /**
     * tp止盈价格和sl止损价格的类型
     */
    public String tpSlPriceType = "ByMarkPrice";

    /**
     * Created in initView, shown when a create request starts and dismissed in both of its
     * callbacks.
     */
    public LoadingDialog loadingDialog;

    /**
     * Text color of the unselected mark/last price chip in the trigger and stop rows.
     */
    public int secondaryTextColor;
    public String symbol;
    /**
     * Replaced in applySymbolLimits (0.01 when no product is found); updateKLinePreview also uses
     * it as the smallest high-low gap it will draw.
     */
    public double tickSize = 0.0001;

    /**
     * 精度
     */
    public int pricePrecision = 2;

    /**
     * 是否预览网格
     */
    public boolean previewGridEnabled = true;

    /**
     * 最大杠杆
     */
    public double maxLeverage = 50;

    /**
     * Input cap for the investment field and upper bound in validateAndSubmit; updateMaxInvestment
     * overwrites it, setting 0 when the computed maximum is not positive, which makes every
     * positive amount fail validation.
     */
    public double maxInvestment = 999999;
    /**
     * Cap for every price input and the "999,999" quoted in the price error messages.
     */
    public final double maxPrice = 999999;
    /**
     * 预估爆仓价
     */
    public double liqPrice = 0;

    /**
     * Set by setSymbol from the product's qtyStepSize (0.01 without a product) and passed to
     * getMinInvestment.
     */
    public double feeRate = 0.01;

    public String settleCoin;

    /**
     * Set by setSymbol from the product's minOrderValue only when the product is found, otherwise
     * it keeps its previous value.
     */
    public double extraFeeRate = 0;
    /**
     * Written by updateMinInvestment; 0 when the computed value is not positive, so the
     * lower-bound check then passes any positive amount.
     */
    public double minInvestment = 0.0;
    public int amountDecimals = 4;
    /**
     * Parsed back from the rounded display string and floored at 0; the seekbar derives amounts
     * from it.
     */
    public double availableBalance; // 钱包余额
    /**
     * True for reverse contracts, which forces 8 decimals in updateAvailableBalance.
     */
    public boolean isPrecisionFixed;

    /**
     * 币名
     */
    public String baseUnit;

    /**
     * 跟单来源
     */
    public StrategyMarketBean.StrategyMarketItemBean copyBean;

    /**
     * Only layout and listeners are set up here; until setSymbol runs, the symbol-dependent
     * updates return early or show placeholders.
     */
    public StrategyCreateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Fetches the CONTRACT_GRID config for the current symbol; nothing is requested while symbol
     * is empty. Errors only show a toast and leave the limits unchanged.
     */
    private void getConfig() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        StrategyRepository.getInstance().getSymbolConfig("CONTRACT_GRID", symbol, new ResultCallback<StrategySymbolConfigBean>() {

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(StrategySymbolConfigBean data) {
                // Stored even when the view check below returns, so later leverage dialogs use the
                // server limit.
                maxLeverage = data.maxLeverage;
                if (investmentAmountEt == null) {
                    return;
                }
                // Hint reads like "2 ~ 150", built from the server's grid bounds.
                gridNumEt.setHint(data.minGridCnt + " ~ " + data.maxGridCnt);
                // Same argument pattern as applySymbolLimits (maximum, decimals, step), so this
                // replaces the cap of 150 set there with the server's maxGridCnt.
                gridNumEt.setInitValue(data.maxGridCnt, 0, 1.0);
                // Clamps only downward: with leverage 20 and maxLeverage 10 the field becomes 10,
                // the label "10X" and the preview is recomputed; a leverage already within the
                // limit is left alone and nothing is refreshed.
                if (leverage > maxLeverage) {
                    leverage = maxLeverage;
                    leverageTv.setText(NumberUtils.doubleToString(maxLeverage) + "X");
                    refreshPreview();
                }
            }
        });
    }

    /**
     * Mutates the given map, adding the copy source when copyBean is set, then sends the request.
     * On success the numeric inputs and seekbar are reset, while direction, leverage, grid mode
     * and the trigger/stop toggles keep their values.
     */
    public final void createStrategy(Map<String, Object> param) {
        loadingDialog.show();
        if (copyBean != null) {
            param.put("copyFrom", copyBean.strategyId);
            param.put("copyType", copyBean.recType);
        }
        StrategyRepository.getInstance().createStrategy(param, new ResultCallback() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog.dismiss();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                Toast2.success(StringUtil.getString(R.string.c2c_successful));
                lowPriceEt.clearText();
                highPriceEt.clearText();
                seekbar.setProgress(0.0f);
                investmentAmountEt.clearText();
                gridNumEt.clearText();
                triggerPriceEt.clearText();
                tpPriceEt.clearText();
                slPriceEt.clearText();
            }
        });
    }

    /**
     * Order matters: the layout must be inflated before bindViews can find children, and views
     * must be bound before bindListeners attaches to them; updateDirectionUi then runs a first
     * preview before any symbol is set.
     */
    public final void initView() {
        inflate(getContext(), R.layout.layout_strategy_create, this);
        bindViews();
        bindListeners();
        updateDirectionUi();
        loadingDialog = new LoadingDialog(getContext());
        // The feature tip opens automatically at most once: only while no strategy has been
        // created and the preference is still true, and the preference is cleared right after.
        if (!StrategyManager.INSTANCE.getMHasCreatedStrategy() && PreferencesHelper.getBoolean("bot_need_auto_show_tip", true)) {
            new StrategyFeatureTipDialog(getContext(), direction).show();
            PreferencesHelper.putBoolean("bot_need_auto_show_tip", false);
        }
    }

    /**
     * 初始化输入框的精度
     */
    public final void applySymbolLimits() {
        // Reads precision and tick size for the current symbol, so setSymbol must assign symbol
        // before calling this.
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        ContractProduct config = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        tickSize = (config != null) ? config.tickSize : 0.01;

        highPriceEt.setInitValue(maxPrice, pricePrecision, tickSize);
        highPriceEt.setFloatAvailable(true);

        lowPriceEt.setInitValue(maxPrice, pricePrecision, tickSize);
        lowPriceEt.setFloatAvailable(true);

        // Grid count is the only field with floating input turned off and starts with a cap of 150
        // until getConfig replaces it.
        gridNumEt.setInitValue(150, 0, 1);
        gridNumEt.setFloatAvailable(false);

        // Uses maxInvestment as it stands now; on the first setSymbol that is still 999999 because
        // updateMaxInvestment returned early while symbol was empty.
        investmentAmountEt.setInitValue(maxInvestment, 4, 0.0001);
        investmentAmountEt.setFloatAvailable(true);

        triggerPriceEt.setInitValue(maxPrice, pricePrecision, tickSize);
        triggerPriceEt.setFloatAvailable(true);

        tpPriceEt.setInitValue(maxPrice, pricePrecision, tickSize);
        tpPriceEt.setFloatAvailable(true);

        slPriceEt.setInitValue(maxPrice, pricePrecision, tickSize);
        slPriceEt.setFloatAvailable(true);
    }

    public final void bindViews() {
        neutralTv = findViewById(R.id.neutralTv);
        longTv = findViewById(R.id.longTv);
        shortTv = findViewById(R.id.shortTv);
        profitPerGridTv = findViewById(R.id.profitPerGrid);
        availableValueTv = findViewById(R.id.availableValueTv);

        highPriceEt = findViewById(R.id.highPriceEt);
        lowPriceEt = findViewById(R.id.lowPriceEt);
        gridNumEt = findViewById(R.id.gridNumEt);
        investmentAmountEt = findViewById(R.id.investmentAmountEt);
        minInvestmentTv = findViewById(R.id.minInvestmentTv);
        maxInvestmentTv = findViewById(R.id.tv_max_investment);
        amountPerGridTv = findViewById(R.id.amountPerGridTv);
        leverageTv = findViewById(R.id.leverageTv);

        seekbar = findViewById(R.id.seekbar);
        estLiqPriceLayout = findViewById(R.id.estLiqPriceLayout);
        liqPriceTv = findViewById(R.id.liqPriceTv);
        previewGridIv = findViewById(R.id.previewGridIv);
        advanceArrowIv = findViewById(R.id.advanceArrowIv);
        advanceContentLayout = findViewById(R.id.advanceContentLayout);
        gradeLayout = findViewById(R.id.gradeLayout);
        gradeTv = findViewById(R.id.gradeTv);
        triggerLayout = findViewById(R.id.triggerLayout);
        triggerPriceSelectIv = findViewById(R.id.triggerPriceSelectIv);
        triggerMarkPriceTv = findViewById(R.id.triggerMarkPriceTv);
        triggerLastPriceTv = findViewById(R.id.triggerLastPriceTv);
        triggerPriceEt = findViewById(R.id.triggerPriceEt);
        stopPriceSelectIv = findViewById(R.id.stopPriceSelectIv);
        stopMarkPriceTv = findViewById(R.id.stopMarkPriceTv);
        stopLastPriceTv = findViewById(R.id.stopLastPriceTv);
        tpLayout = findViewById(R.id.tpLayout);
        slLayout = findViewById(R.id.slLayout);
        tpPriceEt = findViewById(R.id.tpPriceEt);
        slPriceEt = findViewById(R.id.slPriceEt);
        createBtn = findViewById(R.id.createBtn);

        // Cached once for the chip styling in updateStopPriceUi and updateTriggerPriceUi.
        secondaryTextColor = ContextCompat.getColor(getContext(), R.color.text_h4);

        // Maps a seekbar percent onto the wallet balance, e.g. 25 × 200 / 100 = 50 written into
        // the investment field, then refreshes the preview.
        seekbar.setAdapter(new FixedPercentSeekbarAdapter() {
            @Override
            public void onValueChanged(int percent) {
                double value = NumberUtils.multiply(percent, availableBalance) / 100;
                investmentAmountEt.setTextValue(value, true);
                refreshPreview();
            }
        });
    }


    /**
     * Runs checks in a fixed order and stops at the first failure with a toast. It reads liqPrice,
     * minInvestment and maxInvestment as last written by refreshPreview, so those must be current
     * before submit.
     */
    public final void validateAndSubmit() {
        if (highPriceEt.isEmpty()) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, highPriceEt.getHint()));
            return;
        }
        if (lowPriceEt.isEmpty()) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, lowPriceEt.getHint()));
            return;
        }
        // Fewer than 2 grids is rejected, the same threshold the preview methods use.
        if (gridNumEt.isEmpty() || gridNumEt.getEditTextValue() < 2) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_grids)));
            return;
        }

        // An empty amount reads through getEditTextValue and fails this check when it is not
        // positive.
        if (investmentAmountEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, investmentAmountEt.getHint()));
            return;
        }

        if (triggerPriceEnabled && triggerPriceEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_trigger_price)));
            return;
        }

        // With stop prices on, at least one of TP or SL must be positive; the other may stay
        // empty.
        if (stopPriceEnabled && tpPriceEt.getEditTextValue() <= 0 && slPriceEt.getEditTextValue() <= 0) {
            Toast2.error(StringUtil.getString(R.string.bot_please_enter, tpPriceEt.getHint() + " / " + slPriceEt.getHint()));
            return;
        }

        double upLine = highPriceEt.getEditTextValue();
        double downLine = lowPriceEt.getEditTextValue();
        double lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol);
        // Without a last price (0), every price-range, trigger-range and TP/SL check below is
        // skipped and only the investment bounds apply.
        if (lastPrice != 0) {
            // 最新价的 10%
            double beta10Price = NumberUtils.multiply(lastPrice, 0.1);
            if (downLine < beta10Price || downLine > maxPrice) {
                Toast2.error(StringUtil.getString(R.string.bot_lowest_price_limit, "10%", "999,999"));
                return;
            }
            // 最高价需大于最低价的 1.005 倍
            if (upLine < NumberUtils.multiply(downLine, 1.005) || upLine > maxPrice) {
                Toast2.error(StringUtil.getString(R.string.bot_highest_price_limit, "1.005", "999,999"));
                return;
            }

            // 触发价格
            if (triggerPriceEnabled && triggerPriceEt.getEditTextValue() < beta10Price) {
                Toast2.error(StringUtil.getString(R.string.bot_trigger_low_limit, "10%"));
                return;
            }
            if (triggerPriceEnabled && triggerPriceEt.getEditTextValue() > maxPrice) {
                Toast2.error(StringUtil.getString(R.string.bot_trigger_high_limit, "999,999"));
                return;
            }

            double tpPrice = tpPriceEt.getEditTextValue();
            double slPrice = slPriceEt.getEditTextValue();
            // Empty flags are read separately so an empty side skips its check even though its
            // value is still read above.
            boolean topIsEmpty = tpPriceEt.isEmpty();
            boolean bottomIsEmpty = slPriceEt.isEmpty();

            if (stopPriceEnabled) {
                // NEUTRAL needs TP above and SL below the last price; LONG needs TP above last and
                // liqPrice < SL < last; the SHORT branch needs TP below last and last < SL <
                // liqPrice. E.g. LONG with last 2000 and liq 1500: SL 1800 passes, SL 1400 fails.
                if ("NEUTRAL".equals(direction)) {
                    if (!topIsEmpty && tpPrice <= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_topstop_uplast));
                        return;
                    }
                    if (!bottomIsEmpty && slPrice >= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_bottomstop_downlast));
                        return;
                    }

                } else if ("LONG".equals(direction)) {
                    if (!topIsEmpty && tpPrice <= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_tp_uplast));
                        return;
                    }
                    if ((!bottomIsEmpty && slPrice <= liqPrice) || (!bottomIsEmpty && slPrice >= lastPrice)) {
                        Toast2.error(StringUtil.getString(R.string.bot_sl_upliq_downlast));
                        return;
                    }
                } else {
                    if (!topIsEmpty && tpPrice >= lastPrice) {
                        Toast2.error(StringUtil.getString(R.string.bot_tp_downlast));
                        return;
                    }
                    if ((!bottomIsEmpty && slPrice >= liqPrice) || (!bottomIsEmpty && slPrice <= lastPrice)) {
                        Toast2.error(StringUtil.getString(R.string.bot_sl_downliq_uplast));
                        return;
                    }
                }
            }
        }

        //  检查投资额
        if (investmentAmountEt.getEditTextValue() < minInvestment) {
            Toast2.error(StringUtil.getString(R.string.bot_investment_limit, minInvestmentTv.getText()));
            return;
        }
        if (investmentAmountEt.getEditTextValue() > maxInvestment) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_investment)));
            return;
        }

        // Grid count and amounts go in as the doubles returned by getEditTextValue, and the last
        // price is read again at submit time.
        Map<String, Object> param = new HashMap<>();
        param.put("direction", direction);
        param.put("gridCnt", gridNumEt.getEditTextValue());
        param.put("initBalance", investmentAmountEt.getEditTextValue());
        param.put("lastPrice", MarketManager.getInstance().getContractSymbolLastPrice(symbol));
        param.put("leverage", leverage);
        param.put("lowerLimit", lowPriceEt.getEditTextValue());
        param.put("upperLimit", highPriceEt.getEditTextValue());
        // gridMode 1 maps to ARITHMETIC, any other value to GEOMETRIC.
        if (gridMode == 1) {
            param.put("mode", "ARITHMETIC");
        } else {
            param.put("mode", "GEOMETRIC");
        }
        param.put("strategyType", "CONTRACT_GRID");
        param.put("symbol", symbol);
        if (triggerPriceEnabled) {
            param.put("triggerPriceType", triggerPriceType);
            param.put("triggerPrice", triggerPriceEt.getEditTextValue());
        }
        // With stop prices on, both TP and SL are sent with the one shared price type, even when
        // one side was left empty.
        if (stopPriceEnabled) {
            param.put("tpPriceType", tpSlPriceType);
            param.put("tpPrice", tpPriceEt.getEditTextValue());
            param.put("slPriceType", tpSlPriceType);
            param.put("slPrice", slPriceEt.getEditTextValue());
        }

        // 预估爆仓价是否处于网格区间
        boolean isAllowBot = liqPrice <= highPriceEt.getEditTextValue() && liqPrice >= lowPriceEt.getEditTextValue();
        // The confirm dialog receives the same map and calls createStrategy with it when
        // confirmed.
        if (ContractTradeSettings.get().createStrategyConfirm) {
            new CreateStrategyConfirmDialog(getContext(), profitPerGridTv.getText().toString(), param, isAllowBot, () -> createStrategy(param)).show();
        } else {
            createStrategy(param);
        }
    }

    /**
     * Tip icons open info dialogs; toggles flip state and redraw their rows; inputs that change
     * derived values end in refreshPreview, either directly or through updateDirectionUi.
     */
    public final void bindListeners() {

        findViewById(R.id.botDirectionDescIv).setOnClickListener(v -> {
            new StrategyFeatureTipDialog(getContext(), direction).show();
        });
        findViewById(R.id.profitPerGridTitleTv).setOnClickListener(v -> {
            DialogUtils.showTipDialog(
                    getContext(),
                    StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bot_proft_pergrid_desc)
            );
        });
        findViewById(R.id.investmentTitleTv).setOnClickListener(v -> {
            DialogUtils.showTipDialog(
                    getContext(),
                    StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bot_investment_desc)
            );
        });
        findViewById(R.id.estPriceTitleTv).setOnClickListener(v -> {
            DialogUtils.showTipDialog(
                    getContext(),
                    StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bot_estprice_desc)
            );
        });
        findViewById(R.id.triggerPriceTitleTv).setOnClickListener(v -> {
            DialogUtils.showTipDialog(
                    getContext(),
                    StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bot_trigger_desc)
            );
        });
        findViewById(R.id.stopPriceTitleTv).setOnClickListener(v -> {
            DialogUtils.showTipDialog(
                    getContext(),
                    StringUtil.getString(R.string.shareTips),
                    StringUtil.getString(R.string.bot_tpsl_desc)
            );
        });

        // Opens a spot-to-contract transfer in the settlement coin; a no-op until setSymbol has
        // set settleCoin.
        findViewById(R.id.convertIv).setOnClickListener(v -> {
            if (TextUtils.isEmpty(settleCoin)) {
                return;
            }
            TransferActivity.Companion.startTransfer(getContext(), settleCoin, AccountType.Spot, AccountType.Contract);
        });

        // Only the chart lines depend on this flag, so only updateKLinePreview is rerun.
        findViewById(R.id.previewGridLayout).setOnClickListener(v -> {
            previewGridEnabled = !previewGridEnabled;
            if (!previewGridEnabled) {
                previewGridIv.setImageResource(R.drawable.ic_basic_check_square_uncheck);
            } else {
                previewGridIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill);
            }
            updateKLinePreview();
        });

        findViewById(R.id.advanceLayout).setOnClickListener(v -> {
            Analytics2.event("click_advanced_settings");
            if (advanceContentLayout.getVisibility() == View.VISIBLE) {
                advanceContentLayout.setVisibility(GONE);
                advanceArrowIv.setImageResource(R.drawable.ic_basic_arrow_small_down);
            } else {
                advanceContentLayout.setVisibility(View.VISIBLE);
                advanceArrowIv.setImageResource(R.drawable.ic_basic_arrow_small_up);
            }
        });

        findViewById(R.id.leverageLayout).setOnClickListener(v -> {
            // The dialog is bounded by maxLeverage; the lambda parameter shadows the field, hence
            // the this.leverage assignment.
            new StrategyLeverageDialog(getContext(), symbol, leverage, maxLeverage, leverage -> {
                this.leverage = leverage;
                leverageTv.setText(NumberUtils.doubleToString(leverage) + "X");
                refreshPreview();
            }).show();
        });

        gradeLayout.setOnClickListener(v -> {
            // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
            new GridModeDialog(getContext(), gridMode, gridMode -> {
                this.gridMode = gridMode;
                if (gridMode == 1) {
                    gradeTv.setText(StringUtil.getString(R.string.bot_arth));
                } else {
                    gradeTv.setText(StringUtil.getString(R.string.bot_geo));
                }
                refreshPreview();
                return Unit.INSTANCE;
            }).show();
        });

        // The trigger and stop toggles only redraw their rows and do not call refreshPreview
        // themselves.
        findViewById(R.id.triggerPriceSelectLayout).setOnClickListener(v -> {
            triggerPriceEnabled = !triggerPriceEnabled;
            updateTriggerPriceUi();
        });

        findViewById(R.id.stopPriceSelectLayout).setOnClickListener(v -> {
            stopPriceEnabled = !stopPriceEnabled;
            updateStopPriceUi();
        });

        neutralTv.setOnClickListener(v -> {
            direction = "NEUTRAL";
            updateDirectionUi();
        });

        longTv.setOnClickListener(v -> {
            direction = "LONG";
            updateDirectionUi();
        });

        shortTv.setOnClickListener(v -> {
            direction = "SHORT";
            updateDirectionUi();
        });

        triggerMarkPriceTv.setOnClickListener(v -> {
            triggerPriceType = "ByMarkPrice";
            updateTriggerPriceUi();
        });
        triggerLastPriceTv.setOnClickListener(v -> {
            triggerPriceType = "ByLastPrice";
            updateTriggerPriceUi();
        });
        stopMarkPriceTv.setOnClickListener(v -> {
            tpSlPriceType = "ByMarkPrice";
            updateStopPriceUi();
        });
        stopLastPriceTv.setOnClickListener(v -> {
            tpSlPriceType = "ByLastPrice";
            updateStopPriceUi();
        });

        // A typed amount no longer matches a seekbar percent, so the seekbar is set back to 0.
        investmentAmountEt.setValueChangeCallback((value, type) -> {
            // 修改投资额需要重置顶部 seekbar
            seekbar.setValue(0);
            refreshPreview();
        });
        highPriceEt.setValueChangeCallback((value, type) -> {
            refreshPreview();
        });
        lowPriceEt.setValueChangeCallback((value, type) -> {
            refreshPreview();
        });
        gridNumEt.setValueChangeCallback((value, type) -> {
            refreshPreview();
        });
        triggerPriceEt.setValueChangeCallback((value, type) -> {
            refreshPreview();
        });

        createBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                validateAndSubmit();
            }
        });
    }

    /**
     * Shows "-- unit" for fewer than 2 grids, a non-positive amount or a non-positive result. The
     * reference price is the mark price unless a positive trigger price is enabled, the same rule
     * updateLiqPrice, updateMinInvestment and updateKLinePreview use.
     */
    public final void updateAmountPerGrid() {
        if (gridNumEt.getEditTextValue() < 2 || investmentAmountEt.getEditTextValue() <= 0) {
            amountPerGridTv.setText("-- "+baseUnit);
            return;
        }
        double lastPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);
        if (triggerPriceEnabled && triggerPriceEt.getEditTextValue() > 0) {
            lastPrice = triggerPriceEt.getEditTextValue();
        }
        double result = BotStrategyUtils.getAmountPerGrid(direction, gridMode, highPriceEt.getEditTextValue(), lowPriceEt.getEditTextValue(), gridNumEt.getEditTextValue(), lastPrice, leverage, investmentAmountEt.getEditTextValue());
        if(result<=0){
            amountPerGridTv.setText("-- "+baseUnit);
        }else{
            amountPerGridTv.setText(NumberUtils.safeFixed(result,amountDecimals) + " "+baseUnit);
        }
    }

    /**
     * Returns without changes when no symbol or view exists, and shows "-- coin" when there is no
     * account model for the settlement coin.
     */
    public final void updateAvailableBalance() {
        if (TextUtils.isEmpty(symbol) || availableValueTv == null) {
            return;
        }

        if (FundsManager.getInstance().getAccountModel(settleCoin) == null) {
            availableValueTv.setText(StringUtil.format("%s %s", "--", settleCoin));
            return;
        }

        ConfigManager.getInstance().getCurrencies(settleCoin);
        // Decimals: 8 for reverse contracts, otherwise 2 for USD and 4 for any other coin.
        int amountPrecision = isPrecisionFixed ? 8 : "USD".equals(settleCoin) ? 2 : 4;

        String availableBalanceStr = NumberUtils.safeFixed(FundsManager.getInstance().getAvailableBalanceByTransfer(settleCoin), amountPrecision);
        // Parsing the formatted string keeps the seekbar math on the displayed value; a negative
        // balance becomes 0 here while the label still shows the original text.
        availableBalance = NumberUtils.parseDouble(availableBalanceStr, 0);
        if (availableBalance < 0) {
            availableBalance = 0;
        }
        availableValueTv.setText(StringUtil.format("%s %s", availableBalanceStr, settleCoin));
    }

    /**
     * Each step reads the inputs directly; the liqPrice, minInvestment and maxInvestment fields it
     * writes are what validateAndSubmit checks against.
     */
    public final void refreshPreview() {
        updateProfitPerGrid();
        updateLiqPrice();
        updateKLinePreview();
        updateMinInvestment();
        updateMaxInvestment();
        updateAmountPerGrid();
    }

    /**
     * All three buttons and both hints are reset first, then only the chosen direction is
     * highlighted. NEUTRAL swaps in top/bottom stop hints and hides the liquidation row, and the
     * final refreshPreview recomputes liqPrice for the new side.
     */
    public final void updateDirectionUi() {
        styleDirectionButton(neutralTv, false);
        styleDirectionButton(longTv, false);
        styleDirectionButton(shortTv, false);
        tpPriceEt.setHint("TP");
        slPriceEt.setHint("SL");

        neutralTv.getPaint().setFakeBoldText(false);
        longTv.getPaint().setFakeBoldText(false);
        shortTv.getPaint().setFakeBoldText(false);

        if (direction.equals("NEUTRAL")) {
            styleDirectionButton(neutralTv, true);
            tpPriceEt.setHint(StringUtil.getString(R.string.bot_top_stop_price));
            slPriceEt.setHint(StringUtil.getString(R.string.bot_bottom_stop_price));
            estLiqPriceLayout.setVisibility(View.GONE);
        } else if (direction.equals("LONG")) {
            styleDirectionButton(longTv, true);
            estLiqPriceLayout.setVisibility(View.VISIBLE);
        } else {
            styleDirectionButton(shortTv, true);
            estLiqPriceLayout.setVisibility(View.VISIBLE);
        }

        refreshPreview();
    }
    /**
     * Computed from symbol and leverage only, so it changes with the leverage dialog but not with
     * the price inputs.
     */
    public final void updateMaxInvestment() {
        if(TextUtils.isEmpty(symbol)) {
            return;
        }
        maxInvestment = BotStrategyUtils.getMaxMartinInvestment(symbol, leverage);
        if(maxInvestment <= 0) {
            maxInvestment = 0d;
            maxInvestmentTv.setText(String.format("%s USDT", "--"));
            return;
        }
        maxInvestmentTv.setText(String.format("%s USDT", NumberUtils.safeFixed(maxInvestment, 4)));
    }

    /**
     * NEUTRAL forces liqPrice to 0; otherwise the result uses the reference price and the current
     * amount, and a non-positive value shows "--".
     */
    public final void updateLiqPrice() {
        if (direction.equals("NEUTRAL")) {
            liqPrice = 0;
            liqPriceTv.setText("-- " + settleCoin);
            return;
        } else {
            double lastPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);
            if (triggerPriceEnabled && triggerPriceEt.getEditTextValue() > 0) {
                lastPrice = triggerPriceEt.getEditTextValue();
            }
            double investmentAmount = investmentAmountEt.getEditTextValue();
            liqPrice = BotStrategyUtils.getLiqPrice(symbol, direction.equals("LONG"), leverage, lastPrice, investmentAmount);
            final String priceStr = NumberUtils.safeFixed(liqPrice, pricePrecision);
            liqPriceTv.setText((liqPrice <= 0 ? "--" : priceStr) + " " + settleCoin);
        }
    }

    /**
     * With fewer than 2 grids it returns without touching minInvestment or its label, so the
     * previous minimum stays in force for validation.
     */
    public final void updateMinInvestment() {
        if (gridNumEt.getEditTextValue() < 2) {
            return;
        }

        double lastPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);

        if (triggerPriceEnabled && triggerPriceEt.getEditTextValue() > 0) {
            lastPrice = triggerPriceEt.getEditTextValue();
        }

        minInvestment = BotStrategyUtils.getMinInvestment(direction, gridMode,
                highPriceEt.getEditTextValue(),
                lowPriceEt.getEditTextValue(),
                gridNumEt.getEditTextValue(),
                lastPrice, leverage, feeRate, extraFeeRate);

        if (minInvestment <= 0) {
            minInvestment = 0;
            minInvestmentTv.setText("-- USDT");
            return;
        }
        // Formatted with pricePrecision decimals, not amountDecimals.
        minInvestmentTv.setText(NumberUtils.safeFixed(minInvestment, pricePrecision) + " USDT");
    }

    /**
     * A no-op until setKLineView is called. The lines are cleared when preview is off, with fewer
     * than 2 grids, a negative bound, or a span under one tick, e.g. tick 0.01 with high 100.005
     * and low 100.
     */
    public final void updateKLinePreview() {
        if (kLineView == null) return;

        if (!previewGridEnabled) {
            kLineView.setStrategyOrderData(null, null);
            return;
        }

        // 格数 & 参数
        if (gridNumEt.getEditTextValue() < 2) {
            kLineView.setStrategyOrderData(null, null);
            return;
        }
        if (highPriceEt.getEditTextValue() < 0
                || lowPriceEt.getEditTextValue() < 0
                || (highPriceEt.getEditTextValue() - lowPriceEt.getEditTextValue() < tickSize)) {
            kLineView.setStrategyOrderData(null, null);
            return;
        }
        double lastPrice = MarketManager.getInstance().getSymbolMarkPrice(symbol);
        if (triggerPriceEnabled && triggerPriceEt.getEditTextValue() > 0) {
            lastPrice = triggerPriceEt.getEditTextValue();
        }

        Map<String, List<Double>> calc = BotStrategyUtils.getGridData(
                direction, gridMode,
                highPriceEt.getEditTextValue(),
                lowPriceEt.getEditTextValue(),
                gridNumEt.getEditTextValue(),
                lastPrice
        );

        // getGridData returns buy and sell price lists under the "Buy" and "Sell" keys, or null,
        // which also clears the lines.
        if (calc == null) {
            kLineView.setStrategyOrderData(null, null);
            return;
        }
        kLineView.setStrategyOrderData(calc.get("Buy"), calc.get("Sell"));
    }

    /**
     * The formatted text from BotStrategyUtils is shown as is and later passed to the confirm
     * dialog.
     */
    public final void updateProfitPerGrid() {
        String result = BotStrategyUtils.getProfitPerGrid(gridMode,
                highPriceEt.getEditTextValue(),
                lowPriceEt.getEditTextValue(),
                gridNumEt.getEditTextValue(), leverage);
        profitPerGridTv.setText(result);
    }

    /**
     * Toggles the row's visibility, then styles the chips by tpSlPriceType whether or not the row
     * is visible; unlike the trigger row, turning it off keeps the TP/SL text.
     */
    public final void updateStopPriceUi() {
        if (stopPriceEnabled) {
            stopMarkPriceTv.setVisibility(VISIBLE);
            stopLastPriceTv.setVisibility(VISIBLE);
            tpLayout.setVisibility(View.VISIBLE);
            slLayout.setVisibility(View.VISIBLE);
            stopPriceSelectIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill);
        } else {
            stopMarkPriceTv.setVisibility(GONE);
            stopLastPriceTv.setVisibility(GONE);
            tpLayout.setVisibility(View.GONE);
            slLayout.setVisibility(View.GONE);
            stopPriceSelectIv.setImageResource(R.drawable.ic_basic_check_square_uncheck);
        }
        if (tpSlPriceType.equals("ByMarkPrice")) {
            stopMarkPriceTv.setTextColor(Color.WHITE);
            stopMarkPriceTv.setBackgroundResource(R.drawable.shape_solid_main_corner_2dp);
            stopLastPriceTv.setTextColor(secondaryTextColor);
            stopLastPriceTv.setBackgroundResource(R.drawable.shape_stroke_dividingline_corner_2dp);
        } else {
            stopMarkPriceTv.setTextColor(secondaryTextColor);
            stopMarkPriceTv.setBackgroundResource(R.drawable.shape_stroke_dividingline_corner_2dp);
            stopLastPriceTv.setTextColor(Color.WHITE);
            stopLastPriceTv.setBackgroundResource(R.drawable.shape_solid_main_corner_2dp);
        }
    }

    /**
     * Selected buttons get a transparent fill with a text_h1 stroke, unselected ones a
     * background_level1 fill with no visible stroke; update() applies the delegate changes.
     */
    public final void styleDirectionButton(RoundTextView tv, boolean isSelected) {
        Context context = getContext();
        tv.getDelegate().setStrokeWidth(1.0f);
        tv.getDelegate().setBackgroundColor(ContextCompat.getColor(context, isSelected ? R.color.transparent : R.color.background_level1));
        tv.getDelegate().setStrokeColor(ContextCompat.getColor(context, isSelected ? R.color.text_h1 : R.color.transparent));
        tv.getDelegate().update();
    }

    public final void updateTriggerPriceUi() {
        if (triggerPriceEnabled) {
            triggerMarkPriceTv.setVisibility(VISIBLE);
            triggerLastPriceTv.setVisibility(VISIBLE);
            triggerLayout.setVisibility(VISIBLE);
            triggerPriceSelectIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill);
        } else {
            triggerMarkPriceTv.setVisibility(GONE);
            triggerLastPriceTv.setVisibility(GONE);
            triggerLayout.setVisibility(GONE);
            triggerPriceSelectIv.setImageResource(R.drawable.ic_basic_check_square_uncheck);
            // Turning the trigger off also clears its value, so re-enabling starts from an empty
            // field.
            triggerPriceEt.clearText();
        }

        if (triggerPriceType.equals("ByMarkPrice")) {
            triggerMarkPriceTv.setTextColor(Color.WHITE);
            triggerMarkPriceTv.setBackgroundResource(R.drawable.shape_solid_main_corner_2dp);
            triggerLastPriceTv.setTextColor(secondaryTextColor);
            triggerLastPriceTv.setBackgroundResource(R.drawable.shape_stroke_dividingline_corner_2dp);
        } else {
            triggerMarkPriceTv.setTextColor(secondaryTextColor);
            triggerMarkPriceTv.setBackgroundResource(R.drawable.shape_stroke_dividingline_corner_2dp);
            triggerLastPriceTv.setTextColor(Color.WHITE);
            triggerLastPriceTv.setBackgroundResource(R.drawable.shape_solid_main_corner_2dp);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and unregistered on detach, so the bus keeps no reference
        // to a detached view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it writes to views; only the "_ui_event_aop" message
     * triggers a balance refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UiEvent event) {
        if ("_ui_event_aop".equals(event.msg)) {
            updateAvailableBalance();
        }
    }

    /**
     * A null bean only clears the copy source. Otherwise direction, limits, grid count, leverage
     * and mode are copied without clamping leverage to maxLeverage, and the trigger or stop
     * options are turned on only when a type is set and the price is positive; the advanced
     * section opens if any of them is applied.
     */
    public void setCopyBean(StrategyMarketBean.StrategyMarketItemBean bean) {
        copyBean = bean;
        if (copyBean == null) {
            return;
        }
        direction = copyBean.direction;
        updateDirectionUi();

        highPriceEt.setTextValue(bean.upperLimit);
        lowPriceEt.setTextValue(bean.lowerLimit);
        gridNumEt.setTextValue(bean.gridCnt);
        leverage = bean.leverage;
        leverageTv.setText(NumberUtils.doubleToString(leverage) + "X");
        // Any value other than "ARITHMETIC" maps to mode 2.
        gridMode = "ARITHMETIC".equals(bean.gridMode) ? 1 : 2;
        if (gridMode == 1) {
            gradeTv.setText(StringUtil.getString(R.string.bot_arth));
        } else {
            gradeTv.setText(StringUtil.getString(R.string.bot_geo));
        }

        boolean autoExpandAdvancedLayout = false;
        if (!TextUtils.isEmpty(copyBean.triggerPriceType) && copyBean.triggerPrice > 0) {
            triggerPriceEnabled = true;
            triggerPriceType = copyBean.triggerPriceType;
            updateTriggerPriceUi();
            triggerPriceEt.setTextValue(copyBean.triggerPrice);
            autoExpandAdvancedLayout = true;
        }
        if (!TextUtils.isEmpty(copyBean.tpPriceType) && copyBean.tpPrice > 0) {
            tpSlPriceType = copyBean.tpPriceType;
            stopPriceEnabled = true;
            updateStopPriceUi();
            tpPriceEt.setTextValue(copyBean.tpPrice);
            autoExpandAdvancedLayout = true;
        }
        if (!TextUtils.isEmpty(copyBean.slPriceType) && copyBean.slPrice > 0) {
            // TP and SL share one type field, so when both are present the SL type wins.
            tpSlPriceType = copyBean.slPriceType;
            stopPriceEnabled = true;
            updateStopPriceUi();
            slPriceEt.setTextValue(copyBean.slPrice);
            autoExpandAdvancedLayout = true;
        }
        if (autoExpandAdvancedLayout) {
            advanceContentLayout.setVisibility(VISIBLE);
            advanceArrowIv.setImageResource(R.drawable.asset_arrow_up);
        } else {
            advanceContentLayout.setVisibility(GONE);
            advanceArrowIv.setImageResource(R.drawable.asset_arrow_down);
        }

        refreshPreview();
    }

    /**
     * Stored only; the chart updates on the next refreshPreview or preview toggle.
     */
    public void setKLineView(TradeKLineView kLineView) {
        this.kLineView = kLineView;
    }

    /**
     * Order matters: symbol, coin and reverse flag must be set before applySymbolLimits,
     * updateAvailableBalance and getConfig read them. It does not run refreshPreview; getConfig
     * refreshes only when it clamps the leverage.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        settleCoin = ConfigManager.getInstance().contractCurrency(symbol);
        isPrecisionFixed = ConfigManager.getInstance().isReverseContract(symbol);
        baseUnit = SymbolUtils.toBase(this.symbol);

        ContractProduct config = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        // Without a product, feeRate and amountDecimals fall back to 0.01 and 4.
        if (config != null) {
            feeRate = config.qtyStepSize;
            amountDecimals = config.qtyPrecision;
            extraFeeRate = config.minOrderValue;
        } else {
            // Fee rate default 0.01
            feeRate = 0.01;
            amountDecimals = 4;
        }

        // 确认金额显示 --
        amountPerGridTv.setText("-- "+baseUnit);
        applySymbolLimits();
        updateAvailableBalance();
        getConfig();
    }

}
