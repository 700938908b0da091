/*
 * Runs a screen that converts an amount of one currency into another inside a spot or contract
 * account. onCreate passes the intent extras to the view model, inflates the binding, wires the
 * views and subscribes to the view model's LiveData. Config changes rebuild the currency views and
 * clear both fields, and each quote change fills the field opposite the edited one. Text watchers
 * ask for a new quote from whichever amount field has focus. canConvert enables the confirm button
 * only while the quote matches the typed amount and has not expired. Contract accounts also poll
 * the balance every second through handler4 until the activity is destroyed.
 */
package com.selnenor.app.ui.trade.convert

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.ActivityConvertBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.ConvertManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.trade.buycrypto.SubAccountWarnDialog
import com.selnenor.app.ui.trade.convert.model.ConvertInputModel
import com.selnenor.app.ui.widget.dialog.CommonConfirmDialog
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import app.analytics.Analytics2
import convert.toModel
import app.util.currency.CurrencyUtils
import app.util.DecimalUtils
import app.event.UiEvent
import app.convert.dialog.ConvertFaqDialog
import app.text.NumberFormatter
import app.funds.FundsManager
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import app.log.Toast2
import app.resource.setVisibleOrGone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class ConvertActivity : BaseActivity() {

    /**
     * Assigned in onCreate only after initFromIntent has run, so any view access before that point
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: ActivityConvertBinding
    @JvmField
    val viewModel = ConvertViewModel(this)
    @JvmField
    val handler4 = Handler(Looper.getMainLooper())

    // 监听软键盘变化
    fun setupKeyboardListener() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which triggers a layout pass
        // and changes the visible frame that updateRangeText measures.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Runs on every layout pass, and runCatching stops an exception from one of these frequent
        // calls from escaping the layout.
        findViewById<View>(android.R.id.content).viewTreeObserver.addOnGlobalLayoutListener {
            // 软键盘显示与隐藏会频繁多次调用这里!
            runCatching {
                updateRangeText()
            }
        }
    }

    fun refreshQuotation(immediate: Boolean) {
        // Focus decides the quote direction, and the default is ConvertFrom when neither field has
        // focus.
        val model =
            if (mViewBinding.edtToAmount.hasFocus()) ConvertInputModel.ConvertTo else ConvertInputModel.ConvertFrom
        val edtFromAmount = mViewBinding.edtFromAmount.text?.toString() ?: ""
        val edtToAmount = mViewBinding.edtToAmount.text?.toString() ?: ""
        // The text watchers pass immediate = false and the refreshData observer passes true.
        viewModel.refreshQuotation(model, edtFromAmount, edtToAmount, immediate)
    }

    fun showAvailableBalance(balance: Double) {
        // Leaves the balance views unchanged until a config has arrived.
        val config = viewModel.configState.value ?: return
        val precision = CurrencyUtils.getAssetDisplayPrecision(config.fromCurrency)
        val balanceText = NumberFormatter.of(balance)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
        mViewBinding.tvAvailableBalance.text = balanceText
        mViewBinding.tvAvailableSymbol.text = CurrencyUtils.getDisplayName(config.fromCurrency)
    }

    // 更新最小/最大金额
    fun updateRangeText() {
        // Without a config the keyboard accessory bar is hidden and nothing else changes.
        val configData = viewModel.configState.value
        if (configData == null) {
            mViewBinding.layoutInputSoft.visibility = View.GONE
            return
        }

        // 判断是汇出汇入状态
        val isFromFocus = mViewBinding.edtToAmount.hasFocus()

        val fromCurrency = configData.fromCurrency
        val precision = CurrencyUtils.getAssetDisplayPrecision(if (isFromFocus) configData.toCurrency else fromCurrency)
        val minLimit = if (isFromFocus) configData.reverseMinLimit else configData.minLimit
        val maxLimit = if (isFromFocus) configData.reverseMaxLimit else configData.maxLimit
        val min = NumberFormatter.of(minLimit)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
        val max = NumberFormatter.of(maxLimit)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
        mViewBinding.tvAmountRange.text = String.format("%s~%s", min, max)

        // The max shortcut is shown only for the from side because fillMaxAmount always writes
        // into the from field.
        mViewBinding.tvAmountMax.setVisibleOrGone { !isFromFocus }

        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect) // 获取可视区域
        val screenHeight = rootView.height         // 获取根视图高度
        // With a root height of 2000, a frame top of 80 and a frame bottom of 1200, the result is
        // 720, which is above 300 (15%), so the bar is shown. A frame bottom of 1920 gives 0, so
        // the bar is hidden.
        val keyboardHeight = screenHeight - rect.bottom - rect.top // 键盘高度
        val isKeyboardVisible = keyboardHeight > screenHeight * 0.15 // 超过屏幕高度 15% 视为键盘可见
        mViewBinding.layoutInputSoft.setVisibleOrGone { isKeyboardVisible }
    }

    fun startBalanceRefresh() {
        // The task checks again before and after each refresh because the activity can start
        // finishing between two posts.
        if (isDestroyed || isFinishing) return
        val task = object : Runnable {
            override fun run() {
                if (isDestroyed || isFinishing) return

                try {
                    // Exceptions are printed and swallowed so that one failed refresh does not
                    // stop the loop.
                    viewModel.refreshAvailable()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isDestroyed || isFinishing) return

                // The task reschedules itself every 1000 ms and stops only at the lifecycle guards
                // or when onDestroy clears the handler.
                handler4.postDelayed(this, 1000)
            }
        }
        handler4.post(task)
    }

    fun updateConfirmButton() {
        // canConvert also shows or hides tvFromError as a side effect, so calling this method
        // updates the error label too.
        mViewBinding.btnConvertBottom.isEnabled = canConvert()
    }

    fun checkMaxLimit(input: String, et: EditText, isTo: Boolean): Boolean {
        // Only a field being typed into gets clamped, so text written into an unfocused field is
        // returned unchanged.
        if (!et.hasFocus()) return false
        val config = viewModel.configState.value ?: return false
        val currency = if (isTo) config.toCurrency else config.fromCurrency
        val maxLimit = if (isTo) config.reverseMaxLimit else config.maxLimit
        val value = input.safeDouble()
        val precision = CurrencyUtils.getAssetDisplayPrecision(currency)
        // Example: with maxLimit 5000, typing 6000 replaces the text with 5000 and returns true.
        // setText fires the field's watcher again with 5000, which passes this check and requests
        // the quote.
        if (value > maxLimit) {
            et.setText(
                NumberFormatter.of(maxLimit)
                    .precision(precision)
                    .removeEndZeros()
                    .toPlainString()
            )
            runCatching {
                // Moves the caret to the end; runCatching keeps a selection failure from breaking
                // input.
                et.setSelection(et.text.length)
            }
            return true
        }
        return false
    }

    fun updateRateVisibility() {
        val isInputFocus = mViewBinding.edtFromAmount.hasFocus()
                || mViewBinding.edtToAmount.hasFocus()
        val hasQuotation = viewModel.quotationState.value?.quotation != null
        val hasConversionPair = viewModel.configState.value != null
        // 一切就绪后才显示: 第一是有汇率配置 && (有焦点 || 有汇率)
        mViewBinding.layoutRate.setVisibleOrGone {
            (hasConversionPair && (isInputFocus || hasQuotation))
        }
    }

    // -----------------------------------------------------------------
    // ---------------------- 开始兑换流程 ---------------------------

    fun confirmConvert() {
        // On success this saves the pair for the account type and clears the from field. It then
        // opens the success screen with the result model and the auto-process flag. data!! throws
        // if the callback passes null.
        viewModel.onClickConfirm(this, { data, isAutoProcess ->
            ConvertManager.saveSuccessParis(data!!.fromCurrency, data.toCurrency, viewModel.accountType)
            mViewBinding.edtFromAmount.setText("")
            val intent = Intent(mContext, ConvertSuccessActivity::class.java)
                .putExtra("currency_convert_result", data.toModel())
                .putExtra("currency_convert_auto", isAutoProcess)
            startActivity(intent)
        }, { e ->
            showError(e)
        })
    }

    //---------------------------- UI初始化与更新 ---------------------------

    fun updateConfigUi() {
        // Returns early when there is no config. Each call rebuilds every config-dependent view
        // and empties both amount fields, which discards any amount typed before a pair change.
        val config = viewModel.configState.value ?: return
        val isContract = viewModel.accountType == AccountType.Contract
        Glide.with(this).load(CurrencyUtils.getIconUrl(config.fromCurrency))
            .into(mViewBinding.ivFromCurrency)
        Glide.with(this).load(CurrencyUtils.getIconUrl(config.toCurrency))
            .into(mViewBinding.ivToCurrency)
        mViewBinding.tvFromCurrency.text = CurrencyUtils.getDisplayName(config.fromCurrency)
        mViewBinding.tvToCurrency.text = CurrencyUtils.getDisplayName(config.toCurrency)
        val precision = CurrencyUtils.getAssetDisplayPrecision(config.fromCurrency)
        val min = NumberFormatter.of(config.minLimit)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
        val max = NumberFormatter.of(config.maxLimit)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString()
        showAvailableBalance(config.availableBalance)
        mViewBinding.edtFromAmount.hint = String.format("%s-%s", min, max)
        mViewBinding.edtFromAmount.setText("")
        // When the pair has no reverse config the to field is disabled, so only from-side input
        // can request quotes.
        if (config.hasReverseConfig) {
            mViewBinding.edtToAmount.isEnabled = true
            val precision = CurrencyUtils.getAssetDisplayPrecision(config.toCurrency)
            val min = NumberFormatter.of(config.reverseMinLimit)
                .precision(precision)
                .comma3Style()
                .removeEndZeros()
                .toPlainString()
            val max = NumberFormatter.of(config.reverseMaxLimit)
                .precision(precision)
                .comma3Style()
                .removeEndZeros()
                .toPlainString()
            mViewBinding.edtToAmount.hint = String.format("%s~%s", min, max)
        } else {
            mViewBinding.edtToAmount.isEnabled = false
            mViewBinding.edtToAmount.hint = "0"
        }
        mViewBinding.edtToAmount.setText("")

        // 显示Contract模式的提示
        if (isContract) {
            mViewBinding.layoutWarnTips.visibility = View.VISIBLE
            mViewBinding.tvWarnTip.text = getString(R.string.UsdGuideConvert)
            // 转出币种是否有合约体验金
            mViewBinding.layoutBonusWarn.setVisibleOrGone {
                // The bonus warning appears only when FundsManager reports a positive bonus for
                // the source currency.
                FundsManager.getInstance().getBonusRv(config.fromCurrency) > 0
            }
        } else {
            mViewBinding.layoutBonusWarn.visibility = View.GONE
            mViewBinding.layoutWarnTips.visibility = View.GONE
        }
    }

    fun fillMaxAmount() {
        // 自动切换到"转出"状态
        if (!mViewBinding.edtFromAmount.hasFocus())
            // Focus moves first because the from watcher ignores changes while the to field has
            // focus.
            mViewBinding.edtFromAmount.requestFocus()

        Analytics2.event("app_assets_button_click", listOf("convert", "all"))
        val amountStr = viewModel.calculateMaxConvertAvailable()
        mViewBinding.edtFromAmount.setText(amountStr)
        // Puts the caret after the filled amount.
        mViewBinding.edtFromAmount.setSelection(amountStr.length)
    }

    fun updateQuotePrice() {
        val config = viewModel.configState.value ?: return
        val quotationDetail = viewModel.quotationState.value
        val quotation = quotationDetail?.quotation
        val fromPairUnit = CurrencyUtils.getDisplayName(config.fromCurrency)
        val toPairUnit = CurrencyUtils.getDisplayName(config.toCurrency)

        // Without a quote the rate shows "--" and the field opposite the focused one is cleared.
        // That field has no focus, so its watcher returns and no new quote request starts.
        if (quotation == null) {
            // 重置汇率
            mViewBinding.tvQuotePrice.text = "1 $fromPairUnit ≈ -- $toPairUnit"
            // 清空另一侧数值
            if (mViewBinding.edtToAmount.hasFocus()) {
                mViewBinding.edtFromAmount.setText("")
            } else {
                mViewBinding.edtToAmount.setText("")
            }
            mViewBinding.quoteLoadingView.visibility = View.GONE
            updateRateVisibility()
            // This return skips updateConfirmButton at the end of the method.
            return
        } else {
            val args = quotation.quoteArgs
            mViewBinding.tvQuotePrice.text = "1 $fromPairUnit ≈ ${args.price} $toPairUnit"
            // If focus has not moved since the request, the field written below is the unfocused
            // one, so its watcher returns early instead of requesting another quote.
            val model = quotationDetail?.inputValue?.model
            // 转入为主, 更新from值. 否则更新to值.
            if (model == ConvertInputModel.ConvertTo) {
                mViewBinding.edtFromAmount.apply {
                    setText(viewModel.getAmountRv(args.origin, config.fromCurrency).removeExtraZeroAtEnd())
                    runCatching {
                        // The caret moves to the end only when the written field has focus and is
                        // not empty.
                        if (this.hasFocus() && !text.isNullOrEmpty()) {
                            setSelection(text?.length ?: 0)
                        }
                    }
                }
            } else {
                mViewBinding.edtToAmount.apply {
                    setText(args.proceeds.removeExtraZeroAtEnd())
                    runCatching {
                        if (this.hasFocus() && !text.isNullOrEmpty()) {
                            setSelection(text?.length ?: 0)
                        }
                    }
                }
            }

            mViewBinding.quoteLoadingView.visibility = View.VISIBLE

            // 汇率更新后, 刷新汇率栏显示
            updateRateVisibility()

            // 更新报价流程动画
            val newValue = args.expireAt
            // Example: an expireAt 10000 ms ahead starts a 10000 ms countdown. An expireAt already
            // passed gives duration <= 0 and shows the loading animation instead.
            val duration = newValue - System.currentTimeMillis()
            if (duration <= 0) {
                mViewBinding.quoteLoadingView.startLoading()
            } else {
                mViewBinding.quoteLoadingView.startCountdown(duration)
            }
        }

        // Re-evaluated here because a new quote can change whether its origin matches the typed
        // amount.
        updateConfirmButton()
    }

    fun showError(error: SelnenorException) {
        // Error codes of zero or below only show the error message as a toast.
        if (error.errorCode <= 0) {
            Toast2.error(error.errorMsg)
            return
        }

        // Positive error codes show a fixed cancellation dialog with no cancel button and the
        // close control disabled. The error's own message does not appear in this dialog.
        CommonConfirmDialog.Builder(this)
            .setTitle(getString(R.string.convert_order_cancel))
            .setTitleGravity(Gravity.START)
            .setMessage(getString(R.string.convert_order_cancel_tips))
            .setMessageGravity(Gravity.START)
            .hideCancelBtn()
            .setBtnCloseEnable(false)
            .build()
            .show()
    }

    fun bindTextWatchers() {
        // Each watcher acts only while its own field has focus, so text written into the other
        // field does not start a quote loop.
        object : DecimalInputWatcher(mViewBinding.edtFromAmount) {
            override fun afterTextChanged(s: Editable) {
                if (mViewBinding.edtToAmount.hasFocus()) {
                    return // only when from has focus
                }
                val input = s.toString()
                // 逻辑1: 最大报价逻辑 (有回调同时会更新报价!)
                if (checkMaxLimit(input, mViewBinding.edtFromAmount, false)) {
                    return
                } else {
                    if (s.isEmpty()) {
                        // Empty input stops the countdown animation, and the empty string is still
                        // sent as a quote request.
                        mViewBinding.quoteLoadingView.cancelAnimations()
                    }
                    refreshQuotation(immediate = false)
                    updateConfirmButton()
                }
            }
        }.also {
            mViewBinding.edtFromAmount.addTextChangedListener(it)
        }
        object : DecimalInputWatcher(mViewBinding.edtToAmount) {
            override fun afterTextChanged(s: Editable) {
                if (mViewBinding.edtToAmount.hasFocus().not()) {
                    return // only when to has focus
                }
                val input = s.toString()
                // 逻辑1: 最大报价逻辑 (有回调同时会更新报价!)
                if (checkMaxLimit(input, mViewBinding.edtToAmount, true)) {
                    return
                } else {
                    if (s.isEmpty()) {
                        mViewBinding.quoteLoadingView.cancelAnimations()
                    }
                    refreshQuotation(immediate = false)
                    updateConfirmButton()
                }
            }
        }.also {
            mViewBinding.edtToAmount.addTextChangedListener(it)
        }

        // 逻辑2: 交互逻辑
        mViewBinding.edtFromAmount.setOnFocusChangeListener { _, hasFocus : Boolean ->
            updateRateVisibility()
            updateRangeText()
        }
        mViewBinding.edtToAmount.setOnFocusChangeListener { _, hasFocus : Boolean ->
            updateRateVisibility()
            updateRangeText()
        }
    }

    // ---------------------------------- INIT ----------------------------------------

    private fun initFromIntent(intent: Intent) {
        // input from away
        val convertCurrency = intent.getStringExtra("convert_currency")
        // Read here but never written by start() in this class.
        val fromCurrency = intent.getStringExtra("convert_from_currency")
        val toCurrency = intent.getStringExtra("convert_to_currency")
        // An absent or unmatched name falls back to Spot, and the !! below throws if fromName
        // returns null.
        val accountType = AccountType.fromName(
            intent.getStringExtra("accountType"),
            AccountType.Spot
        )

        // 页面初始化
        if (convertCurrency.isNullOrEmpty()) {
            viewModel.initConfig(fromCurrency, toCurrency, accountType!!)
        } else {
            viewModel.initConfig(convertCurrency, accountType!!)
        }

        // Only contract accounts start the one-second balance polling.
        if (accountType == AccountType.Contract) {
            startBalanceRefresh()
        }
    }

    private fun bindClickListeners() {
        mViewBinding.topbar.rightImageView.onClick {
            Analytics2.event("app_assets_button_click", listOf("convert", "convert_history"))
            ConvertHistoryActivity.start(mContext)
        }
        mViewBinding.topbar.rightImageView2.onClick {
            ConvertFaqDialog(this).show()
        }
        mViewBinding.layoutFromCurrency.onClick {
            viewModel.showCurrencySelectDialog(mContext, true)
        }
        mViewBinding.layoutToCurrency.onClick {
            viewModel.showCurrencySelectDialog(mContext, false)
        }
        // The empty handler makes the bar clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        mViewBinding.layoutInputSoft.onClick { }
        mViewBinding.layoutOneClickBuy.onClick {
            // Sub-accounts get a warning dialog instead of the one-click buy screen.
            if (UserManager.getInstance().userInfo.isMainAccount) {
                OneClickBuyCryptoActivity.start(mContext)
            } else {
                SubAccountWarnDialog(mContext, 7).show()
            }
        }
        mViewBinding.btnMax.onClick {
            fillMaxAmount()
        }
        mViewBinding.tvAmountMax.onClick {
            fillMaxAmount()
        }
        // Disabled until updateConfirmButton finds that canConvert passes.
        mViewBinding.btnConvertBottom.isEnabled = false
        mViewBinding.btnConvertBottom.onClick {
            confirmConvert()
        }
        mViewBinding.ivAdd.onClick {
            viewModel.showAddDialog(this)
        }
    }

    private fun initViews() {
        mViewBinding.quoteLoadingView.setColor(
            getColor(R.color.text_h5),
            getColor(R.color.text_h1),
        )
        mViewBinding.quoteLoadingView.setStrokeWidth(1.5f)
        mViewBinding.tvAvailableTitle.text = String.format("%s: ", getString(R.string.assetsAvailable))
        mViewBinding.tvAccountType.text =
            if (viewModel.accountType == AccountType.Contract) {
                getString(R.string.InformationConccount)
            } else {
                getString(R.string.SpotAccount)
            }

        bindTextWatchers()

        // A failure while setting up the keyboard listener is swallowed so the rest of
        // initialization still runs.
        runCatching {
            setupKeyboardListener()
        }
    }

    /**
     * 数据监听
     */
    fun observeStates() {
        // The result of canConvert is ignored here, so only the error label refreshes and the
        // button state is left as it was.
        keyboardState.observe(this) {
            canConvert()
        }
        viewModel.configState.observe(this) {
            updateConfigUi()
        }
        viewModel.quotationState.observe(this) {
            updateQuotePrice()
        }
        viewModel.refreshData.observe(this) {
            // A refreshData signal requests a quote immediately, unlike the text watchers.
            refreshQuotation(immediate = true)
        }
        viewModel.clearToFocusState.observe(this) {
            // 清除 to 输入框焦点
            mViewBinding.edtToAmount.clearFocus()
        }
        viewModel.loadingState.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                cancelLoadingDialog()
            }
        }
        viewModel.balanceChangeState.observe(this) {
            showAvailableBalance(it)
            updateConfirmButton()
        }
    }

    /**
     * The error label is hidden first and shown again only by a failing rule, so an empty field
     * returns false with no message. A config is also required, and the check returns false
     * without one.
     */
    private fun canConvert(): Boolean {
        // from hint
        mViewBinding.tvFromError.visibility = View.GONE
        // 逻辑1: 检查张数是否合理
        val configData = viewModel.configState.value ?: return false
        val fromAmountStr = mViewBinding.edtFromAmount.text?.toString()
        if (fromAmountStr.isNullOrEmpty()) return false
        val fromAmount = DecimalUtils.parseDoubleSafe(fromAmountStr)
        // 是否余额不足: 给出提示
        if (fromAmount > configData.availableBalance || configData.availableBalance < configData.minLimit) {
            mViewBinding.tvFromError.visibility = View.VISIBLE
            mViewBinding.tvFromError.text = getString(R.string.convert_insufficient_asset)
            return false
        }

        // 是否在可买的范围区间内
        if (fromAmount < configData.minLimit) {
            mViewBinding.tvFromError.visibility = View.VISIBLE
            mViewBinding.tvFromError.text = getString(R.string.convert_less_than_min)
            return false
        } else if (fromAmount > configData.maxLimit * 1.1) {
            mViewBinding.tvFromError.visibility = View.VISIBLE
            mViewBinding.tvFromError.text = getString(R.string.convert_greater_than_max)
            return false
        }

        // 逻辑3: 检查报价对象值是否有效
        val confirmData = viewModel.quotationState.value
        val currentQuotation = confirmData?.quotation
        if (currentQuotation == null) return false
        // The typed amount is scaled per currency so it can be compared with the quote's origin. A
        // quote made for an earlier amount, or one already expired, keeps the button disabled.
        val correctFrom = CurrencyUtils.rawValueToScaleValue(configData.fromCurrency, fromAmount)
        return currentQuotation.quoteArgs.origin == correctFrom
                && currentQuotation.quoteArgs.expireAt > System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Runs before the binding is inflated. It only touches the view model and posts the
        // refresh task, and that task cannot run before onCreate returns on the main thread.
        initFromIntent(intent)
        mViewBinding = ActivityConvertBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initViews()
        bindClickListeners()
        observeStates()
        // Paired with the unregister in onDestroy; wallet events are forwarded to the view model.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops the quote animation, releases the view model and drops any pending balance
        // refresh.
        mViewBinding.quoteLoadingView.cancelAnimations()
        viewModel.release()
        handler4.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletDataChange(event: UiEvent) {
        viewModel.onWalletDataChange(event)
    }

    companion object {
        fun start(context: Context) {
            start(context, "", null)
        }

        fun start(context: Context, currency: String = "") {
            start(context, currency, null)
        }

        fun start(context: Context, accountType: AccountType? = null) {
            start(context, "", accountType)
        }

        fun start(
            context: Context,
            currency: String = "",
            accountType: AccountType? = null
        ) {
            val intent = Intent(context, ConvertActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task is reused and the
            // activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Always put, with "" as the default, which sends initFromIntent down the from/to pair
            // path.
            intent.putExtra("convert_currency", currency)
            accountType?.also {
                // Stored by enum name, which initFromIntent reads back through
                // AccountType.fromName.
                intent.putExtra("accountType", it.name)
            }
            context.startActivity(intent)
        }
    }

}

// 防抖点击: 距上次生效点击超过 interval 毫秒才响应
private inline fun View.onClick(interval: Int = 500, crossinline action: () -> Unit) {
    // Captured once per onClick call, so each view keeps its own throttle. Example with interval
    // 500: clicks at 1000 and 1300 leave only the first, and a click at 1600 runs because 600 >
    // 500.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > interval) {
            lastClickTime = currentTimeMillis
            action()
        }
    }
}
