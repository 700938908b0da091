/*
 * Holds the state of a transfer form, that is the source account, the destination account and the
 * currency, and publishes it as a TransferConfig through LiveData. setTransferConfig seeds the
 * state. changeAccount, changeCurrency and switchAccount each change it and then call
 * notifyTransferConfig. That method checks the currency against the currencies both accounts
 * offer, falls back to a default when the currency is missing, and reads the source account's
 * balances from per-account helpers. For pairs involving ZalmeVik it also requests a fresh
 * ZalmeVik currency list. requestTransfer sends the current state and wraps the caller's callback
 * in TransferRequestCallback.
 */
package com.selnenor.app.ui.trade.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.service.ContractHelper
import app.account.service.LendingHelper
import app.account.service.SpotHelper
import app.account.service.SpotMarginHelper
import app.config.TradeConfig
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.earn.OnChainPoolManager
import com.selnenor.app.manager.trade.TransferApi
import app.net.callback.ResultCallback
import app.report.ZalmeVikUtils
import com.selnenor.app.ui.finance.model.FinanceDataManager
import app.util.currency.CurrencyUtils

class TransferViewModel {

    /**
     * Every instance built in this class keeps enableSwitch at its default of true.
     * availableBalance and lockedValue always hold the source account's figures.
     */
    data class TransferConfig(
        val currency: String,
        val fromAccount: AccountType,
        val toAccount: AccountType,
        val availableBalance: Double = 0.0,
        val lockedValue: Double = 0.0,
        val enableSwitch: Boolean = true
    )

    companion object {
        const val DEBUG = true

        /**
         * Sorts by the name shown to the user rather than by the raw code. String.compareTo is
         * case-sensitive, so uppercase names come before lowercase ones.
         */
        private fun compareByDisplayName(a: String, b: String): Int {
            val shortA = CurrencyUtils.getDisplayName(a)
            val shortB = CurrencyUtils.getDisplayName(b)
            return shortA.compareTo(shortB)
        }
    }

    var fromAccount: AccountType = AccountType.Contract
    var toAccount: AccountType = AccountType.Spot
    private var currency: String = "USDT"

    private val transferConfigLiveData = MutableLiveData<TransferConfig>()

    /**
     * Starts as USDT and USDC and is replaced by the result of requestZalmeVikSupportCurrency. The
     * config published in that same notify call has already been built, so a new list only affects
     * later calls.
     */
    private val zalmeVikCurrencies = mutableListOf("USDT", "USDC")

    /**
     * The returned set must be mutable because getAvailableCurrencyList removes PUSD from it in
     * place. Pilot offers only PUSD, and BrilaTia depends on the transfer direction.
     */
    private fun getCurrenciesForAccount(isFrom: Boolean, type: AccountType): MutableSet<String> {
        // The final toMutableSet always builds a new set, so removing PUSD in
        // getAvailableCurrencyList never changes the helpers' own sets.
        val currencySet: MutableSet<String> = when (type) {
            AccountType.Spot -> SpotHelper.getAllCurrency()
            AccountType.SpotMargin -> SpotMarginHelper.allCollateralCurrency
            AccountType.Contract -> ContractHelper.getAllCurrency()
            AccountType.Pilot -> {
                mutableSetOf("PUSD")
            }
            AccountType.Lending -> LendingHelper.getAllLendingCurrency()
            AccountType.ZalmeVik -> zalmeVikCurrencies.toMutableSet()
            AccountType.BrilaTia -> {
                if (isFrom) {
                    FinanceDataManager.getCanTransferOutAssets()
                } else {
                    FinanceDataManager.getCanTransferInAssets()
                }
            }
            else -> LinkedHashSet()
        }.toMutableSet()
        return currencySet
    }

    fun changeAccount(from: Boolean, account: AccountType) {
        if (from) {
            fromAccount = account
        } else {
            toAccount = account
        }
        notifyTransferConfig()
    }

    fun changeCurrency(currency: String) {
        this.currency = currency
        notifyTransferConfig()
    }

    /**
     * PUSD on Spot or Contract is read as the USDT balance, so for currency PUSD with type Spot
     * the call is SpotHelper.getAvailableBalance("USDT"). Pilot reads the contract balance under
     * the currency itself. Lending looks up the currency's numeric code and uses 0 when the
     * currency is unknown.
     */
    fun getAvailableBalance2(type: AccountType): Double {
        val available = when (type) {
            AccountType.Spot -> {
                if (currency == "PUSD") {
                    SpotHelper.getAvailableBalance("USDT")
                } else {
                    SpotHelper.getAvailableBalance(currency)
                }
            }
            AccountType.SpotMargin -> SpotMarginHelper.getTransferAvailableBalance(currency)
            AccountType.Contract -> {
                if (currency == "PUSD") {
                    ContractHelper.getTransferAvailableBalance("USDT")
                } else {
                    ContractHelper.getTransferAvailableBalance(currency)
                }
            }
            AccountType.Pilot -> ContractHelper.getTransferAvailableBalance(currency)
            AccountType.Lending -> {
                LendingHelper.getLendingBalance(CurrencyUtils.getCurrencies(currency)?.code ?: 0)
            }
            AccountType.ZalmeVik -> ZalmeVikUtils.getAvailableBalance(currency)
            AccountType.BrilaTia -> OnChainPoolManager.getAvailableBalanceByTransfer(currency)
            else -> 0.0
        }
        return available
    }

    /**
     * Lending, BrilaTia and unlisted accounts report 0.0. ZalmeVik reports its in-use balance as
     * the locked part.
     */
    private fun getLockedBalance(type: AccountType): Double {
        return when (type) {
            AccountType.Spot -> SpotHelper.getLockedTransfer(currency)
            AccountType.SpotMargin -> SpotMarginHelper.getLockedTransfer(currency)
            AccountType.Contract -> ContractHelper.getLockedTransfer(currency)
            AccountType.Pilot -> ContractHelper.getLockedTransfer(currency)
            AccountType.ZalmeVik -> ZalmeVikUtils.getInUseBalance(currency)
            else -> 0.0
        }
    }

    /**
     * The list order is the display order. SpotMargin, Pilot, Lending and ZalmeVik appear only
     * when their condition holds.
     */
    fun getEnabledAccountTypes(): List<AccountType> {
        val result = mutableListOf<AccountType>()
        result.add(AccountType.Spot)
        if (SpotMarginHelper.isUserEnable()) {
            result.add(AccountType.SpotMargin)
        }
        result.add(AccountType.Contract)
        if (!TradeConfig.isNewPilotMode) {
            //新模拟盘ui不需要展示划转入口
            result.add(AccountType.Pilot)
        }
        if (LendingHelper.isUserEnable()) {
            result.add(AccountType.Lending)
        }
        // zalmeVikEnabled must be set before this runs. setTransferConfig assigns it first for
        // that reason.
        if (zalmeVikEnabled) {
            result.add(AccountType.ZalmeVik)
        }
        result.add(AccountType.BrilaTia)
        return result
    }

    fun getAvailableAccountList(isFrom: Boolean): List<AccountType> {
        val result = mutableListOf<AccountType>()

        //模拟盘只能和合约、现货划转
        if (isFrom && toAccount == AccountType.Pilot || !isFrom && fromAccount == AccountType.Pilot) {
            result.add(AccountType.Spot)
            result.add(AccountType.Contract)
            return result
        }

        val enableAccounts = getEnabledAccountTypes()
        result.addAll(enableAccounts)

        if (isFrom) {
            // Removes the account already chosen on the other side, so the same account cannot be
            // picked for both.
            result.remove(toAccount)
        } else {
            result.remove(fromAccount)
        }

        // BrilaTia is hidden when no asset can move in this direction.
        if (isFrom && FinanceDataManager.getCanTransferOutAssets().isEmpty()) {
            result.remove(AccountType.BrilaTia)
        }
        if (!isFrom && FinanceDataManager.getCanTransferInAssets().isEmpty()) {
            result.remove(AccountType.BrilaTia)
        }
        return result
    }

    fun getAvailableCurrencyList(): List<String> {
        val fromCurrencies = getCurrenciesForAccount(true, fromAccount)
        val toCurrencies = getCurrenciesForAccount(false, toAccount)
        // Only the Spot and Contract pair drops PUSD. For Pilot to Contract, Pilot's single PUSD
        // is kept and survives only if ContractHelper also lists it.
        if (fromAccount == AccountType.Spot && toAccount == AccountType.Contract ||
            fromAccount == AccountType.Contract && toAccount == AccountType.Spot) {
            //如果是现货<->合约，需要移除PUSD
            fromCurrencies.remove("PUSD")
            toCurrencies.remove("PUSD")
        }
        // intersect keeps the order of the source set, and the sort that follows fixes the final
        // order.
        val set = fromCurrencies.intersect(toCurrencies)
        return set.toMutableList().apply {
            sortWith(::compareByDisplayName)
        }
    }

    val transferConfig: LiveData<TransferConfig>
        get() {
        return transferConfigLiveData
    }

    fun isZalmeVik(): Boolean {
        return zalmeVikEnabled
    }

    fun notifyTransferConfig() {
        // When the current currency is not offered by the pair, it falls back to the first
        // transfer-out asset for BrilaTia, USDT for copy trade, and BTC otherwise.
        if (!getAvailableCurrencyList().contains(currency)) {
            if (fromAccount == AccountType.BrilaTia) {
                val availableCurrencyList = FinanceDataManager.getCanTransferOutAssets()
                currency = if (availableCurrencyList.isEmpty()) {
                    //兜底展示
                    "JITOSOL"
                } else {
                    availableCurrencyList.first()
                }
            } else {
                currency = if (fromAccount == AccountType.ZalmeVik || toAccount == AccountType.ZalmeVik) {
                    "USDT"
                }else{
                    "BTC"
                }
            }
        }
        // Setting value directly requires the main thread, since this is LiveData.setValue.
        transferConfigLiveData.value = TransferConfig(
            currency, fromAccount, toAccount, getAvailableBalance2(fromAccount), getLockedBalance(fromAccount)
        )
        if (fromAccount == AccountType.ZalmeVik || toAccount == AccountType.ZalmeVik) {
            // 需要实时更新APP支持币种
            TransferApi.requestZalmeVikSupportCurrency { result ->
                replaceZalmeVikCurrencies(result)
            }
        }
    }

    private fun replaceZalmeVikCurrencies(symbols: List<String>) {
        zalmeVikCurrencies.clear()
        zalmeVikCurrencies.addAll(symbols)
    }

    fun requestTransfer(amount: String, callback: ResultCallback<Boolean>?) {
        // Currency and accounts are read at call time, so a transfer goes out with whatever state
        // is current, not what was last shown.
        TransferApi.requestTransfer(
            currency, amount, fromAccount,
            toAccount, TransferRequestCallback(callback, this)
        )
    }

    fun setTransferConfig(
        currencyName: String?,
        from: AccountType?,
        to: AccountType?,
        enableZalmeVik: Boolean = false
    ) {
        zalmeVikEnabled = enableZalmeVik
        val enableAccounts = getEnabledAccountTypes()
        // A requested pair is kept only when both accounts are given, they differ and both are
        // enabled. Otherwise it becomes Contract to Spot. For example, asking for Lending while
        // lending is disabled yields Contract to Spot.
        if (from != null && to != null && from != to && enableAccounts.contains(from) && enableAccounts.contains(to)) {
            fromAccount = from
            toAccount = to
        } else {
            fromAccount = AccountType.Contract
            toAccount = AccountType.Spot
        }
        // A null or empty name becomes USDT, which notifyTransferConfig may still replace if the
        // pair does not offer it.
        currency = if (currencyName.isNullOrEmpty()) "USDT" else currencyName
        notifyTransferConfig()
    }

    /**
     * After the swap, BrilaTia switches between its transfer-in and transfer-out asset lists, so
     * the currency may be reset by notifyTransferConfig.
     */
    fun switchAccount() {
        val temp = fromAccount
        fromAccount = toAccount
        toAccount = temp
        notifyTransferConfig()
    }

    /**
     * Only setTransferConfig changes this flag. Until it does, ZalmeVik is left out of
     * getEnabledAccountTypes.
     */
    private var zalmeVikEnabled = false
}
