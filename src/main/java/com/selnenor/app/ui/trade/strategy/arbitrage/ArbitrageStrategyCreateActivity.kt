/*
 * Builds and submits a funding-fee arbitrage strategy that pairs a spot position with a perpetual
 * futures position for one chosen symbol. A symbol comes from the launching intent or from the
 * first list entry matching the selected currency, and refreshSymbolUi then resets the shared
 * createRequest, picks a leverage and loads balances and prices. Price refreshes write close
 * prices into createRequest before updateMinInvestment reads them to derive the allowed investment
 * range. Input, seekbar and leverage changes feed updateEstimatedAmounts, and the create button
 * validates the amount and sends a copy of createRequest to the view model. EventBus events keep
 * balances and prices current, and a per-second timer keeps the funding countdown current while
 * the screen is resumed.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.viewModels
import app.util.DecimalUtils
import app.util.KeyboardUtils
import app.util.PreferencesHelper
import app.util2.biggerThan
import app.util2.diff
import app.util2.formatDouble
import app.util2.isTouchInside
import app.util2.percentText
import app.util2.safeBigDecimal
import app.util2.safeDouble
import app.util2.safeFixedDouble
import app.util2.safeFixedHalfUpDouble
import app.util2.safeFixedUp
import app.display.strategyPercentText
import app.bot.dialog.StrategyChooseDialog
import app.leverage.MarginCalculator
import app.market2.MarketManager
import app.navigation.ActivityLauncher
import app.ui.spotstrategy.SpotStrategyCalculator
import app.url.ApiUrls
import app.event.UiEvent
import app.funds.FundsManager
import com.selnenor.android.runtime.log.tLog
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityArbitrageStrategyCreateBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySymbol
import com.selnenor.app.ui.trade.strategy.bean.CreateFundingFeeArbitrageStrategyRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.spot.SpotStrategyDirectionEnum
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 套利創建策略
 */
class ArbitrageStrategyCreateActivity : BaseBindingActivity<ActivityArbitrageStrategyCreateBinding>() {

    private val viewModel: ArbitrageViewModel by viewModels()

    /**
     * Intent extra key for a parcelled ArbitrageStrategySymbol that preselects the symbol.
     */
    companion object {
        private const val KEY_COPY_BEAN = "key_copy_bean"
    }

    /**
     * Sum of spot wallet USDT and transferable USDT, recomputed by refreshAvailableBalance; create
     * is refused for amounts above it.
     */
    private var availableBalance = 0.0
    /**
     * Upper bound for the investment, taken from the contract risk limit for the symbol's
     * direction and fixed to two decimals.
     */
    private var riskLimit = 0.0
    /**
     * Lower bound for the investment, derived in updateMinInvestment from minimum quantity, prices
     * and leverage.
     */
    private var minInvestment = 0.0
    private var selectedSymbol: ArbitrageStrategySymbol? = null
    /**
     * Mutable request shared by every handler; it is reset on each symbol change and only a copy
     * is sent on create.
     */
    private val createRequest = CreateFundingFeeArbitrageStrategyRequest()
    private var countdownTimer: CountDownTimer? = null
    private var selectedCurrency = "BTC" // 默认BTC，可由外部传入

    /**
     * 固定 1秒，防抖
     */
    private val refreshIntervalMs: Long = 1000L
    /**
     * Starting one interval in the past lets the first price event after creation pass the
     * one-second throttle in onReceiveEvent.
     */
    private var lastContractRefreshTime = System.currentTimeMillis() - refreshIntervalMs
    private var lastSpotRefreshTime = System.currentTimeMillis() - refreshIntervalMs

    override fun bindListener() {
        // 500ms 内的重复点击忽略
        var backLastClickTime = 0L
        binding.ivBack.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - backLastClickTime <= 500) return@setOnClickListener
            backLastClickTime = now
            finish()
        }
        var titleLastClickTime = 0L
        binding.tvActivityTitle.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - titleLastClickTime <= 500) return@setOnClickListener
            titleLastClickTime = now
            // Picking any strategy type other than the funding one closes this screen; picking the
            // funding type leaves it open.
            StrategyChooseDialog(it.context) { type ->
                if (type != StrategyType.FundingStrategy) {
                    finish()
                }
            }.show()
        }
        binding.seekbarInvest.adapter = object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(percent: Int) {
                // The seekbar maps a percent onto availableBalance, e.g. 25 percent of 400 USDT
                // writes 100 into the input.
                val satoshi = availableBalance
                val newValue = DecimalUtils.multiply(percent.toDouble(), satoshi) / 100
                binding.layoutInvestInput.binding.editText.setTextValue(newValue, true)
            }
        }
        var symbolLastClickTime = 0L
        binding.layoutSymbol.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - symbolLastClickTime <= 500) return@setOnClickListener
            symbolLastClickTime = now
            // The symbol dialog opens only after the view model has delivered a list; before that
            // the tap does nothing.
            val symbolList = viewModel.symbolList.value
            if (symbolList != null) {
                ArbitrageSymbolChooseDialog(it.context, symbolList) { symbol ->
                    selectedSymbol = symbol
                    refreshSymbolUi()
                }.show()
            }
        }
        var leverageLastClickTime = 0L
        binding.tvFuturesLeverage.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - leverageLastClickTime <= 500) return@setOnClickListener
            leverageLastClickTime = now
            val symbol = selectedSymbol ?: return@setOnClickListener
            // Falls back to 20 when the symbol has no parsable maximum leverage.
            val maxLeverage = symbol.maxLeverage?.toDoubleOrNull() ?: 20.0
            LeverageDialog(
                it.context,
                createRequest.futuresLeverage.toDouble(),
                maxLeverage,
                symbol.futuresSymbol ?: ""
            ) { newLev ->
                createRequest.futuresLeverage = newLev.toInt()
                binding.tvFuturesLeverage.text = "${newLev.toInt()}X"
                updateMinInvestment()
                updateEstimatedAmounts()
            }.show()
        }
        var createLastClickTime = 0L
        binding.btnCreate.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - createLastClickTime <= 500) return@setOnClickListener
            createLastClickTime = now
            val amount = binding.layoutInvestInput.binding.editText.editTextValue
            // The amount must lie within minInvestment and riskLimit and not exceed
            // availableBalance; otherwise focus returns to the input and nothing is sent.
            if (amount < minInvestment || amount > riskLimit || amount > availableBalance) {
                binding.layoutInvestInput.binding.editText.requestEditFocus()
                return@setOnClickListener
            }
            val symbol = selectedSymbol ?: return@setOnClickListener
            // The direction and symbol fields are copied from the selected symbol at submit time,
            // so they always match what is shown.
            val request = createRequest.copy(
                carryDirection = symbol.carryDirection,
                spotSymbol = symbol.spotSymbol,
                spotDir = symbol.spotDir,
                futuresSymbol = symbol.futuresSymbol,
                futuresDir = symbol.futuresDir
            )
            // A user setting decides whether a confirmation dialog, showing the typed amount and
            // both estimates, comes before submission.
            if (ContractTradeSettings.get().createStrategyConfirm) {
                ArbitrageCreateConfirmDialog(
                    it.context,
                    symbol,
                    createRequest.futuresLeverage,
                    binding.layoutInvestInput.binding.editText.text.toString(),
                    binding.tvEstSpotAmount.getText().toString(),
                    binding.tvEstFuturesAmount.getText().toString()
                ) {
                    showLoadingDialog()
                    viewModel.createArbitrage(request)
                }.show()
            } else {
                showLoadingDialog()
                viewModel.createArbitrage(request)
            }
        }
        var transferLastClickTime = 0L
        binding.ivTransfer.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - transferLastClickTime <= 500) return@setOnClickListener
            transferLastClickTime = now
            // Opens a USDT transfer from the contract account to the spot account.
            TransferActivity.startTransfer(it.context, "USDT", AccountType.Contract, AccountType.Spot)
        }
        binding.layoutInvestInput.binding.editText.setValueChangeCallback { value, _ ->
            onInvestInputChanged(value)
        }
        var bookLastClickTime = 0L
        binding.ivBook.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - bookLastClickTime <= 500) return@setOnClickListener
            bookLastClickTime = now
            ArbitrageGuideDialog(it.context).show()
        }
    }

    /**
     * A parcelled symbol preselects both the symbol and its currency; a separate currency extra,
     * when present, then overrides the currency.
     */
    override fun initData(): Boolean {
        // 从外部 intent 获取交易对
        if (intent?.hasExtra(KEY_COPY_BEAN) == true) {
            val arbitrageStrategySymbol = intent?.getParcelableExtra<Parcelable>(KEY_COPY_BEAN) as? ArbitrageStrategySymbol
            if (arbitrageStrategySymbol != null) {
                this.selectedSymbol = arbitrageStrategySymbol
                this.selectedCurrency = arbitrageStrategySymbol.currency ?: "BTC"
            }
        }
        if (intent?.hasExtra("currency") == true) {
            this.selectedCurrency = intent?.getStringExtra("currency") ?: "BTC"
        }
        return true
    }


    /**
     * The labels get a colon appended before the first symbol refresh fills in their values.
     */
    override fun initView() {
        binding.tvAvailable.append(":")
        binding.tvEstFutures.append(":")
        binding.tvEstSpot.append(":")
        refreshSymbolUi()
    }

    /**
     * Negative transferable amounts are clamped to zero so they cannot reduce availableBalance.
     */
    private fun getTransferableBalance(): Double {
        val available = FundsManager.getInstance().getAvailableBalanceByTransfer("USDT")
        return available.coerceAtLeast(0.0)
    }

    /**
     * A missing USDT wallet item counts as zero.
     */
    private fun getSpotWalletAvailable(): Double {
        val item = FundsManager.getInstance().getWalletItem("USDT")
        return (item?.availableCalc ?: 0.0).coerceAtLeast(0.0)
    }

    private fun refreshSymbolUi() {
        // Reset runs before the early return, so clearing the symbol still blanks the request and
        // the estimate labels.
        createRequest.reset()
        binding.tvEstSpotAmount.text = "-- USDT"
        binding.tvEstFuturesAmount.text = "-- USDT"

        val symbol = selectedSymbol ?: return

        // 杠杆取最大杠杆与10的较小值
        symbol.maxLeverage?.toDoubleOrNull()?.toInt()?.let {
            createRequest.futuresLeverage = 10.coerceAtMost(it)
        }

        ImageUtil.loadCircleImg(binding.ivSymbol, ApiUrls.getCoinImageUrl(symbol.currency))
        binding.tvSymbol.text = ConfigManager.getInstance().getDisplayName(symbol.currency)
        binding.tvFuturesLeverage.text = "${createRequest.futuresLeverage}x"
        // Clearing the input drops any amount typed for the previous symbol.
        binding.layoutInvestInput.binding.editText.clearText()
        // This call still uses the previous symbol's bounds; refreshPrices below recomputes them
        // and sets the input bounds again.
        refreshAvailableBalance()

        binding.tvShortLong.text = symbol.futuresDir
        binding.tvFuturesSymbol.text = symbol.futuresSymbol + " " + StringUtil.getString(R.string.contractPerpetual)
        binding.tvSpotName.text = ConfigManager.getInstance().getDisplayName(symbol.spotSymbol) + " " + StringUtil.getString(R.string.marketSopt)
        binding.tvBuySell.text = symbol.spotDir
        refreshPrices()
        val apr3d = symbol.apr3Days?.toDoubleOrNull()
        binding.tvApr3d.text = apr3d?.percentText(2, false) ?: "--"
        // Each APR label is selected only when its rate is above zero.
        binding.tvApr3d.isSelected = apr3d.biggerThan(0.0, true)
        val apr7d = symbol.apr7Days?.toDoubleOrNull()
        binding.tvApr7d.text = apr7d?.percentText(2, false) ?: "--"
        binding.tvApr7d.isSelected = apr7d.biggerThan(0.0, true)
        val apr30d = symbol.apr30Days?.toDoubleOrNull()
        binding.tvApr30d.text = apr30d?.percentText(2, false) ?: "--"
        binding.tvApr30d.isSelected = apr30d.biggerThan(0.0, true)
        val nextFundingRate = symbol.nextFundingRate?.toDoubleOrNull()
        binding.tvNextFundingRate.text = nextFundingRate?.percentText(4, false) ?: "--"
        // Sets the countdown once right away; the timer started in onResume keeps it current after
        // that.
        val diffTime = symbol.nextFundingTime.diff(System.currentTimeMillis())
        binding.tvCountdown.text = StringUtil.getCountDownDisplay(diffTime)
    }

    private fun refreshAvailableBalance() {
        // Both sources count, because any shortfall in the spot wallet can be covered from the
        // transferable balance.
        availableBalance = getSpotWalletAvailable() + getTransferableBalance()
        binding.tvAvailableAmount.text = DecimalUtils.formatNumberComma3(availableBalance.formatDouble(4)) + " USDT"
        binding.layoutInvestInput.binding.editText.setInitValue(riskLimit, minInvestment, 4, 0.0001)
    }

    private fun onInvestInputChanged(value: Double) {
        // Typing resets the seekbar to zero before the estimates are recomputed from the new
        // input.
        binding.seekbarInvest.setValue(0)
        updateEstimatedAmounts()
    }

    /**
     * 更新现货 合约投资额
     */
    private fun updateEstimatedAmounts() {
        val editAmount = binding.layoutInvestInput.binding.editText.editTextValue
        // A zero input zeroes both investments and shows placeholder estimates instead of computed
        // values.
        if (editAmount == 0.0) {
            createRequest.spotInvestment = "0.0"
            createRequest.futuresInvestment = "0.0"
            binding.tvEstSpotAmount.text = "-- USDT"
            binding.tvEstFuturesAmount.text = "-- USDT"
            return
        }
        val spotAvailable = getSpotWalletAvailable()
        // Spot wallet funds are used first and only the remainder comes from futures, e.g. 100
        // USDT with 60 in spot gives spot "60.0" and futures "40.0".
        if (spotAvailable >= editAmount) {
            createRequest.spotInvestment = editAmount.toBigDecimal().toString()
            createRequest.futuresInvestment = "0.0"
        } else {
            createRequest.spotInvestment = spotAvailable.toBigDecimal().toString()
            createRequest.futuresInvestment = (editAmount - spotAvailable).toBigDecimal().toString()
        }
        // Splits the input as leverage/(leverage+1) to spot and the rest to futures margin,
        // rounded half up to four decimals, e.g. 110 USDT at 10x gives 100 spot and 10 futures.
        val estSpotAmount = (createRequest.futuresLeverage * editAmount / (createRequest.futuresLeverage + 1)).safeFixedHalfUpDouble(4)
        binding.tvEstSpotAmount.text = estSpotAmount.formatDouble(4) + " USDT"
        val estFuturesAmount = (editAmount - estSpotAmount).safeFixedHalfUpDouble(4)
        binding.tvEstFuturesAmount.text = estFuturesAmount.formatDouble(4) + " USDT"
    }

    private fun refreshPrices() {
        // Without a selected symbol nothing is read or written.
        val symbol = selectedSymbol ?: return
        val futuresPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol.futuresSymbol)
        createRequest.futuresClosePrice = futuresPrice.toString()
        binding.tvFuturesPrice.text = futuresPrice.toString()
        val spotPrice = MarketManager.getInstance().getSpotSymbolLastPrice(symbol.spotSymbol)
        createRequest.spotClosePrice = spotPrice.toString()
        binding.tvSpotPrice.text = spotPrice.toString()
        // Spread is relative to the spot price, e.g. futures 101 and spot 100 give 0.01; a
        // non-positive spot price shows "--".
        val spread = if (spotPrice > 0) (futuresPrice - spotPrice) / spotPrice else 0.0
        binding.tvSpreadRate.text = if (spotPrice > 0) spread.strategyPercentText(4) else "--"
        // The close prices just written into createRequest are what the minimum investment is
        // computed from.
        updateMinInvestment()
    }

    private fun updateMinInvestment() {
        val symbol = selectedSymbol ?: return

        // limit属于保证金上限
        val isShort = "Positive".equals(symbol.carryDirection, true)
        val direction = if (isShort) "Short" else "Long"
        riskLimit = MarginCalculator.getContractRiskLimit(symbol.futuresSymbol, direction)
            .toDouble().safeFixedDouble(2).apply { tLog(message = "limit = $this") }

        val futuresProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol.futuresSymbol)
        // The contract quantity step size serves as the contract minimum, with 0.01 when the
        // product is unknown.
        val contractMinQty = futuresProduct?.qtyStepSize ?: 0.01
        val spotProduct = ConfigManager.getInstance().getSpotProductsBySymbol(symbol.spotSymbol)
        val spotMinQty = SpotStrategyCalculator.calcMinOrderQty(
            SpotStrategyDirectionEnum.NORMAL,
            spotProduct,
            createRequest.spotClosePrice.safeBigDecimal(),
        )
        // The larger of the contract and spot minimum quantities must be met by both legs.
        val minQuantity = contractMinQty.coerceAtLeast(spotMinQty.toDouble())

        val futuresPrice = safeDouble(createRequest.futuresClosePrice)
        val futuresLeverage = createRequest.futuresLeverage.toDouble()
        val initialMargin = futuresPrice * minQuantity / futuresLeverage // 初始保证金
        val spotMargin = minQuantity * safeDouble(createRequest.spotClosePrice) // 现货保证金
        // 投入金额最小值：按 95% 折算
        val minInvestTotal = (initialMargin + spotMargin) / 0.95
        minInvestment = minInvestTotal.safeFixedDouble(2)

        // The input bounds and both hints are refreshed together so they always show the same
        // minimum.
        binding.layoutInvestInput.binding.editText.setInitValue(riskLimit, minInvestment, 4, 0.0001)
        binding.layoutInvestInput.binding.tvInputHint.text = String.format("%s %s(%s)",
            StringUtil.getString(R.string.common_no_less_than), minInvestment.safeFixedUp(2), "USDT"
        )
        binding.layoutInvestInput.binding.tvEmptyHint.text = String.format("%s %s",
            StringUtil.getString(R.string.kol_min_investment), minInvestment.safeFixedUp(2)
        )
    }

    override fun observeLiveData() {
        viewModel.symbolList.observe(this) {
            cancelLoadingDialog()
            // A list update never replaces a symbol that has already been chosen or passed in
            // through the intent.
            if (selectedSymbol == null) {
                // 应用外部传入的币种选择
                selectedSymbol = it.firstOrNull { s -> s.currency == selectedCurrency }
                if (selectedSymbol != null) {
                    refreshSymbolUi()
                }
            }
        }
        viewModel.createResult.observe(this) {
            cancelLoadingDialog()
            // On success the strategy list opens and this screen closes; on failure only the
            // loading dialog is dismissed.
            if (it) {
                ActivityLauncher.startStrategyListActivity(this)
                finish()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A press outside the focused EditText hides the keyboard and moves focus to the root
        // view; the event is still passed on afterwards.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus as? EditText
            val editText = if (view == null || view.isTouchInside(ev)) {
                null
            } else {
                view
            }
            editText?.let {
                KeyboardUtils.hideInputKeyboard(it.context, it)
                binding.root.requestFocus()
                it.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A loading dialog covers the symbol list request and is dismissed by the symbolList observer.
     */
    override fun requestData() {
        showLoadingDialog()
        viewModel.getArbitrageStrategySymbolList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: UiEvent?) {
        // Wallet and account events refresh the balance right away, while contract and spot ticker
        // events are throttled separately to one price refresh per second each.
        when (event?.msg) {
            "_ui_event_wallet" -> {
                refreshAvailableBalance()
            }

            "_ui_event_aop" -> {
                refreshAvailableBalance()
            }

            "_ui_event_Contract_24h" -> {
                if (System.currentTimeMillis() - lastContractRefreshTime > refreshIntervalMs) {
                    lastContractRefreshTime = System.currentTimeMillis()
                    refreshPrices()
                }
            }

            "_ui_event_spot_24h" -> {
                if (System.currentTimeMillis() - lastSpotRefreshTime > refreshIntervalMs) {
                    lastSpotRefreshTime = System.currentTimeMillis()
                    refreshPrices()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so events keep arriving
        // while the activity is stopped.
        EventBus.getDefault().register(this)

        // 显示「套利指南」弹窗
        if (PreferencesHelper.getBoolean("ARBITRAGE_GUIDE_DIALOG", true)) {
            ArbitrageGuideDialog(this).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Any earlier timer is cancelled first so that repeated resumes never leave two timers
        // updating the countdown.
        countdownTimer?.cancel()
        // The Int.MAX_VALUE millisecond duration keeps the timer ticking once a second for as long
        // as the screen stays visible.
        countdownTimer = object : CountDownTimer(Int.MAX_VALUE.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks before a symbol is chosen do nothing.
                val symbol = selectedSymbol ?: return
                val diffTime = symbol.nextFundingTime.diff(System.currentTimeMillis())
                binding.tvCountdown.text = StringUtil.getCountDownDisplay(diffTime)
            }

            override fun onFinish() {
            }
        }.start()
    }

    override fun onStop() {
        super.onStop()
        // 停止倒计时计时器
        countdownTimer?.cancel()
        countdownTimer = null
    }
}
