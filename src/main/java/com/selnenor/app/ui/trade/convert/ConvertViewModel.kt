/*
 * Runs a currency conversion screen. It loads the supported currency lists, picks a default pair,
 * publishes that pair's limits in configState, requests quotes for the typed amount, and submits
 * the conversion. A main-thread handler schedules quote requests and posts an expiry message timed
 * to each quote's expireAt. Quote responses are dropped when convertInput has changed since the
 * request was sent. The open confirm dialog is kept in currentDialog so that quote results reach
 * it. initConfig must run first, because most methods return early while configState is empty, and
 * release clears the handler and the dialog.
 */
package com.selnenor.app.ui.trade.convert

import android.content.Context
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.ConvertConfigCache
import com.selnenor.app.manager.trade.ConvertManager
import com.selnenor.app.manager.trade.convert.ConvertPairConfig
import com.selnenor.app.manager.trade.convert.ConvertQuotation
import com.selnenor.app.manager.trade.convert.ConvertResponse
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.common.TradeBalanceMenuDialog
import com.selnenor.app.ui.trade.convert.dialog.ConvertSelectDigitalCurrencyDialog
import com.selnenor.app.ui.trade.convert.model.ConvertCurrencyPair
import com.selnenor.app.ui.trade.convert.model.ConvertInputModel
import app.convert.ConvertSupportConfig
import app.convert.dialog.ConvertConfirmDialog
import convert.ConvertConfig
import convert.ConvertInputValue
import convert.QuotationDetail
import app.util.currency.CurrencyUtils
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.DecimalUtils.safeDouble
import app.log.Toast2
import app.event.UiEvent
import app.account.service.ContractHelper
import app.account.service.SpotHelper
import java.math.BigDecimal

class ConvertViewModel(private val mContext: Context) {
    /**
     * Chooses whether balances come from ContractHelper or SpotHelper and whether the currency
     * lists are filtered. Only initConfig changes it.
     */
    var accountType: AccountType = AccountType.Spot
        private set
    /**
     * These preferred currencies are read only by buildDefaultPair. An empty string means no
     * preference.
     */
    private var initialFromCurrency: String = ""
    private var initialToCurrency: String = ""
    /**
     * Holds the confirm dialog that is showing, or null. Quote results are forwarded to it, and
     * notifyRefresh checks whether it is showing.
     */
    private var currentDialog: ConvertConfirmDialog? = null
    /**
     * Holds the latest side and amount the user typed. It is replaced in refreshQuotation, read to
     * build the quote request, and compared against each response's captured input to discard
     * stale results.
     */
    private var convertInput: ConvertInputValue = ConvertInputValue()
    /**
     * Holds the support lists after contract filtering. They are handed to the currency selector
     * dialog.
     */
    private var currencyLists: ConvertSupportConfig = ConvertSupportConfig()

    private val _configState = MutableLiveData<ConvertConfig>()
    private val _quotationState = MutableLiveData<QuotationDetail>()
    /**
     * Set to true whenever notifyRefresh gets past its dialog check.
     */
    private val _refreshData = MutableLiveData<Boolean>()
    /**
     * Set to true only when the confirm dialog asks for a refresh.
     */
    private val _clearToFocusState = MutableLiveData<Boolean>()
    private val _loadingState = MutableLiveData<Boolean>()
    private val _balanceChangeState = MutableLiveData<Double>()

    val configState: LiveData<ConvertConfig>
        get() = _configState
    val quotationState: LiveData<QuotationDetail>
        get() = _quotationState
    val refreshData: LiveData<Boolean>
        get() = _refreshData
    val clearToFocusState: LiveData<Boolean>
        get() = _clearToFocusState
    val loadingState: LiveData<Boolean>
        get() = _loadingState
    val balanceChangeState: LiveData<Double>
        get() = _balanceChangeState

    /**
     * Both messages are handled on the main thread. A request message calls fetchQuotation with
     * no-op callbacks. An expiry message calls notifyRefresh(false), which does nothing while the
     * confirm dialog is showing.
     */
    private val handler = object : MainThreadHandler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_REQUEST_QUOTATION -> {
                    fetchQuotation()
                }

                MSG_QUOTATION_EXPIRED -> {
                    notifyRefresh(false)
                }
            }
        }
    }

    /**
     * An "_ui_event_aop" event refreshes the balance only for Contract accounts. An
     * "_ui_event_wallet" event refreshes it only for other account types. Any other message is
     * ignored.
     */
    fun onWalletDataChange(event: UiEvent) {
        if ("_ui_event_aop" == event.msg) {
            if (accountType == AccountType.Contract) {
                refreshAvailable()
            }
        } else if ("_ui_event_wallet" == event.msg) {
            if (accountType != AccountType.Contract) {
                refreshAvailable()
            }
        }
    }

    /**
     * Returns true only when the balance is at least one step at the display precision. For
     * example, precision 2 gives 0.1^2 = 0.01, so a balance of 0.005 fails and 0.02 passes. A null
     * or empty currency is false.
     */
    private fun isValidCurrency(currency: String?): Boolean {
        if (currency.isNullOrEmpty()) return false
        val currencyAvailable = getAvailableBalanceFor(currency)
        val precision = CurrencyUtils.getAssetDisplayPrecision(currency)
        val minStep = BigDecimal("0.1").pow(precision)
        return BigDecimal(currencyAvailable) >= minStep
    }

    private fun cancelPendingMessages() {
        handler.removeMessages(MSG_REQUEST_QUOTATION)
        handler.removeMessages(MSG_QUOTATION_EXPIRED)
    }

    /**
     * Returns min(availableBalance, maxLimit), formatted at the from-currency precision with
     * trailing zeros removed. For example, a balance of 12.5 with maxLimit 10 gives "10". Returns
     * an empty string before a config exists.
     */
    fun calculateMaxConvertAvailable(): String {
        val config = configState.value ?: return ""
        val precision = CurrencyUtils.getAssetDisplayPrecision(config.fromCurrency)
        val maxAvailable = config.availableBalance.coerceAtMost(config.maxLimit)
        return NumberFormatter.of(maxAvailable).precision(precision)
            .removeEndZeros().toPlainString()
    }

    /**
     * A zero or negative parsed value returns 0 without calling CurrencyUtils. Otherwise it
     * returns the amount scaled to the currency's integer representation.
     */
    fun getAmountEv(amount: String, currency: String): Long {
        val value = DecimalUtils.parseDoubleSafe(amount)
        if (value <= 0.0) return 0L
        return CurrencyUtils.rawValueToScaleValue(currency, value)
    }

    /**
     * This is the inverse of getAmountEv. A scaled value of zero or less returns "0".
     */
    fun getAmountRv(scaleValue: Long, currency: String): String {
        if (scaleValue <= 0L) return "0"
        return CurrencyUtils.scaleValueToRawStr(currency, scaleValue.toDouble())
    }

    /**
     * Does nothing without a config or with an empty amount. Only the typed side's amount is sent,
     * scaled by that side's currency, and inputSide tells the server which side it is. The input
     * is captured here so the callbacks can detect whether it changed while the request was in
     * flight.
     */
    fun fetchQuotation(onSuccess: (ConvertQuotation) -> Unit = {}, onFail: (SelnenorException) -> Unit = {}) {
        val config = configState.value ?: return
        val input = convertInput
        if (input.inputAmount.isEmpty()) return
        val isToInput = input.model == ConvertInputModel.ConvertTo
        val params = mapOf(
            if (isToInput) "toAmountEv" to getAmountEv(input.inputAmount, config.toCurrency).toString()
            else "fromAmountEv" to getAmountEv(input.inputAmount, config.fromCurrency).toString(),
            "inputSide" to if (isToInput) "to" else "from",
            "fromCurrency" to config.fromCurrency,
            "toCurrency" to config.toCurrency
        )

        HttpClientRequest
            .get("exchanger-core/wallets/v3/conversion/quote")
            .setQueryParams(params)
            .setResponseDataType(ConvertQuotation::class.java)
            .setSuccessCallback { onQuotationLoaded(input, onSuccess, it as ConvertQuotation) }
            .setErrorCallback { onQuotationFailed(input, onFail, it as SelnenorException) }
            .build()
            .request()
    }

    /**
     * Skips the result if the side or amount changed since the request. Otherwise it stores the
     * quote, which also arms the expiry message, then updates the dialog and finally the caller.
     */
    private fun onQuotationLoaded(input: ConvertInputValue, onSuccess: (ConvertQuotation) -> Unit, quotation: ConvertQuotation) {
        if (input.model != convertInput.model || input.inputAmount != convertInput.inputAmount) return
        updateQuotation(quotation, input)
        currentDialog?.updateQuotationSuccess(quotation)
        onSuccess.invoke(quotation)
    }

    /**
     * Uses the same staleness check as onQuotationLoaded. The error goes to the dialog if one is
     * open, otherwise to a toast. The stored quote is cleared. For error code 30019, one retry is
     * scheduled 1 s later, replacing any pending request. onFail is still called.
     */
    private fun onQuotationFailed(input: ConvertInputValue, onFail: (SelnenorException) -> Unit, error: SelnenorException) {
        if (input.model != convertInput.model || input.inputAmount != convertInput.inputAmount) return
        currentDialog?.updateQuotationFail(error) ?: Toast2.error(error.errorMsg)
        updateQuotation(null, input)
        if (error.errorCode == 30019) {
            handler.removeMessages(MSG_REQUEST_QUOTATION)
            handler.sendEmptyMessageDelayed(MSG_REQUEST_QUOTATION, 1000)
        }
        onFail.invoke(error)
    }

    /**
     * Adapts the lambdas to ResultCallback. It carries the enableAutoTransfer flag chosen in the
     * dialog through to onSuccess.
     */
    private class ConvertCallback(
        private val onSuccess: (ConvertResponse?, Boolean) -> Unit,
        private val enableAutoTransfer: Boolean,
        private val onFail: (SelnenorException) -> Unit,
    ) : ResultCallback<ConvertResponse> {
        override fun onSuccess(data: ConvertResponse) {
            onSuccess.invoke(data, enableAutoTransfer)
        }

        override fun onError(e: SelnenorException) {
            onFail.invoke(e)
        }
    }

    /**
     * Any previous dialog is dismissed first, so at most one is tracked. The dialog's three
     * callbacks route to confirmConvert, onConvertDialogRefresh and onConvertDialogDismissed.
     */
    fun showConvertDialog(
        activity: BaseActivity,
        initialQuotation: ConvertQuotation,
        onSuccess: (ConvertResponse?, Boolean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val config = this.configState.value ?: return
        dismissConvertDialog()
        val confirmDialog = ConvertConfirmDialog(
            activity,
            config,
            accountType,
            initialQuotation,
            { enableAutoTransfer -> confirmConvert(onSuccess, onFail, enableAutoTransfer) },
            { onConvertDialogRefresh() },
            { enableAutoTransfer -> onConvertDialogDismissed(enableAutoTransfer) })
        currentDialog = confirmDialog
        confirmDialog.show()
    }

    private fun confirmConvert(onSuccess: (ConvertResponse?, Boolean) -> Unit, onFail: (SelnenorException) -> Unit, enableAutoTransfer: Boolean) {
        onClickConfirmConvert(enableAutoTransfer, ConvertCallback(onSuccess, enableAutoTransfer, onFail))
    }

    /**
     * Passes true so the refresh is emitted even while the dialog is still showing.
     */
    private fun onConvertDialogRefresh() {
        _clearToFocusState.value = true
        notifyRefresh(true)
    }

    /**
     * Emits a refresh only when no quote request or expiry is already scheduled, so the screen is
     * not left with a quote and nothing pending to update it.
     */
    private fun onConvertDialogDismissed(enableAutoTransfer: Boolean) {
        currentDialog = null
        if (!handler.hasMessages(MSG_QUOTATION_EXPIRED) && !handler.hasMessages(MSG_REQUEST_QUOTATION)) {
            notifyRefresh(true)
        }
    }

    fun dismissConvertDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    /**
     * Pending messages are cancelled so a scheduled request cannot race this one. Loading is shown
     * until the fresh quote arrives. Success opens the dialog with that quote, and failure only
     * clears loading.
     */
    fun onClickConfirm(activity: BaseActivity, onSuccess: (ConvertResponse?, Boolean) -> Unit, onFail: (SelnenorException) -> Unit) {
        cancelPendingMessages()
        _loadingState.value = true
        fetchQuotation(
            {
                _loadingState.value = false
                showConvertDialog(activity, it, onSuccess, onFail)
            },
            { _loadingState.value = false }
        )
    }

    /**
     * Reuses the stored quote only if it expires more than 1 s from now. For example, an expireAt
     * of now + 800 ms triggers a new fetch. A failed fetch is reported to the callback, which may
     * be null.
     */
    fun onClickConfirmConvert(enableAutoTransfer: Boolean, callback: ResultCallback<ConvertResponse>?) {
        val quotation = quotationState.value?.quotation
        if (quotation != null && quotation.quoteArgs.expireAt > System.currentTimeMillis() + 1000) {
            sendConvertRequest(quotation, enableAutoTransfer, callback)
        } else {
            fetchQuotation({
                sendConvertRequest(it, enableAutoTransfer, callback)
            }, {
                callback?.onError(it)
            })
        }
    }

    /**
     * The amount sent is the quote's origin, not the typed text, together with the quote's code.
     * Loading is cleared by onConvertSuccess or onConvertFailed, and the caller's callback is
     * attached as the common callback. Nothing is sent without a config.
     */
    private fun sendConvertRequest(quotation: ConvertQuotation, enableAutoTransfer: Boolean, callback: ResultCallback<ConvertResponse>?) {
        val config = configState.value ?: return
        val params = HashMap<String, Any?>()
        params["fromAmountEv"] = quotation.quoteArgs.origin
        params["fromCurrency"] = config.fromCurrency
        params["toCurrency"] = config.toCurrency
        params["code"] = quotation.code
        params["enableAutoTransfer"] = enableAutoTransfer
        params["accountType"] = AccountType.getTransferType(accountType)
        _loadingState.value = true
        HttpClientRequest
            .post("exchanger-core/wallets/universal/convert")
            .setBodyParams(params)
            .setResponseDataType(ConvertResponse::class.java)
            .setCommonCallback(callback)
            .setSuccessCallback { onConvertSuccess(it as ConvertResponse) }
            .setErrorCallback { onConvertFailed(it as SelnenorException) }
            .build()
            .request()
    }

    private fun onConvertSuccess(response: ConvertResponse) {
        _loadingState.value = false
    }

    private fun onConvertFailed(error: SelnenorException) {
        _loadingState.value = false
    }

    /**
     * convertInput is replaced before any check, so responses still in flight for older input are
     * discarded. A zero amount clears the quote. Balance and limit checks apply only to from-side
     * input. Because pending requests are cancelled first, typing without auto transfer sends one
     * request 1 s after the last change.
     */
    fun refreshQuotation(mode: ConvertInputModel, fromAmount: String, toAmount: String, enableAutoTransfer: Boolean) {
        val config = this.configState.value ?: return
        convertInput = ConvertInputValue(mode, if (mode == ConvertInputModel.ConvertTo) toAmount else fromAmount)
        val amountValue = DecimalUtils.parseDoubleSafe(if (mode == ConvertInputModel.ConvertTo) toAmount else fromAmount)
        cancelPendingMessages()
        if (amountValue <= 0) {
            updateQuotation(null, null)
        } else {
            if (mode != ConvertInputModel.ConvertTo) {
                val notInLimit = amountValue > config.availableBalance || amountValue < config.minLimit || amountValue > config.maxLimit
                if (notInLimit) {
                    updateQuotation(null, null)
                    return
                }
            }
            if (enableAutoTransfer) {
                handler.sendEmptyMessage(MSG_REQUEST_QUOTATION)
            } else {
                handler.sendEmptyMessageDelayed(MSG_REQUEST_QUOTATION, 1000)
            }
        }
    }

    /**
     * Removes every pending handler message before dismissing the dialog, so no quote request or
     * expiry fires afterwards.
     */
    fun release() {
        handler.removeCallbacksAndMessages(null)
        dismissConvertDialog()
    }

    /**
     * Contract accounts use the transfer-available balance. Every other type uses the spot
     * available balance.
     */
    private fun getAvailableBalanceFor(currency: String): Double {
        return if (accountType == AccountType.Contract) {
            ContractHelper.getTransferAvailableBalance(currency)
        } else {
            SpotHelper.getAvailableBalance(currency)
        }
    }

    /**
     * Mutates the existing config in place instead of setting a new value, so configState
     * observers are not notified. The new balance is published through _balanceChangeState
     * instead.
     */
    fun refreshAvailable() {
        val config = configState.value ?: return
        val availableBalance = getAvailableBalanceFor(config.fromCurrency)
        configState.value?.let { config ->
            config.availableBalance = availableBalance
        }
        _balanceChangeState.value = availableBalance
    }

    fun showAddDialog(context: Context) {
        val config = this.configState.value ?: return
        TradeBalanceMenuDialog.show(context, config.fromCurrency, accountType, false)
    }

    /**
     * Shows a blocking loading dialog. For Contract accounts, it keeps only currencies that
     * ContractHelper lists. On success the default pair is resolved and loaded. On error, only a
     * toast is shown and no pair config is requested.
     */
    private fun loadSupportConfig() {
        ActivityUtils.showLoadingDialog(mContext)
        ConvertConfigCache.getSupportConfig(false, object : ResultCallback<ConvertSupportConfig> {
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(mContext)
                Toast2.error(e.errorMsg)
            }

            override fun onSuccess(data: ConvertSupportConfig) {
                ActivityUtils.cancelLoadingDialog(mContext)
                val convertSupportConfig = if (accountType == AccountType.Contract) {
                    val currencies = ContractHelper.getAllCurrency()
                    ConvertSupportConfig(
                        data.fromCurrencyList.filter { currencies.contains(it) },
                        data.toCurrencyList.filter { currencies.contains(it) }
                    )
                } else {
                    data
                }
                currencyLists = convertSupportConfig
                notifyPairChange(buildDefaultPair(convertSupportConfig))
            }
        })
    }

    /**
     * Resolution order: first the initial from-currency (dropped if its balance is too small) and
     * the initial to-currency; if both are empty, the last successful pair; then a from-currency
     * with balance from the list; then a to-currency differing from it. For example, with no
     * initial currencies and no stored pair, the first funded list entry is paired with the first
     * other to-currency. If either side is still empty, "USDT"/"BTC" is used without a balance
     * check.
     */
    fun buildDefaultPair(currencyLists: ConvertSupportConfig): ConvertCurrencyPair {
        logger.d("calculateDefaultPair, from=$initialFromCurrency, to=$initialToCurrency")
        var defaultFromCurrency = initialFromCurrency
        var defaultToCurrency = initialToCurrency
        if (!isValidCurrency(defaultFromCurrency)) defaultFromCurrency = ""
        if (defaultFromCurrency.isEmpty() && defaultToCurrency.isEmpty()) {
            val successCurrencies = ConvertManager.getLatestSuccessCurrencies(accountType)
            successCurrencies?.let {
                defaultFromCurrency = it.fromCurrency
                defaultToCurrency = it.toCurrency
            }
        }

        if (defaultFromCurrency.isEmpty() || !isValidCurrency(defaultFromCurrency)) {
            defaultFromCurrency = currencyLists.fromCurrencyList.find { isValidCurrency(it) } ?: ""
        }

        if ((defaultFromCurrency.isNotEmpty() && defaultToCurrency.isEmpty()) || defaultFromCurrency == defaultToCurrency) {
            defaultToCurrency = currencyLists.toCurrencyList.find { it != defaultFromCurrency } ?: ""
        }

        if (defaultFromCurrency.isEmpty() || defaultToCurrency.isEmpty()) {
            defaultFromCurrency = "USDT"
            defaultToCurrency = "BTC"
        }
        return ConvertCurrencyPair(defaultFromCurrency, defaultToCurrency)
    }

    /**
     * The selector receives mode 1 when auto transfer is enabled and 2 otherwise. A pair change is
     * applied only if the user picked a different from- or to-currency.
     */
    fun showCurrencySelectDialog(context: Context, enableAutoTransfer: Boolean) {
        val config = this.configState.value ?: return
        val fromCurrency = config.fromCurrency
        val toCurrency = config.toCurrency
        val currencyLists = this.currencyLists
        ConvertSelectDigitalCurrencyDialog(
            context,
            accountType,
            currencyLists,
            if (enableAutoTransfer) 1 else 2,
            fromCurrency,
            toCurrency,
        ) { from, to ->
            if (fromCurrency != from || toCurrency != to) {
                notifyPairChange(ConvertCurrencyPair(from, to))
            }
        }.show()
    }

    /**
     * On error, the view model still applies a config built from only the two currencies. The
     * screen therefore gets a config for the chosen pair even without server limits.
     */
    fun loadPairConfig(pair: ConvertCurrencyPair) {
        ActivityUtils.showLoadingDialog(mContext)
        ConvertConfigCache.getPairConfig(pair.fromCurrency, pair.toCurrency, object : ResultCallback<ConvertPairConfig> {
            override fun onError(e: SelnenorException) {
                val config = ConvertPairConfig(pair.fromCurrency, pair.toCurrency)
                applyPairConfig(config)
                ActivityUtils.cancelLoadingDialog(mContext)
            }

            override fun onSuccess(data: ConvertPairConfig) {
                ActivityUtils.cancelLoadingDialog(mContext)
                applyPairConfig(data)
            }
        })
    }

    /**
     * From-side limits are rounded to the from-currency display precision, while to-side limits
     * are kept as parsed. The limit flag is true only when both to-side limits are positive. Auto
     * transfer requires the server flag, a settle currency on the to side, and a Spot account.
     * Setting configState is what unblocks the other methods.
     */
    private fun applyPairConfig(config: ConvertPairConfig) {
        val availableBalance = getAvailableBalanceFor(config.fromCurrency)
        val fromPrecision = CurrencyUtils.getAssetDisplayPrecision(config.fromCurrency)
        val pairMinLimit = safeDouble(config.fromAmountLowerLimit)
        val pairMaxLimit = safeDouble(config.fromAmountUpperLimit)
        val minLimit = safeDouble(config.toAmountLowerLimit)
        val maxLimit = safeDouble(config.toAmountUpperLimit)
        val enableAutoTransfer = config.autoTransferEnable
                && ConfigManager.getInstance().allSettleCurrency.contains(config.toCurrency)
                && accountType == AccountType.Spot
        _configState.value = ConvertConfig(
            config.fromCurrency,
            config.toCurrency,
            availableBalance,
            DecimalUtils.safeFixedDouble(pairMinLimit, fromPrecision),
            DecimalUtils.safeFixedDouble(pairMaxLimit, fromPrecision),
            minLimit > 0 && maxLimit > 0,
            minLimit,
            maxLimit,
            enableAutoTransfer
        )
    }

    /**
     * Skips reloading if the same pair is already configured. The first call always loads, because
     * the config is still null.
     */
    private fun notifyPairChange(pair: ConvertCurrencyPair) {
        logger.d("notifyPairChange, from=${pair.fromCurrency}, to=${pair.toCurrency}")
        val currentConfig = configState.value
        if (currentConfig?.fromCurrency == pair.fromCurrency && currentConfig.toCurrency == pair.toCurrency) {
            return
        }
        loadPairConfig(pair)
    }


    /**
     * Replaces any pending expiry message. A null quote publishes a detail with no expiry
     * scheduled. A quote that has already expired gives a negative delay, which Handler clamps to
     * zero, so the expiry fires at once.
     */
    private fun updateQuotation(quotation: ConvertQuotation?, input: ConvertInputValue?) {
        handler.removeMessages(MSG_QUOTATION_EXPIRED)
        _quotationState.value = QuotationDetail(input, quotation)
        quotation?.let {
            handler.sendEmptyMessageDelayed(MSG_QUOTATION_EXPIRED, it.quoteArgs.expireAt - System.currentTimeMillis())
        }
    }

    /**
     * The expiry path passes false and is suppressed while the dialog is showing. Passing true
     * always emits.
     */
    private fun notifyRefresh(enableAutoTransfer: Boolean) {
        if (!enableAutoTransfer && currentDialog?.isShowing == true) return
        _refreshData.value = true
    }

    fun initConfig(fromCurrency: String?, toCurrency: String?, accountType: AccountType) {
        initialFromCurrency = fromCurrency ?: ""
        initialToCurrency = toCurrency ?: ""
        this.accountType = accountType
        loadSupportConfig()
    }

    /**
     * A currency in which the user has usable balance becomes the from preference. Otherwise it
     * becomes the to preference. accountType is set first because the balance check depends on it.
     */
    fun initConfig(fromCurrency: String?, accountType: AccountType) {
        this.accountType = accountType
        if (isValidCurrency(fromCurrency)) {
            initialFromCurrency = fromCurrency ?: ""
        } else {
            initialToCurrency = fromCurrency ?: ""
        }
        this.accountType = accountType
        loadSupportConfig()
    }

    /**
     * A logger is fetched from SelnenorLog on each access.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("ConvertViewModel")

    companion object {
        // These values are used as msg.what in the handler. Each is also cancelled by
        // removeMessages.
        const val MSG_REQUEST_QUOTATION = 10001
        const val MSG_QUOTATION_EXPIRED = 10002
    }
}
