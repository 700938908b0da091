/*
 * Shows the user's saved fiat withdrawal bank accounts in a list and lets them add or remove one.
 * Entry through startWithRiskCheck first fetches ban info for the fiat deposit/withdraw scene and
 * opens the screen unless banStatus is 1, while start opens it directly. On creation the activity
 * registers with EventBus, binds the layout and gives the list view an unpaged loader that fetches
 * all cards in one request. The list reloads after a card-bind event and on every restart, and a
 * successful unbind removes the matching row. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.selnenor.app.ui.trade.fiat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ImageView
import app.net.callback.ResultCallback
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.ActivityFiatAccountsBinding
import com.selnenor.app.manager.trade.FiatTradeHttpApi
import com.selnenor.app.manager.trade.LegendRiskManager
import com.selnenor.app.manager.trade.buycrypto.LegendBanInfo
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawCard
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.kyc.LegendKycChecker
import com.selnenor.app.ui.trade.buycrypto.LegendRiskDialog
import com.selnenor.app.ui.trade.buycrypto.channel.WireTransferSellChannel
import app.util.currency.FiatCurrencyUtils
import app.fiat.deposit.FiatCardUnbinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.pager.ListLoader
import app.payment.CardBindEvent

@NBSInstrumented
class FiatAccountsActivity : BaseActivity() {

    lateinit var binding: ActivityFiatAccountsBinding
    private val kycChecker = LegendKycChecker(this)

    companion object {
        // SINGLE_TOP plus CLEAR_TOP reuse an existing instance in the task and clear the
        // activities above it, instead of stacking a second copy.
        fun start(context: Context) {
            val intent = Intent(context, FiatAccountsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        fun startWithRiskCheck(context: Context) {
            // Both callback branches cancel this loading dialog, so it stays up only while the ban
            // lookup runs.
            ActivityUtils.showLoadingDialog(context)
            LegendRiskManager.getLegendBanInfo("FIAT_DEPOSIT_WITHDRAW",
                "", LegendBanCallback(context, "FIAT_DEPOSIT_WITHDRAW"))
        }

        // Receives the ban lookup result, and type is the scene key passed on to the warning
        // dialog.
        private class LegendBanCallback(private val context: Context, val type:String) : ResultCallback<LegendBanInfo> {
            /**
             * A failed lookup does not block entry: the dialog is dismissed and the screen opens
             * as if the user were not banned.
             */
            override fun onError(e: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(context)
                start(context)
            }

            override fun onSuccess(data: LegendBanInfo) {
                ActivityUtils.cancelLoadingDialog(context)
                // Only banStatus equal to 1 blocks entry, and any other value, such as 0 or 2,
                // falls through to start.
                val ban = data.banStatus == 1
                val interrupted = data.interrupted
                if (ban) {
                    LegendRiskDialog.showWarn(context, type, false)
                        .setOnDismissListener { }
                    return
                }
                start(context)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Registered before the list is set up, so a CardBindEvent posted while this screen exists
        // triggers a reload. The matching unregister in onDestroy keeps a destroyed activity from
        // staying subscribed.
        EventBus.getDefault().register(this)
        binding = ActivityFiatAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun setupViews() {

        // The add dialog opens only through the KYC checker's completion callback, so this button
        // never shows it to a user who has not finished KYC.
        binding.btnAddAccount.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // 先检查 KYC
            kycChecker.startCheckKyc(object : LegendKycChecker.KycCompleteListener { override fun onKycComplete() {
                showAddAccountDialog()
            } })
            NBSActionInstrumentation.onClickEventExit()
        }

        // 配置列表
        binding.listLoaderView.setupLoader(FiatAccountsLoader())
        // autoRefresh performs the first load, and later reloads go through loadInitial.
        binding.listLoaderView.autoRefresh()
    }

    /**
     * MAIN thread mode is required because the handler touches the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCardBindEvent(event: CardBindEvent) {
        binding.listLoaderView.loadInitial()
    }
    private fun showAddAccountDialog() {
        AddFiatAccountDialog.show(mContext)
    }

    /**
     * Called from each row's delete button. On success the returned string is passed to
     * deleteSingleItemData, which drops that single row without refetching the whole list.
     */
    fun unbindCard(data: FiatWithdrawCard) {
        FiatCardUnbinder.onClickUnbindCard(mContext, data.bankId, object : ResultCallback<String>{
            override fun onError(e: SelnenorException?) {
            }

            override fun onSuccess(data: String) {
                binding.listLoaderView.deleteSingleItemData(data)
            }

        })

    }

    /**
     * Reloads each time the activity comes back from stopped, so accounts added or removed on
     * another screen appear.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        binding.listLoaderView.loadInitial()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * Touch and key events go to instrumentation hooks before normal dispatch, and the return
     * value comes unchanged from the superclass.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * An inner class so it can use the activity's mContext. Paging is turned off in init, so
     * loadData fetches the whole list in one call.
     */
    inner class FiatAccountsLoader : ListLoader<FiatWithdrawCard>() {
        init {
            // 禁用分页
            setMEnableSplitPage(false)
        }

        override fun getListAdapter(): BaseRecyclerAdapter<FiatWithdrawCard> {
            return FiatWithdrawCardAdapter(mContext)
        }

        /**
         * Forwards the API's success and error results straight to the list callback, without
         * filtering or mapping.
         */
        override fun loadData(offset: Int, limit: Int, callback: ResultCallback<List<FiatWithdrawCard>>) {
            // 不分页，offset 与 limit 未使用
            FiatTradeHttpApi.getWithdrawCards("", "", "", object : ResultCallback<List<FiatWithdrawCard>> {

                override fun onError(e: SelnenorException) {
                    callback.onError(e)
                }

                override fun onSuccess(data: List<FiatWithdrawCard>) {
                    callback.onSuccess(data)
                }
            })
        }
    }

    /**
     * Binds one card per row: bank name, account number and currency text, plus circular icons for
     * the channel type and the currency.
     */
    inner class FiatWithdrawCardAdapter(context: Context) : BaseRecyclerAdapter<FiatWithdrawCard>(context, R.layout.adapter_fiat_withdraw_card_item) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: FiatWithdrawCard) {
            holder.setText(R.id.tv_name, data.bankName)
            holder.setText(R.id.tv_number, data.bankAccountNumber)
            holder.setText(R.id.tvCurrency, data.fiatCurrency)
            ImageUtil.loadCircleImg(mContext, holder.findViewById(R.id.ivChannel) as ImageView, WireTransferSellChannel.getChannelIconUrl(data.type))
            ImageUtil.loadCircleImg(mContext, holder.findViewById(R.id.ivCurrency) as ImageView, FiatCurrencyUtils.getIconUrl(data.fiatCurrency))
            // The listener captures this row's data, so a tap unbinds exactly the card shown in
            // that row.
            holder.findViewById<android.view.View>(R.id.btn_delete).setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                unbindCard(data)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
