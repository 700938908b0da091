/*
 * Builds a form for creating a contract martingale strategy: direction, price-step percentage,
 * maximum additions, take-profit target, investment, leverage, optional start and stop conditions,
 * stop loss and two multipliers. Every input change ends in onInputChanged or onInvestmentChanged,
 * which recompute the minimum investment, the liquidation price and the chart preview from the
 * shared fields and the current binding values through BotStrategyUtils. setSymbol must be called
 * before most figures mean anything, because several refresh methods return early while symbol is
 * empty; setKLineView supplies the chart that receives the preview. createStrategy runs the
 * validators in a fixed order, builds a parameter map with percentages turned into ratios,
 * optionally asks for confirmation, and submitStrategy sends it and resets the form on success.
 * While the view is attached, a UI event refreshes the balance and every value that depends on it.
 */
package com.selnenor.app.ui.trade.strategy.martingale;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.databinding.LayoutBotMartigaleCreateBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings;
import com.selnenor.app.ui.trade.strategy.CreateStrategyConfirmDialog;
import com.selnenor.app.ui.trade.strategy.StrategyLeverageDialog;
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean;
import com.selnenor.app.ui.trade.strategy.martingale.dialog.StartConditionSelectDialog;
import com.selnenor.app.ui.trade.strategy.martingale.dialog.StopConditionSelectDialog;
import com.selnenor.app.ui.trade.strategy.martingale.dialog.StrategyMartingaleFutureTipDialog;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.DialogUtils;
import app.funds.FundsManager;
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
import app.strategy3.StrategyManager;
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter;
import app.product.ContractProduct;
import app.log.LoadingDialog;
import com.selnenor.app.core.config.ConfigManager;
import app.log.Toast2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class BotMartingaleCreateView extends LinearLayout {
   /**
    * Bound in initViews before any listener or refresh touches it; every method here reads inputs
    * through it.
    */
   public LayoutBotMartigaleCreateBinding binding;
   public String symbol;
   public String direction;
   /**
    * Parsed back from the rounded balance text that is shown, so validation compares against the
    * displayed figure; clamped to zero when negative.
    */
   public double availableBalance;
   /**
    * Set to zero when the helper returns a non-positive value; validateInvestment uses the smaller
    * of this and availableBalance as the upper bound.
    */
   public double maxInvestment;
   /**
    * Floored at 50 in refreshMinInvestment, and used as the lower bound in validateInvestment.
    */
   public double minInvestment;
   /**
    * Written by refreshLiqPrice and read by validateStopLoss, so it reflects the inputs as of the
    * last refresh.
    */
   public double liqPrice;
   /**
    * Mirrors the preview toggle; when false, refreshPreview clears the chart instead of computing
    * orders.
    */
   public boolean previewEnabled = true;
   /**
    * The default 10 gives a maximum price step of 1 / 10 * 100 - 0.1 = 9.9 percent in
    * refreshPriceStepLimits.
    */
   public double leverage = 10.0;
   /**
    * Replaced by the server symbol config in getConfig; until that answer arrives, the leverage
    * dialog is offered this default.
    */
   public double maxLeverage = 50.0;
   public String marginCurrency;
   /**
    * Fallback used by setSymbol when no contract product is found for the symbol.
    */
   public double contractSize = 0.01;
   public boolean isInverse;
   /**
    * These four limits are in percent, the same units the inputs hold, and are recomputed when
    * leverage or direction changes.
    */
   public double minPriceSteps;
   public double maxPriceSteps;
   public double minTpTarget;
   public double maxTpTarget;
   /**
    * These constants hold the same bounds that validateStopLoss, validateAmountMultiplier and
    * validatePriceMultiplier apply as literals.
    */
   public final double minStopLossPercent = 0.1;
   public final double maxStopLossPercent = 99.9;
   public final double minMultiplier = 1.0;
   public final double maxMultiplier = 10.0;
   /**
    * Either "INSTANT" or "PRICE"; only "PRICE" with a positive triggerPrice replaces the market
    * price as the base for the calculations.
    */
   public String startCondition = "INSTANT";
   public double triggerPrice;
   /**
    * One of "MANUAL", "END_OF_CURRENT_CYCLE" or "TRIGGER_PRICE"; stopPrice is sent only with
    * "TRIGGER_PRICE".
    */
   public String stopCondition = "MANUAL";
   public double stopPrice;
   public LoadingDialog loadingDialog;
   /**
    * When set by setCopyBean, submitStrategy adds copyFrom and copyType to the request.
    */
   public StrategyMarketBean.StrategyMarketItemBean copiedBean;
   /**
    * Decimal places used to format the liquidation price and passed to the condition dialogs;
    * replaced in refreshSymbolState.
    */
   public int pricePrecision = 4;
   /**
    * Chart that shows the preview orders; while it is null, refreshPreview does nothing.
    */
   public TradeKLineView kLineView;

   /**
    * Inflation and wiring happen inside the constructor, so the binding is usable as soon as the
    * view is built from XML.
    */
   public BotMartingaleCreateView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      this.initViews();
   }

   /**
    * The binding must exist before setupListeners and initDefaults, because both reach into
    * binding views. The martingale tip dialog opens automatically once per install: the stored
    * flag is set to false right after the first show, and is skipped entirely while
    * StrategyManager.INSTANCE.getMHasCreatedStrategy() is set.
    */
   public final void initViews() {
      View.inflate(this.getContext(), R.layout.layout_bot_martigale_create, this);
      this.binding = LayoutBotMartigaleCreateBinding.bind(this.findViewById(R.id.layoutRoot));
      this.setupListeners();
      this.initDefaults();
      // Created before any click can be delivered, so submitStrategy, which only runs from the
      // create button or the confirm dialog, always finds it set.
      this.loadingDialog = new LoadingDialog(this.getContext());
      if (!StrategyManager.INSTANCE.getMHasCreatedStrategy()) {
         if (PreferencesHelper.getBoolean("bot_need_auto_show_martingale_tip", true)) {
            (new StrategyMartingaleFutureTipDialog(this.getContext())).show();
            PreferencesHelper.putBoolean("bot_need_auto_show_martingale_tip", false);
         }
      }
   }

   public final void setupListeners() {
      this.setupDirectionListeners();
      this.setupPriceInputs();
      this.setupInvestmentInput();
      this.setupLeverageInput();
      this.setupOptionListeners();
      // Opens the same tip dialog on demand, regardless of the stored auto-show flag.
      this.binding.botDirectionDescIv.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         (new StrategyMartingaleFutureTipDialog(this.getContext())).show();
         NBSActionInstrumentation.onClickEventExit();
      });
      // Validation happens inside createStrategy, so a tap with bad input only shows an error
      // toast.
      this.binding.createBtn.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         this.createStrategy();
         NBSActionInstrumentation.onClickEventExit();
      });
      this.binding.tvInvestmentTitle.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         DialogUtils.showTipDialog(this.getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.bot_invested_tips));
         NBSActionInstrumentation.onClickEventExit();
      });
   }

   public final void setupDirectionListeners() {
      this.binding.longTv.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         this.setDirection("LONG");
         NBSActionInstrumentation.onClickEventExit();
      });
      this.binding.shortTv.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         this.setDirection("SHORT");
         NBSActionInstrumentation.onClickEventExit();
      });
      this.binding.tvPriceTitle.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         // The tip matches the title that setDirection sets: the decrease text for LONG and the
         // increase text for SHORT.
         DialogUtils.showTipDialog(this.getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(this.isLong() ? R.string.bot_price_decrease_tips : R.string.bot_price_increase_tips));
         NBSActionInstrumentation.onClickEventExit();
      });
   }

   public final void setupPriceInputs() {
      // The first argument is the one that refreshPriceStepLimits later replaces with
      // maxPriceSteps; this value is temporary until initDefaults runs.
      this.binding.etPriceSteps.setInitValue(Double.MAX_VALUE, 1, 1.0E-8);
      // The default step is 0.2, in percent; the calculations divide it by 100, giving 0.002.
      this.binding.etPriceSteps.setTextValue(0.2);
      this.binding.etPriceSteps.setValueChangeCallback((value, flag) -> {
         this.onInputChanged();
      });
      // The 10 in the first position matches the upper bound that validateMaxAdditions enforces;
      // the default is 4 additions.
      this.binding.etMaxAdditions.setInitValue(10.0, 0, 1.0E-8);
      this.binding.etMaxAdditions.setTextValue(4.0);
      this.binding.etMaxAdditions.setValueChangeCallback((value, flag) -> {
         this.onInputChanged();
      });
      // No bound is set here, because refreshTpTargetLimits sets it through setDirection when
      // initDefaults runs after the listeners.
      this.binding.etTpTarget.setTextValue(2.0);
      this.binding.etTpTarget.setValueChangeCallback((value, flag) -> {
         this.onInputChanged();
      });
      this.binding.tvMaxAdditionsTitle.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         DialogUtils.showTipDialog(this.getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.bot_additions_times_tips));
         NBSActionInstrumentation.onClickEventExit();
      });
      this.binding.tvTpTargetTitle.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         DialogUtils.showTipDialog(this.getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.bot_tp_target_tips));
         NBSActionInstrumentation.onClickEventExit();
      });
   }

   public final void setupInvestmentInput() {
      // Slider-to-text direction: for example, 25 percent of an available balance of 200 writes 50
      // into the investment input.
      this.binding.seekbar.setAdapter(new FixedPercentSeekbarAdapter() {
         @Override
         public void onValueChanged(int progress) {
            // progress is a percentage of the available balance
            double amount = NumberUtils.divide(NumberUtils.multiply(progress, BotMartingaleCreateView.this.availableBalance), 100.0);
            BotMartingaleCreateView.this.binding.investmentAmountEt.setTextValue(amount, true);
         }
      });
      this.binding.investmentAmountEt.setValueChangeCallback((value, flag) -> {
         // Text-to-slider direction: 50 out of 200 gives 25; the int cast truncates, so 33.9
         // percent shows as 33. Investment changes only need the liquidation price and the
         // preview, because the minimum investment does not read the amount.
         this.binding.seekbar.setValue((int)(NumberUtils.divide(value, this.availableBalance) * 100.0));
         this.onInvestmentChanged();
      });
      this.binding.convertIv.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         // Before setSymbol there is no margin currency, so the transfer shortcut does nothing.
         if (TextUtils.isEmpty(this.marginCurrency)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
         }

         // Opens a transfer of the margin currency from the spot account to the contract account.
         TransferActivity.Companion.startTransfer(this.getContext(), this.marginCurrency, AccountType.Spot, AccountType.Contract);
         NBSActionInstrumentation.onClickEventExit();
      });
   }

   public final void setupLeverageInput() {
      this.binding.leverageLayout.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         // The dialog receives the current leverage and maxLeverage; a chosen value goes through
         // setLeverage so every limit and figure that depends on leverage is recomputed.
         StrategyLeverageDialog dialog = new StrategyLeverageDialog(this.getContext(), this.symbol, this.leverage, this.maxLeverage, (selected) -> {
            this.setLeverage(selected);
         });
         dialog.show();
         NBSActionInstrumentation.onClickEventExit();
      });
      // The checked state is set before the listener is attached, so this initial sync does not
      // trigger refreshPreview.
      this.binding.pcPreviewGrid.setChecked(this.previewEnabled);
      this.binding.pcPreviewGrid.setOnCheckedChangeListener((checked) -> {
         this.previewEnabled = checked;
         this.refreshPreview();
      });
   }

   public final void setupOptionListeners() {
      this.binding.advanceLayout.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         // The arrow icon mirrors the expanded state.
         if (this.binding.advanceContentLayout.getVisibility() == View.VISIBLE) {
            this.binding.advanceContentLayout.setVisibility(View.GONE);
            this.binding.advanceArrowIv.setImageResource(R.drawable.ic_basic_arrow_small_down);
         } else {
            this.binding.advanceContentLayout.setVisibility(View.VISIBLE);
            this.binding.advanceArrowIv.setImageResource(R.drawable.ic_basic_arrow_small_up);
         }

         NBSActionInstrumentation.onClickEventExit();
      });
      this.binding.layoutTriggerPrice.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         // After a start condition is chosen, the inputs are recomputed because the minimum
         // investment, the liquidation price and the preview all use the trigger price as their
         // base when it applies.
         StartConditionSelectDialog dialog = new StartConditionSelectDialog(this.getContext(), this.startCondition, this.triggerPrice, this.pricePrecision, (condition, price) -> {
            this.setStartCondition(condition, price);
            this.onInputChanged();
            return null;
         });
         dialog.show();
         NBSActionInstrumentation.onClickEventExit();
      });
      this.binding.layoutStopPrice.setOnClickListener(clicked -> {
         NBSActionInstrumentation.onClickEventEnter(clicked);
         // No recomputation follows, since none of the refresh methods read the stop condition or
         // the stop price.
         StopConditionSelectDialog dialog = new StopConditionSelectDialog(this.getContext(), this.stopCondition, this.stopPrice, this.pricePrecision, (condition, price) -> {
            this.setStopCondition(condition, price);
            return null;
         });
         dialog.show();
         NBSActionInstrumentation.onClickEventExit();
      });
      // The hint shows the same 0.1 to 99.9 range that validateStopLoss checks; stop loss has no
      // change callback because it only matters at validation.
      this.binding.etStopLoss.setInitValue(99.9, 1, 1.0E-8);
      this.binding.etStopLoss.setHint(String.format("%s~%s", Double.valueOf(0.1), Double.valueOf(99.9)));
      // etPriceStep holds the spread multiplier, default 1, which feeds addSpreadMultiplier and
      // the priceMultiplier argument of the calculations.
      this.binding.etPriceStep.setTextValue(1.0);
      this.binding.etPriceStep.setInitValue(10.0, 1, 1.0E-8);
      this.binding.etPriceStep.setValueChangeCallback((value, flag) -> {
         this.onInputChanged();
      });
      // The amount multiplier defaults to 1, which createStrategy also uses as the floor for
      // addAmountMultiplier.
      this.binding.etAmountMulti.setTextValue(1.0);
      this.binding.etAmountMulti.setInitValue(10.0, 1, 1.0E-8);
      this.binding.etAmountMulti.setValueChangeCallback((value, flag) -> {
         this.onInputChanged();
      });
   }

   /**
    * Derives the margin currency, the inverse flag and the contract size for the symbol, then
    * refreshes the figures, reads the balance and requests the symbol config; the config answer
    * arrives later and may lower the leverage.
    */
   public void setSymbol(String symbol) {
      this.symbol = symbol;
      this.marginCurrency = ConfigManager.getInstance().contractCurrency(symbol);
      this.isInverse = ConfigManager.getInstance().isReverseContract(symbol);
      ContractProduct config = ConfigManager.getInstance().getContractProductBySymbol(this.symbol);
      if (config != null) {
         this.contractSize = config.contractSize;
      } else {
         this.contractSize = 0.01;
      }

      this.refreshSymbolState();
      this.refreshAvailableBalance();
      this.getConfig();
   }

   public final void refreshSymbolState() {
      // The precision is loaded first because refreshLiqPrice, called next, formats with it.
      this.pricePrecision = ConfigManager.getInstance().pricePrecision(this.symbol);
      this.refreshMaxInvestment();
      this.refreshMinInvestment();
      this.refreshLiqPrice();
      this.refreshPreview();
   }

   /**
    * Fills the form from an existing strategy. The bean stores ratios, which are turned back into
    * the percentage form the inputs hold, and createStrategy divides them by 100 again.
    */
   public void setCopyBean(StrategyMarketBean.StrategyMarketItemBean bean) {
      this.copiedBean = bean;
      // Assigned before the other steps so that isPriceStartCondition below reads the copied
      // condition.
      this.startCondition = bean.startCondition;
      this.setDirection(bean.direction);
      this.binding.etPriceSteps.setText(NumberUtils.doubleToString(NumberUtils.percent(bean.priceSteps)));
      this.binding.etMaxAdditions.setText(String.valueOf(bean.maxAddCount));
      this.binding.etTpTarget.setText(NumberUtils.doubleToString(NumberUtils.percent(bean.singleProfitTarget)));
      this.binding.etPriceStep.setTextValue(bean.addSpreadMultiplier);
      this.setLeverage(bean.leverage);
      boolean showAdvanced = false;
      // A copied price start is applied only with a positive trigger price; otherwise the trigger
      // stays as it was.
      if (this.isPriceStartCondition() && bean.triggerPrice > (double)0.0F) {
         this.setStartCondition("PRICE", bean.triggerPrice);
         showAdvanced = true;
      }

      // A copied trigger-price stop is taken only with a positive stop price; any other stop
      // condition is copied with its price as is.
      if ("TRIGGER_PRICE".equals(bean.stopCondition)) {
         if (bean.stopPrice > (double)0.0F) {
            this.stopCondition = bean.stopCondition;
            this.setStopCondition(this.stopCondition, bean.stopPrice);
            showAdvanced = true;
         }
      } else {
         this.stopCondition = bean.stopCondition;
         this.setStopCondition(this.stopCondition, bean.stopPrice);
      }

      if (bean.stopLoss > (double)0.0F) {
         this.binding.etStopLoss.setText(NumberUtils.doubleToString(NumberUtils.percent(bean.stopLoss)));
         showAdvanced = true;
      }

      // Multipliers above the default of 1 are copied and open the advanced section; a value of 1
      // or less leaves the inputs untouched.
      if (bean.addAmountMultiplier > (double)1.0F) {
         this.binding.etAmountMulti.setText(String.valueOf(bean.addAmountMultiplier));
         showAdvanced = true;
      }

      if (bean.addSpreadMultiplier > (double)1.0F) {
         this.binding.etPriceStep.setText(String.valueOf(bean.addSpreadMultiplier));
         showAdvanced = true;
      }

      // This only expands the section when some advanced option differs from its default; it never
      // collapses it.
      if (showAdvanced) {
         this.binding.advanceContentLayout.setVisibility(View.VISIBLE);
         this.binding.advanceArrowIv.setImageResource(R.drawable.ic_basic_arrow_small_up);
      }

   }

   /**
    * Shows the transferable balance of the margin currency. With no account model, the label shows
    * "--" and availableBalance keeps its previous value.
    */
   public final void refreshAvailableBalance() {
      if (!TextUtils.isEmpty(this.symbol)) {
         if (this.binding.availableValueTv != null) {
            if (FundsManager.getInstance().getAccountModel(this.marginCurrency) == null) {
               this.binding.availableValueTv.setText(StringUtil.format("%s %s", "--", this.marginCurrency));
            } else {
               // Display scale is 8 decimals for inverse contracts, 2 for a USD margin currency,
               // and 4 otherwise.
               int scale = this.isInverse ? 8 : ("USD".equals(this.marginCurrency) ? 2 : 4);
               String balanceText = NumberUtils.safeFixed(FundsManager.getInstance().getAvailableBalanceByTransfer(this.marginCurrency), scale);
               this.availableBalance = NumberUtils.parseDouble(balanceText, (double)0.0F);
               if (this.availableBalance < (double)0.0F) {
                  this.availableBalance = (double)0.0F;
               }

               // The balance becomes the first setInitValue argument of the investment input, and
               // any larger entry is reduced to the balance.
               this.binding.investmentAmountEt.setInitValue(this.availableBalance, 4, 1.0E-8);
               if (this.binding.investmentAmountEt.getEditTextValue() > this.availableBalance) {
                  this.binding.investmentAmountEt.setTextValue(this.availableBalance);
               }

               this.binding.availableValueTv.setText(StringUtil.format("%s %s", balanceText, this.marginCurrency));
            }
         }
      }
   }

   /**
    * Stores the condition and price, then labels it: "PRICE" shows the market-price label followed
    * by the formatted trigger price, and any other value shows the instant label.
    */
   public final void setStartCondition(String condition, double price) {
      this.startCondition = condition;
      this.triggerPrice = price;
      if (this.isPriceStartCondition()) {
         TextView startDescTv = this.binding.tvStartDesc;
         String description = String.format("%s | %s", this.getContext().getString(R.string.marketPrice), StringUtil.formatNumberComma3(NumberUtils.doubleToString(this.triggerPrice)));
         startDescTv.setText(description);
      } else {
         this.binding.tvStartDesc.setText(R.string.bot_instant);
      }

   }

   /**
    * There are three labels: the trigger price for "TRIGGER_PRICE", end-of-cycle for
    * "END_OF_CURRENT_CYCLE", and manual for anything else.
    */
   public final void setStopCondition(String condition, double price) {
      this.stopCondition = condition;
      this.stopPrice = price;
      if (this.isTriggerStopCondition()) {
         TextView stopDescTv = this.binding.tvStopDesc;
         String description = String.format("%s | %s", this.getContext().getString(R.string.marketPrice), StringUtil.formatNumberComma3(NumberUtils.doubleToString(this.stopPrice)));
         stopDescTv.setText(description);
      } else if (TextUtils.equals(condition, "END_OF_CURRENT_CYCLE")) {
         this.binding.tvStopDesc.setText(R.string.bot_stop_end_cycle);
      } else {
         this.binding.tvStopDesc.setText(R.string.bot_manual);
      }

   }

   /**
    * Runs before any symbol is set, so refreshMaxInvestment and refreshMinInvestment return early
    * and refreshPreview has no chart yet; the price-step limit uses the default leverage of 10.
    */
   public final void initDefaults() {
      this.setDirection("LONG");
      this.refreshPriceStepLimits();
      this.refreshMaxInvestment();
      this.refreshMinInvestment();
      this.refreshPreview();
   }

   /**
    * Direction drives the button styles, the price title, the take-profit cap (unbounded for LONG,
    * 100 for SHORT), the minimum investment, the liquidation price and the preview. The create
    * button reads as the create text followed by the direction in parentheses.
    */
   public final void setDirection(String direction) {
      this.direction = direction;
      boolean isLong = this.isLong();
      this.styleDirectionButton(this.binding.longTv, isLong);
      this.styleDirectionButton(this.binding.shortTv, !isLong);
      this.binding.tvPriceTitle.setText(this.isLong() ? R.string.bot_price_decrease : R.string.bot_price_increase);
      this.refreshTpTargetLimits();
      this.refreshMinInvestment();
      this.refreshLiqPrice();
      this.refreshPreview();
      String createText = this.getContext().getString(R.string.sb_text_button_create);
      String directionText = this.getContext().getString(isLong ? R.string.placeOrderLong : R.string.placeOrderShort);
      this.binding.createBtn.setText(String.format("%s (%s)", createText, directionText));
   }

   /**
    * The limits are refreshed first, so that any entry they clamp is the value the later refreshes
    * use. For example, 20x lowers the maximum price step to 100 / 20 - 0.1 = 4.9.
    */
   public final void setLeverage(double leverage) {
      this.leverage = leverage;
      this.binding.leverageTv.setText(String.format("%sX", NumberUtils.doubleToString(leverage)));
      this.refreshPriceStepLimits();
      this.refreshTpTargetLimits();
      this.refreshMaxInvestment();
      this.refreshMinInvestment();
      this.refreshLiqPrice();
      this.refreshPreview();
   }

   public final void refreshMaxInvestment() {
      if (!TextUtils.isEmpty(this.symbol)) {
         // A non-positive result is stored as zero and shown as "--"; the unit label is always
         // USDT.
         double calculated = BotStrategyUtils.getMaxMartinInvestment(this.symbol, this.leverage);
         this.maxInvestment = calculated;
         if (this.maxInvestment <= (double)0.0F) {
            this.maxInvestment = (double)0.0F;
            TextView maxInvestmentTv = this.binding.tvMaxInvestment;
            String text = String.format("%s USDT", "--");
            maxInvestmentTv.setText(text);
         } else {
            this.binding.tvMaxInvestment.setText(String.format("%s USDT", NumberUtils.safeFixed(calculated, 4)));
         }
      }
   }

   public final void refreshMinInvestment() {
      if (!TextUtils.isEmpty(this.symbol)) {
         double lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(this.symbol);
         // Unparsable maximum additions count as 1 here, while refreshLiqPrice falls back to 0.
         int maxAdditions = NumberUtils.safeInt(this.binding.etMaxAdditions.getEditTextString(), 1);
         // The percent input becomes a ratio, so 0.2 gives 0.002.
         double priceStepRatio = NumberUtils.divide(this.binding.etPriceSteps.getEditTextValue(), 100.0);
         double priceMultiplier = this.binding.etPriceStep.getEditTextValue();
         // The last traded price is the base unless a price start with a positive trigger price is
         // set.
         double basePrice = lastPrice;
         if (this.isPriceStartCondition()) {
            if (this.triggerPrice > (double)0.0F) {
               basePrice = this.triggerPrice;
            }
         }

         this.minInvestment = BotStrategyUtils.getMinMartinInvestment(this.direction, this.contractSize, basePrice, maxAdditions, priceStepRatio, priceMultiplier, 0.9, this.leverage);
         // The result never goes below 50; for example, a computed 32.1 becomes 50, and the label
         // rounds it up to 4 decimals.
         this.minInvestment = Math.max((double)50.0F, this.minInvestment);
         if (this.minInvestment <= (double)0.0F) {
            this.minInvestment = (double)0.0F;
            TextView minInvestmentTv = this.binding.minInvestmentTv;
            String text = String.format("%s USDT", "--");
            minInvestmentTv.setText(text);
         } else {
            this.binding.minInvestmentTv.setText(String.format("%s USDT", NumberUtils.safeFixedUp(this.minInvestment, 4)));
         }
      }
   }

   public final void refreshPriceStepLimits() {
      // The lower bound is fixed at 0.1 percent, and the upper bound is 100 / leverage - 0.1 at
      // one decimal; for example, leverage 3 gives 33.2333, which scales to 33.2.
      this.minPriceSteps = 0.1;
      double upperLimit = 1.0 / this.leverage * (double)100.0F - 0.1;
      this.maxPriceSteps = NumberUtils.setScale(upperLimit, 1);
      this.binding.etPriceSteps.setInitValue(this.maxPriceSteps, 1, 1.0E-8);
      String hint = String.format("%s~%s", this.minPriceSteps, NumberUtils.safeFixed(this.maxPriceSteps, 1));
      this.binding.etPriceSteps.setHint(hint);
      // A current entry above the new maximum is lowered to it, so a rise in leverage cannot leave
      // an out-of-range step in the input.
      if (this.binding.etPriceSteps.getEditTextValue() > this.maxPriceSteps) {
         this.binding.etPriceSteps.setTextValue(this.maxPriceSteps);
      }

   }

   public final void refreshTpTargetLimits() {
      this.minTpTarget = 0.1;
      // LONG has no practical upper bound and shows the hint "≥ 0.1"; SHORT is capped at 100 and
      // shows "0.1~100.0". Switching to SHORT with 150 entered clamps the entry to 100.
      double upperLimit = this.isLong() ? Double.MAX_VALUE : (double)100.0F;
      this.maxTpTarget = NumberUtils.setScale(upperLimit, 1);
      this.binding.etTpTarget.setInitValue(this.maxTpTarget, 1, 1.0E-8);
      String hint = this.isLong() ? String.format("≥ %s", this.minTpTarget) : String.format("%s~%s", this.minTpTarget, this.maxTpTarget);
      this.binding.etTpTarget.setHint(hint);
      if (this.binding.etTpTarget.getEditTextValue() > this.maxTpTarget) {
         this.binding.etTpTarget.setTextValue(this.maxTpTarget);
      }

   }

   /**
    * Recomputes after any strategy-shape input changes: the minimum investment first, then the
    * liquidation price and the preview.
    */
   public final void onInputChanged() {
      this.refreshMinInvestment();
      this.refreshLiqPrice();
      this.refreshPreview();
   }

   /**
    * Skips the minimum investment, which does not depend on the amount entered.
    */
   public final void onInvestmentChanged() {
      this.refreshLiqPrice();
      this.refreshPreview();
   }

   /**
    * Both bounds are inclusive, so a value equal to min or max passes; note the argument order
    * value, max, min.
    */
   public final boolean isOutOfRange(double value, double max, double min) {
      return value > max || value < min;
   }

   public final void createStrategy() {
      // A failed validation has already shown its own toast, so nothing else happens.
      if (this.validateInputs()) {
         Map<String, Object> params = new HashMap<>();
         params.put("direction", this.direction);
         // Percent inputs are sent as ratios: a 0.2 step becomes 0.002, a 2 take-profit target
         // becomes 0.02, and a 5 stop loss becomes 0.05.
         params.put("addPositionStep", NumberUtils.divide(this.binding.etPriceSteps.getEditTextValue(), 100.0));
         params.put("maxAddCount", NumberUtils.safeInt(this.binding.etMaxAdditions.getEditTextString(), 1));
         params.put("singleProfitTarget", NumberUtils.divide(this.binding.etTpTarget.getEditTextValue(), 100.0));
         params.put("leverage", this.leverage);
         params.put("strategyType", "CONTRACT_MARTIN");
         params.put("symbol", this.symbol);
         params.put("initBalance", this.binding.investmentAmountEt.getEditTextValue());
         double lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(this.symbol);
         // The price is read at submit time, not taken from the preview.
         params.put("priceOnCreate", lastPrice);
         params.put("marginCurrency", this.marginCurrency);
         params.put("startCondition", this.startCondition);
         // The trigger price and the stop price are added only when their conditions use them, and
         // stopLoss only when one is entered.
         if (this.isPriceStartCondition()) {
            params.put("triggerPrice", this.triggerPrice);
         }

         params.put("stopCondition", this.stopCondition);
         if (this.isTriggerStopCondition()) {
            params.put("stopPrice", this.stopPrice);
         }

         if (!this.binding.etStopLoss.isEmpty()) {
            params.put("stopLoss", NumberUtils.divide(this.binding.etStopLoss.getEditTextValue(), 100.0));
         }

         double amountMultiplier = 1.0;
         double spreadMultiplier;
         if (this.binding.etPriceStep.isEmpty()) {
            spreadMultiplier = 1.0;
         } else {
            spreadMultiplier = this.binding.etPriceStep.getEditTextValue();
         }

         // An empty or smaller multiplier is sent as 1; the amount multiplier below follows the
         // same rule.
         spreadMultiplier = Math.max(spreadMultiplier, 1.0);
         params.put("addSpreadMultiplier", spreadMultiplier);
         if (!this.binding.etAmountMulti.isEmpty()) {
            amountMultiplier = this.binding.etAmountMulti.getEditTextValue();
         }

         params.put("addAmountMultiplier", Math.max(amountMultiplier, 1.0));
         // With confirmation enabled, the same map is shown in the dialog and is submitted only
         // from its confirm callback.
         if (ContractTradeSettings.get().createStrategyConfirm) {
            (new CreateStrategyConfirmDialog(this.getContext(), params, () -> this.submitStrategy(params))).show();
         } else {
            this.submitStrategy(params);
         }
      }

   }

   public final boolean isLong() {
      return TextUtils.equals(this.direction, "LONG");
   }

   public final boolean isTriggerStopCondition() {
      return TextUtils.equals(this.stopCondition, "TRIGGER_PRICE");
   }

   public final boolean isPriceStartCondition() {
      return TextUtils.equals(this.startCondition, "PRICE");
   }

   public final boolean validateInputs() {
      // The checks short-circuit, so only the first failure shows a toast; the stop-loss check
      // relies on the liqPrice computed by the last refresh.
      return this.validatePriceSteps() && this.validateMaxAdditions() && this.validateTpTarget() && this.validateInvestment() && this.validateTriggerPrice() && this.validateStopLoss() && this.validatePriceMultiplier() && this.validateAmountMultiplier();
   }

   public final boolean validatePriceSteps() {
      // An empty entry or a value of zero or less asks for input; otherwise the value must lie
      // between minPriceSteps and maxPriceSteps inclusive.
      if (!this.binding.etPriceSteps.isEmpty() && !(this.binding.etPriceSteps.getEditTextValue() <= (double)0.0F)) {
         if (this.isOutOfRange(this.binding.etPriceSteps.getEditTextValue(), this.maxPriceSteps, this.minPriceSteps)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, this.binding.tvPriceTitle.getText()));
            return false;
         } else {
            return true;
         }
      } else {
         Toast2.error(StringUtil.getString(R.string.bot_please_enter, this.binding.tvPriceTitle.getText()));
         return false;
      }
   }

   public final boolean validateMaxAdditions() {
      if (this.binding.etMaxAdditions.isEmpty()) {
         Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_max_additions)));
         return false;
      } else if (this.isOutOfRange(this.binding.etMaxAdditions.getEditTextValue(), (double)10.0F, (double)1.0F)) {
         Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_max_additions)));
         return false;
      } else {
         return true;
      }
   }

   public final boolean validateTpTarget() {
      if (this.binding.etTpTarget.isEmpty()) {
         Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_tp_target)));
         return false;
      } else if (this.isOutOfRange(this.binding.etTpTarget.getEditTextValue(), this.maxTpTarget, this.minTpTarget)) {
         Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_tp_target)));
         return false;
      } else {
         return true;
      }
   }

   public final boolean validateInvestment() {
      if (!this.binding.investmentAmountEt.isEmpty() && !(this.binding.investmentAmountEt.getEditTextValue() <= (double)0.0F)) {
         // The upper bound is the smaller of the balance and maxInvestment; for example, a balance
         // of 300 and a maximum of 1000 allow up to 300, with at least minInvestment.
         if (this.isOutOfRange(this.binding.investmentAmountEt.getEditTextValue(), Math.min(this.availableBalance, this.maxInvestment), this.minInvestment)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_investment)));
            return false;
         } else {
            return true;
         }
      } else {
         Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.bot_investment)));
         return false;
      }
   }

   public final boolean validateTriggerPrice() {
      // The trigger price is only checked when the start condition is "PRICE".
      if (!this.isPriceStartCondition()) {
         return true;
      } else if (this.triggerPrice < (double)0.0F) {
         Toast2.error(StringUtil.getString(R.string.bot_please_enter, StringUtil.getString(R.string.orderTriggerPrice)));
         return false;
      } else {
         // the trigger price may not be below a tenth of the last price
         double minTriggerPrice = MarketManager.getInstance().getContractSymbolLastPrice(this.symbol) * 0.1;
         if (this.isOutOfRange(this.triggerPrice, (double)999999.0F, minTriggerPrice)) {
            Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.orderTriggerPrice)));
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * An empty stop loss is optional and passes. Otherwise it must be between 0.1 and 99.9 percent,
    * and the resulting price must stay above the liquidation price for LONG and below it for
    * SHORT.
    */
   public final boolean validateStopLoss() {
      if (this.binding.etStopLoss.isEmpty()) {
         return true;
      } else if (this.isOutOfRange(this.binding.etStopLoss.getEditTextValue(), 99.9, 0.1)) {
         Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.tradeSl)));
         return false;
      } else {
         double stopLossPrice = this.getStopLossPrice();
         if ("LONG".equals(this.direction)) {
            if (stopLossPrice <= this.liqPrice) {
               Toast2.error(StringUtil.getString(R.string.bot_sl_upliq_downlast));
               return false;
            }
         } else if (stopLossPrice >= this.liqPrice) {
            Toast2.error(StringUtil.getString(R.string.bot_sl_downliq_uplast));
            return false;
         }

         return true;
      }
   }

   /**
    * Uses the trigger price as the base when a price start applies, otherwise the mark price.
    * Inputs are floored so the helper gets usable values: at least 1 addition, a step of at least
    * 0.1 percent (0.001), and multipliers of at least 1.
    */
   private double getStopLossPrice() {
      double basePrice;
      if (this.isPriceStartCondition() && this.triggerPrice > (double)0.0F) {
         basePrice = this.triggerPrice;
      } else {
         basePrice = MarketManager.getInstance().getSymbolMarkPrice(this.symbol);
      }

      // For example, an average price of 100 with a 5 percent stop loss gives 95 for LONG and 105
      // for SHORT.
      double stopLossRatio = NumberUtils.divide(this.binding.etStopLoss.getEditTextValue(), 100.0);
      int maxAdditions = (int)this.binding.etMaxAdditions.getEditTextValue();
      if (maxAdditions < 1) {
         maxAdditions = 1;
      }

      double investment = this.binding.investmentAmountEt.getEditTextValue();
      double priceStepRatio = Math.max(NumberUtils.divide(this.binding.etPriceSteps.getEditTextValue(), 100.0), NumberUtils.divide(0.1, 100.0));
      double priceMultiplier = Math.max(this.binding.etPriceStep.getEditTextValue(), 1.0);
      double amountMultiplier = Math.max(this.binding.etAmountMulti.getEditTextValue(), 1.0);
      // the stop loss percentage is applied to the average entry price after all additions
      return BotStrategyUtils.getMartinAvgPrice(this.isLong(), maxAdditions, investment, basePrice, priceStepRatio, priceMultiplier, amountMultiplier, this.leverage, 0.9) * (1.0 + (double)(this.isLong() ? -1 : 1) * stopLossRatio);
   }

   /**
    * An empty amount multiplier is optional; an entered one must be between 1 and 10 inclusive.
    */
   public final boolean validateAmountMultiplier() {
      if (this.binding.etAmountMulti.isEmpty()) {
         return true;
      } else if (this.isOutOfRange(this.binding.etAmountMulti.getEditTextValue(), 10.0, 1.0)) {
         Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_amount_multiplier)));
         return false;
      } else {
         return true;
      }
   }

   /**
    * Checks the spread multiplier held in etPriceStep, with the same optional 1 to 10 rule.
    */
   public final boolean validatePriceMultiplier() {
      if (this.binding.etPriceStep.isEmpty()) {
         return true;
      } else if (this.isOutOfRange(this.binding.etPriceStep.getEditTextValue(), 10.0, 1.0)) {
         Toast2.error(StringUtil.getString(R.string.bot_error_tips, StringUtil.getString(R.string.bot_price_steps_multiplier)));
         return false;
      } else {
         return true;
      }
   }

   /**
    * Unlike the preview and the minimum investment, the fallback base here is the mark price. The
    * inputs are passed unfloored, and unparsable additions count as 0.
    */
   public final void refreshLiqPrice() {
      double basePrice;
      if (this.isPriceStartCondition() && this.triggerPrice > (double)0.0F) {
         basePrice = this.triggerPrice;
      } else {
         basePrice = MarketManager.getInstance().getSymbolMarkPrice(this.symbol);
      }

      double investment = this.binding.investmentAmountEt.getEditTextValue();
      int maxAdditions = NumberUtils.safeInt(this.binding.etMaxAdditions.getEditTextString(), 0);
      double priceStepRatio = NumberUtils.divide(this.binding.etPriceSteps.getEditTextValue(), 100.0);
      double priceMultiplier = this.binding.etPriceStep.getEditTextValue();
      double amountMultiplier = this.binding.etAmountMulti.getEditTextValue();
      double calculated = BotStrategyUtils.getMartingaleLiqPrice(this.symbol, this.isLong(), this.leverage, basePrice, maxAdditions, priceStepRatio, priceMultiplier, amountMultiplier, investment, 0.9);
      this.liqPrice = calculated;
      String formattedPrice = NumberUtils.safeFixed(calculated, this.pricePrecision);
      TextView liqPriceTv = this.binding.liqPriceTv;
      String priceText;
      // A non-positive result is shown as "--", and a missing margin currency as "--" too;
      // liqPrice keeps the raw value either way.
      if (this.liqPrice <= (double)0.0F) {
         priceText = "--";
      } else {
         priceText = formattedPrice;
      }

      String currencyText = this.marginCurrency;
      if (currencyText == null) {
         currencyText = "--";
      }

      liqPriceTv.setText(String.format("%s %s", priceText, currencyText));
   }

   /**
    * Draws the planned orders on the chart. Turning the preview off, or a null result from the
    * helper, clears both order series.
    */
   public final void refreshPreview() {
      if (this.kLineView != null) {
         if (!this.previewEnabled) {
            this.kLineView.setStrategyOrderData(null, null);
         } else {
            double basePrice = MarketManager.getInstance().getContractSymbolLastPrice(this.symbol);
            if (this.isPriceStartCondition() && this.triggerPrice > (double)0.0F) {
               basePrice = this.triggerPrice;
            }

            double priceStepRatio = NumberUtils.divide(this.binding.etPriceSteps.getEditTextValue(), 100.0);
            double investment = this.binding.investmentAmountEt.getEditTextValue();
            double priceMultiplier = this.binding.etPriceStep.getEditTextValue();
            double amountMultiplier = this.binding.etAmountMulti.getEditTextValue();
            int maxAdditions = (int)this.binding.etMaxAdditions.getEditTextValue();
            double tpTargetRatio = NumberUtils.divide(this.binding.etTpTarget.getEditTextValue(), 100.0);
            Map<String, List<Pair<String, Double>>> previewOrders = BotStrategyUtils.getMartinPreviewData(basePrice, priceStepRatio, investment, priceMultiplier, amountMultiplier, maxAdditions, tpTargetRatio, this.direction, this.leverage, 0.9);
            if (previewOrders == null) {
               this.kLineView.setStrategyOrderData(null, null);
            } else {
               // The "Buy" and "Sell" lists from the helper become the two series passed to the
               // chart.
               this.kLineView.setStrategyOrderDataWithTag(previewOrders.get("Buy"), previewOrders.get("Sell"));
            }

         }
      }
   }

   /**
    * The selected button gets a transparent background with a text_h1 stroke, the other gets the
    * level-1 background with no stroke; update applies the delegate changes.
    */
   public final void styleDirectionButton(RoundTextView button, boolean selected) {
      Context context = this.getContext();
      button.getDelegate().setStrokeWidth(1.0F);
      button.getDelegate().setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.transparent : R.color.background_level1));
      button.getDelegate().setStrokeColor(ContextCompat.getColor(context, selected ? R.color.text_h1 : R.color.transparent));
      button.getDelegate().update();
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Registration is paired with the detach below, so onMessage is only delivered while the
      // view is on screen.
      EventBus.getDefault().register(this);
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public void onMessage(UiEvent event) {
      // Only the "_ui_event_aop" message is handled; the balance is refreshed first so the later
      // figures use it, and ThreadMode.MAIN keeps the view updates on the main thread.
      if ("_ui_event_aop".equals(event.msg)) {
         this.refreshAvailableBalance();
         this.refreshMinInvestment();
         this.refreshLiqPrice();
         this.refreshPreview();
      }

   }

   /**
    * Asks the server for the martingale config of the current symbol. On success, maxLeverage is
    * replaced and a higher current leverage is lowered through setLeverage; on error, a toast is
    * shown and the default stays.
    */
   private void getConfig() {
      if (!TextUtils.isEmpty(this.symbol)) {
         StrategyRepository.getInstance().getSymbolConfig("CONTRACT_MARTIN", this.symbol, new ResultCallback<StrategySymbolConfigBean>() {
            @Override
            public void onError(SelnenorException exception) {
               Toast2.error(exception.errorMsg);
            }

            @Override
            public void onSuccess(StrategySymbolConfigBean config) {
               BotMartingaleCreateView.this.maxLeverage = config.maxLeverage;
               if (BotMartingaleCreateView.this.binding.investmentAmountEt != null) {
                  if (BotMartingaleCreateView.this.leverage > BotMartingaleCreateView.this.maxLeverage) {
                     BotMartingaleCreateView.this.setLeverage(BotMartingaleCreateView.this.maxLeverage);
                  }

               }
            }
         });
      }
   }

   /**
    * Setting the chart does not draw anything by itself; the preview appears on the next refresh.
    */
   public void setKLineView(TradeKLineView kLineView) {
      this.kLineView = kLineView;
   }

   public final void submitStrategy(Map<String, Object> params) {
      this.loadingDialog.show();
      // The copy keys are added to the caller's map, which may be the same map the confirm dialog
      // displayed.
      if (this.copiedBean != null) {
         params.put("copyFrom", this.copiedBean.strategyId);
         params.put("copyType", this.copiedBean.recType);
      }

      StrategyRepository.getInstance().createStrategy(params, new ResultCallback<String>() {
         @Override
         public void onError(SelnenorException exception) {
            BotMartingaleCreateView.this.loadingDialog.dismiss();
            Toast2.error(exception.errorMsg);
         }

         @Override
         public void onSuccess(String result) {
            // On success the inputs, the slider and both conditions are reset to INSTANT and
            // MANUAL with price 0; direction and leverage are kept. On error only the dialog is
            // dismissed and the inputs stay for another try.
            BotMartingaleCreateView.this.loadingDialog.dismiss();
            Toast2.success(StringUtil.getString(R.string.c2c_successful));
            BotMartingaleCreateView.this.binding.etPriceSteps.clearText();
            BotMartingaleCreateView.this.binding.etMaxAdditions.clearText();
            BotMartingaleCreateView.this.binding.etTpTarget.clearText();
            BotMartingaleCreateView.this.binding.seekbar.setValue(0);
            BotMartingaleCreateView.this.binding.investmentAmountEt.clearText();
            BotMartingaleCreateView.this.setStartCondition("INSTANT", (double)0.0F);
            BotMartingaleCreateView.this.setStopCondition("MANUAL", (double)0.0F);
            BotMartingaleCreateView.this.binding.etStopLoss.clearText();
            BotMartingaleCreateView.this.binding.etPriceStep.clearText();
            BotMartingaleCreateView.this.binding.etAmountMulti.clearText();
         }
      });
   }
}
