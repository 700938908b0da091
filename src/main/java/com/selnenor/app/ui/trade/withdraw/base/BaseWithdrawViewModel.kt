/*
 * Shared base for withdrawal view models. It fires independent asynchronous requests for
 * verification settings, the announcement banner, deposit status, KYC limit and whitelist configs,
 * frozen assets and passkey settings, and each one writes only its own state. It also turns
 * per-account balances of the current currency into a withdrawable wallet list. Subclasses supply
 * precision, frozen USD, reload and UI notification. The verify-config, withdraw-config and
 * frozen-asset loads call notifyDataChanged so the subclass can redraw. calculateWithdrawWallet
 * reads a snapshot cached by calculateWalletShoot, and mSelectAccountType decides which accounts
 * count toward the total.
 */
package com.selnenor.app.ui.trade.withdraw.base

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.service.ContractHelper
import app.account.service.LendingHelper
import app.account.service.SpotHelper
import app.account.service.SpotMarginHelper
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.setting.item.WithdrawWhiteListConfig
import com.selnenor.app.manager.trade.WithdrawConfigManager
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.item.BannerConfig
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import com.selnenor.app.manager.trade.withdraw.VerifyConfig
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import com.selnenor.app.ui.trade.withdraw.WithdrawBalanceCalculator
import com.selnenor.app.ui.trade.withdraw.WithdrawHelper
import app.config.AccountGrayConfig
import app.passkey.PasskeyManager
import app.util.DecimalUtils
import ui.withdraw.WithdrawWalletItem
import ui.withdraw.WithdrawWallets
import kotlin.math.abs
import kotlin.math.max

/**
 * 提现共享逻辑的基类 ViewModel
 */
abstract class BaseWithdrawViewModel : ViewModel() {

    companion object {
        const val AUTH_TYPE_LINK = 1
        const val AUTH_TYPE_EMAIL_CODE = 2
        const val AUTH_TYPE_PASSKEY = 3
    }

    // ==================== 共享字段 ====================
    var mPassKeyEnable: Boolean = false
    /**
     * Server-side preference for passkey verification; it has effect only through isPassKeyPrefer,
     * which also requires isPassKeyEnable to be true.
     */
    var passKeyPreferFlag: Boolean = false
    /**
     * Read once when the view model is constructed, so later changes to the debug setting do not
     * affect this instance.
     */
    val debugEnable: Boolean = SelnenorLog.isDebug()
    var mCurrency: String = ""
    /**
     * Defaults to Spot only until loadVerifyConfig succeeds; calculateWithdrawWallet hides any
     * account type not in this set, even if it is selected.
     */
    var mSupportAccountType: Set<AccountType> = mutableSetOf(AccountType.Spot)
    /**
     * Changed by selectWithdrawWallet, and replaced by a fresh copy of mSupportAccountType on
     * every successful verify-config load, which discards earlier user choices.
     */
    var mSelectAccountType: MutableSet<AccountType> = mutableSetOf(AccountType.Spot)
    var hasInitialized = false

    // 是否需要邮箱验证码
    var isVerifyEmailCode: Boolean = true

    // ==================== 通用缓存 ====================
    var mCacheWalletShoot: WalletShoot? = null
    /**
     * elapsedRealtime in ms when mCacheWalletShoot was last rebuilt; the cache is reused for less
     * than 10 000 ms after that.
     */
    var mWalletShootRefreshTime: Long = 0L

    /**
     * 理财数据上次刷新时间
     */
    var mLendingRefreshTime: Long = 0L

    /** 币种精度 */
    abstract fun getPrecision(): Int

    /** 获取输入的提现数额 */
    abstract fun getInputWithdrawAmount(): String

    // ==================== 子类必须实现的方法 ====================

    /** 重新加载数据 */
    abstract fun reloadData()

    /** 通知 UI 数据变化 */
    abstract fun notifyDataChanged()

    /** 计算冻结资产折合的 USD */
    abstract fun calculateFrozenUsd(): Double

    /** 计算最小提现数额 */
    abstract fun calculateMinWithdrawAmount(): Double

    /** 处理 Handler 延迟消息 */
    abstract fun handleDelayedMessage(msg: Message)

    // ==================== 共享 LiveData ====================

    private val _bannerState = MutableLiveData<BannerConfig>()
    val bannerState: LiveData<BannerConfig>
        get() = _bannerState

    /**
     * Starts as true and keeps its last value when the request fails.
     */
    private val _depositState = MutableLiveData(true)
    val depositState: LiveData<Boolean>
        get() = _depositState

    /** 币种已切换的通知 */
    private val _currencyState = MutableLiveData<String>()
    val currencyState: LiveData<String>
        get() = _currencyState

    /** 获取提现币种 */
    val withdrawCurrency: String
        get() {
        return mCurrency
    }

    // ==================== 共享数据模型 ====================

    private val _frozenDataState = MutableLiveData(WithdrawFrozenAssets())
    val frozenDataState: LiveData<WithdrawFrozenAssets>
        get() = _frozenDataState

    /**
     * Snapshot of one currency's per-account balances; limit is the calculator's cap on their raw
     * sum, and frozen is the value of calculateFrozenUsd when the snapshot was taken.
     */
    data class WalletShoot(
        val currency: String = "",
        val spot: Double = 0.0,
        val spotMargin: Double = 0.0,
        val contract: Double = 0.0,
        val lending: Double = 0.0,
        val limit: Double = 0.0,
        val frozen: Double = 0.0,
        val hasContractPosition: Boolean // 合约中是否使用此币种并有持仓
    )

    // ==================== 共享方法 ====================

    open fun changeCurrency(currency: String) {
        /**
         * Empty input is ignored. The check compares against the last published value, not
         * mCurrency, so repeating the current currency does not re-emit to observers.
         */
        if (!TextUtils.isEmpty(currency) && !TextUtils.equals(_currencyState.value, currency)) {
            this.mCurrency = currency
            _currencyState.value = currency
        }
    }

    fun isPassKeyEnable(): Boolean {
        // All four conditions must hold, so passkey is off whenever email-code confirmation is off
        // or the gray flag is missing, which defaults to false.
        return mPassKeyEnable &&
                PasskeyManager.isSupportEnable() &&
                AccountGrayConfig.getValue("withdrawPassKeyVerify", false) &&
                isVerifyEmailCode
    }

    fun isPassKeyPrefer(): Boolean {
        return passKeyPreferFlag && isPassKeyEnable()
    }

    /**
     * 加载提现所需的公共数据
     */
    fun initCommonData() {
        // The requests run concurrently, and their callbacks may arrive in any order.
        loadVerifyConfig()
        loadBanner()
        loadDepositState()
        loadWithdrawConfig()
        loadFrozenAssets()
        loadPassKeyConfig()
    }

    /**
     * 加载 banner（提现公告）
     */
    private fun loadBanner() {
        WithdrawHttpApi.getBannerData("withdraw_announcement", object : ResultCallback<BannerConfig> {
            override fun onSuccess(data: BannerConfig) {
                // A banner with a null or empty title is dropped, so observers keep the previous
                // banner, if any.
                if (!data.bannerTitle.isNullOrEmpty()) {
                    _bannerState.value = data
                }
            }

            override fun onError(e: SelnenorException) {
                // 忽略 banner 加载失败
            }
        })
    }

    /**
     * 加载充值状态
     */
    fun loadDepositState() {
        WithdrawHelper.requestUserDepositState(object : ResultCallback<Boolean> {
            override fun onSuccess(deposit: Boolean) {
                _depositState.value = deposit
            }

            override fun onError(e: SelnenorException) {
                // 忽略错误
            }
        })
    }

    /**
     * 加载 passkey 配置
     */
    fun loadPassKeyConfig() {
        // 1. 获取 passkey 提现验证偏好设置
        WithdrawHttpApi.requestPassKeyVerify(object : ResultCallback<Boolean> {
            // The preference alone does not enable passkey. The credential fetch below sets
            // mPassKeyEnable to true only for a non-empty list, and a failure in either request
            // leaves the field unchanged.
            override fun onSuccess(flag: Boolean) {
                passKeyPreferFlag = flag
                if (debugEnable) {
                    log().d("requestPassKeyVerify, mPassKeyPreferFlag=%s", passKeyPreferFlag)
                }
            }

            override fun onError(e: SelnenorException?) {
                // 静默处理，不显示错误提示
            }
        })

        // 2. 获取 Credential ID 列表，检查用户是否设置了 passkey
        PasskeyNetworkModel.fetchAllCredentials(
            { credentials ->
                mPassKeyEnable = !credentials.isNullOrEmpty()
                if (debugEnable) {
                    log().d("fetchAllCredentials, mPassKeyEnable=%s", mPassKeyEnable)
                }
            },
            {
                // 静默处理，不显示错误提示
            }
        )
    }

    /**
     * 单独加载 passkey 配置
     */
    fun loadPassKeyConfigPublic() {
        // Refreshes only the preference flag; mPassKeyEnable keeps whatever the last credential
        // fetch set.
        WithdrawHttpApi.requestPassKeyVerify(object : ResultCallback<Boolean> {
            override fun onSuccess(flag: Boolean) {
                passKeyPreferFlag = flag
                if (debugEnable) {
                    log().d("loadPassKeyConfigPublic, passKeyPreferFlag=%s", passKeyPreferFlag)
                }
            }

            override fun onError(e: SelnenorException?) {
                // 静默处理
            }
        })
    }

    fun loadWithdrawConfig() {
        // The returned models are not stored here. Success only prompts notifyDataChanged, and
        // errors are silent.
        WithdrawConfigManager.requestKycLimitModel(object : ResultCallback<WithdrawKycLimitModel> {
            override fun onSuccess(data: WithdrawKycLimitModel?) {
                notifyDataChanged()
            }

            override fun onError(e: SelnenorException?) {
            }
        })

        WithdrawConfigManager.requestWhiteListConfig(object : ResultCallback<WithdrawWhiteListConfig> {
            override fun onSuccess(data: WithdrawWhiteListConfig?) {
                notifyDataChanged()
            }

            override fun onError(e: SelnenorException?) {
            }
        })
    }

    /**
     * Open so a subclass can log under its own tag.
     */
    open fun log(): Logger2 {
        return SelnenorLog.t("BaseWithdrawViewModel")
    }

    /** Logs the message that [message] builds to this view model's debug log. */
    protected fun debug(message: () -> String) {
        // The lambda runs on every call. Passing its text as a "%s" argument stops any percent
        // signs in it from being read as format specifiers.
        log().d("%s", message())
    }

    /** 加载提现确认邮件验证配置及支持的账户类型 */
    fun loadVerifyConfig() {
        WithdrawHttpApi.getVerifyConfig(object : ResultCallback<VerifyConfig> {
            override fun onSuccess(data: VerifyConfig) {
                isVerifyEmailCode = data.isConfirmEmailCode
                mSupportAccountType = data.getAccountSet()
                // toMutableSet builds a separate set, so later add/remove through
                // selectWithdrawWallet does not change mSupportAccountType.
                mSelectAccountType = mSupportAccountType.toMutableSet()
                notifyDataChanged()
            }

            override fun onError(e: SelnenorException?) {
            }
        })
    }

    public override fun onCleared() {
        super.onCleared()
        // Passing null removes every pending message and callback, so handleDelayedMessage is not
        // called after the view model is cleared.
        mMainHandler.removeCallbacksAndMessages(null)
    }

    // ==================== 共享 Handler ====================

    /**
     * 主线程 Handler，消息交给子类的 handleDelayedMessage 处理
     */
    val mMainHandler: Handler = object : MainThreadHandler() {
        // Runs on the main thread and hands every message to the subclass's handleDelayedMessage.
        override fun handleMessage(msg: Message) {
            handleDelayedMessage(msg)
        }
    }

    // ==================== 公共方法 ====================

    /**
     * 加载冻结资产
     */
    fun loadFrozenAssets() {
        WithdrawHttpApi.getFrozenAssets(object : ResultCallback<WithdrawFrozenAssets> {
            override fun onSuccess(data: WithdrawFrozenAssets) {
                // The whole frozen model is replaced; calculateFrozenExcludeWithdrawUsd and the
                // wallet limit read it on their next call.
                _frozenDataState.value = data
                notifyDataChanged()
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    /**
     * 距上次刷新超过 1 秒时刷新理财数据
     */
    fun refreshLendingIfNeeded() {
        val now = SystemClock.elapsedRealtime()
        // Throttles refreshes to at most one per second. For calls at t, t+600 and t+1200 ms, the
        // first refreshes, the second is skipped and the third refreshes, because 1200 > 1000.
        if (now - mLendingRefreshTime > 1000) {
            mLendingRefreshTime = now
            LendingManager.getInstance().refreshData()
        }
    }

    /**
     * 计算冻结的总额（除提现冻结的）
     */
    fun calculateFrozenExcludeWithdrawUsd(): Double {
        // Returns 0.0 only if the state holds null; the initial value is a default model.
        val frozenData = _frozenDataState.value ?: return 0.0

        // fiatP2P and fiatCredit and creditFrozen and quickDeposit equal frozenTotal exclude withdraw
        val feeUsd = frozenData.fiatP2pFrozenInUsd + frozenData.fiatCreditFrozenInUsd +
                frozenData.creditFrozenAmountInUsd + frozenData.quickDepositFrozenAmountInUsd

        // A negative sum is clamped to 0.0, and the result is fixed to two decimals.
        return DecimalUtils.safeFixedDouble(max(feeUsd, 0.0), 2)
    }

    /**
     * 计算钱包可提金额
     */
    fun calculateWalletShoot(): WalletShoot {
        // Balances are always read fresh; the cache below only avoids recomputing limit and
        // refreshing lending data.
        val spotAmount = SpotHelper.getAvailableBalance(mCurrency)
        val spotMarginAmount = SpotMarginHelper.getTransferAvailableBalance(mCurrency)
        val coinContractAmount = ContractHelper.getTransferAvailableBalance(mCurrency)
        val lendingAmount = LendingHelper.getLendingBalance(mCurrency)
        val frozenAmount = calculateFrozenUsd()
        val rowAmount = spotAmount + spotMarginAmount + coinContractAmount + lendingAmount
        val hasOpenPosition = ContractHelper.hasPositionUsedOfCurrency(mCurrency)

        val walletShoot = mCacheWalletShoot
        // Spot must match exactly by string form, while the other amounts may drift by up to 2% of
        // the current value. For example, cached contract 100 against current 101 gives a
        // difference of 1, which is ≤ 2.02, so the cache is reused. A current value of 0 allows no
        // drift, and hasContractPosition is not compared.
        if (walletShoot != null
            && SystemClock.elapsedRealtime() - mWalletShootRefreshTime < 10 * 1000
            && walletShoot.currency == mCurrency
            && spotAmount.toString() == walletShoot.spot.toString()
            && abs(walletShoot.contract - coinContractAmount) <= coinContractAmount * 0.02f
            && abs(walletShoot.spotMargin - spotMarginAmount) <= spotMarginAmount * 0.02f
            && abs(walletShoot.lending - lendingAmount) <= lendingAmount * 0.02f
            && abs(walletShoot.frozen - frozenAmount) <= frozenAmount * 0.02f
        ) {
            // 10秒内且2%以内波动则复用缓存
            return walletShoot
        }

        mWalletShootRefreshTime = SystemClock.elapsedRealtime()
        // The limit here uses the raw sum of all four accounts, regardless of which accounts are
        // supported or selected.
        val limit = WithdrawBalanceCalculator.calculateTotalAvailable(_frozenDataState.value ?: WithdrawFrozenAssets(), mCurrency, rowAmount, frozenAmount)

        val newWalletShoot = WalletShoot(
            currency = mCurrency,
            spot = spotAmount,
            spotMargin = spotMarginAmount,
            contract = coinContractAmount,
            lending = lendingAmount,
            limit = limit,
            frozen = frozenAmount,
            hasContractPosition = hasOpenPosition
        )
        mCacheWalletShoot = newWalletShoot

        // Reached only on a cache miss, so lending data is refreshed at most once per rebuilt
        // snapshot and also subject to the one-second throttle.
        refreshLendingIfNeeded()

        return newWalletShoot
    }

    /**
     * 获取可提现的钱包资产
     * 注:合约持仓的折合币直接扣除1%后可用
     */
    fun calculateWithdrawWallet(): WithdrawWallets {
        val precision = getPrecision()
        val currency = mCurrency
        val snapshot = calculateWalletShoot()

        // Only the contract balance is scaled. For example, with an open position, contract 200
        // becomes 198 before it is fixed to precision.
        val riskRatio = if (snapshot.hasContractPosition) {
            0.99
        } else {
            1.0
        }

        val allItems = listOf(
            WithdrawWalletItem(
                currency,
                AccountType.Spot,
                mSelectAccountType.contains(AccountType.Spot),
                DecimalUtils.safeFixedDouble(snapshot.spot, precision)
            ),
            WithdrawWalletItem(
                currency,
                AccountType.Lending,
                mSelectAccountType.contains(AccountType.Lending),
                DecimalUtils.safeFixedDouble(snapshot.lending, precision)
            ),
            WithdrawWalletItem(
                currency,
                AccountType.SpotMargin,
                mSelectAccountType.contains(AccountType.SpotMargin),
                DecimalUtils.safeFixedDouble(snapshot.spotMargin, precision)
            ),
            WithdrawWalletItem(
                currency,
                AccountType.Contract,
                mSelectAccountType.contains(AccountType.Contract),
                DecimalUtils.safeFixedDouble(snapshot.contract * riskRatio, precision)
            )
        )

        // Zero or negative balances are hidden, and so are account types the server does not
        // support.
        val visibleItems = allItems.filter {
            it.balance > 0.0f && mSupportAccountType.contains(it.accountType)
        }

        // Only selected visible items are summed. For example, selected spot 1.5 and unselected
        // lending 0.5 give 1.5.
        val totalAmount = visibleItems.sumOf { if (it.isSelected) it.balance else 0.0 }

        val safeFixedAmount = DecimalUtils.safeFixedDouble(totalAmount, precision)
        // The cap is recomputed from the selected total, not taken from snapshot.limit. With a
        // total of 1.5 and a limit of 1.2, finalAmount is 1.2.
        val limit = WithdrawBalanceCalculator.calculateTotalAvailable(_frozenDataState.value ?: WithdrawFrozenAssets(), mCurrency, safeFixedAmount, calculateFrozenUsd())
        val finalAmount = safeFixedAmount.coerceAtMost(limit)

        return WithdrawWallets(
            mCurrency,
            DecimalUtils.safeFixedDouble(finalAmount, precision),
            visibleItems
        )
    }

    /**
     * Adding a type that is already present, or removing one that is absent, leaves the set
     * unchanged, but notifyDataChanged still fires.
     */
    fun selectWithdrawWallet(accountType: AccountType, select: Boolean) {
        if (select) {
            mSelectAccountType.add(accountType)
        } else {
            mSelectAccountType.remove(accountType)
        }
        notifyDataChanged()
    }

}
