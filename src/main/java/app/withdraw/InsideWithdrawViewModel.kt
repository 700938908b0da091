/*
 * The view model drives an internal transfer withdrawal, where the recipient is identified by an
 * email or a user ID instead of a chain address. The screen registers lambdas through
 * setInputProviders, and the view model reads the current address, amount and mode from them
 * lazily, whenever it validates, computes frozen value or builds a request. Address checks are
 * debounced, cached per mode and published through LiveData. Saved address lists for both modes
 * load on creation and on reload. A currency change reloads the internal withdraw config, which
 * sets precision and the minimum amount and fires the data-changed callback.
 */
package app.withdraw

import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.callback.ResultCallback
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.item.WithdrawWalletModel
import com.selnenor.app.manager.trade.withdraw.InsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.InsideWithdrawConfig
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.trade.withdraw.base.BaseWithdrawViewModel
import app.util.currency.CurrencyUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.pow
import app.util.DecimalUtils
import ui.withdraw.WithdrawWallets

class InsideWithdrawViewModel : BaseWithdrawViewModel() {
    /**
     * Null until loadInsideWithdrawConfig succeeds, and reset to null on error; while it is null,
     * precision and the minimum amount fall back to currency defaults.
     */
    private var insideConfig: InsideWithdrawConfig? = null

    /**
     * These stay null until setInputProviders runs; until then validation returns early, the
     * amount reads as an empty string and email mode is assumed.
     */
    private var addressProvider: (() -> String)? = null
    private var amountProvider: (() -> String)? = null
    private var isEmailModeProvider: (() -> Boolean)? = null
    private var dataChangedCallback: (() -> Unit)? = null

    // 地址 -> 校验结果的缓存
    private val emailValidateCache = HashMap<String, InsideAddressValidate>()
    /**
     * The two maps are kept apart so the same text typed in email mode and in UID mode never
     * shares a result; only this class can reach them, and it only adds entries.
     */
    private val uidValidateCache = HashMap<String, InsideAddressValidate>()

    /**
     * Each list holds at most the first page of 20 saved entries; a failed load keeps the previous
     * list.
     */
    private var emailAddressData: List<WithdrawAddress> = emptyList()
    private var uidAddressData: List<WithdrawAddress> = emptyList()

    /**
     * Only successful checks are posted here, so a failed request leaves the last result in place.
     */
    private val addressValidateResult = MutableLiveData<InsideAddressValidate>()

    /**
     * The saved address lists load right away, but the internal config waits for the first
     * changeCurrency call.
     */
    init {
        initCommonData()
        loadInsideAddressData()
    }

    /**
     * Nothing is forwarded until the base class reports initialization, so early config responses
     * do not reach a screen that is not ready.
     */
    override fun notifyDataChanged() {
        if (hasInitialized) {
            dataChangedCallback?.invoke()
        }
    }

    override fun getPrecision(): Int {
        return getInsidePrecision()
    }

    override fun handleDelayedMessage(msg: Message) {

    }

    override fun log(): Logger2 {
        return SelnenorLog.t("WithdrawInternalViewModel")
    }

    override fun reloadData() {
        loadInsideAddressData()
        loadPassKeyConfigPublic()
    }

    /**
     * This reads only the cache and never starts a request. When the cached check has creditRefund
     * set, the credit-frozen part is left out: total 150 USD with 50 USD credit gives 100; with no
     * cached check it gives 150.
     */
    override fun calculateFrozenUsd(): Double {
        val frozenDataInternal = frozenDataState.value as? WithdrawFrozenAssets ?: return 0.0
        val addressValidate = calculateInsideAddressValidate(
            addressProvider?.invoke() ?: "",
            isEmailModeProvider?.invoke() ?: true
        )
        return if (addressValidate?.creditRefund == true) {
            frozenDataInternal.totalFrozenAmountInUsd - frozenDataInternal.creditFrozenAmountInUsd
        } else {
            frozenDataInternal.totalFrozenAmountInUsd
        }
    }

    override fun getInputWithdrawAmount(): String {
        return amountProvider?.invoke() ?: ""
    }

    // 校验内部地址(邮箱或UID)
    private fun requestInsideAddressValidate() {
        // With no provider registered, or an empty address, no request is made.
        val address = addressProvider?.invoke() ?: return
        val isEmail = isEmailModeProvider?.invoke() ?: true
        if (address.isEmpty()) {
            return
        }
        if (debugEnable) {
            log().d("requestInsideAddressValidate, address=$address, isEmail=$isEmail")
        }
        WithdrawHttpApi.checkInsideAddress(
            address,
            isEmail,
            object : ResultCallback<InsideAddressValidate> {
                // Errors are ignored: no cache entry is written and the LiveData keeps its old
                // value.
                override fun onError(e: SelnenorException) {
                }

                override fun onSuccess(data: InsideAddressValidate) {
                    if (debugEnable) {
                        log().d("requestInsideAddressValidate success: $data")
                    }
                    // 这里将校验结果做缓存
                    if (isEmail) {
                        emailValidateCache[address] = data
                    } else {
                        uidValidateCache[address] = data
                    }
                    // LiveData.setValue must run on the main thread, so this line depends on the
                    // callback arriving there.
                    addressValidateResult.value = data
                }
            })
    }

    /**
     * This is a cache lookup only; it returns null for an empty address or one not yet checked in
     * that mode.
     */
    fun calculateInsideAddressValidate(
        address: String,
        isEmailMode: Boolean,
    ): InsideAddressValidate? {
        if (TextUtils.isEmpty(address)) {
            return null
        }
        return if (isEmailMode) {
            emailValidateCache[address]
        } else {
            uidValidateCache[address]
        }
    }

    private fun loadInsideAddressData() {
        if (debugEnable) {
            log().d("loadInsideAddressData")
        }
        // The email and UID lists are fetched as two independent first-page requests of size 20,
        // each writing only its own field, so they may finish in any order.
        WithdrawHttpApi.getInsideAddressList(
            WithdrawAccountType.EMAIL,
            0,
            20,
            object : ResultCallback<List<WithdrawAddress>> {
                override fun onSuccess(data: List<WithdrawAddress>) {
                    emailAddressData = data
                }

                override fun onError(callbackEx: SelnenorException?) {
                }
            })
        WithdrawHttpApi.getInsideAddressList(
            WithdrawAccountType.UID,
            0,
            20,
            object : ResultCallback<List<WithdrawAddress>> {
                override fun onSuccess(data: List<WithdrawAddress>) {
                    uidAddressData = data
                }
                override fun onError(callbackEx: SelnenorException?) {
                }
            })
    }

    override fun changeCurrency(currency: String) {
        // Empty or unchanged currencies are skipped, which avoids reloading the config for the
        // same currency.
        if (!TextUtils.isEmpty(currency) && !StringUtil.equals(currencyState.value as String?, currency)) {
            super.changeCurrency(currency)
            // This runs after the base class has handled the new currency, because the config
            // request reads mCurrency.
            loadInsideWithdrawConfig()
        }
    }

    private var withdrawJob: Job? = null
    /**
     * Each call cancels the pending job, so only the last call followed by one quiet second sends
     * a check: five keystrokes 200 ms apart give one request, one second after the last.
     */
    fun updateInsideWithdrawAddress() {
        withdrawJob?.cancel()
        withdrawJob = viewModelScope.launch {
            delay(1000)
            requestInsideAddressValidate()
        }
    }


    /**
     * Each call replaces all four lambdas together, and they are held until the next call.
     */
    fun setInputProviders(
        addressProvider: () -> String,
        amountProvider: () -> String,
        isEmailModeProvider: () -> Boolean,
        dataChangedCallback: () -> Unit
    ) {
        this.addressProvider = addressProvider
        this.amountProvider = amountProvider
        this.isEmailModeProvider = isEmailModeProvider
        this.dataChangedCallback = dataChangedCallback
    }

    /**
     * With a config, the scaled minimum is turned into a raw value and fixed to the precision.
     * Without one, the smallest step is used: precision 4 gives 1 / 10^4 = 0.0001, and precision 0
     * gives 1.0.
     */
    override fun calculateMinWithdrawAmount(): Double {
        val withdrawInternalConfig = this.insideConfig
        val precision = getInsidePrecision()
        return if (withdrawInternalConfig != null) {
            val rawValue = CurrencyUtils.scaleValueToRawValue(
                mCurrency,
                withdrawInternalConfig.internalWithdrawMinAmountEv
            )
            DecimalUtils.safeFixedDouble(rawValue, precision)
        } else {
            // 如果没有获取到配置，则取 1 / 10.0 ^ precision
            val step = DecimalUtils.divide(1.0, 10.0.pow(precision.toDouble()))
            DecimalUtils.safeFixedDouble(step, precision)
        }
    }

    /**
     * Integer-limited currencies always get precision 0; otherwise the config's precision wins
     * over the currency's display precision.
     */
    fun getInsidePrecision(): Int {
        if (isIntegerPrecisionLimited()) {
            return 0
        }
        val withdrawInternalConfig = this.insideConfig
        return if (withdrawInternalConfig != null) {
            withdrawInternalConfig.internalWithdrawPrecision
        } else CurrencyUtils.getAssetDisplayPrecision(mCurrency)
    }

    private fun loadInsideWithdrawConfig() {
        WithdrawHttpApi.getInsideWithdrawConfig(
            mCurrency,
            object : ResultCallback<InsideWithdrawConfig> {
                // Success and error both notify, so the screen recomputes with either the new
                // config or the fallback values.
                override fun onSuccess(data: InsideWithdrawConfig) {
                    this@InsideWithdrawViewModel.insideConfig = data
                    notifyDataChanged()
                }

                override fun onError(e: SelnenorException) {
                    this@InsideWithdrawViewModel.insideConfig = null
                    notifyDataChanged()
                }
            })
    }

    fun getInsideEmailAddressData(): List<WithdrawAddress> {
        return emailAddressData
    }

    fun getInsideUidAddressData(): List<WithdrawAddress> {
        return uidAddressData
    }

    fun getInsideAddressValidateState(): LiveData<InsideAddressValidate> {
        return addressValidateResult
    }

    /**
     * The note is the remark of the first saved entry whose email or user ID matches the checked
     * one. It is empty when validate is null, nothing matches, or the type is neither EMAIL nor
     * UID.
     */
    fun getInsideAddressNote(
        validate: InsideAddressValidate?,
        accountType: WithdrawAccountType,
    ): String {
        if (validate == null) {
            return ""
        }
        if (accountType == WithdrawAccountType.EMAIL) {
            if (!emailAddressData.isNullOrEmpty()) {
                for (address in emailAddressData) {
                    if (TextUtils.equals(address.withdrawEmail, validate.withdrawEmail)) {
                        return address.remark
                    }
                }
            }
        } else if (accountType == WithdrawAccountType.UID) {
            if (!uidAddressData.isNullOrEmpty()) {
                for (address in uidAddressData) {
                    if (TextUtils.equals(address.withdrawUserId, validate.withdrawUserId)) {
                        return address.remark
                    }
                }
            }
        }
        return ""
    }

    fun isIntegerPrecisionLimited(): Boolean {
        return WithdrawWalletModel.isWithDrawIntegerLimit(mCurrency)
    }


    // 检查是否可以保存地址到通讯录
    fun isInsideAddressEnableSave(
        validate: InsideAddressValidate?,
        accountType: WithdrawAccountType
    ): Boolean {
        // Saving is allowed only for a checked address not already in the address book, while the
        // saved list of that type holds fewer than 10 entries: with 10 saved emails it returns
        // false.
        if (validate != null && !validate.addressExist) {
            if (accountType == WithdrawAccountType.EMAIL) {
                if (emailAddressData.size >= 10) {
                    return false
                }
            } else if (accountType == WithdrawAccountType.UID) {
                if (uidAddressData.size >= 10) {
                    return false
                }
            }
            return true
        }
        return false
    }


    // 发起内部提币的订单
    fun requestCreateInsideWithdrawOrder(
        withdrawType: Int,
        isFeeIncluded: Boolean,
        inputAddress: String,
        isSaveAddress: Boolean,
        addressNote: String,
        recipientNote: String,
        emailCode: String,
        emailTradeId: String,
        code2fa: String,
        wallets: WithdrawWallets,
        passKeyVerifyBean: PasskeyVerifyBean?,
        cred: PublicKeyCredential?,
        callback: ResultCallback<Any?>?,
    ) {
        // The amount is read from the provider at call time and scaled to a long with the
        // currency's scale before it is sent.
        val inputValue: Double = DecimalUtils.parseDoubleSafe(amountProvider?.invoke() ?: "")
        val inputAmount: Long = CurrencyUtils.rawValueToScaleValue(mCurrency, inputValue)
        // Type 2 sends the email code, 2FA code and wallets; type 3 sends only when both the
        // passkey bean and the credential are present; any other type uses the older call with the
        // 2FA code only.
        when (withdrawType) {
            2 -> {
                WithdrawHttpApi.createInsideWithdrawOrder(
                    isFeeIncluded,
                    inputAmount,
                    CurrencyUtils.getCurrencyCode(mCurrency), inputAddress, isSaveAddress, addressNote,
                    recipientNote, emailCode, emailTradeId, code2fa, wallets, callback
                )
            }

            3 -> {
                if (passKeyVerifyBean != null && cred != null) {
                    WithdrawHttpApi.createInsideWithdrawOrderPassKey(
                        isFeeIncluded,
                        inputAmount, CurrencyUtils.getCurrencyCode(mCurrency),
                        inputAddress, isSaveAddress, addressNote, recipientNote,
                        wallets, passKeyVerifyBean, cred, callback,
                    )
                }
            }

            else -> {
                WithdrawHttpApi.createInsideWithdrawOrderOld(
                    isFeeIncluded,
                    inputAmount, CurrencyUtils.getCurrencyCode(mCurrency), inputAddress, isSaveAddress, addressNote,
                    recipientNote, code2fa, callback
                )
            }
        }
    }

    /**
     * The digest uses the same amount conversion as the order request, so both carry the same
     * scaled value as long as the input does not change between the two calls.
     */
    fun getInsideWithdrawPassKyeDigest(inputAddress: String): String {
        val inputValue: Double = DecimalUtils.parseDoubleSafe(amountProvider?.invoke() ?: "")
        val inputAmount: Long = CurrencyUtils.rawValueToScaleValue(mCurrency, inputValue)
        return WithdrawHttpApi.createInsideWithdrawDigest(
            CurrencyUtils.getCurrencyCode(mCurrency),
            inputAddress, inputAmount
        )
    }

    // 获取内部提币邮箱验证码
    fun requestInsideEmailCode(
        isSaveAddress: Boolean,
        inputAddress: String,
        emailTradeId: String,
        callback: ResultCallback<Any?>?
    ) {
        // The email code request carries the same scaled amount and currency code that the order
        // will later send.
        val inputValue: Double = DecimalUtils.parseDoubleSafe(amountProvider?.invoke() ?: "")
        val inputAmount: Long = CurrencyUtils.rawValueToScaleValue(mCurrency, inputValue)
        WithdrawHttpApi.requestInsideEmailCode(
            isSaveAddress,
            emailTradeId,
            inputAddress,
            inputAmount,
            CurrencyUtils.getCurrencyCode(mCurrency),
            callback
        )
    }
}
