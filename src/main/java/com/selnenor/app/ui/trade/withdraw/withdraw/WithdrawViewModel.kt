/*
 * Holds the state behind a withdraw screen that has an on-chain page and an internal-transfer
 * page. That state covers the selected currency and chain, the chain config, the fee model, saved
 * addresses, frozen assets and verification settings, and the pages read it through LiveData and
 * getters. Constructing the object fires the startup requests. Selecting a currency clears the
 * per-currency state and reloads its chains. Selecting a chain reloads addresses and chain config,
 * then, after a one-second debounce on the main-thread handler, fees and address validation. The
 * wallet list, amount and fee model cached here feed the withdraw order and email-code requests.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.setting.item.WithdrawWhiteListConfig
import com.selnenor.app.manager.trade.item.BannerConfig
import com.selnenor.app.manager.trade.item.CoinBasicConfigData
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import com.selnenor.app.manager.trade.item.WithdrawWalletModel
import com.selnenor.app.manager.trade.withdraw.DomainAddress
import com.selnenor.app.manager.trade.withdraw.InsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.InsideWithdrawConfig
import com.selnenor.app.manager.trade.withdraw.OutsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.VerifyConfig
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.manager.trade.withdraw.WithdrawPreCheck
import com.selnenor.app.ui.security.passkey.bean.CredentialInfoBean
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.common.util.StringUtil
import app.config.AccountGrayConfig
import app.net.callback.CommonResponseCallback
import app.account.service.LendingHelper
import app.util.JsonUtil
import app.asset.record.ChainInfo2
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.android.runtime.log.SelnenorLog
import app.url.ApiUrls
import app.account.service.ContractHelper
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import com.selnenor.app.manager.trade.WithdrawConfigManager
import app.util.CollectionUtils
import app.passkey.PasskeyManager
import app.net.callback.ResultCallback
import ui.withdraw.WithdrawWalletItem
import ui.withdraw.WithdrawWallets
import app.util.DecimalUtils
import app.account.service.SpotHelper
import com.selnenor.app.ui.trade.withdraw.WithdrawBalanceCalculator
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.android.runtime.task.MainThreadHandler
import app.account.service.SpotMarginHelper
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.log.Logger2
import app.util.currency.CurrencyUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.trade.CoinChainConfigManager
import java.util.ArrayList
import java.util.HashMap

/**
 * Takes the two page objects that supply user input. The first page's address and amount drive the
 * on-chain requests and the second's drive the internal ones. notifyPageRefresh refreshes one of
 * them depending on onChain.
 */
class WithdrawViewModel(
    mWithdrawOutsideUI: WithdrawCategoryPage,
    mWithdrawInsideUI: WithdrawCategoryPage
) {
    /**
     * 链上提现页面
     */
    private val outsidePage: WithdrawCategoryPage = mWithdrawOutsideUI
    /**
     * Besides the address and amount input, isAddressInputVisible() on this page is read as the
     * email-versus-UID switch for internal validation and its caches.
     */
    private val insidePage: WithdrawCategoryPage = mWithdrawInsideUI

    /**
     * Read once at construction, so it gates every logger call below for the lifetime of this
     * object.
     */
    private val debugMode = SelnenorLog.isDebug()

    /**
     * Fetches the tagged logger on each access instead of holding one.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("WithdrawViewModel")

    /* ---------------------------------全局数据---------------------------------- */
    private val bannerConfig: MutableLiveData<BannerConfig> = MutableLiveData<BannerConfig>()
    /**
     * Observers only ever receive a banner whose title is non-empty, because loadAnnouncement
     * filters out the rest before posting.
     */
    fun getBannerConfig(): LiveData<BannerConfig> {
        return bannerConfig
    }

    /**
     * Chooses which page notifyPageRefresh refreshes and which precision buildWithdrawWallets
     * uses. It also decides whether getFrozenAmountInUsd may deduct credit-frozen assets. It
     * starts true and only setOnChain changes it.
     */
    private var onChain = true

    /* ---------------------------------链上相关数据---------------------------------- */
    private var currency = ""

    /**
     * 是否刷新页面
     */
    private var refreshEnabled = false

    /**
     * 当前选择的币种
     */
    private val currencyLive = MutableLiveData<String>()

    /**
     * 提现前置检查结果
     */
    private val depositCheck = MutableLiveData(true)

    /**
     * 支持的链列表
     */
    private val chainList = MutableLiveData<List<ChainInfo2>>(ArrayList())

    /**
     * 冻结资产
     */
    private val frozenAssets = MutableLiveData(
        WithdrawFrozenAssets()
    )

    /**
     * 是否开启提现
     */
    private val withdrawEnabled = MutableLiveData(true)

    /**
     * 当前选择的链
     */
    private val selectedChain = MutableLiveData<ChainInfo2?>()

    /**
     * 当前选择的链的提现配置
     */
    private var chainConfig: CoinBasicConfigData.ConfigItem? = null

    /**
     * 币种对应的链列表缓存
     */
    private val chainCache: MutableMap<String, List<ChainInfo2>> = HashMap()

    /* ----------------------------提现钱包-------------------------------- */
    private val walletModelLive = MutableLiveData<WithdrawWalletModel?>()

    /**
     * Latest fee response that still matched the current currency and chain when it arrived. It is
     * cleared on every chain or currency switch, and while it is null withdrawOutside,
     * requestOutsideEmailCode and getFeeDisplay do nothing or return empty.
     */
    private var walletModel: WithdrawWalletModel? = null

    /**
     * Supplies the internal minimum amount and internal precision. While it is null,
     * getInsideMinWithdrawAmount and getInternalPrecision use their fallbacks.
     */
    private var insideConfig: InsideWithdrawConfig? = null

    /**
     * 最近一次资产快照，10 秒内且变化不超过 2% 时复用
     */
    private var lastEstimate: WalletShoot? = null

    /**
     * 上次刷新时间，用于防抖
     */
    private var lastRefreshTime: Long = 0

    /**
     * 上次生成资产快照的时间
     */
    private var lastEstimateTime: Long = 0

    /* ---------------------------链上提现即时验证------------- */
    private val outsideValidate = MutableLiveData<OutsideAddressValidate>()

    /**
     * 用于缓存"链"对应的[OutsideAddressValidate]<Key> 结构: address_currency_chainNumber
     */
    private val outsideAddressCache = HashMap<String, OutsideAddressValidate>()

    /**
     * 用于缓存地址域名解析记录
     */
    private val domainCache = HashMap<String, DomainAddress>()

    /* ---------------------------链内提现即时验证数据---------------------------*/
    private val insideValidate = MutableLiveData<InsideAddressValidate>()
    /**
     * Internal validation results are keyed by the raw input string, in one map for email mode and
     * one for UID mode. The same text checked under both modes therefore keeps two separate
     * results.
     */
    private val insideEmailCache = HashMap<String, InsideAddressValidate>()
    private val insideUidCache = HashMap<String, InsideAddressValidate>()

    /* ---------------------------------必须验证---------------------------------- */
    /**
     * passKey验证
     */
    private var passKeyEnable = false

    /**
     * passKey前置验证
     */
    private var preferPassKey = false

    /**
     * 可用的账户
     */
    private var availableAccountTypes: Set<AccountType> = mutableSetOf(AccountType.Spot)

    /**
     * 选择的账户
     */
    private var selectAccountTypes: MutableSet<AccountType> = mutableSetOf(AccountType.Spot)

    /**
     * 是否需要 验证码验证
     */
    private var confirmEmailCode = true

    /**
     * Handles three debounced jobs: 1 validates the on-chain address, 2 fetches fees, 3 validates
     * the internal address. Every scheduler removes a pending message of the same kind before
     * posting a new delayed one, so only the last request in a burst runs.
     */
    private val handler: Handler = object : MainThreadHandler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Reads the page input when the message fires, not when it was posted. An
                    // unresolved domain name resolves to "", which makes
                    // requestOutsideAddressValidate return without a request.
                    val realAddress: String = resolveAddress()
                    requestOutsideAddressValidate(realAddress)
                }

                2 -> requestOutsideFeesData()
                3 -> requestInsideAddressValidate()
            }
        }
    }

    /**
     * These requests run concurrently and their callbacks arrive in any order. refreshEnabled is
     * still false at this point, so the notifyPageRefresh calls they make do nothing until
     * setRefreshEnabled(true). Currency is still "" here.
     */
    init {
        loadVerifyConfig()
        loadAnnouncement()
        requestDepositCheck()
        loadKycAndWhitelist()
        loadFrozenAssets()
        loadInsideAddressData()
        loadPassKeyState()
    }

    /**
     * 当前链的提现地址列表
     */
    private var outsideAddressList: List<WithdrawAddress> = emptyList()
    /**
     * Each list holds the first page of at most 20 saved addresses. getRemarkForAddress searches
     * them, and canSaveInsideAddress compares their sizes against 10.
     */
    private var emailWithdrawAddresses: List<WithdrawAddress> = emptyList()
    private var uidWithdrawAddresses: List<WithdrawAddress> = emptyList()

    /*----------------------------- Domain Address --------------------------------------*/
    fun resolveDomainAddress(inputAddress: String) {
        // The chain's name is sent with the lookup, so nothing happens without a selected chain.
        // On success the resolved address is validated at once, without the handler's delay. On
        // error the cache is untouched, so resolveAddress keeps returning "".
        val chain = selectedChain.value ?: return
        if (TextUtils.isEmpty(inputAddress)) {
            return
        }
        WithdrawHttpApi.convertDomainAddress(
            inputAddress, chain.chainName,
            object : ResultCallback<DomainAddress> {
                override fun onSuccess(data: DomainAddress) {
                    // Keyed by the domain text as typed. The cache is cleared on currency change
                    // but survives chain changes.
                    domainCache[inputAddress] = data
                    requestOutsideAddressValidate(data.address)
                }

                override fun onError(e: SelnenorException) {}
            })
    }

    /**
     * Returns the cached record only while the input still counts as a domain under the currently
     * selected chain.
     */
    fun getDomainAddress(inputAddress: String): DomainAddress? {
        return if (TextUtils.isEmpty(inputAddress) || !isDomainAddress(inputAddress)) {
            null
        } else domainCache[inputAddress]
    }

    /**
     * For example, "name.eth" on a domain-capable chain returns the cached resolved address, or ""
     * if resolution has not succeeded. A plain address such as "0xabc" is returned as is.
     */
    fun resolveAddress(inputAddress: String = outsidePage.getInputWithdrawAddress()): String {
        if (TextUtils.isEmpty(inputAddress)) {
            return ""
        }
        return if (isDomainAddress(inputAddress)) {
            val domainAddress: DomainAddress? = domainCache[inputAddress]
            if (domainAddress == null) "" else domainAddress.address
        } else inputAddress
    }

    /**
     * 是否是域名地址
     */
    fun isDomainAddress(inputAddress: String): Boolean {
        val chain = selectedChain.value
        // Domain names are recognised only when a chain is selected, it is a metamask chain and its
        // domainType is nonzero. After that, a .eth, .bnb or .arb suffix, or the chain's own domainSuffix,
        // qualifies.
        if (chain == null
            || TextUtils.isEmpty(inputAddress) || !chain.isMetamask || chain.domainType == 0
        ) {
            return false
        }
        if (inputAddress.endsWith(".eth") || inputAddress.endsWith(".bnb") || inputAddress.endsWith(".arb")) {
            return true
        }
        // A chain suffix such as ".xyz" makes "pay.xyz" count as a domain. With an empty suffix,
        // only the three fixed suffixes above qualify.
        return if (!TextUtils.isEmpty(chain.domainSuffix)) {
            inputAddress.endsWith(chain.domainSuffix)
        } else false
    }

    /*------------------------------------ 链数据请求 ------------------------------------*/
    fun loadChainsForCurrency(currency: String) {
        // A cache hit publishes the stored list without a network call. On a miss, the settings
        // for all currencies are loaded and the cache is filled for every currency in the
        // response, so later lookups hit until selectCurrency clears it.
        val cached = chainCache[currency]
        if (cached != null) {
            chainList.setValue(cached)
            return
        }
        CoinChainConfigManager.loadAllChainSettings(
            object : ResultCallback<Map<String, List<ChainInfo2>>> {
                override fun onSuccess(listMap: Map<String, List<ChainInfo2>>) {
                    for ((currency1, data) in listMap) {
                        val clientChains: MutableList<ChainInfo2> = ArrayList()
                        if (!CollectionUtils.isEmpty(data)) {
                            for (bean in data) {
                                // Only chains in use, and for which isCanShowTagOrMemo reports false for the
                                // requested currency, are kept.
                                if (bean.inUse && !ConfigManager.getInstance()
                                        .isCanShowTagOrMemo(currency, bean.chainName)
                                ) {
                                    clientChains.add(bean)
                                }
                            }
                        }

                        // Every currency in the response gets an entry, even an empty list, so
                        // lookups for those keys are non-null afterwards.
                        chainCache[currency1] = clientChains
                    }
                    // A currency missing from the response publishes an empty list instead of
                    // leaving the old one.
                    chainList.setValue(chainCache[currency] ?: ArrayList())
                }

                override fun onError(e: SelnenorException?) {
                    // Nothing is cached on error, so the next call retries the request.
                    chainList.setValue(ArrayList())
                }
            })
    }

    /**
     * An error keeps the previous value, and the initial value is true.
     */
    fun requestDepositCheck() {
        WithdrawHttpApi.requestWithdrawPreCheck(
            object : ResultCallback<WithdrawPreCheck> {
                override fun onSuccess(data: WithdrawPreCheck) {
                    depositCheck.setValue(data.depositCheck)
                }

                override fun onError(e: SelnenorException?) {}
            })
    }

    /**
     * 加载链上提现地址
     */
    fun loadOutsideAddressData() {
        if (debugMode) {
            logger.d("loadOutsideAddressData")
        }
        // The chain and currency are captured here so the callbacks can tell whether the selection
        // changed meanwhile. The chain is compared by reference (===), so reselecting an equal but
        // distinct ChainInfo2 also discards the results.
        val selectChain = selectedChain.value
        if (selectChain == null) {
            return
        }
        val currency = currency
        // Requests the first page, offset 0 and 20 entries, of saved addresses for this currency
        // and chain.
        WithdrawHttpApi.getOutsideAddressList(
            currency, selectChain.chainName, 0, 20,
            object : ResultCallback<List<WithdrawAddress>> {

                override fun onSuccess(data: List<WithdrawAddress>) {
                    if (debugMode) {
                        logger.d("loadOutsideAddressData, data=$data")
                    }
                    if (selectChain === selectedChain.value
                        && TextUtils.equals(
                            this@WithdrawViewModel.currency,
                            currency
                        )
                    ) {
                        // A stale or failed response leaves the list as selectChain or
                        // selectCurrency emptied it.
                        outsideAddressList = data
                    }
                }

                override fun onError(e: SelnenorException) {
                }
            })
        // Runs in parallel with the address list request, so either callback can finish first.
        CoinChainConfigManager.getDetailConfig(
            currency, selectChain.chainName,
            object : ResultCallback<CoinBasicConfigData.ConfigItem> {
                override fun onSuccess(config: CoinBasicConfigData.ConfigItem) {
                    if (selectChain === selectedChain.value
                        && TextUtils.equals(
                            this@WithdrawViewModel.currency,
                            currency
                        )
                    ) {
                        // The config must be stored before updateWithdrawEnabled reads it. The
                        // page refresh then picks up the new precision and limits.
                        chainConfig = config
                        updateWithdrawEnabled()
                        notifyPageRefresh()
                    }
                }

                override fun onError(e: SelnenorException) {
                    if (selectChain === selectedChain.value
                        && TextUtils.equals(
                            this@WithdrawViewModel.currency,
                            currency
                        )
                    ) {
                        // updateWithdrawEnabled returns early on a null config, so after a failure
                        // withdrawEnabled keeps whatever value it had before.
                        chainConfig = null
                        updateWithdrawEnabled()
                    }
                }
            })
    }

    /**
     * For example, withdrawOpen=1 and permanentlyClosed=0 gives true, while withdrawOpen=1 and
     * permanentlyClosed=1 gives false. The LiveData is posted only when the value changes.
     */
    private fun updateWithdrawEnabled() {
        val config = chainConfig ?: return
        val enabled = config.withdrawOpen == 1 && config.permanentlyClosed == 0
        if (withdrawEnabled.value != enabled) {
            withdrawEnabled.setValue(enabled)
        }
    }

    /**
     * 请求提现手续费配置
     */
    private fun requestOutsideFeesData() {
        // The amount text is parsed with a fallback of 0.0 and converted to scaled integer units,
        // so a blank or unparsable input is sent as 0.
        val currency = currency
        val selectChain = selectedChain.value ?: return
        val amountStr = outsidePage.getInputWithdrawAmount()
        val balanceEv: Long =
            CurrencyUtils.rawValueToScaleValue(currency, DecimalUtils.safeDouble(amountStr, 0.0))
        val chainName: String = selectChain.chainName
        val param: MutableMap<String, String> = HashMap()
        param["currency"] = currency
        param["chainName"] = chainName
        param["withdrawAmountEv"] = balanceEv.toString()
        // The timestamp changes on each call, so successive query strings are never identical.
        param["_t"] = System.currentTimeMillis().toString()
        if (debugMode) {
            logger.d("requestOutsideFees, params=%s", JsonUtil.toJson(param))
        }
        HttpUtils.get(
            ApiUrls.getRealUrl("selnenor-withdraw/withdraw/asset/info/public/balance/fee/v2/query"),
            param,
            object : CommonResponseCallback<WithdrawWalletModel>() {
                override fun onError(e: SelnenorException) {
                    if (debugMode) {
                        logger.d(
                            "requestOutsideFees, onError=%s",
                            e.message
                        )
                    }
                }

                // Negative allAvailableBalanceEv values are clamped to 0. The amount text captured
                // at request time is stamped onto the model, so orders, email codes and digests
                // later use the amount this fee was quoted for, not the current input.
                override fun parseResponse(data: String): WithdrawWalletModel {
                    if (debugMode) {
                        logger.d(
                            "requestOutsideFees, parseResponse=%s",
                            data
                        )
                    }
                    val model: WithdrawWalletModel =
                        JsonUtil.fromJson(data, WithdrawWalletModel::class.java)
                    model.allAvailableBalanceEv = Math.max(
                        model.allAvailableBalanceEv,
                        0L
                    )
                    model.withdrawAmountStr = amountStr
                    return model
                }

                // The result is kept only if the currency and the chain object are unchanged since
                // the request. An error only logs, and the previous walletModel stays.
                override fun onSuccess(response: WithdrawWalletModel, statusCode: Int) {
                    if (StringUtil.equals(
                            this@WithdrawViewModel.currency,
                            currency
                        )
                        && selectChain === selectedChain.value
                    ) {
                        walletModel = response
                        walletModelLive.setValue(response)
                    }
                }
            })
    }

    /**
     * 加载链内提现地址
     */
    fun loadInsideAddressData() {
        if (debugMode) {
            logger.d("loadInsideAddressData")
        }
        // Email and UID lists load independently, each as the first 20 entries. An error keeps the
        // previous list.
        WithdrawHttpApi.getInsideAddressList(
            WithdrawAccountType.EMAIL, 0, 20,
            object : ResultCallback<List<WithdrawAddress>> {

                override fun onSuccess(data: List<WithdrawAddress>) {
                    emailWithdrawAddresses = data
                }

                override fun onError(e: SelnenorException?) {}
            })
        WithdrawHttpApi.getInsideAddressList(
            WithdrawAccountType.UID, 0, 20,
            object : ResultCallback<List<WithdrawAddress>> {

                override fun onSuccess(data: List<WithdrawAddress>) {
                    uidWithdrawAddresses = data
                }

                override fun onError(e: SelnenorException?) {}
            })
    }

    /**
     * 请求提现冻结资产
     */
    fun loadFrozenAssets() {
        // On success the LiveData is updated before the page refresh, so the refreshed page reads
        // the new values. An error keeps the previous assets.
        WithdrawHttpApi.getFrozenAssets(
            object : ResultCallback<WithdrawFrozenAssets> {
                override fun onSuccess(item: WithdrawFrozenAssets) {
                    frozenAssets.setValue(item)
                    notifyPageRefresh()
                }

                override fun onError(e: SelnenorException) {}
            })
    }

    /**
     * 含手续费的最小提现金额
     */
    fun getMinWithdrawAmount(): Double {
        // Returns 0.0 until a fee model exists. Otherwise it converts minAmountWithFeeEv from
        // scaled units to a raw amount and fixes it to the chain's withdraw precision.
        val walletModel = walletModel ?: return 0.0
        val currency = currency
        val minAmountWithFee: Double = CurrencyUtils.scaleValueToRawValue(currency, walletModel.minAmountWithFeeEv)
        return DecimalUtils.safeFixedDouble(
            minAmountWithFee, getWithdrawPrecision()
        )
    }

    /**
     * Adds four USD components, clamps the sum at zero and fixes it to 2 decimals. For example, 5
     * + 0 + (-7) + 0 gives -2, which becomes 0.0.
     */
    fun getTotalFrozenUsd(): Double {
        val assets = frozenAssets.value ?: return 0.0
        val totalUsd: Double = Math.max(
            assets.fiatP2pFrozenInUsd + assets.fiatCreditFrozenInUsd
                    + assets.creditFrozenAmountInUsd + assets.quickDepositFrozenAmountInUsd,
            0.0
        )
        return DecimalUtils.safeFixedDouble(totalUsd, 2)
    }

    /**
     * 当前提现方式下计入的冻结资产（USD）
     */
    fun getFrozenAmountInUsd(): Double {
        // On-chain always uses the full frozen total. Internally, the cached validation for the
        // current input is consulted. If it reports creditRefund, credit-frozen assets are
        // excluded, so a total of 100 with 30 credit-frozen gives 70. With no cached validation,
        // the full total is used.
        val assets = frozenAssets.value ?: return 0.0
        if (onChain) {
            return assets.totalFrozenAmountInUsd
        }
        val validate = getInsideValidate(insidePage.getInputWithdrawAddress(), insidePage.isAddressInputVisible())
        if (validate != null && validate.creditRefund) {
            return assets.totalFrozenAmountInUsd - assets.creditFrozenAmountInUsd
        }
        return assets.totalFrozenAmountInUsd
    }

    /**
     * 链内最小提现金额
     */
    fun getInsideMinWithdrawAmount(): Double {
        // Without a config, the minimum is one unit of the last decimal place. Precision 4 gives 1
        // / 10^4 = 0.0001, and precision 0 gives 1.0.
        val config = insideConfig
        val precision = getInternalPrecision()
        if (config != null) {
            return DecimalUtils.safeFixedDouble(CurrencyUtils.scaleValueToRawValue(currency, config.internalWithdrawMinAmountEv), precision)
        }
        return DecimalUtils.safeFixedDouble(DecimalUtils.divide(1.0, Math.pow(10.0, precision.toDouble())), precision)
    }

    /**
     * 延迟 1 秒请求链上手续费
     */
    fun scheduleFeeRefresh() {
        // Fees are requested once input settles. Repeated calls within a second push the request
        // back each time.
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(
            2, 1000L
        )
    }

    /**
     * 加载 KYC 限额与白名单配置
     */
    fun loadKycAndWhitelist() {
        // The KYC and whitelist results are not stored here. A success only triggers a page
        // refresh, and errors are ignored.
        WithdrawConfigManager.requestKycLimitModel(
            object : ResultCallback<WithdrawKycLimitModel> {
                override fun onSuccess(data: WithdrawKycLimitModel) {
                    notifyPageRefresh()
                }

                override fun onError(e: SelnenorException?) {}
            })
        WithdrawConfigManager.requestWhiteListConfig(
            object : ResultCallback<WithdrawWhiteListConfig> {
                override fun onSuccess(data: WithdrawWhiteListConfig) {
                    notifyPageRefresh()
                }

                override fun onError(e: SelnenorException?) {}
            })
    }

    fun loadVerifyConfig() {
        WithdrawHttpApi.getVerifyConfig(
            object : ResultCallback<VerifyConfig> {
                override fun onSuccess(data: VerifyConfig) {
                    setConfirmEmailCode(data.isConfirmEmailCode)
                    // Every successful load resets the selection to all available accounts,
                    // discarding earlier selectAccountType changes. The copy keeps later add and
                    // remove calls from altering availableAccountTypes.
                    availableAccountTypes = data.getAccountSet()
                    selectAccountTypes = availableAccountTypes.toMutableSet()
                    notifyPageRefresh()
                }

                override fun onError(e: SelnenorException?) {}
            })
    }

    /**
     * The preference flag and the credential list load independently. passKeyEnable becomes true
     * only for a non-null, non-empty credential list. Errors leave both values as they were.
     */
    fun loadPassKeyState() {
        WithdrawHttpApi.requestPassKeyVerify(
            object : ResultCallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    setPreferPassKey(data)
                    if (debugMode) {
                        logger.d("requestPassKeyVerify, mPassKeyPreferFlag=%s", isPreferPassKey())
                    }
                }

                override fun onError(e: SelnenorException?) {}
            })
        PasskeyNetworkModel.fetchAllCredentials({ list: List<CredentialInfoBean>? ->
            passKeyEnable = if (list != null) list.isNotEmpty() else false
            if (debugMode) {
                logger.d("fetchAllCredentials, mPassKeyEnable=%s", passKeyEnable)
            }
        }, { })
    }

    fun loadAnnouncement() {
        WithdrawHttpApi.getBannerData(
            "withdraw_announcement", object : ResultCallback<BannerConfig> {
                override fun onSuccess(data: BannerConfig) {
                    val bannerTitle: CharSequence? = data.bannerTitle
                    if (!bannerTitle.isNullOrEmpty()) {
                        bannerConfig.setValue(data)
                    }
                }

                override fun onError(e: SelnenorException) {}
            })
    }

    /**
     * The key has the form address_currency_chainId, for example "0xabc_USDT_5". With no selected
     * chain, the chain part is 0. Callers pass an already resolved address, not a domain name.
     */
    fun getOutsideValidate(readAddress: String): OutsideAddressValidate? {
        return if (TextUtils.isEmpty(readAddress)) {
            null
        } else outsideAddressCache[readAddress + '_'.toString() +
                this.currency + '_'.toString()
                + (selectedChain.value?.chainId ?: 0)]
    }

    /**
     * 请求即时校验结果
     */
    private fun requestOutsideAddressValidate(inputAddress: String) {
        // The chain's currencyCode and chainId are sent and reused in the cache key. The key's
        // currency part is read when the callback runs, matching the form getOutsideValidate
        // builds. Results are published to outsideValidate as they arrive.
        val chain = selectedChain.value ?: return
        if (TextUtils.isEmpty(inputAddress)) {
            return
        }
        val protocol = chain.currencyCode
        val chainNumber = chain.chainId
        WithdrawHttpApi.checkOutsideAddress(
            inputAddress, protocol, chainNumber,
            object : ResultCallback<OutsideAddressValidate> {
                override fun onSuccess(data: OutsideAddressValidate) {
                    if (debugMode) {
                        logger.d("requestOutsideAddressValidate success: $data")
                    }
                    outsideAddressCache[inputAddress + "_" + currency + '_'.toString() + chainNumber] =
                        data
                    outsideValidate.setValue(data)
                }

                override fun onError(e: SelnenorException) {}
            })
    }

    /**
     * 请求即时校验结果
     */
    private fun requestInsideAddressValidate() {
        // Reads the input and the email/UID mode when the debounced message fires. The mode picks
        // both the request flag and the cache that stores the result.
        val address = insidePage.getInputWithdrawAddress()
        val email = insidePage.isAddressInputVisible()
        if (address == null || address.length == 0) {
            return
        }
        if (debugMode) {
            logger.d("requestInsideAddressValidate, address=$address, isEmail=$email")
        }
        WithdrawHttpApi.checkInsideAddress(
            address, email,
            object : ResultCallback<InsideAddressValidate> {
                override fun onSuccess(data: InsideAddressValidate) {
                    if (debugMode) {
                        logger.d("requestInsideAddressValidate success: $data")
                    }
                    if (email) {
                        insideEmailCache.put(address, data)
                    } else {
                        insideUidCache.put(address, data)
                    }
                    insideValidate.setValue(data)
                }

                override fun onError(e: SelnenorException) {}
            })
    }

    /**
     * Returns only cached results and never triggers a request. An empty address gives null.
     */
    fun getInsideValidate(address: String, isEmail: Boolean): InsideAddressValidate? {
        return if (TextUtils.isEmpty(address)) {
            null
        } else if (isEmail) insideEmailCache[address] else insideUidCache[address]
    }

    /*---------------------------------请求 Start---------------------------------*/

    /**
     * 切换链时间处理
     */
    fun selectChain(chain: ChainInfo2?) {
        // Passing the same chain object again is a no-op. Otherwise the address list and fee model
        // are cleared, the new chain and a null wallet model are published, and addresses and
        // config are reloaded. Fee and address validation requests are queued with a one-second
        // delay.
        val selectedChain = selectedChain.value
        if (selectedChain === chain) {
            return
        }
        outsideAddressList = emptyList()
        walletModel = null
        // The chain must be set before loadOutsideAddressData, which reads it and captures it for
        // the stale-response check.
        this.selectedChain.setValue(chain)
        walletModelLive.setValue(null)
        updateWithdrawEnabled()
        loadOutsideAddressData()
        scheduleFeeRefresh()
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(
            1, 1000L
        )
    }

    /**
     * An empty currency, or the currency already published, returns at once. Otherwise the caches
     * and chain-scoped state are cleared. The field is updated before the loaders that read it,
     * and currencyLive is posted last, so observers see the cleared state.
     */
    fun selectCurrency(currency: String) {
        if (TextUtils.isEmpty(currency) || StringUtil.equals(
                currencyLive.value,
                currency
            )
        ) {
            return
        }
        // Clearing the chain cache makes every currency switch fetch chain settings again.
        chainCache.clear()
        domainCache.clear()
        outsideAddressList = emptyList()
        chainConfig = null
        walletModel = null
        // Clearing the chain makes pending chain-scoped callbacks fail their identity check. The
        // queued fee refresh also returns early unless a chain is selected before it fires.
        selectedChain.setValue(null)
        walletModelLive.setValue(null)
        this.currency = currency
        loadChainsForCurrency(currency)
        scheduleFeeRefresh()
        loadInsideConfig()
        currencyLive.setValue(currency)
    }

    /**
     * Uses the currency at request time. A success stores the config and refreshes the page.
     */
    fun loadInsideConfig() {
        WithdrawHttpApi.getInsideWithdrawConfig(
            currency, object : ResultCallback<InsideWithdrawConfig> {
                override fun onSuccess(data: InsideWithdrawConfig) {
                    insideConfig = data
                    notifyPageRefresh()
                }

                override fun onError(e: SelnenorException) {}
            })
    }

    /**
     * Converts the internal page's amount to scaled units and returns the string
     * WithdrawHttpApi.createInsideWithdrawDigest builds from the currency code, the address and
     * that amount.
     */
    fun getWithdrawAddressStatus(inputAddress: String): String {
        val formatMinWithdrawAmountEv: Long = CurrencyUtils.rawValueToScaleValue(
            currency, DecimalUtils.parseDoubleSafe(insidePage.getInputWithdrawAmount())
        )
        return WithdrawHttpApi.createInsideWithdrawDigest(
            CurrencyUtils.getCurrencyCode(currency), inputAddress, formatMinWithdrawAmountEv
        )
    }

    /**
     * @param inputAddress 输入的提现地址
     */
    fun getFeeDisplay(inputAddress: String): String {
        // Returns "" until both a fee model and a chain exist. The digest uses the fee-quoted
        // amount and receive amount, and the input is resolved first, so a domain name contributes
        // its resolved address.
        val model: WithdrawWalletModel = walletModel ?: return ""
        val selectChain = selectedChain.value ?: return ""
        val formatMinWithdrawAmountEv: Long = CurrencyUtils.rawValueToScaleValue(
            currency, DecimalUtils.parseDoubleSafe(model.withdrawAmountStr)
        )
        return WithdrawHttpApi.createOutsideWithdrawDigest(
            selectChain.currencyCode, resolveAddress(inputAddress),
            formatMinWithdrawAmountEv, model.receiveAmountEv
        )
    }

    /**
     * 获取地址备注
     */
    fun getRemarkForAddress(
        addressValidate: InsideAddressValidate?,
        accountType: WithdrawAccountType
    ): String {
        // Looks for the saved entry whose email or user id, depending on accountType, matches the
        // validated one, and returns the first match's remark. It returns "" for no match, an
        // empty list or any other account type.
        if (addressValidate == null) {
            return ""
        }
        if (accountType === WithdrawAccountType.EMAIL && emailWithdrawAddresses.size > 0) {
            for (item in emailWithdrawAddresses) {
                if (TextUtils.equals(item.withdrawEmail, addressValidate.withdrawEmail)) {
                    return item.remark
                }
            }
        } else if (accountType === WithdrawAccountType.UID && uidWithdrawAddresses.size > 0) {
            for (item in uidWithdrawAddresses) {
                if (TextUtils.equals(item.withdrawUserId, addressValidate.withdrawUserId)) {
                    return item.remark
                }
            }
        }
        return ""
    }

    /**
     * 链内提现
     */
    fun withdrawInside(
        authType: Int,
        isEmailAccount: Boolean,
        inputAddress: String,
        saveAddress: Boolean,
        addressNote: String,
        recipientNote: String,
        emailCode: String,
        emailTradeId: String,
        code2fa: String,
        wallets: WithdrawWallets,
        verifyBean: PasskeyVerifyBean?,
        credential: PublicKeyCredential?,
        callback: ResultCallback<WithdrawOrder>?
    ) {
        // The currency is captured once so the amount conversion and the currency code sent refer
        // to the same currency.
        val currency = currency
        // The amount is read from the inside page at call time and converted with CurrencyUtils.rawValueToScaleValue.
        val amountEv: Long = CurrencyUtils.rawValueToScaleValue(currency, DecimalUtils.parseDoubleSafe(insidePage.getInputWithdrawAmount()))
        // authType 2 sends email code, 2FA and wallets. authType 3 sends passkey data and wallets.
        // Any other value uses the older request with 2FA only. For 3, if verifyBean or credential
        // is null, no request is made and the callback is never called.
        when (authType) {
            2 -> WithdrawHttpApi.createInsideWithdrawOrder(
                isEmailAccount, amountEv, CurrencyUtils.getCurrencyCode(currency), inputAddress, saveAddress, addressNote,
                recipientNote, emailCode, emailTradeId, code2fa, wallets, callback
            )

            3 -> if (verifyBean != null && credential != null) {
                WithdrawHttpApi.createInsideWithdrawOrderPassKey(
                    isEmailAccount, amountEv, CurrencyUtils.getCurrencyCode(currency), inputAddress, saveAddress, addressNote,
                    recipientNote, wallets, verifyBean, credential, callback
                )
            }

            else -> WithdrawHttpApi.createInsideWithdrawOrderOld(
                isEmailAccount, amountEv, CurrencyUtils.getCurrencyCode(currency), inputAddress, saveAddress, addressNote,
                recipientNote, code2fa, callback
            )
        }
    }

    /**
     * 链上提现
     */
    fun withdrawOutside(
        authType: Int,
        inputAddress: String,
        tag: String,
        saveAddress: Boolean,
        addressNote: String,
        code2fa: String,
        emailCode: String,
        emailTradeId: String,
        wallets: WithdrawWallets,
        verifyBean: PasskeyVerifyBean?,
        credential: PublicKeyCredential?,
        callback: ResultCallback<WithdrawOrder>?
    ) {
        // Does nothing unless both a fee model and a chain exist. The amount comes from the fee
        // model's stamped text, so it matches the quoted fee and receive amount even if the input
        // changed since.
        val model = walletModel
        val chain = selectedChain.value
        val currency = currency
        if (model != null && chain != null) {
            val amountEv: Long = CurrencyUtils.rawValueToScaleValue(currency, DecimalUtils.parseDoubleSafe(model.withdrawAmountStr))
            val realAddress = resolveAddress(inputAddress)
            // The original domain name is sent alongside the resolved address, or "" when the
            // input is not a resolved domain.
            val domainAddress = getDomainAddress(inputAddress)?.domainAddress ?: ""
            // Same authType mapping as withdrawInside. The older request also omits the fee and
            // the wallets.
            when (authType) {
                2 -> WithdrawHttpApi.createOutsideWithdrawOrder(
                    model.feeEv, amountEv, model.receiveAmountEv, chain.currencyCode, chain.chainId, saveAddress,
                    realAddress, domainAddress, tag, addressNote, emailCode, emailTradeId, code2fa,
                    wallets, callback
                )

                3 -> if (verifyBean != null && credential != null) {
                    WithdrawHttpApi.createOutsideWithdrawOrderPassKey(
                        model.feeEv, amountEv, model.receiveAmountEv, chain.currencyCode, chain.chainId, saveAddress,
                        realAddress, domainAddress, tag, addressNote, wallets, verifyBean, credential,
                        callback
                    )
                }

                else -> WithdrawHttpApi.createOutsideWithdrawOrderOld(
                    amountEv, model.receiveAmountEv, chain.currencyCode, chain.chainId, realAddress, domainAddress,
                    tag, saveAddress, addressNote, code2fa, callback
                )
            }
        }
    }

    /**
     * 链内提现发送邮箱验证码
     */
    fun requestInsideEmailCode(
        isEmailAccount: Boolean,
        inputAddress: String,
        emailTradeId: String,
        callback: ResultCallback<String>?
    ) {
        // The amount is read from the internal page at call time, so it should match the amount
        // later passed to withdrawInside.
        val currency = currency
        val amountEv: Long = CurrencyUtils.rawValueToScaleValue(currency, DecimalUtils.parseDoubleSafe(insidePage.getInputWithdrawAmount()))
        WithdrawHttpApi.requestInsideEmailCode(isEmailAccount, emailTradeId, inputAddress, amountEv, CurrencyUtils.getCurrencyCode(currency), callback)
    }

    /**
     * 链上提现发送邮箱验证码
     */
    fun requestOutsideEmailCode(inputAddress: String, emailTradeId: String, callback: ResultCallback<String>?) {
        // Uses the same fee model amount, fee and receive values as withdrawOutside, with the
        // address resolved the same way. Without a fee model or chain, no request is made.
        val model = walletModel
        val chain = selectedChain.value
        val currency = currency
        if (model != null && chain != null) {
            val amountEv: Long = CurrencyUtils.rawValueToScaleValue(currency, DecimalUtils.parseDoubleSafe(model.withdrawAmountStr))
            val feeEv = model.feeEv
            val realAddress = resolveAddress(inputAddress)
            val domainAddress = getDomainAddress(inputAddress)?.domainAddress ?: ""
            WithdrawHttpApi.requestOnChainEmailCode(
                emailTradeId, realAddress, domainAddress, amountEv, model.receiveAmountEv, feeEv,
                chain.currencyCode, chain.chainId, callback
            )
        }
    }

    /**
     * 生成各账户资产快照，10 秒内且变化不超过 2% 时复用上次结果
     */
    fun getWalletShoot(): WalletShoot {
        // The four account balances and the frozen USD are read fresh on every call, even when the
        // cached snapshot is returned.
        val spot = SpotHelper.getAvailableBalance(currency)
        val spotMargin = SpotMarginHelper.getTransferAvailableBalance(currency)
        val contract = ContractHelper.getTransferAvailableBalance(currency)
        val lending = LendingHelper.getLendingBalance(currency)
        val frozen = getFrozenAmountInUsd()
        val total = spot + spotMargin + contract + lending
        val hasContractPosition = ContractHelper.hasPositionUsedOfCurrency(currency)
        val last = lastEstimate
        // The snapshot is reused only if it is younger than 10 s, is for the same currency, its
        // spot balance has the same string form, and each other figure is within 2% of the new
        // value.
        if (last != null && SystemClock.elapsedRealtime() - lastEstimateTime < 10000L
            && last.currency == currency && spot.toString() == last.spot.toString()
        ) {
            // Starting from a Float, this is slightly below 0.02 once widened to Double.
            val tolerance = 0.02f.toDouble()
            // For example, last contract 100 and new 101 give a difference of 1, within 101 × 0.02
            // = 2.02, so the snapshot is reused. A new value of 0 allows only an exact match.
            if (Math.abs(last.contract - contract) <= contract * tolerance
                && Math.abs(last.spotMargin - spotMargin) <= spotMargin * tolerance
                && Math.abs(last.lending - lending) <= lending * tolerance
                && Math.abs(last.frozen - frozen) <= tolerance * frozen
            ) {
                return last
            }
        }
        // The timestamp and the snapshot are replaced together. Each rebuild also asks
        // LendingManager for a throttled refresh.
        lastEstimateTime = SystemClock.elapsedRealtime()
        val limit = WithdrawBalanceCalculator.calculateTotalAvailable(frozenAssets.value ?: WithdrawFrozenAssets(), currency, total, frozen)
        val shoot = WalletShoot(currency, spot, spotMargin, contract, lending, limit, frozen, hasContractPosition)
        lastEstimate = shoot
        refreshThrottled()
        return shoot
    }

    /**
     * 组装可用于提现的账户列表及可提现总额
     */
    fun buildWithdrawWallets(): WithdrawWallets {
        // Precision follows the active page, using the chain's withdraw precision on-chain and the
        // internal precision otherwise.
        val precision = if (onChain) getWithdrawPrecision() else getInternalPrecision()
        val currency = currency
        val shoot = getWalletShoot()
        // With an open contract position, only 99% of the contract balance is offered, so 200
        // becomes 198 before rounding.
        val contractRatio = if (shoot.hasContractPosition) 0.99 else 1.0
        // The items are built in the order Spot, Lending, SpotMargin, Contract. Zero or negative
        // balances and accounts outside availableAccountTypes are dropped, whatever their
        // selection.
        val wallets = listOf(
            WithdrawWalletItem(
                currency, AccountType.Spot, selectAccountTypes.contains(AccountType.Spot),
                DecimalUtils.safeFixedDouble(shoot.spot, precision)
            ),
            WithdrawWalletItem(
                currency, AccountType.Lending, selectAccountTypes.contains(AccountType.Lending),
                DecimalUtils.safeFixedDouble(shoot.lending, precision)
            ),
            WithdrawWalletItem(
                currency, AccountType.SpotMargin, selectAccountTypes.contains(AccountType.SpotMargin),
                DecimalUtils.safeFixedDouble(shoot.spotMargin, precision)
            ),
            WithdrawWalletItem(
                currency, AccountType.Contract, selectAccountTypes.contains(AccountType.Contract),
                DecimalUtils.safeFixedDouble(shoot.contract * contractRatio, precision)
            )
        ).filter { it.balance > 0.0 && availableAccountTypes.contains(it.accountType) }
        // Only selected wallets count. For example, selected spot 10 and unselected lending 5 give
        // 10.
        var selectedTotal = 0.0
        for (wallet in wallets) {
            selectedTotal += if (wallet.isSelected) wallet.balance else 0.0
        }
        val total = DecimalUtils.safeFixedDouble(selectedTotal, precision)
        // The offered amount is the selected total, capped by what calculateTotalAvailable returns for the frozen
        // assets and frozen USD, then rounded again to the same precision.
        val amount = DecimalUtils.safeFixedDouble(
            total.coerceAtMost(
                WithdrawBalanceCalculator.calculateTotalAvailable(frozenAssets.value ?: WithdrawFrozenAssets(), this.currency, total, getFrozenAmountInUsd())
            ),
            precision
        )
        // The result carries the current currency, the capped amount and every listed wallet,
        // selected or not. Withdraw orders send it as is.
        return WithdrawWallets(this.currency, amount, wallets)
    }

    /*---------------------------------请求 End---------------------------------*/

    /*---------------------------refresh start------------------------------*/
    fun refreshAll() {
        // Reloads the chain-scoped addresses and config, the fee quote (debounced), the internal
        // address lists and the passkey state.
        loadOutsideAddressData()
        scheduleFeeRefresh()
        loadInsideAddressData()
        loadPassKeyState()
    }

    /**
     * Does nothing until setRefreshEnabled(true). Only the active page's onCategoryActivated is
     * called.
     */
    private fun notifyPageRefresh() {
        if (refreshEnabled) {
            if (onChain) {
                outsidePage.onCategoryActivated()
                return
            }
            insidePage.onCategoryActivated()
        }
    }

    /**
     * Internal validation runs one second after the last call, reading the input at that moment.
     */
    fun scheduleInsideAddressValidate() {
        handler.removeMessages(3)
        handler.sendEmptyMessageDelayed(3, 1000L)
    }

    /**
     * Any pending on-chain validation is cancelled. A domain name is resolved right away, and its
     * validation follows the resolution. Any other input is validated after one second.
     */
    fun onOutsideAddressChanged(inputAddress: String) {
        handler.removeMessages(1)
        if (isDomainAddress(inputAddress)) {
            resolveDomainAddress(inputAddress)
            return
        }
        handler.sendEmptyMessageDelayed(1, 1000L)
    }

    /**
     * SystemClock.elapsedRealtime() is unaffected by wall-clock changes, so the 1000 ms window
     * holds even if the device time is adjusted.
     */
    fun refreshThrottled() {
        // Runs LendingManager.getInstance().refreshData() at most once per 1000 ms; calls inside that window are dropped.
        if (SystemClock.elapsedRealtime() - lastRefreshTime <= 1000) {
            return
        }
        lastRefreshTime = SystemClock.elapsedRealtime()
        LendingManager.getInstance().refreshData()
    }
    /*---------------------------refresh end------------------------------*/

    fun setOnChain(isOnChain: Boolean) {
        // This does not refresh anything by itself. It changes what later refreshes, precision and
        // frozen-amount calls use.
        onChain = isOnChain
    }

    fun getChainList(): LiveData<List<ChainInfo2>> {
        return chainList
    }

    /**
     * The set may gain types outside availableAccountTypes, but buildWithdrawWallets filters those
     * out. The next successful loadVerifyConfig replaces the whole set.
     */
    fun selectAccountType(accountType: AccountType, isSelected: Boolean) {
        if (isSelected) {
            selectAccountTypes.add(accountType)
        } else {
            selectAccountTypes.remove(accountType)
        }
        notifyPageRefresh()
    }

    fun getChainConfig(): CoinBasicConfigData.ConfigItem? {
        return chainConfig
    }

    /**
     * Gates notifyPageRefresh. While it is false, results still update state but no page is told
     * to redraw.
     */
    fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
    }

    fun getCurrencyLiveData(): LiveData<String> {
        return currencyLive
    }

    fun setPreferPassKey(prefer: Boolean) {
        preferPassKey = prefer
    }

    fun getDepositCheck(): LiveData<Boolean> {
        return depositCheck
    }

    fun setConfirmEmailCode(confirm: Boolean) {
        confirmEmailCode = confirm
    }

    fun getFrozenAssets(): LiveData<WithdrawFrozenAssets> {
        return frozenAssets
    }

    fun getInsideValidateData(): LiveData<InsideAddressValidate> {
        return insideValidate
    }

    fun getEmailWithdrawAddresses(): List<WithdrawAddress> {
        return emailWithdrawAddresses
    }

    fun getInternalPrecision(): Int {
        // Integer-limited currencies always use 0 decimals. Otherwise the precision comes from the
        // inside config, falling back to the asset display precision.
        if (isIntegerLimit()) {
            return 0
        }
        val config = insideConfig
        if (config != null) {
            return config.internalWithdrawPrecision
        }
        return CurrencyUtils.getAssetDisplayPrecision(currency)
    }

    fun getUidWithdrawAddresses(): List<WithdrawAddress> {
        return uidWithdrawAddresses
    }

    fun getWithdrawPrecision(): Int {
        // Integer-limited currencies always use 0 decimals. Otherwise the precision comes from the
        // chain config, falling back to the asset display precision.
        if (isIntegerLimit()) {
            return 0
        }
        val config = chainConfig
        if (config != null) {
            return config.withdrawPrecision
        }
        return CurrencyUtils.getAssetDisplayPrecision(currency)
    }

    fun getOutsideAddressList(): List<WithdrawAddress> {
        return outsideAddressList
    }

    /**
     * Both the address and the tag must match a saved entry. The first match's remark is returned,
     * and "" otherwise.
     */
    fun getOutsideAddressRemark(realAddress: String, tag: String): String {
        val list = outsideAddressList
        if (realAddress.length == 0 || list.isEmpty()) {
            return ""
        }
        for (address in list) {
            if (TextUtils.equals(address.address, realAddress) && tag == address.tag) {
                return address.remark
            }
        }
        return ""
    }

    fun getOutsideValidateData(): LiveData<OutsideAddressValidate> {
        return outsideValidate
    }

    fun getSelectedChain(): ChainInfo2? {
        return selectedChain.value
    }

    fun getSelectedChainData(): LiveData<ChainInfo2?> {
        return selectedChain
    }

    fun getWithdrawEnabled(): LiveData<Boolean> {
        return withdrawEnabled
    }

    fun getWalletModelData(): LiveData<WithdrawWalletModel?> {
        return walletModelLive
    }

    fun getWalletModel(): WithdrawWalletModel? {
        return walletModel
    }

    fun isPreferPassKey(): Boolean {
        return preferPassKey
    }

    fun getCurrency(): String {
        return currency
    }

    /**
     * 地址未保存且已保存数量未达上限时可保存
     */
    fun canSaveInsideAddress(addressValidate: InsideAddressValidate?, accountType: WithdrawAccountType): Boolean {
        // A null or already-saved address cannot be saved. For example, in email mode with 10
        // saved emails it returns false, and with 9 it returns true. The count only covers the
        // first page of up to 20 loaded entries.
        if (addressValidate != null && !addressValidate.addressExist) {
            if (accountType == WithdrawAccountType.EMAIL && emailWithdrawAddresses.size >= 10) {
                return false
            }
            return accountType != WithdrawAccountType.UID || uidWithdrawAddresses.size < 10
        }
        return false
    }

    /**
     * Empty input, or an empty saved list, counts as new. Otherwise it is new only when no entry
     * matches both address and tag.
     */
    fun isNewOutsideAddress(realAddress: String, tag: String): Boolean {
        val list = outsideAddressList
        if (realAddress.length == 0 || list.isEmpty()) {
            return true
        }
        for (address in list) {
            if (TextUtils.equals(address.address, realAddress) && tag == address.tag) {
                return false
            }
        }
        return true
    }

    fun isPassKeyAvailable(): Boolean {
        // Passkey is offered only when credentials exist, PasskeyManager.isSupportEnable() holds, the
        // withdrawPassKeyVerify flag (default false) is set and email-code confirmation is on.
        return passKeyEnable && PasskeyManager.isSupportEnable() && AccountGrayConfig.getValue("withdrawPassKeyVerify", false) && confirmEmailCode
    }

    /**
     * Needs the server's preference flag and every availability condition of isPassKeyAvailable.
     */
    fun isPassKeyPreferred(): Boolean {
        return preferPassKey && isPassKeyAvailable()
    }

    fun isConfirmEmailCode(): Boolean {
        return confirmEmailCode
    }

    /**
     * Whether the current currency is integer-limited, which forces precision 0 in both precision
     * getters.
     */
    fun isIntegerLimit(): Boolean {
        return WithdrawWalletModel.isWithDrawIntegerLimit(currency)
    }

    /**
     * One snapshot of per-account balances for one currency. limit is the calculateTotalAvailable
     * result for the combined total and frozen USD. getWalletShoot compares these fields when
     * deciding whether to reuse a snapshot.
     */
    data class WalletShoot(
        val currency: String,
        val spot: Double,
        val spotMargin: Double,
        val contract: Double,
        val lending: Double,
        val limit: Double,
        val frozen: Double,
        val hasContractPosition: Boolean
    )

    companion object
}
