/*
 * Tracks the result of a card order by polling its status. On construction it publishes PROCESSING
 * and starts a Timer that calls pollOrderStatus every 2 seconds. Each response is mapped, where
 * possible, to one of the companion's status strings and passed to updateState, which drops
 * repeats and stops the timer at the first non-processing state. The owner calls release to stop
 * polling early, and the jump methods open follow-up screens.
 */
package com.selnenor.app.ui.trade.buycrypto

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.ResultCallback
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.buycrypto.CreditCardOrder
import com.selnenor.app.manager.trade.buycrypto.CreditHistoryOrder
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import app.wallet.ui.WalletFragment

class CreditResultViewModel(
    private val mContext: Context,
    private val mOrderInfo: CreditCardOrder,
    private val oneClick: Boolean
) {
    companion object {
        val STATUS_PROCESSING = "PROCESSING"
        val STATUS_SUCCEED = "SUCCEED"
        val STATUS_FAILED = "FAILED"
        val STATUS_USER_ACTION = "NEED_USER_ACTION"
    }

    /**
     * isBind carries firstBind, so observers can tell a first card binding apart from a normal
     * purchase.
     */
    data class TradeState(
        val isBuy: Boolean,
        val state: String,
        val isBind: Boolean,
        val historyOrder: CreditHistoryOrder?
    )

    private val tradeStateData = MutableLiveData<TradeState>()
    val tradeState: LiveData<TradeState> get() = tradeStateData
    /**
     * Fixed at construction; it decides whether the card status or the wrapped order status drives
     * the result.
     */
    private val firstBind = mOrderInfo.firstBind
    private var pollTimer: Timer? = null

    init {
        updateState(STATUS_PROCESSING, null)
        // poll the order status every 2 seconds until a final state arrives
        pollTimer = Timer()
        // The delay of 0 makes the first poll run immediately; java.util.Timer runs each poll on
        // its own background thread, not the main thread.
        pollTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                pollOrderStatus()
            }
        }, 0, 2000)
    }

    fun updateState(state: String, historyOrder: CreditHistoryOrder?) {
        val last = tradeStateData.value
        // Repeated PROCESSING results are not published again, and a newer historyOrder that
        // arrives with the same state is also dropped.
        if (last != null && last.state == state) {
            return
        }
        // Any other state, including NEED_USER_ACTION, cancels polling; for example, a response
        // mapped to NEED_USER_ACTION publishes once and then no further polls run.
        if (state != STATUS_PROCESSING) {
            pollTimer?.cancel()
            pollTimer = null
        }
        tradeStateData.value = TradeState(mOrderInfo.isBuy, state, firstBind, historyOrder)
    }

    fun pollOrderStatus() {
        BuyCryptoHelper.requestOrderStatus(mOrderInfo.orderId, object : ResultCallback<CreditHistoryOrder> {
            override fun onSuccess(data: CreditHistoryOrder) {
                // If no branch below matches, the raw wrapStatus is published unchanged.
                var status: String? = data.wrapStatus
                if (firstBind) {
                    // Matching is case-insensitive on substrings, so any card status containing
                    // "succ" or "fail" counts as final.
                    if (data.cardStatus.lowercase(Locale.ROOT).contains("succ")) {
                        status = STATUS_SUCCEED
                    } else if (data.cardStatus.lowercase(Locale.ROOT).contains("fail")) {
                        status = STATUS_FAILED
                    } else if ("WAITING_REVIEW" == data.cardStatus) {
                        status = STATUS_FAILED
                        // A card still under review is shown as a failure, with the order message
                        // replaced by the bind-failure text.
                        data.orderMsg = mContext.getString(R.string.buycrypto_b2c_bind_card_failed_reson)
                    }
                } else {
                    if (data.wrapStatus.lowercase(Locale.ROOT).contains("succ")) {
                        status = STATUS_SUCCEED
                    } else if (data.wrapStatus.lowercase(Locale.ROOT).contains("fail")) {
                        status = STATUS_FAILED
                    } else if (StringUtil.equalsIgnoreCase("CVV2_RETRYING", data.status)) {
                        status = STATUS_PROCESSING
                    } else if (data.pciAuthConfig.needRetryAuth()) {
                        status = STATUS_USER_ACTION
                    }
                }
                updateState(status!!, data)
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    fun jumpBuyCrypto(context: Context) {
        OneClickBuyCryptoActivity.start(context, oneClick)
    }

    fun jumpHistory(context: Context) {
        BuyCryptoHistoryActivity.start(context, 5)
    }

    fun jumpViewAssets(context: Context) {
        WalletFragment.startAccount(context, AccountType.Spot)
    }

    /**
     * Cancels polling if no final state has arrived yet; calling it more than once is harmless
     * because the timer is cleared.
     */
    fun release() {
        pollTimer?.cancel()
        pollTimer = null
    }

}
