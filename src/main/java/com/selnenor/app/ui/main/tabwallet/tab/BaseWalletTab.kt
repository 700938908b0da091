package com.selnenor.app.ui.main.tabwallet.tab

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.config.TradeConfig
import app.event.UiEvent
import app.navigation.ActivityLauncher
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.android.runtime.task.WorkThreadHandler
import com.selnenor.android.runtime.widget.pager.AbstractPage
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.lending.borrow.OpenLendingAccountActivity
import com.selnenor.app.ui.main.tabspot.trade.OpenMarginAccountDialog
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.trade.fiat.FiatMainActivity
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.trade.withdraw.WithdrawHelper
import event.MarginAccountOpenEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * One account page of the wallet tab. Its data [T] is built on the worker thread by
 * [loadDataBackground] and handed to [onPostData] on the main thread; [refreshData] asks for a new
 * load, and every time the page becomes visible it is loaded again.
 */
abstract class BaseWalletTab<T>(
    context: Context,
    @JvmField val mLifecycleOwner: LifecycleOwner,
    @JvmField val mAccountType: AccountType
) : AbstractPage(context) {

    private val workHandler = Handler(WorkThreadHandler.getWorkerLooper())
    private val resultHandler = MainThreadHandler(javaClass.simpleName)

    private val loadTask = Runnable {
        val data = try {
            loadDataBackground()
        } catch (e: Exception) {
            log().e(e, "loadDataBackground failed")
            null
        }
        // A null result posts nothing, so the page keeps what it shows.
        if (data != null) {
            resultHandler.post { onPostData(data) }
        }
    }

    fun getAccountType(): AccountType = mAccountType

    /** Builds the page data; runs on the worker thread. */
    abstract fun loadDataBackground(): T?

    /** Shows the data that [loadDataBackground] built; runs on the main thread. */
    abstract fun onPostData(walletData: T)

    /**
     * Requests a load. With [sync] the pending request is replaced and the load runs at once;
     * otherwise a load already queued covers this request.
     */
    open fun refreshData(sync: Boolean) {
        if (sync) {
            workHandler.removeCallbacks(loadTask)
            workHandler.post(loadTask)
        } else if (!workHandler.hasCallbacks(loadTask)) {
            workHandler.post(loadTask)
        }
    }

    /** Shows or masks the amounts of every wallet page, then redraws this one. */
    open fun toggleShowNumber() {
        TradeConfig.changeShowNumber(!TradeConfig.isShowNumbers())
        refreshData(true)
    }

    /** Opens the enabling flow of an account that the user has not enabled yet. */
    open fun onClickEnableAccount(accountType: AccountType?) {
        when (accountType) {
            AccountType.SpotMargin -> OpenMarginAccountDialog(mContext).show()
            AccountType.Lending -> OpenLendingAccountActivity.start(mContext)
            else -> {}
        }
    }

    /**
     * Wires the quick actions that the pages share (each page wires its own others); an absent
     * button is skipped. Transfer moves USDT out of this account (spot for the overview) into
     * futures, or into spot from the others.
     */
    fun bindQuickActions(deposit: View?, withdraw: View?, transfer: View?, convert: View?) {
        deposit?.setOnClickListener { DepositEntryDialog.show(mContext) }
        withdraw?.setOnClickListener {
            if (mAccountType == AccountType.Fiat) FiatMainActivity.startWithdraw(mContext) else WithdrawHelper.checkAndStartWithdrawal(mContext)
        }
        transfer?.setOnClickListener {
            val from = if (mAccountType == AccountType.Overview) AccountType.Spot else mAccountType
            val to = if (from == AccountType.Spot) AccountType.Contract else AccountType.Spot
            TransferActivity.startTransfer(mContext, "USDT", from, to)
        }
        convert?.setOnClickListener {
            (mContext as? Activity)?.let { ActivityLauncher.startConvertActivity(it, null) }
        }
    }

    override fun onPageCreate(parent: ViewGroup?): View? {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onPageCreate(parent)
    }

    /** The totals changed (the socket's wallet data): the page redraws while it shows. */
    @Subscribe
    fun receiveMsgAndRefresh(event: UiEvent) {
        if (isPageUserVisible() && event.msg == UiEvent.UI_EVENT_TOTAL_ASSET) {
            refreshData(false)
        }
    }

    /** A margin account was opened (its sheet from this page's Enable): the page redraws its head while it shows. */
    @Subscribe
    fun onMarginAccountOpen(event: MarginAccountOpenEvent) {
        if (isPageUserVisible()) {
            refreshData(false)
        }
    }

    override fun onPageUserVisibleChange(userVisible: Boolean) {
        super.onPageUserVisibleChange(userVisible)
        if (userVisible) {
            refreshData(false)
        }
    }

    override fun onPageDestroy() {
        EventBus.getDefault().unregister(this)
        workHandler.removeCallbacks(loadTask)
        resultHandler.removeCallbacksAndMessages(null)
        super.onPageDestroy()
    }
}
