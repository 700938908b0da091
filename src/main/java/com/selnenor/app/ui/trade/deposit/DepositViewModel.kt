/*
 * Holds the deposit screen's state as separate LiveData streams for coin config, chain, address,
 * notifications, general errors and KYC errors, replacing each with a new or copied data class on
 * every change. Selecting a chain through updateChainState stores it and calls loadAddressData,
 * which starts the deposit-address request and the chain-detail request side by side. Both
 * callbacks compare their chain with getCurrentChain() and drop results for a chain the user has
 * since left. Banner, pending count and contract config load independently and touch only their
 * own state. changeAccountType needs an address already loaded, changes its account type at once
 * and restores it if the request fails.
 */
package com.selnenor.app.ui.trade.deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.callback.ResultCallback
import app.util.JsonUtil
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.CoinChainConfigManager
import com.selnenor.app.manager.trade.DepositAndOtherTrade
import com.selnenor.app.manager.trade.DepositApi
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.deposit.ContractDepositConfig
import com.selnenor.app.manager.trade.item.BannerConfig
import com.selnenor.app.manager.trade.item.CoinBasicConfigData
import com.selnenor.app.manager.trade.item.TGetDepositAddrResp

class DepositViewModel : ViewModel() {

    /**
     * A getter, so every access calls SelnenorLog.forTag again instead of keeping one logger.
     */
    private val log: Logger2
        get() = SelnenorLog.forTag("DepositViewModel")

    /**
     * Read once at construction; every debug log is guarded by it, so arguments such as
     * JsonUtil.toJson in loadChainDetail are only built when it is true.
     */
    private val debugMode = SelnenorLog.isDebug()

    // 基础币种配置状态
    private val _coinConfigState = MutableLiveData(CoinConfigState())
    val coinConfigState: LiveData<CoinConfigState> = _coinConfigState

    data class CoinConfigState(
        val contractSupportConfig: ContractDepositConfig? = null,
    )

    // 链信息状态
    private val _chainState = MutableLiveData(ChainState())
    val chainState: LiveData<ChainState> = _chainState

    data class ChainState(
        val selectedChain: CoinBasicConfigData.ConfigItem? = null,
        val resetChain: Boolean = false,
    )

    // 地址状态
    private val _addressState = MutableLiveData(AddressState())
    val addressState: LiveData<AddressState> = _addressState

    data class AddressState(
        val chainData: CoinBasicConfigData.ConfigItem? = null,
        val addressData: TGetDepositAddrResp? = null,
        val isSuspend: Boolean = false,
        val isLoading: Boolean = false,
        val canRetry: Boolean = false
    )

    // 通知状态（banner、待处理充值数）
    private val _notificationState = MutableLiveData(NotificationState())
    val notificationState: LiveData<NotificationState> = _notificationState

    data class NotificationState(
        val bannerConfig: BannerConfig? = null,
        val pendingCount: Int = 0
    )

    // 错误状态
    private val _errorState = MutableLiveData(ErrorState())
    val errorState: LiveData<ErrorState> = _errorState
    data class ErrorState(
        val errorMsg: String? = null,
    )

    /**
     * showKycDialog becomes true only for the two error codes matched in loadDepositAddress;
     * clearKycError resets it to the defaults after any other address error or a successful load.
     */
    private val _kycErrorState = MutableLiveData<KycErrorState>(KycErrorState())
    val kycErrorState: LiveData<KycErrorState> = _kycErrorState
    data class KycErrorState(
        val showKycDialog: Boolean = false,
        val kycErrorCode: Int = 0
    )

    /**
     * Only updateCurrency can change it; requestCoinConfigData takes its own currency argument
     * instead of reading this.
     */
    var currency: String = ""
        private set

    fun updateCurrency(currency: String) {
        this.currency = currency
    }

    /**
     * Gives an empty string while no chain is selected; async callbacks compare their chain
     * against this to discard late responses.
     */
    fun getCurrentChain(): String {
        return chainState.value?.selectedChain?.chain ?: ""
    }

    /**
     * Does nothing until a chain is selected; the two requests start together and neither waits
     * for the other.
     */
    fun loadAddressData() {
        val chainData = chainState.value?.selectedChain ?: return
        loadDepositAddress(chainData)
        loadChainDetail(chainData)
    }

    /**
     * 加载banner
     */
    fun loadBanner() {
        // On error only the banner is cleared, so an already loaded pendingCount is kept; the
        // elvis branch covers a null value, though the initial value is non-null.
        WithdrawHttpApi.getBannerData("deposit_announcement", object : ResultCallback<BannerConfig> {
            override fun onError(error: SelnenorException) {
                val currentState = _notificationState.value
                _notificationState.value = currentState?.copy(bannerConfig = null)
                    ?: NotificationState()
            }

            override fun onSuccess(data: BannerConfig) {
                val currentState = _notificationState.value
                _notificationState.value = currentState?.copy(bannerConfig = data)
                    ?: NotificationState(bannerConfig = data)
            }
        })
    }

    /**
     * 加载待处理充值数量
     */
    fun loadPendingOrders() {
        // A failure resets the count to 0 rather than keeping the previous one.
        DepositAndOtherTrade.getInstance().getPendingDeposit(object : ResultCallback<Int> {
            override fun onError(error: SelnenorException) {
                val currentState = _notificationState.value
                _notificationState.value = currentState?.copy(pendingCount = 0)
                    ?: NotificationState()
            }

            override fun onSuccess(data: Int) {
                val currentState = _notificationState.value
                _notificationState.value = currentState?.copy(pendingCount = data)
                    ?: NotificationState(pendingCount = data)
            }
        })
    }

    /** 查询合约充币配置 */
    fun requestCoinConfigData(currency: String) {
        DepositApi.getDepositConfig(currency, object : ResultCallback<ContractDepositConfig> {
            // A failure leaves any previously loaded config in place.
            override fun onError(error: SelnenorException) {
                // 忽略错误
            }
            override fun onSuccess(data: ContractDepositConfig) {
                val currentState = _coinConfigState.value
                _coinConfigState.value = currentState?.copy(contractSupportConfig = data)
                    ?: CoinConfigState(contractSupportConfig = data)
            }
        })
    }


    /**
     * Selecting "A" while "" is current stores it with resetChain true and loads; selecting "A"
     * again returns early, so no duplicate requests fire. The state must be set before
     * loadAddressData, which reads chainState.value.
     */
    fun updateChainState(selectedChain: CoinBasicConfigData.ConfigItem) {
        if (debugMode) {
            log.debug("updateChainState, chain=%s", selectedChain.chainName)
        }
        
        // 链未变化时不重新加载
        if (getCurrentChain() == selectedChain.chain) return
        _chainState.value = ChainState(selectedChain, true)
        loadAddressData()
    }

    /**
     * 加载充值地址
     */
    private fun loadDepositAddress(chainData: CoinBasicConfigData.ConfigItem) {
        if (debugMode) {
            log.debug("loadAddressData")
        }
        // Skips only when the same chain is already loading or already has an address; after a
        // failure both checks are false, so the same chain is requested again.
        val currentState = _addressState.value
        // 避免重复加载
        if (currentState != null && currentState.chainData?.chain == chainData.chain && (currentState.isLoading || currentState.addressData != null)) {
            if (debugMode) {
                log.debug("already has address")
            }
            return
        }

        // A closed or deposit-disabled chain is marked suspended with no network call.
        if (chainData.permanentlyClosed == 1 || chainData.depositOpen == 0) {
            if (debugMode) {
                log.debug("is suspend")
            }
            _addressState.value = AddressState(chainData = chainData, isSuspend = true)
        } else {
            if (debugMode) {
                log.debug("getDepositAddress")
            }
            // Replaces the whole state, so the previous chain's address disappears while the new
            // one loads.
            _addressState.value = AddressState(chainData = chainData, isLoading = true)
            // 异步请求充值地址
            DepositApi.getDepositAddress(
                chainData.currency,
                chainData.chain,
                object : ResultCallback<TGetDepositAddrResp> {
                    override fun onError(error: SelnenorException) {
                        if (debugMode) {
                            log.debug("loadAddressData, onError")
                        }
                        // If the chain changed meanwhile, the error is dropped and no KYC or error
                        // state is set.
                        if (getCurrentChain() != chainData.chain) return

                        // 处理KYC错误
                        when (error.errorCode) {
                            // Both codes open the KYC dialog and mark the address suspended; no
                            // errorMsg is posted for them.
                            70200, 70199 -> {
                                // 显示KYC弹窗
                                _kycErrorState.value = KycErrorState(
                                    showKycDialog = true,
                                    kycErrorCode = error.errorCode
                                )
                                _addressState.value = AddressState(
                                    chainData = chainData,
                                    isSuspend = true
                                )
                            }
                            else -> {
                                // 显示普通错误
                                _errorState.value = ErrorState(error.errorMsg)
                                clearKycError()
                                // With no address and isLoading false, a later loadDepositAddress
                                // for this chain will request again.
                                _addressState.value = AddressState(
                                    chainData = chainData,
                                    isSuspend = false,
                                )
                            }
                        }
                    }
                    override fun onSuccess(data: TGetDepositAddrResp) {
                        if (debugMode) {
                            log.debug("loadAddressData, onSuccess")
                        }
                        // A late success for an abandoned chain is ignored, which keeps the
                        // current chain's state intact.
                        if (getCurrentChain() != chainData.chain) return
                        _addressState.value = AddressState(
                            chainData = chainData,
                            addressData = data,
                        )
                        clearKycError()
                    }
                }
            )
        }
    }

    /**
     * 加载链详细配置
     */
    private fun loadChainDetail(chainData: CoinBasicConfigData.ConfigItem) {
        // Errors are ignored, so the chain keeps the item chosen in updateChainState.
        CoinChainConfigManager.getDetailConfig(chainData.currency, chainData.chain, object : ResultCallback<CoinBasicConfigData.ConfigItem> {
            override fun onError(error: SelnenorException) {
            }
            override fun onSuccess(data: CoinBasicConfigData.ConfigItem) {
                // Compares the chain from the response, not the requested chainData.
                if (getCurrentChain() != data.chain) return

                if (debugMode) {
                    log.debug("loadChainDetailData success, %s", JsonUtil.toJson(data))
                }
                
                // Swaps in the detailed item with resetChain false; this does not call
                // loadAddressData, so no new address request starts.
                _chainState.value = ChainState(data, false)
            }
        })
    }

    private fun clearKycError() {
        _kycErrorState.value = KycErrorState()
    }

    /**
     * A no-op unless an address and its chain data are already loaded.
     */
    fun changeAccountType(accountType: Int) {

        val addressState = _addressState.value ?: return
        val addressData = addressState.addressData ?: return

        val chainData = addressState.chainData ?: return
        val oldAccountType = addressData.accountType
        val currency = chainData.currencyCode
        val chainId = chainData.chainId.toString()
        val address = addressData.address
        val tag = addressData.tag

        // 更改显示选择的AccountType
        addressData.accountType = accountType
        // 显示载入动画
        _addressState.value = addressState.copy(isLoading = true)

        DepositAndOtherTrade.getInstance().requestChangeAccountType(
            chainData.currency, currency.toString(), chainId, address, tag, accountType,
            object : ResultCallback<Boolean> {

                override fun onSuccess(data: Boolean) {
                    // 加载成功后取消动画
                    if (getCurrentChain() != chainData.chain) return
                    // Copies the snapshot captured at call time with isLoading false; its
                    // addressData already holds the new account type.
                    _addressState.value = addressState.copy(isLoading = false)
                }

                override fun onError(error: SelnenorException) {
                    // The revert runs before the stale-chain check, so the shared object is
                    // restored even when the result is otherwise dropped.
                    addressData.accountType = oldAccountType
                    if (getCurrentChain() != chainData.chain) return
                    // 加载失败后 显示错误信息并还原
                    _addressState.value = addressState.copy(isLoading = false)
                    _errorState.value = ErrorState(error.errorMsg)
                }
            }
        )
    }

}
