/*
 * Loads a user's classic and UTA sub-account lists, merges them into one main account plus
 * sub-accounts, and publishes the result as LiveData for the screen. Each list request stores its
 * result in its own field, or an empty list on error, and mergeAndPublish waits until both fields
 * are non-null before publishing. An optional scheduled task recalculates USD totals every second
 * and republishes on the main thread. A successful add reloads both lists and shows one success
 * toast after the next publish.
 */
package com.selnenor.app.ui.settings.subaccount

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.manager.setting.item.TSubAccountDataItem
import com.selnenor.app.manager.user.UserStateInfo
import app.util.TaskExecutor
import app.log.Toast2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class SubAccountListViewModel {

    private val _accountListState = MutableLiveData<AccountListData>()
    internal val _switchAccountState = MutableLiveData<UserStateInfo>()

    /**
     * Holds the running refresh task; null while auto refresh is stopped.
     */
    private var refreshExecutor: ScheduledExecutorService? = null
    /**
     * Concatenation of the last published classic and UTA lists; the auto refresh recalculates
     * totals on these items.
     */
    private var allAccounts: List<TSubAccountDataItem> = emptyList()
    /**
     * Null means the request is still pending; mergeAndPublish publishes nothing until both this
     * and utaAccounts are non-null.
     */
    private var classicAccounts: List<TSubAccountDataItem>? = null
    private var utaAccounts: List<TSubAccountDataItem>? = null
    /**
     * Set to ACTION_ADD_ACCOUNT before a reload so the next publish carries it and shows the
     * success toast, then reset to 0 after that one publish.
     */
    private var actionReason = 0

    init {
        // Fetching starts as soon as the view model is built.
        loadAccountsData()
    }

    val accountListState: LiveData<AccountListData> get() = _accountListState

    val switchAccountState: LiveData<UserStateInfo> get() = _switchAccountState

    fun addNewAccount(context: Context) {
        ActivityUtils.showLoadingDialog(context)
        SubAccountManager.getInstance().requestAddSubAccount(object : ResultCallback<String> {
            override fun onSuccess(data: String) {
                actionReason = ACTION_ADD_ACCOUNT
                loadAccountsData()
            }

            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(context)
                Toast2.error(e.errorMsg)
            }
        })
    }

    fun loadAccountsData() {
        // Clearing both lists first makes mergeAndPublish wait for this load's results instead of
        // mixing in a list from an earlier load.
        classicAccounts = null
        utaAccounts = null
        if (UTA_ENABLE) {
            SubAccountManager.getInstance().requestUtaSubAccountList(object : ResultCallback<List<TSubAccountDataItem>> {
                override fun onSuccess(data: List<TSubAccountDataItem>) {
                    utaAccounts = data
                    mergeAndPublish()
                }

                override fun onError(e: SelnenorException) {
                    utaAccounts = emptyList()
                    mergeAndPublish()
                }
            })
        } else {
            // With UTA_ENABLE off, the UTA list counts as empty at once, so publishing waits only
            // for the classic request.
            utaAccounts = emptyList()
            mergeAndPublish()
        }
        SubAccountManager.getInstance().requestClassicSubAccountList(object : ResultCallback<List<TSubAccountDataItem>> {
            override fun onSuccess(data: List<TSubAccountDataItem>) {
                classicAccounts = data
                mergeAndPublish()
            }

            override fun onError(e: SelnenorException) {
                // A failed request still yields an empty list, so one failure never blocks
                // publishing of the other list.
                classicAccounts = emptyList()
                mergeAndPublish()
            }
        })
    }

    // Publishes only once both the classic and the UTA lists are available.
    fun mergeAndPublish() {
        val classicList = classicAccounts ?: return
        val utaList = utaAccounts ?: return

        var mainAccount: TSubAccountDataItem? = null
        val subAccountList = mutableListOf<TSubAccountDataItem>()

        // An item with parentId 0 is taken as the main account and every other item becomes a
        // sub-account. If several items have parentId 0, the last one wins, and UTA items are
        // scanned after classic ones. For example, classic [A parentId 0, B parentId 5] with an
        // empty UTA list gives main account A and sub-accounts [B].
        for (item in classicList) {
            if (item.parentId == 0) {
                mainAccount = item
            } else {
                subAccountList.add(item)
            }
        }
        for (item in utaList) {
            if (item.parentId == 0) {
                mainAccount = item
            } else {
                subAccountList.add(item)
            }
        }

        allAccounts = classicList + utaList
        _accountListState.value = AccountListData(
            mainAccount = mainAccount,
            subAccounts = subAccountList,
            classicList = classicList,
            utaList = utaList,
            actionReason = actionReason
        )

        // The toast shows only for the publish that follows an add; the reset below keeps the
        // once-per-second refresh from repeating it.
        if (actionReason == ACTION_ADD_ACCOUNT) {
            Toast2.success(R.string.subAccountAddSuc)
        }
        actionReason = 0
    }

    fun startAutoRefreshAsset() {
        // Stopping any earlier task first keeps at most one refresh task running.
        stopAutoRefreshAsset()
        val scheduledThreadPoolExecutor = Executors.newScheduledThreadPool(1)
        // Recalculates the USD totals every second, then republishes on the main thread.
        scheduledThreadPoolExecutor.scheduleWithFixedDelay(
            {
                for (item in allAccounts) {
                    item.calculateTotalUsd()
                }
                // LiveData.value may only be set on the main thread, so the republish is posted
                // there.
                TaskExecutor.executeOnMainThread {
                    mergeAndPublish()
                }
            },
            0L, 1L, TimeUnit.SECONDS
        )
        refreshExecutor = scheduledThreadPoolExecutor
    }

    fun stopAutoRefreshAsset() {
        // shutdownNow interrupts a tick that is running; clearing the field makes later calls do
        // nothing.
        refreshExecutor?.shutdownNow()
        refreshExecutor = null
    }

    fun onClickBtnTransfer(context: Context, account: TSubAccountDataItem) {
        // Does nothing until a list has been published, when there is no main account, or when the
        // tapped account is the main account itself.
        val allAccountData = accountListState.value ?: return
        val mainAccount = allAccountData.mainAccount ?: return
        if (account.userId == mainAccount.userId) return

        val allAccountList = mutableListOf<TSubAccountDataItem>()
        // The transfer screen receives the main account first, then the sub-accounts in published
        // order.
        allAccountList.add(mainAccount)
        allAccountList.addAll(allAccountData.subAccounts)

        SubAccountTransferActivity.start(context, account.userId, allAccountList)
    }

    fun switchAccount(account: TSubAccountDataItem, resultCallback: ResultCallback<Any?>? = null) {
        SubAccountManager.getInstance()
            .requestSwitchAccount(account.clientCnt, SwitchAccountCallback(resultCallback, this))
    }

    /**
     * Snapshot sent to observers: subAccounts leaves out the main account, while classicList and
     * utaList are the lists as fetched.
     */
    data class AccountListData(
        val mainAccount: TSubAccountDataItem?,
        val subAccounts: List<TSubAccountDataItem>,
        val classicList: List<TSubAccountDataItem>,
        val utaList: List<TSubAccountDataItem>,
        val actionReason: Int = 0
    )

    companion object {
        val ACTION_ADD_ACCOUNT = 1
        val UTA_ENABLE = false
    }
}
