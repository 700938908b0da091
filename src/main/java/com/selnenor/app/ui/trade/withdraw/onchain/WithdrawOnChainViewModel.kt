/*
 * Backs an on-chain withdrawal screen by holding the selected chain, the latest fee quote and
 * cached address checks, and by building the email-code and order requests from them. The screen
 * supplies its current address and amount text through setInputProviders. Address checks and fee
 * requests are each debounced by one second through a coroutine job that is cancelled whenever a
 * newer call arrives. Chain and currency changes clear walletFeeModel and restart both pipelines,
 * and fee responses are dropped if their currency or chain is no longer selected. Each new fee
 * quote or address check posts a fresh UiState so observers re-read the caches.
 */
package com.selnenor.app.ui.trade.withdraw.onchain

import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.callback.CommonResponseCallback
import app.net.callback.ResultCallback
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.JsonUtil
import app.util.currency.CurrencyUtils
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.trade.CoinChainConfigManager
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.item.CoinBasicConfigData.ConfigItem
import com.selnenor.app.manager.trade.item.WithdrawWalletModel
import com.selnenor.app.manager.trade.withdraw.DomainAddress
import com.selnenor.app.manager.trade.withdraw.OutsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.trade.withdraw.base.BaseWithdrawViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.withdraw.WithdrawWallets

class WithdrawOnChainViewModel : BaseWithdrawViewModel() {
    /**
     * Holds only isLoading, posted here with its default. LiveData dispatches every setValue even
     * when the new UiState equals the old one, so posting UiState() acts as a refresh signal.
     */
    private val uiStateData = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> get() = uiStateData
    /**
     * Written only by updateFeatureOpenState, and only when the value differs, so observers see
     * real changes only.
     */
    private val featureOpenData = MutableLiveData<Boolean>()
    val featureOpenState: LiveData<Boolean> = featureOpenData

    /**
     * chainReset is true when set by changeChain and false once refreshChainDetail swaps in the
     * detailed config; fromAddress is carried over unchanged.
     */
    private val chainStateData = MutableLiveData<ChainState>()
    val chainState: LiveData<ChainState> = chainStateData

    /**
     * These lambdas read the screen's current text. Until setInputProviders runs they are null,
     * and the amount and address then read as "".
     */
    private var addressProvider: (() -> String)? = null
    private var amountProvider: (() -> String)? = null
    private var dataChangedCallback: (() -> Unit)? = null

    var outsideAddressData: List<WithdrawAddress> = emptyList()
        private set

    // Keyed by "<address>_<currency>_<chainId>"
    private val outsideAddressValidateMap = mutableMapOf<String, OutsideAddressValidate>()
    /**
     * Keyed by the domain text exactly as typed, so "name.eth" and "Name.eth" are separate
     * entries.
     */
    private val domainAddressMap = mutableMapOf<String, DomainAddress>()

    /**
     * Each holds the pending debounced coroutine, so the next scheduling call can cancel it before
     * starting a new one.
     */
    private var addressJob: Job? = null
    private var feeJob: Job? = null
    /**
     * The fee quote for the current currency and chain. It is null after a currency or chain
     * change or a fee error, and order and email requests return early while it is null.
     */
    var walletFeeModel: WithdrawWalletModel? = null
        private set

    /**
     * Stays false until requestTravelRuleEnable succeeds; an error leaves it unchanged.
     */
    var travelRuleEnable = false

    init {
        initCommonData()
        loadTravelRuleEnable()
    }

    fun loadTravelRuleEnable() {
        WithdrawHttpApi.requestTravelRuleEnable(object : ResultCallback<Boolean> {
            override fun onSuccess(enable: Boolean) {
                travelRuleEnable = enable
            }

            override fun onError(e: SelnenorException?) {
            }
        })
    }

    override fun changeCurrency(currency: String) {
        val lastCurrency = currencyState.value
        // Skips an empty or unchanged currency so the fee quote and saved address list are not
        // reset and reloaded needlessly.
        if (currency.isEmpty() || StringUtil.equals(lastCurrency, currency)) {
            return
        }
        super.changeCurrency(currency)
        // The quote is cleared after super.changeCurrency and before the reloads, which read
        // mCurrency, so the previous currency's quote cannot be used meanwhile.
        walletFeeModel = null
        updateOutsideWithdrawFees()
        loadOutsideAddressData()
    }

    override fun getPrecision(): Int {
        // Integer-limited currencies get 0 decimals. Otherwise the chain's withdrawPrecision is
        // used, falling back to the asset display precision when no chain or value is present.
        if (WithdrawWalletModel.isWithDrawIntegerLimit(mCurrency)) {
            return 0
        }
        return chainState.value?.chainData?.withdrawPrecision ?: CurrencyUtils.getAssetDisplayPrecision(mCurrency)
    }

    override fun reloadData() {
        loadOutsideAddressData()
        updateOutsideWithdrawFees()
        loadPassKeyConfigPublic()
    }

    override fun getInputWithdrawAmount(): String {
        return amountProvider?.invoke() ?: ""
    }

    /**
     * By default this reads the current address text. A domain name yields its resolved address
     * only once resolveDomainAddress has cached it, and "" before that, so callers never receive
     * the domain text itself.
     */
    fun calculateOutsideRealAddress(inputAddress: String = addressProvider?.invoke() ?: ""): String {
        if (TextUtils.isEmpty(inputAddress)) {
            return ""
        }
        return if (isOutsideMetamaskAddress(inputAddress)) {
            domainAddressMap[inputAddress]?.address ?: ""
        } else {
            inputAddress
        }
    }
    fun calculateOutsideAddressValidate(realAddress:String):OutsideAddressValidate?{
        if (TextUtils.isEmpty(realAddress)) {
            return null
        }
        // The key must match the format written in validateOutsideAddress. For example, address
        // "0xabc", currency "ETH" and chain id 1 give "0xabc_ETH_1", with chain id 0 when no chain
        // is selected.
        return outsideAddressValidateMap[realAddress + "_" +
                mCurrency + "_" + (chainState.value?.chainData?.chainId?:0)]
    }

    override fun calculateFrozenUsd(): Double {
        return frozenDataState.value?.totalFrozenAmountInUsd ?: 0.0
    }

    override fun calculateMinWithdrawAmount(): Double {
        // Converts the scaled minAmountWithFeeEv to a raw amount, fixed to getPrecision() digits.
        // It returns 0.0 while no quote exists.
        val fee = walletFeeModel ?: return 0.0
        return DecimalUtils.safeFixedDouble(CurrencyUtils.scaleValueToRawValue(mCurrency, fee.minAmountWithFeeEv), getPrecision())
    }

    override fun handleDelayedMessage(msg: Message) {

    }

    fun calculateOutsideDomainAddress(inputAddress: String): DomainAddress? {
        // Returns null for plain addresses, so requests then send "" as the domain.
        return if (TextUtils.isEmpty(inputAddress) || !isOutsideMetamaskAddress(inputAddress)) {
            null
        } else {
            domainAddressMap[inputAddress]
        }
    }

    /**
     * The detail applies only if the same chain and currency are still selected. The feature state
     * is rechecked because the detailed config may carry different withdrawOpen or
     * permanentlyClosed values.
     */
    private fun refreshChainDetail(data: ConfigItem) {
        CoinChainConfigManager.getDetailConfig(data.currency, data.chain, object : ResultCallback<ConfigItem> {
            override fun onSuccess(chainData: ConfigItem) {
                val state = chainState.value ?: return
                // Only apply the detail if the user has not switched chains meanwhile
                if (state.chainData?.chain == chainData.chain && state.chainData?.currency == chainData.currency) {
                    chainStateData.value = ChainState(chainData, false, state.fromAddress)
                    updateFeatureOpenState()
                }
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    /**
     * Returns the remark of the first saved address whose address and tag both match. It returns
     * "" when the list has not loaded or nothing matches.
     */
    fun getOutsideAddressNote(realAddress: String,tag: String): String {
        if (realAddress.isEmpty() || outsideAddressData.isEmpty()) {
            return ""
        }
        for (data in outsideAddressData) {
            if (TextUtils.equals(data.address, realAddress) &&
                    tag == data.tag) {
                return data.remark
            }
        }
        return ""
    }

    /**
     * Built from the same values the order request sends: withdrawAmountStr scaled for the
     * currency, receiveAmountEv and the resolved address. It returns "" without a quote or chain.
     */
    fun getOutsideWithdrawPassKyeDigest(inputAddress: String): String {
        val fee = walletFeeModel
        val chain = getChainData() ?: return ""
        if (fee != null) {
            val actualWithdrawAmt = DecimalUtils.parseDoubleSafe(fee.withdrawAmountStr)
            val actualWithdrawEv = CurrencyUtils.rawValueToScaleValue(mCurrency, actualWithdrawAmt)
            val realAddress = calculateOutsideRealAddress(inputAddress)
            return WithdrawHttpApi.createOutsideWithdrawDigest(
                chain.currencyCode, realAddress, actualWithdrawEv, fee.receiveAmountEv)
        }
        return ""
    }

    /**
     * Offers saving unless the saved list already holds this address with this tag. An empty or
     * unloaded list therefore always allows saving.
     */
    fun isOutsideAddressEnableSave(realAddress: String,tag: String): Boolean {
        if (realAddress.isEmpty() || outsideAddressData.isEmpty()) {
            return true
        }
        for (data in outsideAddressData) {
            if (TextUtils.equals(data.address, realAddress) &&
                    tag == data.tag) {
                return false
            }
        }
        return true
    }

    fun requestCreateOutsideWithdrawOrder(
        travelRuleType: Int,
        inputAddress: String,
        tag: String,
        rememberAddress: Boolean,
        addressNote: String,
        code2fa: String,
        emailCode: String, emailTradeId: String,wallets: WithdrawWallets,passkeyEnableBean:PasskeyVerifyBean?,credential: PublicKeyCredential?,
        callback: ResultCallback<*>?
    ) {
        val fee = walletFeeModel ?: return
        val chain = getChainData() ?: return
        // withdrawAmountStr is the amount text captured when the quote was parsed, so the order
        // carries the quoted amount, not whatever the field shows now.
        val actualWithdrawAmt = DecimalUtils.parseDoubleSafe(fee.withdrawAmountStr)
        val actualWithdrawEv = CurrencyUtils.rawValueToScaleValue(mCurrency, actualWithdrawAmt)
        val realAddress = calculateOutsideRealAddress(inputAddress)
        val domainAddress = calculateOutsideDomainAddress(inputAddress)
        // Selects the endpoint. Type 2 sends email, 2FA and wallet data; type 3 sends passkey data
        // and makes no request unless both the bean and the credential are present. Any other
        // value uses the older call without fee or email codes.
        when (travelRuleType) {
            2 -> {
                WithdrawHttpApi.createOutsideWithdrawOrder(
                    fee.feeEv, actualWithdrawEv, fee.receiveAmountEv, chain.currencyCode,
                    chain.chainId, rememberAddress, realAddress, domainAddress?.domainAddress?:"", tag, addressNote,
                    emailCode,emailTradeId, code2fa,wallets, callback
                )
            }
            3 -> {
                if(passkeyEnableBean!=null&&credential!=null){
                    WithdrawHttpApi.createOutsideWithdrawOrderPassKey(
                        fee.feeEv, actualWithdrawEv, fee.receiveAmountEv, chain.currencyCode,
                        chain.chainId, rememberAddress, realAddress, domainAddress?.domainAddress?:"", tag, addressNote,wallets,passkeyEnableBean,credential, callback
                    )
                }
            }
            else ->
                WithdrawHttpApi.createOutsideWithdrawOrderOld(
                    actualWithdrawEv, fee.receiveAmountEv, chain.currencyCode,
                    chain.chainId, realAddress, domainAddress?.domainAddress?:"", tag, rememberAddress, addressNote, code2fa, callback
                )
        }
    }

    fun loadOutsideAddressData() {
        debug { "loadOutsideAddressData" }
        // Requests the first 20 saved addresses with an empty filter, so note lookup and duplicate
        // checks consider only those. The list is replaced on success only.
        WithdrawHttpApi.getOutsideAddressList(mCurrency, "", 0, 20, object : ResultCallback<List<WithdrawAddress>> {
            override fun onSuccess(data: List<WithdrawAddress>) {
                debug { "loadOutsideAddressData, data=$data" }
                outsideAddressData = data
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    fun updateOutsideWithdrawAddress(inputAddress: String) {
        // Domain names are resolved at once, without a debounce. Any pending plain-address check
        // is cancelled so it cannot validate stale text; resolution itself then validates the
        // resolved address.
        if (isOutsideMetamaskAddress(inputAddress)) {
            addressJob?.cancel()
            resolveDomainAddress(inputAddress)
        } else {
            scheduleAddressCheck(calculateOutsideRealAddress(inputAddress))
        }
    }

    fun updateOutsideWithdrawFees() {
        // Each call within 1000 ms cancels the previous one. Typing "1", "12" and "125" 300 ms
        // apart sends a single request, for "125", about one second after the last key.
        feeJob?.cancel()
        // Debounce fee requests while the input is changing
        feeJob = viewModelScope.launch {
            delay(1000)
            requestOutsideFees()
        }
    }

    /**
     * Must run before fees or addresses are checked; until then the amount and address read as
     * empty.
     */
    fun setInputProviders(
        addressProvider: () -> String,
        amountProvider: () -> String,
        dataChangedCallback: () -> Unit
    ) {
        this.addressProvider = addressProvider
        this.amountProvider = amountProvider
        this.dataChangedCallback = dataChangedCallback
    }

    fun changeChain(newChain: ConfigItem, fromAddress: Boolean = false) {
        // Reselecting the same chain and currency is a no-op, so fees and checks are not
        // restarted.
        if (chainState.value?.chainData?.chain == newChain.chain &&
            chainState.value?.chainData?.currency == newChain.currency) {
            return
        }
        // The state is set first because refreshChainDetail, the fee request, the feature state
        // and the address check all read getChainData().
        chainStateData.value = ChainState(newChain, true, fromAddress)
        walletFeeModel = null
        refreshChainDetail(newChain)
        updateOutsideWithdrawFees()
        updateFeatureOpenState()
        // The address is recomputed because domain detection depends on the chain's settings.
        val address = calculateOutsideRealAddress()
        scheduleAddressCheck(address)
    }

    fun requestOnChainEmail(inputAddress: String, emailTradeId: String, callback: ResultCallback<*>?) {
        // Returns without invoking the callback when no quote or chain exists. The amounts and
        // addresses are derived exactly as in requestCreateOutsideWithdrawOrder.
        val fee = walletFeeModel ?: return
        val chain = getChainData() ?: return
        val domainAddress = calculateOutsideDomainAddress(inputAddress)
        val actualWithdrawAmt = DecimalUtils.parseDoubleSafe(fee.withdrawAmountStr)
        val actualWithdrawEv = CurrencyUtils.rawValueToScaleValue(mCurrency, actualWithdrawAmt)
        val realAddress = calculateOutsideRealAddress(inputAddress)
        WithdrawHttpApi.requestOnChainEmailCode(
            emailTradeId, realAddress, domainAddress?.domainAddress?:"", actualWithdrawEv, fee.receiveAmountEv, fee.feeEv,
            chain.currencyCode, chain.chainId, callback
        )
    }

    fun isOutsideMetamaskAddress(inputAddress: String): Boolean {
        val chain = getChainData()
        if (chain == null || TextUtils.isEmpty(inputAddress)) {
            return false
        }
        val chainSettingItem = CoinChainConfigManager.getChainSettingItem(chain.currency, chain.chain)
        // This is true only when the chain setting has isMetamask set and a nonzero domainType.
        // The text must also end with .eth, .bnb, .arb or the chain's non-empty domainSuffix. The
        // suffix test is case-sensitive, so "NAME.ETH" is not treated as a domain.
        if (chainSettingItem != null && chainSettingItem.isMetamask && chainSettingItem.domainType != 0) {
            if (inputAddress.endsWith(".eth") || inputAddress.endsWith(".bnb")
                || inputAddress.endsWith(".arb") ||
                (!TextUtils.isEmpty(chain.domainSuffix) && inputAddress.endsWith(
                    chain.domainSuffix
                ))
            ) {
                return true
            }
        }
        return false
    }

    fun resolveDomainAddress(inputAddress: String) {
        val chain = getChainData()
        if (TextUtils.isEmpty(inputAddress) || chain == null) {
            return
        }
        WithdrawHttpApi.convertDomainAddress(inputAddress, chain.chain!!, object : ResultCallback<DomainAddress> {
            override fun onSuccess(data: DomainAddress) {
                // The result is cached under the typed text, and the resolved address is then
                // validated without a debounce.
                domainAddressMap[inputAddress] = data
                validateOutsideAddress(data.address)
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    fun validateOutsideAddress(inputAddress: String?) {
        val chain = getChainData()
        if (inputAddress.isNullOrEmpty() || chain == null)
            return
        WithdrawHttpApi.checkOutsideAddress(
            inputAddress, chain.currencyCode, chain.chainId,
            object : ResultCallback<OutsideAddressValidate> {
                override fun onSuccess(data: OutsideAddressValidate) {
                    debug { "requestOutsideAddressValidate success: $data" }
                    // Stored under the same key format that calculateOutsideAddressValidate reads.
                    // Posting UiState then prompts observers to look it up.
                    outsideAddressValidateMap[inputAddress + "_" +
                            mCurrency + "_" + chain.chainId] =  data
                    uiStateData.value = UiState()
                }

                override fun onError(e: SelnenorException) {

                }
            })
    }

    fun scheduleAddressCheck(address: String) {
        // An empty address still schedules a run, but validateOutsideAddress returns without a
        // request.
        addressJob?.cancel()
        // Debounce address validation while the input is changing
        addressJob = viewModelScope.launch {
            delay(1000)
            validateOutsideAddress(address)
        }
    }

    fun requestOutsideFees() {
        // The currency and chain are captured now so the callbacks can tell whether the selection
        // changed while the request was in flight.
        val currency = mCurrency
        val selectedChain = getChainData() ?: return
        val originAmt = amountProvider?.invoke() ?: ""
        val amount =
            CurrencyUtils.rawValueToScaleValue(mCurrency, DecimalUtils.safeDouble(originAmt, 0.0))
        val chain = selectedChain.chain
        val params = HashMap<String, String>()
        params["currency"] = currency
        params["chainName"] = chain
        params["withdrawAmountEv"] = amount.toString()
        // Adds the current time so each query carries a different parameter value.
        params["_t"] = System.currentTimeMillis().toString()
        if (debugEnable) {
            log().d("requestOutsideFees, params=%s", JsonUtil.toJson(params))
        }
        HttpUtils.get(
            ApiUrls.getRealUrl("selnenor-withdraw/withdraw/asset/info/public/balance/fee/v2/query"),
            params, object : CommonResponseCallback<WithdrawWalletModel>() {
                override fun onError(e: SelnenorException) {
                    if (debugEnable) {
                        log().d("requestOutsideFees, onError=%s", e.message)
                    }
                    // Clears the quote only for the selection that made the request; an error for
                    // an older selection leaves the current quote untouched.
                    if (StringUtil.equals(mCurrency, currency) &&
                        chainState.value?.chainData?.chain == selectedChain.chain
                    ) {
                        walletFeeModel = null
                        uiStateData.value = UiState()
                    }
                }

                override fun parseResponse(data: String): WithdrawWalletModel {
                    if (debugEnable) {
                        log().d("requestOutsideFees, parseResponse=%s", data)
                    }
                    val model = JsonUtil.fromJson(data, WithdrawWalletModel::class.java)
                    // A negative available balance is clamped to 0.
                    model.allAvailableBalanceEv = model.allAvailableBalanceEv.coerceAtLeast(0)
                    // Stores the amount text this quote was computed for; order, email and digest
                    // requests derive their withdraw amount from it.
                    model.withdrawAmountStr = originAmt
                    return model
                }

                override fun onSuccess(response: WithdrawWalletModel, code: Int) {
                    // Drop stale responses for a currency or chain that is no longer selected
                    if (StringUtil.equals(mCurrency, currency) &&
                        chainState.value?.chainData?.chain == selectedChain.chain
                    ) {
                        walletFeeModel = response
                        uiStateData.value = UiState()
                    }
                }
            })
    }

    fun updateFeatureOpenState() {
        val data = getChainData()
        if (data != null) {
            // Open only when withdrawOpen is 1 and permanentlyClosed is 0. With no chain selected,
            // the state is left unchanged.
            val open = (data.withdrawOpen == 1 && data.permanentlyClosed == 0)
            if (featureOpenData.value != open) {
                featureOpenData.value = open
            }
        }
    }

    fun getChainData(): ConfigItem? {
        return chainState.value?.chainData
    }

    override fun notifyDataChanged() {
        // Forwards only after the base model reports hasInitialized and a callback has been
        // supplied.
        if (hasInitialized && dataChangedCallback != null) {
            dataChangedCallback?.invoke()
        }
    }
    override fun log(): Logger2 = SelnenorLog.t("WithdrawOnChainViewModel")

    data class UiState(
        val isLoading: Boolean = false
    )

    /**
     * chainData is null until the first changeChain call.
     */
    data class ChainState(
        val chainData: ConfigItem? = null,
        val chainReset: Boolean = false,
        val fromAddress: Boolean = false
    )

    companion object
}
