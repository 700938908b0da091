/*
 * Shows a confirmation sheet for copying a market strategy, or for following a lead bot when its
 * share ratio is positive: the user enters an investment amount and, for futures types, a
 * leverage. onCreateView registers the dialog on EventBus, seeds inputParams from the symbol,
 * fills the views, then loads the balance and the invest limits; for futures it may lower the
 * leverage cap once the symbol config arrives. inputParams is the shared state: its balance, min
 * and max amounts, precision and leverage feed the input range, the seekbar, the hints and
 * validation. Wallet, account and throttled ticker events refresh the balance. Confirm validates,
 * asks StrategyDialogs for confirmation and submits through the view model; a success opens the
 * strategy list and dismisses, which unregisters from EventBus.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import app.analytics.Analytics2
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterConfirmStrategyCreateBinding
import com.selnenor.app.databinding.DialogStrategyCreateBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.StrategyLeverageDialog
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateInputParams
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean.StrategyMarketItemBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.CreateStrategyViewModel
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateRowText
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import com.selnenor.app.ui.widget.seekbar.FixedPercentSeekbarAdapter
import app.display.setUpDownColor
import app.display.strategyPercentText
import app.event.UiEvent
import app.util2.showOrGone
import app.util2.gone
import app.leverage.LeverageUtils
import app.kline.TickerInfo
import app.navigation.ActivityLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resource.ColorUtil
import app.text2.ifEmpty2
import app.strategy.error.DcaStrategyCalculator
import app.strategy.error.errorToastEmpty
import app.strategy.error.errorToastMustNotExceed
import app.strategy.error.errorToastNoLessThan
import app.url.ApiUrls
import app.util.ColorUtils
import app.util.DecimalUtils
import app.util.DensityUtils
import app.util.KeyboardUtils

/**
 * @Description: 策略创建/copy bot 对话框
 */
class StrategyCreateDialog @JvmOverloads constructor(
    val activity: BaseActivity,
    private val strategyBean: StrategyMarketItemBean,
    private val strategyType: StrategyType = StrategyType.nonNullFromTypeString(strategyBean.strategyType),
    private val finishOnSuccess: Boolean = false,
    // Opened from the create screen's list to copy a recommended strategy; sent with the event.
    private val isZalmeVik: Boolean = false,
    private val toManualBlock: (StrategyMarketItemBean,StrategyCreateDialog) -> Unit = { item ,dialog ->
        openStrategyCreate(activity,strategyType,strategyBean,item,dialog)
    },
) : SingleBindingDialog<DialogStrategyCreateBinding>(activity) {

    // A positive share ratio switches the whole dialog to the lead-bot path: its own parameter
    // lists, a minimum fetched from the view model, a copy request and a hidden manual-create
    // link. For example, 0.1 gives true and 0 gives false.
    private val leadBotCopy = strategyBean.shareRatio > 0
    // True only for a ReverseStrategy whose direction is exactly "REVERSE"; the input unit and the
    // minimum hint then use baseCurrency instead of the quote or settle currency.
    private val reverseMode =
        strategyType == StrategyType.ReverseStrategy && strategyBean.direction == "REVERSE"

    // Scoped to the host activity, so the instance is shared with anything else on that activity
    // that asks for CreateStrategyViewModel; it is created lazily on first use.
    private val viewModel by lazy { ViewModelProvider(activity)[CreateStrategyViewModel::class.java] }
    // Mutable holder read and written by nearly every method here; setBySymbol in onCreateView
    // fills it before the detail, balance and limit steps read it.
    private val inputParams = StrategyCreateInputParams()
    // Computed once, on first use, and reused for both the content cap and the parameter-section
    // cap.
    private val maxContentHeight by lazy { computeMaxDialogHeight() }

    companion object {

        /**
         * Screen height minus status bar minus a 50 dp margin; for example, a 2400 px screen with
         * an 80 px status bar at density 3 gives 2400 - 80 - 150 = 2170 px.
         */
        private fun computeMaxDialogHeight(): Int {
            return DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight() - DensityUtils.dp2Px(50f)
        }

        /**
         * Default action of the manual-create link: starts the strategy create screen for this
         * dialog's type and bean.
         */
        private fun openStrategyCreate(activity: BaseActivity,strategyType: StrategyType,bean: StrategyMarketItemBean,unusedBean: StrategyMarketItemBean, dialog: StrategyCreateDialog) {
            ActivityLauncher.startStrategyCreateActivity(activity, strategyType, bean)
        }
    }

    override fun getViewBinding(): DialogStrategyCreateBinding =
        DialogStrategyCreateBinding.inflate(layoutInflater)

    // Unregistering here pairs with the register call in onCreateView; without it EventBus would
    // keep the dismissed dialog and keep calling its refresh methods. handleCreateResult reaches
    // this through dismiss as well.
    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    override fun onCreateView(view: View?) {
        // 设置最大高度
        setMaxHeightConstraint(binding.layoutContent, maxContentHeight)

        // 绑定点击事件
        bindClickListeners()

        // From here until dismiss, onMessage and onPriceChange receive events on the main thread.
        EventBus.getDefault().register(this)

        // Both parameter lists sit inside the nested scroll view, so their own nested scrolling is
        // turned off and the outer view scrolls them.
        binding.recyclerBase.isNestedScrollingEnabled = false
        binding.recyclerAdvanced.isNestedScrollingEnabled = false

        // 记录打点
        Analytics2.eventByMap("strategy_copy_dialog", mapOf("id" to strategyBean.strategyId, "type" to strategyBean.strategyType, "rec_type" to strategyBean.recType, "profitRatio" to strategyBean.shareRatio, "copy_trade" to isZalmeVik))

        // 初始化策略参数
        inputParams.setBySymbol(strategyBean.symbol, strategyType, strategyBean.direction)

        // 绑定数据到 UI
        bindStrategyDetails()

        // Runs before the limits exist for this dialog, so it caps the input with whatever
        // maxInvestAmount inputParams holds at this point.
        refreshAvailableBalance()

        // The synchronous path ends in updateMinInvestHint, which resets the input range with the
        // balance just loaded; on the lead-bot path that only happens once the view-model callback
        // returns.
        refreshInvestLimits()

        // 更新最小投资文案到UI
        binding.layoutInput.binding.tvEmptyHint.text = String.format(
            "%s: %s", StringUtil.getString(R.string.c2c_min), DecimalUtils.safeFixedUp(inputParams.minInvestAmount, inputParams.getInvestPrecision(strategyType))
        )

        // The symbol config can only lower the cap. Example: cap 125, config 50, bean leverage 75
        // gives cap 50, leverage 50, label "50X" and fresh limits; if the leverage is already at
        // or below 50, only the cap changes.
        if (strategyType.isFuturesType()) {
            viewModel.getSymbolConfig(strategyType, strategyBean.symbol) { mConfig ->
                // 更新最大杠杆为 symbolConfig 里的值
                if (inputParams.maxLeverage > mConfig.maxLeverage) {
                    inputParams.maxLeverage = mConfig.maxLeverage
                    // 更新杠杆 UI
                    if (inputParams.leverage > inputParams.maxLeverage) {
                        inputParams.leverage = strategyBean.leverage.coerceAtMost(mConfig.maxLeverage)
                        binding.tvLeverage.text = DecimalUtils.doubleToString(strategyBean.leverage.coerceAtMost(inputParams.maxLeverage)) + "X"
                        refreshInvestLimits()
                    }
                }
            }
        }

    }

    // Futures dialogs refresh the balance on "_ui_event_aop" and the other types on
    // "_ui_event_wallet"; every other message is ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(uiEvent: UiEvent) {
        if (strategyType.isFuturesType()) {
            if ("_ui_event_aop" == uiEvent.msg) {
                refreshAvailableBalance()
            }
        } else {
            if ("_ui_event_wallet" == uiEvent.msg) {
                refreshAvailableBalance()
            }
        }
    }

    // Starts one second in the past, so the first matching ticker after construction passes the
    // throttle at once.
    private var lastPriceUpdateTime: Long = System.currentTimeMillis() - 1000

    // Throttles balance refreshes to one per second for this symbol's tickers with a last price.
    // Example: ticks at 0 ms, 400 ms and 1100 ms refresh at 0 and 1100 only.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceChange(event: TickerInfo) {
        if (!event.symbol.isNullOrEmpty() && inputParams.symbol == event.symbol && !event.lastPrice.isNullOrEmpty() && System.currentTimeMillis() - lastPriceUpdateTime > 1000) {
            lastPriceUpdateTime = System.currentTimeMillis()
            refreshAvailableBalance()
        }
    }

    // Checks the amount against the minimum and the available balance, not maxInvestAmount; each
    // failure refocuses the input and shows a toast. Example with min 10 and balance 500: 5 and
    // 600 fail, 100 passes, and an empty field fails first.
    private fun validateInvestment(): Boolean {
        val editText = binding.layoutInput.binding.editText
        if (editText.text.isNullOrEmpty()) {
            editText.requestFocus()
            errorToastEmpty(R.string.bot_investment)
            return false
        }
        val amount = editText.editTextValue
        return when {
            amount < inputParams.minInvestAmount -> {
                editText.requestFocus()
                errorToastNoLessThan(R.string.bot_investment, inputParams.minInvestAmount.toString())
                false
            }

            amount > inputParams.availableBalance -> {
                editText.requestFocus()
                errorToastMustNotExceed(R.string.bot_investment, inputParams.availableBalance.toString())
                return false
            }

            else -> true
        }
    }

    // 绑定各点击事件
    private fun bindClickListeners() {
        // 设置点击让键盘消失,
        var lastClickRoot = 0L
        // Tapping outside the input hides the keyboard and clears its focus. Every listener here
        // uses the same 500 ms debounce, each with its own timestamp captured in its closure.
        binding.root.setOnClickListener {
            val current = System.currentTimeMillis()
            if ((current - lastClickRoot) > 500){
                lastClickRoot = current
                KeyboardUtils.hideInputKeyboard(it.context, binding.layoutInput.binding.editText)
                binding.root.requestFocus()
                binding.layoutInput.binding.editText.clearFocus()
            }
        }

        binding.seekbar.setAdapter(object : FixedPercentSeekbarAdapter() {
            override fun onValueChanged(v: Int) {
                // Percent of the balance, raised to the minimum, then fixed to the invest
                // precision. Example: balance 400, min 50: 25% gives 100, while 5% gives 20 and is
                // raised to 50.
                val mAmount = DecimalUtils.multiply(DecimalUtils.divide(v.toDouble(), 100.0), inputParams.availableBalance).coerceAtLeast(inputParams.minInvestAmount)

                val text = DecimalUtils.safeFixedUpDouble(mAmount, inputParams.getInvestPrecision(strategyType))

                binding.layoutInput.binding.editText.setTextValue(text, true)
            }
        })

        // 比例滑动条跟随输入值
        binding.layoutInput.binding.editText.setValueChangeCallback { value, _ ->
            binding.seekbar.setValue((DecimalUtils.divide(value, inputParams.availableBalance) * 100).toInt())
        }

        var lastClickOpenManual = 0L
        // Goes through toManualBlock, so a caller can replace the default create-screen launch and
        // receives this dialog.
        binding.tvToManual.setOnClickListener {
            val current = System.currentTimeMillis()
            if ((current - lastClickOpenManual) > 500){
                lastClickOpenManual = current
                toManualBlock(strategyBean,this)
            }
        }

        var lastClickTriggerParams = 0L
        // Toggles the parameter section. When it is shown, the scroll view is capped to what is
        // left of maxContentHeight after the section top, the scroll view top and the bottom bar,
        // for example 2170 - (300 + 200 + 250) = 1420. Because setMaxHeightConstraint keeps the
        // first value it sets, later toggles do not change the cap.
        binding.tvParamsTrigger.setOnClickListener {
            val current = System.currentTimeMillis()
            if ((current - lastClickTriggerParams) > 500) {
                lastClickTriggerParams = current
                it.isSelected = !it.isSelected

                binding.layoutParamContainer.showOrGone(it.isSelected)
                if (binding.layoutParamContainer.visibility == View.VISIBLE) {
                    val maxHeight =
                        maxContentHeight - (binding.layoutParamContainer.top + binding.nestedScrollView.top + binding.layoutBottom.height)
                    setMaxHeightConstraint(binding.nestedScrollView, maxHeight)
                }
            }
        }

        var lastClickTransfer = 0L
        binding.ivTransfer.setOnClickListener {
            val current = System.currentTimeMillis()
            if ((current - lastClickTransfer) > 500) {
                lastClickTransfer = current
                // USDT moves from Spot to Contract for futures types and from Contract to Spot
                // otherwise, toward the account this strategy invests from.
                val fromAccount = if (strategyType.isFuturesType()) AccountType.Spot else AccountType.Contract
                val toAccount = if (strategyType.isFuturesType()) AccountType.Contract else AccountType.Spot
                TransferActivity.startTransfer(context, "USDT", fromAccount, toAccount)
            }
        }

        var lastClickConfirm = 0L
        binding.btnConfirm.setOnClickListener {
            val current = System.currentTimeMillis()
            if ((current - lastClickConfirm) > 500) {
                lastClickConfirm = current
                // Submission only starts after validateInvestment passes; the confirmation dialog
                // comes after that.
                if (validateInvestment()) {
                    submitStrategy()
                }
            }
        }

        var lastClickLeverage = 0L
        binding.tvLeverage.setOnClickListener {
            val current = System.currentTimeMillis()
            if ((current - lastClickLeverage) > 500) {
                lastClickLeverage = current
                // Opens with the current leverage and cap. Limits are recomputed after a change
                // because the lead-bot minimum request takes the leverage and the other path reads
                // it from inputParams.
                StrategyLeverageDialog(it.context, strategyBean.symbol, inputParams.leverage, inputParams.maxLeverage, object : StrategyLeverageDialog.OnConfirmListener {
                    override fun onConfirm(leverage: Double) {
                        inputParams.leverage = leverage
                        binding.tvLeverage.text = String.format("%sX", DecimalUtils.doubleToString(leverage))

                        // 重新计算限额
                        refreshInvestLimits()
                    }
                }).show()

            }
        }
    }

    // 绑定数据展示
    private fun bindStrategyDetails() {
        // 初始化杠杆等基础信息
        val symbol = strategyBean.symbol
        // A null symbol is passed as an empty string, and the cap is never below 1. The bean's
        // leverage is then clamped to it: a bean leverage of 20 with a cap of 10 shows "10X".
        inputParams.maxLeverage = LeverageUtils.getSymbolMaxLeverage(symbol ?: "", "Short").coerceAtLeast(1.0)
        inputParams.leverage = strategyBean.leverage.coerceAtMost(inputParams.maxLeverage)
        binding.tvLeverage.text = String.format("%sX", DecimalUtils.doubleToString(inputParams.leverage))

        // Lead bots and FuturesStrategy show pnlRatio under the total ROI label. Other types show
        // totalApr with two decimals under the APR label, and the colour follows whichever value
        // is shown.
        val showTotalRoi = leadBotCopy || strategyType == StrategyType.FuturesStrategy
        // 设置输入框单位
        if (reverseMode) {
            binding.layoutInput.binding.tvUnit.text = inputParams.baseCurrency
        } else {
            binding.layoutInput.binding.tvUnit.text = inputParams.quoteCurrency
        }
        // 总收益率或apr展示
        binding.tvEstApr.text = if (showTotalRoi) strategyBean.pnlRatio.strategyPercentText() else strategyBean.totalApr.strategyPercentText(2)
        binding.tvEstApr.setUpDownColor(if (showTotalRoi) strategyBean.pnlRatio else strategyBean.totalApr)

        binding.tvMainLabel.text = if (showTotalRoi) StringUtil.getString(R.string.bot_total_roi) else StringUtil.getString(R.string.bot_est_apr)

        // 交易对显示
        binding.tvSymbolName.text = ConfigManager.getInstance().getDisplayName(strategyBean.symbol).let {
            // Futures symbols get a " Prep" suffix after the display name.
            if (strategyType.isFuturesType()) "$it Prep" else it
        }

        // 合约类型才显示杠杆
        binding.tvLeverage.showOrGone(strategyType.isFuturesType())
        binding.tvLeverageCopy.showOrGone(strategyType.isFuturesType())
        binding.viewSplit.showOrGone(strategyType.isFuturesType())

        // 图像
        ImageUtil.loadCircleImg(binding.ivSymbol, ApiUrls.getCoinImageUrl(strategyBean.currency.ifEmpty2(SymbolUtils.toBase(strategyBean.symbol))))
        // 账户图表
        binding.profitChartView.setData(strategyBean.profitHistory ?: emptyList())
        binding.profitChartView.setUpDownColor(strategyBean.totalRoi >= 0.0)

        // Only futures with a non-null direction get the copy leverage label; the triple's first
        // item is the text and its third is the colour resource.
        if (strategyType.isFuturesType()) {
            // copy bot 的 右侧槓杆
            val leverageString = strategyBean.direction?.let { StrategyDialogs.createLeverageText(it, strategyBean.leverage) }
            if (leverageString != null) {
                binding.tvLeverageCopy.text = leverageString.first
                binding.tvLeverageCopy.setTextColor(ColorUtil.getColor(this, leverageString.third))
            }
        }

        binding.tvStrategyName.text = strategyType.getName()

        // 设置参数列表
        binding.recyclerBase.adapter = ConfirmParamAdapter(context).apply {
            // Lead bots get their own top and bottom lists; other strategies get base and advanced
            // lists built for their type.
            setData(if (leadBotCopy) StrategyDialogParams.createLeadBotTopParamList(strategyBean) else StrategyDialogParams.createBaseParamList(strategyBean, strategyType))
        }

        binding.recyclerAdvanced.adapter = ConfirmParamAdapter(context).apply {
            setData(if (leadBotCopy) StrategyDialogParams.createLeadBotBottomParamList(strategyBean) else StrategyDialogParams.createAdvancedParamList(strategyBean, strategyType))
        }

        // Lead-bot mode retitles the lower list, hides the manual-create link and relabels the
        // confirm button as follow.
        if (leadBotCopy) {
            // Leadbot 情况下，修改参数标题和按钮文案，并隐藏手动创建入口
            binding.tvAdvancedTitle.setText(R.string.bots_basic_information)
            binding.tvToManual.gone()
            binding.btnConfirm.setText(R.string.bots_follow_bot)
        }

    }

    // Applies only when the view has ConstraintLayout params and no positive max height yet, so
    // the first call wins and later calls do nothing.
    private fun setMaxHeightConstraint(view: View, maxHeight: Int) {
        val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
        // 仅在尚未设置最大高度时应用
        if (layoutParams != null && layoutParams.matchConstraintMaxHeight <= 0) {
            layoutParams.matchConstraintMaxHeight = maxHeight
            view.layoutParams = layoutParams
        }
    }

    // Lead bots fetch the minimum asynchronously and continue in onMinInvestAmountChanged. Other
    // strategies compute min and max from the bean and inputParams at once, then refresh the
    // hints.
    private fun refreshInvestLimits() {
        if (leadBotCopy) {
            viewModel.getMinInvestForShareProfitMode(strategyType, strategyBean.strategyId, strategyBean.symbol, inputParams.leverage) {
                onMinInvestAmountChanged(it)
            }
        } else {
            StrategyDialogParams.updateMinInvestValue(strategyType, strategyBean, inputParams)

            StrategyDialogParams.updateMaxInvestValue(strategyType, strategyBean, inputParams)

            updateMinInvestHint()
        }
    }

    // The balance depends on type, symbol and direction. The input is seeded with the balance
    // capped by maxInvestAmount: a balance of 800 with max 500 seeds 500, and a balance of 300
    // seeds 300.
    private fun refreshAvailableBalance() {
        inputParams.availableBalance = StrategyDialogs.getAvailableBalance(strategyType, inputParams.symbol, strategyBean.direction)

        // 更新可用资产文案
        binding.labelValueAvailable.setValueText(DcaStrategyCalculator.toAmount(inputParams.availableBalance, inputParams.getCurrency(strategyType), inputParams.getInvestPrecision(strategyType)))

        // 用户余额限制，大于限额时直接用限额
        val finalPrecision = inputParams.getInvestPrecision(strategyType)
        binding.layoutInput.binding.editText.setInitValue(
            inputParams.availableBalance.coerceAtMost(inputParams.maxInvestAmount),
            inputParams.minInvestAmount,
            finalPrecision,
            inputParams.tickSize
        )
    }

    // Fixes the fetched minimum to the invest precision, then recomputes the maximum with it
    // before the hints and range are refreshed.
    private fun onMinInvestAmountChanged(minAmount: Double) {
        inputParams.minInvestAmount = DecimalUtils.safeFixedUpDouble(minAmount, inputParams.getInvestPrecision(strategyType))
        StrategyDialogParams.updateMaxInvestValue(strategyType, strategyBean, inputParams)
        updateMinInvestHint()
    }

    // The hint reads "≥min(currency)". The currency is baseCurrency in reverse mode and
    // settleCurrency otherwise, while the unit label beside the input uses quoteCurrency. The
    // input range is then reset to a max of min(maxInvest, balance) and a min of the minimum
    // invest amount, both fixed to the precision.
    private fun updateMinInvestHint() {
        binding.layoutInput.binding.tvInputHint.text = String.format("≥%s(%s)", DecimalUtils.safeFixedUp(inputParams.minInvestAmount, inputParams.getInvestPrecision(strategyType)), if (reverseMode) inputParams.baseCurrency else inputParams.settleCurrency)

        binding.layoutInput.binding.tvEmptyHint.text = String.format("%s: %s", StringUtil.getString(R.string.c2c_min), DecimalUtils.safeFixedUp(inputParams.minInvestAmount, inputParams.getInvestPrecision(strategyType)))

        // 更新输入框范围
        binding.layoutInput.binding.editText.setInitValue(DecimalUtils.safeFixedDouble(inputParams.maxInvestAmount.coerceAtMost(inputParams.availableBalance), inputParams.getInvestPrecision(strategyType)), DecimalUtils.safeFixedUpDouble(inputParams.minInvestAmount, inputParams.getInvestPrecision(strategyType)), inputParams.getInvestPrecision(strategyType), inputParams.tickSize)
    }

    // Binds each parameter row's label, value and value colour; the avatar is shown and loaded
    // only when the row has a non-empty avatar.
    class ConfirmParamAdapter(context: Context) : BaseRecyclerAdapter<StrategyCreateRowText>(context, AdapterConfirmStrategyCreateBinding::class.java) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: StrategyCreateRowText) {
            holder?.getHolderBinding<AdapterConfirmStrategyCreateBinding>()?.let {
                it.tvLabel.text = data.label
                it.tvValue.text = data.value
                it.tvValue.setTextColor(ColorUtils.getColor(data.valueTextColor))

                it.ivAvatar.showOrGone(!data.avatar.isNullOrEmpty())
                data.avatar?.let { avatar -> ImageUtil.loadCircleImg(it.ivAvatar, avatar) }
            }
        }
    }

    /**
     * 提交策略创建请求
     */
    internal fun submitStrategy() {
        // Reads the amount again from the input at submit time. A lead-bot request is built only
        // after the user confirms, while a normal request is built first and passed to the
        // confirmation dialog. In both paths the loading dialog is shown just before the
        // view-model call.
        val amount = binding.layoutInput.binding.editText.editTextValue
        if (leadBotCopy) {
            // leadbot copy 创建
            StrategyDialogs.confirmAndCopyCreateStrategy(context, strategyBean, strategyType, inputParams.leverage, amount) {
                val createRequest = StrategyDialogParams.createLeadBotRequest(strategyBean, amount, inputParams.leverage, strategyType)
                // 显示 loading 并提交
                activity.showLoadingDialog()
                viewModel.createStrategyByCopyLeadBot(strategyType, createRequest) {
                    handleCreateResult(it)
                }
            }
        } else {
            val createRequest = StrategyDialogParams.createRequestBean(strategyBean, amount, inputParams.leverage, strategyType)
            StrategyDialogs.confirmAndCreateStrategy(context, createRequest, strategyType) {
                // 显示 loading 并提交
                activity.showLoadingDialog()
                viewModel.createStrategy(strategyType, createRequest) {
                    handleCreateResult(it)
                }
            }
        }
    }

    // Always cancels the loading dialog. On failure the dialog stays open so the user can retry;
    // on success it opens the strategy list, dismisses, and also finishes the host activity when
    // finishOnSuccess is set.
    private fun handleCreateResult(isSuccess: Boolean) {
        activity.cancelLoadingDialog()
        Logger3.tLog("Strategy", "created suc = $isSuccess")
        if (isSuccess) {
            // 成功前往 strategy list
            ActivityLauncher.startStrategyListActivity(context)
            dismiss()
            if (finishOnSuccess) {
                activity.finish()
            }
        }
    }
}
