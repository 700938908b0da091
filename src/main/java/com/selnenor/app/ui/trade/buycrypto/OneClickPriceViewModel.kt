/*
 * Drives the price side of a one-click buy or sell page. It loads a trading config for the current
 * fiat and digital pair, corrects the pair to supported currencies, and applies a default amount.
 * Pricing for that amount goes to the shared ChannelListViewModel before the page is asked to
 * redraw. Every pricing request first passes an account-risk check, and legendRiskChecking allows
 * only one check at a time. Typed input is debounced through a main-thread handler that runs
 * updatePrice one second after the last refreshPrice. Sell mode also fetches frozen assets at
 * construction to cap the sellable amount, and release clears pending messages.
 */
package com.selnenor.app.ui.trade.buycrypto

import android.content.Context
import android.os.Handler
import android.os.Message
import app.dialog.CurrencyChooser
import app.funds.FundsManager
import app.kyb.FiatKybHelper
import app.log.Toast2
import app.net.callback.ResultCallback
import app.util.CollectionUtils
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel
import com.selnenor.app.manager.trade.LegendRiskManager
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoConfig
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoParams
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.trade.convert.CurrencySelectDialog
import com.selnenor.app.ui.trade.withdraw.WithdrawBalanceCalculator
import kotlin.math.max
import kotlin.math.min

/**
 * 一键购页，价格Model
 */
class OneClickPriceViewModel(private val mContext: Context, private val buyMode: Boolean, private val mPageUi: OneClickPricePage, private val creditCardMode: Boolean) {

    /**
     * 重新计算最大出售数值
     */
    fun calculateMaxSellValue() {
        // Only sell mode has a wallet ceiling, so buy mode leaves maxSellAmount untouched.
        if (buyMode) {
            return
        }
        val currency = digitalCurrency
        // Until a config has chosen a pair there is no digital currency to look up.
        if (currency.isEmpty()) {
            return
        }
        var maxValue = 0.0
        try {
            val walletItem: TWOWalletModel? = FundsManager.getInstance().getWalletItem(currency)
            // A missing wallet item counts as zero available, which makes the ceiling 0.
            val availableAmount = CurrencyUtils.scaleValueToRawValue(currency, walletItem?.availableEv ?: 0L)
            // The ceiling is the smaller of the raw wallet balance and what
            // WithdrawBalanceCalculator reports as spot-available given frozenAssets, so frozen
            // amounts can only lower it.
            maxValue = min(availableAmount, WithdrawBalanceCalculator.calculateSpotAvailable(currency, availableAmount, frozenAssets))
            //精度截取到经度数
            maxValue = DecimalUtils.safeFixedDouble(maxValue, digitalPrecision)
        } catch (e: Exception) {
        }
        // Any exception leaves maxValue at 0, and max clamps negatives, so maxSellAmount is never
        // below 0.
        maxSellAmount = max(0.0, maxValue)
    }

    /**
     * 检查配置数据，符合预期直接返回；不符合预期则加载数据
     */
    fun checkAndLoadConfigData() {
        // updateCurrencyPair calls back into this method after the config callback has written the
        // corrected pair into configData. In that case the pair matches and this returns, so a
        // config that has just loaded is not fetched a second time.
        if (isConfigMatching()) {
            return
        }
        mPageUi.showLoadingDialog()
        var creditCardType = ""
        if (creditCardMode) {
            // Selling by card always uses the fixed type string, and buying by card asks
            // BuyCryptoHelper for the type. Non-card mode sends an empty type.
            creditCardType = if (buyMode) BuyCryptoHelper.getCreditCardBuyType() else "CREDIT_DEBIT_CARDS"
        }
        BuyCryptoHelper.requestConfig(buyMode, creditCardType, fiatCurrency, digitalCurrency, object : ResultCallback<BuyCryptoConfig> {
                override fun onError(e: SelnenorException) {
                    // On failure the previous configData and pair stay in place, and only the
                    // loading dialog is dismissed.
                    mPageUi.cancelLoadingDialog()
                }

                override fun onSuccess(data: BuyCryptoConfig) {
                    mPageUi.cancelLoadingDialog()
                    configData = data

                    //修正币对，选过的币优先
                    var fiat = data.defaultFiatCurrency
                    // Server defaults are kept unless they are missing from the supported list for
                    // the current direction. In that case the first entry in that list is used.
                    var digital = data.defaultDigitalCurrency
                    if (buyMode) {
                        if (!data.supportBuyFiatCurrencyList.contains(fiat)) {
                            fiat = data.supportBuyFiatCurrencyList[0]
                        }
                        if (!data.supportBuyDigitalCurrencyList.contains(digital)) {
                            digital = data.supportBuyDigitalCurrencyList[0]
                        }
                    } else {
                        if (!data.supportSellFiatCurrencyList.contains(fiat)) {
                            fiat = data.supportSellFiatCurrencyList[0]
                        }
                        if (!data.supportSellDigitalCurrencyList.contains(digital)) {
                            digital = data.supportSellDigitalCurrencyList[0]
                        }
                    }
                    // Writing the corrected pair back into the config makes isConfigMatching true
                    // for it. This stops the nested checkAndLoadConfigData call in
                    // updateCurrencyPair from requesting again.
                    data.defaultFiatCurrency = fiat
                    data.defaultDigitalCurrency = digital
                    // Runs before applyDefaultAmount, so the default amount is formatted with the
                    // new pair's precision.
                    updateCurrencyPair(digital, fiat)

                    //应用配置金额
                    applyDefaultAmount(data)
                }
            })
    }

    /**
     * 切换币对时，更新精度并重新加载配置
     */
    private fun updateCurrencyPair(digital: String, fiat: String) {
        // The channel list always receives the current config, and the second argument tells it
        // whether the pair actually changed.
        val currencyPairEquals = (digitalCurrency == digital && fiatCurrency == fiat)
        channelViewModel.setConfigData(configData, !currencyPairEquals)
        if (currencyPairEquals) {
            return
        }

        digitalCurrency = digital
        digitalPrecision = digitalPrecisionFor(digital)
        fiatCurrency = fiat
        fiatPrecision = fiatPrecisionFor(fiat)

        // Drops any pending debounced refresh, which would otherwise price the old input under the
        // new pair.
        handler.removeCallbacksAndMessages(null)
        calculateMaxSellValue()
        mPageUi.resetInput()

        // Loads config for the new pair unless it already matches, as it does when this is reached
        // from the config callback. The page is redrawn afterwards.
        checkAndLoadConfigData()
        refreshUi()
    }

    /**
     * 开始交易
     */
    fun onClickStartTrade(context: Context) {
        // The confirmation is recorded before the checks below, so it is marked even when no trade
        // starts.
        channelViewModel.markUserConfirm()

        //额外校验：KYB提示
        if (showKybGuideIfNeeded()) {
            return
        }

        //校验数据
        if (legendRiskChecking || !mPageUi.isPageUserVisible()) {
            return
        }
        mPageUi.showLoadingDialog()
        // Fresh pricing for the typed amount is fetched with user-facing error handling on. The
        // trade starts only if that pricing lists at least one channel.
        requestPricingWithRisk(mPageUi.inputPayAmount, true, false, object : ResultCallback<BuyCryptoPricing> {
            override fun onError(e: SelnenorException) {
                mPageUi.cancelLoadingDialog()
            }

            override fun onSuccess(data: BuyCryptoPricing) {
                mPageUi.cancelLoadingDialog()
                if (!CollectionUtils.isEmpty(data.channels)) {
                    channelViewModel.startTrade(mContext)
                } else {
                    Toast2.error(context.getString(R.string.buycrypto_noMatchingChannel))
                }
            }
        })
    }

    /**
     * 显示选择【花费币种】对话框
     */
    fun showSelectPayCurrencyDialog(context: Context) {
        // Nothing can be chosen before a config has loaded.
        val configData = configData ?: return
        // When buying, the user pays fiat, so the buy fiat list is shown. When selling, the user
        // pays digital currency. Each choice changes only its own side of the pair.
        if (buyMode) {
            CurrencyChooser.showOnC2C(context, configData.supportBuyFiatCurrencyList, fiatCurrency) { coinType: String -> updateCurrencyPair(digitalCurrency, coinType) }
        } else {
            CurrencySelectDialog.showDialog(context, configData.supportSellDigitalCurrencyList, digitalCurrency) { coinType: String -> updateCurrencyPair(coinType, fiatCurrency) }
        }
    }

    /**
     * 显示选择【接收币种】对话框
     */
    fun showSelectReceiveCurrencyDialog(context: Context) {
        val configData = configData ?: return
        // This mirrors the pay selector: the received currency is digital when buying and fiat
        // when selling.
        if (buyMode) {
            CurrencySelectDialog.showDialog(context, configData.supportBuyDigitalCurrencyList, digitalCurrency) { coinType: String -> updateCurrencyPair(coinType, fiatCurrency) }
        } else {
            CurrencyChooser.showOnC2C(context, configData.supportSellFiatCurrencyList, fiatCurrency) { coinType: String -> updateCurrencyPair(digitalCurrency, coinType) }
        }
    }

    ////////////////////////////
    // about price
    ////////////////////////////

    /**
     * 触发更新价格
     */
    fun refreshPrice() {
        // Removing before re-sending restarts the one-second window. Rapid typing therefore yields
        // a single price request about a second after the last change.
        handler.removeMessages(MSG_REFRESH_PRICE)
        handler.sendEmptyMessageDelayed(MSG_REFRESH_PRICE, 1000)
    }

    /**
     * 请求获取价格
     */
    private fun updatePrice() {
        val cfg = configData ?: return
        val inputPayAmountStr = mPageUi.inputPayAmount
        val inputAmount = DecimalUtils.parseDoubleSafe(inputPayAmountStr)
        // Input outside the configured bounds for the current direction is never priced. Fiat
        // bounds apply when buying and digital bounds when selling; for example, with min 10 and
        // max 5000, typing 8 sends nothing.
        val inputValid = if (buyMode) {
            inputAmount >= DecimalUtils.parseDoubleSafe(cfg.minBuyFiatAmount) && inputAmount <= DecimalUtils.parseDoubleSafe(cfg.maxBuyFiatAmount)
        } else {
            inputAmount >= DecimalUtils.parseDoubleSafe(cfg.minSellDigitalAmount) && inputAmount <= DecimalUtils.parseDoubleSafe(cfg.maxSellDigitalAmount)
        }
        if (debugMode) {
            getLogger().d("requestUpdatePrice, inputAmountStr=%s, inputValid=%s", inputPayAmountStr, inputValid)
        }
        if (inputValid) {
            // Debounced refreshes are silent: errors show no toast or ban dialog, and the result
            // is not marked as preview.
            requestPricingWithRisk(inputPayAmountStr, false, false, null)
        }
    }

    /**
     * 基准价格
     */
    val refPrice: String
        get() {
        //选中渠道的价格，依次取目标价格、子渠道、渠道
        val state = channelViewModel.selectChannelState.value
        // Falls through from destination price to sub-channel to channel, and returns an empty
        // string when nothing is selected or none of them is set.
        if (state == null) {
            return ""
        }
        if (state.destinationPrice != null) {
            return state.destinationPrice.price
        }
        if (state.subChannel != null) {
            return state.subChannel.price
        }
        if (state.channel != null) {
            return state.channel.price
        }
        return ""
    }

    /**
     * 账户受限检查
     */
    private fun checkLegendRisk(callback: (() -> Unit)?) {
        if (debugMode) {
            getLogger().d("checkLegendRiskCheck")
        }
        // Both cases return without invoking callback, so a second request made while a check is
        // running is dropped rather than queued.
        if (legendRiskChecking || !mPageUi.isPageUserVisible()) {
            return
        }
        val fiatCurrency = fiatCurrency
        // The flag is set before the asynchronous check and cleared in its completion, so
        // overlapping checks are refused until LegendRiskManager reports back.
        legendRiskChecking = true
        // The scene is CREDIT_CARD in card mode and ONE_CLICK otherwise, checked against the
        // current fiat currency.
        LegendRiskManager.checkLegendRisk(mContext, if (creditCardMode) "CREDIT_CARD" else "ONE_CLICK", fiatCurrency) {
            legendRiskChecking = false
            callback?.invoke()
        }
    }

    /**
     * 构建并请求，法币、数字币查询的公共细节逻辑
     */
    private fun requestPricing(fiatAmount: String, sceneAutoRefresh: Boolean, previewMode: Boolean, callback: ResultCallback<BuyCryptoPricing>?) {
        if (debugMode) {
            getLogger().d("requestPricing")
        }

        val newParams = BuyCryptoParams()
        newParams.isBuy = buyMode
        newParams.fiatCurrency = fiatCurrency
        newParams.digitalCurrency = digitalCurrency
        // The amount argument is a fiat amount when buying but a digital quantity when selling.
        if (buyMode) {
            newParams.fiatAmount = fiatAmount
        } else {
            newParams.digitalAmount = fiatAmount
        }

        //信用卡的类型参数
        if (creditCardMode) {
            // Uses the same card type rule as the config request, so pricing and config ask for
            // the same channel type.
            newParams.types = if (buyMode) BuyCryptoHelper.getCreditCardBuyType() else "CREDIT_DEBIT_CARDS"
        }

        BuyCryptoHelper.requestPricing(newParams, object : ResultCallback<BuyCryptoPricing> {
            override fun onSuccess(data: BuyCryptoPricing) {
                // Preview mode and pricing reach the channel list before the page is told the
                // reference price changed, so the page redraw sees the new selection.
                channelViewModel.setIsPreviewMode(previewMode)
                channelViewModel.setPricing(data)
                mPageUi.onRefPriceUpdate()

                //回调
                callback?.onSuccess(data)
            }

            override fun onError(e: SelnenorException) {
                // The caller's callback runs first, and the shared error handling follows.
                callback?.onError(e)

                //公共定制错误处理
                if (sceneAutoRefresh) {
                    // Only requests with sceneAutoRefresh set surface errors: code 102061 opens
                    // the ban dialog, and any other error becomes a toast.
                    if (e.errorCode == 102061) {
                        showBanDialog()
                    } else {
                        Toast2.error(e.errorMsg)
                    }
                }
            }
        })
    }

    /**
     * [requestPricing]请求价格之前，优先检测用户账户受限状态
     */
    private fun requestPricingWithRisk(fiatAmount: String, sceneAutoRefresh: Boolean, previewMode: Boolean, callback: ResultCallback<BuyCryptoPricing>?) {
        if (debugMode) {
            getLogger().d("requestPricingWithRisk")
        }

        //优先检测账户受限
        checkLegendRisk {
            // The channel list is reset only after the risk check completes, immediately before
            // pricing is requested.
            channelViewModel.onInit()
            requestPricing(fiatAmount, sceneAutoRefresh, previewMode, callback)
        }
    }

    /**
     * 初始化金额：优先使用配置的默认金额，否则取最小金额的10倍
     */
    private fun applyDefaultAmount(configData: BuyCryptoConfig) {
        var defaultAmount: Double
        if (buyMode) {
            // With maxMinFiatAmount missing or 0 and minBuyFiatAmount 15, the default becomes 150.
            // Writing the test as !(x > 0) also treats NaN as missing.
            defaultAmount = DecimalUtils.parseDoubleSafe(configData.maxMinFiatAmount)
            if (!(defaultAmount > 0)) {
                val minAmount = DecimalUtils.parseDoubleSafe(configData.minBuyFiatAmount)
                defaultAmount = minAmount * 10
            }
        } else {
            defaultAmount = DecimalUtils.parseDoubleSafe(configData.maxMinSellDigitalAmount)
            if (!(defaultAmount > 0)) {
                val minAmount = DecimalUtils.parseDoubleSafe(configData.minSellDigitalAmount)
                defaultAmount = minAmount * 10
            }
        }
        // Formatted to the precision of the entered side: fiat precision when buying (0 for JPY,
        // otherwise 2) and 4 when selling.
        val amountStr = DecimalUtils.safeFixed(defaultAmount, if (buyMode) fiatPrecision else digitalPrecision)
        // The default amount is priced as a preview, and any errors are shown to the user.
        requestPricingWithRisk(amountStr, sceneAutoRefresh = true, previewMode = true, callback = null)
    }

    /**
     * 定时更新价格刷新
     */
    private val handler: Handler = MainThreadHandler("OneClickPriceViewModel", object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Runs on the main thread, so updatePrice reads page input and state without locking.
            // Other message codes are reported as unhandled.
            if (msg.what == MSG_REFRESH_PRICE) {
                updatePrice()
                return true
            }
            return false
        }
    })

    fun release() {
        // Clears every queued message so no refresh fires after the page is gone, then releases
        // the channel list.
        handler.removeCallbacksAndMessages(null)
        channelViewModel.release()
    }

    /**
     * 检查并更新UI
     */
    private fun refreshUi() {
        mPageUi.checkAndUpdateUI()
    }

    /**
     * 账户被BAN提示框
     */
    private fun showBanDialog() {
        // Hidden pages get no dialog, and a ban dialog that is already showing is not stacked
        // again.
        if (!mPageUi.isPageUserVisible()) {
            return
        }
        if (legendRiskDialog?.isShowing == true) {
            return
        }
        legendRiskDialog = LegendRiskDialog.showBan(mContext)
    }

    /**
     * KYB用户使用信用卡购买时，弹出法币入金引导
     */
    private fun showKybGuideIfNeeded(): Boolean {
        // Only buying, card mode and a KYB account together trigger the guide, and the caller then
        // stops the trade.
        if (buyMode && creditCardMode && KycHelper.isKYBUser()) {
            FiatKybHelper.showEvneLorGuide(mContext, fiatCurrency)
            return true
        } else {
            return false
        }
    }

    /**
     * 加载冻结资产
     */
    private fun loadFrozenAssets() {
        WithdrawHttpApi.getFrozenAssets(object : ResultCallback<WithdrawFrozenAssets> {
            override fun onSuccess(data: WithdrawFrozenAssets) {
                // Stores the frozen assets, recomputes the sell ceiling and redraws. On error the
                // default-constructed frozenAssets stays in use.
                frozenAssets = data
                calculateMaxSellValue()
                refreshUi()
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }


    /**********************************************************************************************
     * Helper
     **********************************************************************************************/

    /**
     * 数字币精度，固定为4位
     */
    private fun digitalPrecisionFor(currentCurrency: String): Int {
        // Every digital currency uses 4 decimals, whatever the argument.
        return 4
    }

    private fun fiatPrecisionFor(currentCurrency: String): Int {
        // JPY, compared case-insensitively, gets 0 decimals, and every other fiat gets 2.
        return if (StringUtil.equalsIgnoreCase("JPY", currentCurrency)) 0 else 2
    }

    /**
     * 检查是否匹配当前币对
     */
    private fun isConfigMatching(): Boolean {
        // With no config loaded the pair never matches, which forces a load.
        val config = configData ?: return false
        return config.defaultDigitalCurrency == digitalCurrency && config.defaultFiatCurrency == fiatCurrency
    }


    /**********************************************************************************************
     * Parameter
     **********************************************************************************************/

    ////////////////////////////
    // about config data
    ////////////////////////////
    //配置数据
    var configData: BuyCryptoConfig? = null

    //单次出售，最大出售币值
    var maxSellAmount = 0.0

    ////////////////////////////
    // about trade logic
    ////////////////////////////
    //法币
    var fiatCurrency: String = ""

    //币值
    var digitalCurrency: String = ""

    //币值精度
    var digitalPrecision = 4

    //法币精度
    var fiatPrecision = 2

    //渠道列表组件
    val channelViewModel: ChannelListViewModel = ChannelListViewModel(mContext, buyMode, creditCardMode)

    //账户受限检查
    private var legendRiskChecking = false

    /**
     * Kept so showBanDialog can tell whether a ban dialog is already open.
     */
    private var legendRiskDialog: LegendRiskDialog? = null

    //冻结资产
    private var frozenAssets = WithdrawFrozenAssets()

    /**
     * Read once at construction, and all debug logging in this class depends on it.
     */
    private val debugMode = SelnenorLog.isDebug()

    private fun getLogger(): Logger2 {
        // The tag separates buy and sell instances in the logs.
        return SelnenorLog.t("OneClickPriceViewModel_" + (if (buyMode) "buy" else "sell"))
    }

    init {
        // Kotlin runs this block after all earlier property initializers, so frozenAssets and
        // channelViewModel exist before the fetch starts. Buy mode never needs frozen assets.
        if (!buyMode) {
            loadFrozenAssets()
        }
    }

    companion object {
        /**
         * This is the only message code that the handler handles.
         */
        const val MSG_REFRESH_PRICE = 4097
    }
}
