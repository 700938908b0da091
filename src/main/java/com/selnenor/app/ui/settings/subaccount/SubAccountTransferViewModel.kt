/*
 * Holds the state of a transfer between a main account and one of its sub-accounts: the from and
 * to user ids, their account types and the currency. It republishes a SubTransferConfig through
 * LiveData whenever any of these changes. initData must run first: it stores the account list,
 * decides which side the main account sits on, gives each side the first type in its
 * transferAccountList and starts asset loads. The account, currency and user dialogs feed back
 * into setAccountType, changeCurrency and selectUser, which each end in emitTransferConfig.
 * requestSubAccountUtaTransfer posts the current state as the transfer request.
 */
package com.selnenor.app.ui.settings.subaccount

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import app.util.currency.CurrencyUtils
import app.util.DecimalUtils
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.setting.item.SubTransferResponse
import com.selnenor.app.manager.setting.item.TSubAccountDataItem
import com.selnenor.app.manager.user.MainAccountChecker
import com.selnenor.app.ui.trade.transfer.ChooseAccountDialog
import java.util.HashMap

class SubAccountTransferViewModel {

    /**
     * Both ids stay 0 until initData sets them from the account list.
     */
    private var fromUserId: Int = 0
    private var toUserId: Int = 0

    private var toUser: TSubAccountDataItem? = null
    private var currency: String = "BTC"
    private var fromAccountType: AccountType = AccountType.Spot
    private var toAccountType: AccountType = AccountType.Spot
    private var subAccounts: List<TSubAccountDataItem> = emptyList()
    private val transferConfigLiveData: MutableLiveData<SubTransferConfig> = MutableLiveData()
    /**
     * Overwritten with the from-side account on every successful emitTransferConfig, so it stays
     * null until the first config is published.
     */
    var selectedUser: TSubAccountDataItem? = null

    val transferConfig: LiveData<SubTransferConfig> get() = transferConfigLiveData

    fun showAccountChooseDialog(context: Context, isFrom: Boolean) {
        // If the chosen side's id is not in subAccounts, no dialog is shown; the dialog offers
        // only that account's transferAccountList.
        val userData =
            subAccounts.firstOrNull { it.userId == if (isFrom) fromUserId else toUserId } ?: return

        val initAccount = if (isFrom) fromAccountType else toAccountType

        ChooseAccountDialog(
            context,
            initAccount,
            userData.transferAccountList
        ) { selectedAccount ->
            setAccountType(isFrom, selectedAccount)
        }.show()
    }

    fun showCurrencyChooseDialog(context: Context) {
        // The view model itself and both current account types are handed to the coin dialog.
        val selectedUser = this.selectedUser ?: return
        CoinSelectDialog(
            context,
            this,
            selectedUser,
            fromAccountType,
            toAccountType
        ).show()
    }


    fun initData(list: List<TSubAccountDataItem>, currentUserId: Int) {
        this.subAccounts = list
        // The main account is the entry with parentId 0; with none, the list is stored but the ids
        // stay unset and no config is emitted.
        val mainAccount = list.firstOrNull {it.parentId == 0} ?: return
        // A main-account user transfers from the main account to currentUserId, and a sub-account
        // user transfers from itself to the main account; for example, main 100 with current user
        // 205 gives from 100 to 205 on the main login and from 205 to 100 otherwise.
        if (MainAccountChecker.INSTANCE.isMainAccount()) {
            fromUserId = mainAccount.userId
            toUserId = currentUserId
        } else {
            fromUserId = currentUserId
            toUserId = mainAccount.userId
        }

        val fromUserData = subAccounts.firstOrNull { it.userId == fromUserId }
        if (fromUserData != null) {
            // Index 0 needs a non-empty transferAccountList.
            fromAccountType = fromUserData.transferAccountList[0]
        }
        val toUserData = subAccounts.firstOrNull{ it.userId == toUserId}
        if (toUserData != null) {
            toAccountType = toUserData.transferAccountList[0]
        }
        emitTransferConfig()
        // Both parties' assets are requested; each success re-emits the config with fresh
        // balances. If currentUserId is the main id, the same request runs twice.
        loadSubAccountAsset(mainAccount.userId)
        loadSubAccountAsset(currentUserId)
     }

    fun loadSubAccountAsset(userId: Int) {
        SubAccountManager.instance.requestSubAccountAsset(userId, object :
            ResultCallback<TSubAccountDataItem> {
            override fun onSuccess(data: TSubAccountDataItem?) {
                // The response is merged into the matching list entry, so later lookups by id see
                // the new balances; errors are ignored and leave the last config in place.
                val accountItem = subAccounts.firstOrNull { it.userId == userId }
                accountItem?.replaceAssetData(data)
                emitTransferConfig()
            }

            override fun onError(e: SelnenorException) {

            }
        })
    }

    private fun setAccountType(isFrom: Boolean, accountType: AccountType) {
        if (isFrom) {
            fromAccountType = accountType
        } else {
            toAccountType = accountType
        }
        emitTransferConfig()
    }
    
    fun emitTransferConfig() {
        val fromAccount = subAccounts.firstOrNull { it.userId == fromUserId }
        val toAccount = subAccounts.firstOrNull { it.userId == toUserId }
        // Nothing is published while either id is missing from subAccounts.
        if (fromAccount == null || toAccount == null) return
        selectedUser = fromAccount
        toUser = toAccount
        val transferConfig = SubTransferConfig(
            currency = currency,
            fromUser = fromAccount,
            fromAccountType = fromAccountType,
                        toUser = toAccount,
            toAccountType = toAccountType,
            availableBalance = fromAccount.getAvailableBalance(fromAccountType, currency),
            lockedValue = fromAccount.getLockedTransfer(fromAccountType, currency),
        )
        // LiveData.setValue must be called on the main thread, and this includes the call made
        // from the asset callback.
        transferConfigLiveData.value = transferConfig
    }

    /**
     * Picking the user who is already on the other side swaps the two sides rather than putting
     * one id on both. For example, with from 100 and to 205, picking 100 for the to side gives
     * from 205 and to 100, with the account types swapped too. Any other pick resets that side's
     * account type to the first in the user's list.
     */
    private fun selectUser(isFrom: Boolean, selectedUserId: Int) {
        // selected user is same to the user on the other side
        // auto switch user of from/to
        if ((!isFrom && fromUserId == selectedUserId) ||
            (isFrom && toUserId == selectedUserId)
        ) {
            swapAccounts()
        } else {
            if (isFrom) {
                fromUserId = selectedUserId
                val fromUser = subAccounts.firstOrNull { it.userId == fromUserId }
                if (fromUser != null) {
                    fromAccountType = fromUser.transferAccountList[0]
                }
            } else {
                toUserId = selectedUserId
                val toUser = subAccounts.firstOrNull { it.userId == toUserId }
                if (toUser != null) {
                    toAccountType = toUser.transferAccountList[0]
                }
            }
            emitTransferConfig()
        }
    }

    fun swapAccounts() {
        val tempUserId = fromUserId
        fromUserId = toUserId
        toUserId = tempUserId
        // Account types are swapped along with the ids, so each type stays with its user.
        val tempAccountType = fromAccountType
        fromAccountType = toAccountType
        toAccountType = tempAccountType
        emitTransferConfig()
    }

    fun changeCurrency(currency: String) {
        this.currency = currency
        emitTransferConfig()
    }

    fun showUserChooseDialog(context: Context, isFrom: Boolean) {
        // Only a main-account user may change users; for a sub-account this returns without a
        // dialog.
        if (!MainAccountChecker.INSTANCE.isMainAccount()) return
        SubAccountSelectDialog(context, subAccounts) {
            // A null selection leaves the state unchanged.
            it?.let { id -> selectUser(isFrom, id) }
        }.show()
    }


    fun requestSubAccountUtaTransfer(inputAmount: String, callback: ResultCallback<SubTransferResponse>) {
        // The amount is scaled by CurrencyUtils for the current currency; both the raw string and
        // the scaled value are sent.
        val scaleValue = CurrencyUtils.rawValueToScaleValue(currency, DecimalUtils.parseDoubleSafe(inputAmount))
        val params = HashMap<String, Any>()
        params["fromUid"] = fromUserId
        params["toUid"] = toUserId
        // AccountType.getTransferType converts each account type into the value the request sends.
        params["fromAccType"] = AccountType.getTransferType(fromAccountType)
        params["toAccType"] = AccountType.getTransferType(toAccountType)
        params["amount"] = inputAmount
        params["amountEv"] = scaleValue
        params["currency"] = currency
        HttpClientRequest.post("exchanger-core/wallets/account/main-sub-transfer")
            .setBodyParams(params)
            .setCommonCallback(callback)
            .setResponseDataType(SubTransferResponse::class.java)
            .build()
            .request()
    }

    /**
     * Immutable snapshot that observers receive; both balances default to 0.0.
     */
    data class SubTransferConfig(
        val currency: String,
        val fromUser: TSubAccountDataItem,
        val fromAccountType: AccountType,
        val toUser: TSubAccountDataItem,
        val toAccountType: AccountType,
        val availableBalance: Double = 0.0,
        val lockedValue: Double = 0.0,
    )

}
