/*
 * Shows a dialog that allows an upgrade only when the account has no USDT or USDC balance and no
 * current copy positions. refreshFundsStatus reads the balances locally, and loadCurrentPositions
 * fetches positions over HTTP. Each one sets its flag, shows a red or green icon, shows or hides a
 * follow-up link, and then calls updateUpgradeButton. onCreateView wires the listeners, starts
 * both checks and launches an IO coroutine that sets hasTraders, which decides where the Upgrade
 * button leads. EventBus registration lasts from show to dismiss, and dismissing also cancels any
 * coroutine still running.
 */
package com.selnenor.app.ui.leaderboard.widget

import app.report.ZalmeVikUtils
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import app.net.callback.CommonResponseCallback
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.databinding.DialogZalmeVikUpgradeTipBinding
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity
import com.selnenor.app.ui.leaderboard.MyCopyActivity
import com.selnenor.app.ui.leaderboard.MyCopyUpgradeCopyTradingActivity
import com.selnenor.app.ui.leaderboard.item.MyCopyCurrentPositionModel
import com.selnenor.app.ui.leaderboard.item.TraderSettingReqBean
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.event.SnapshotFlag
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kol.trader.LeaderboardApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.Toast2
import app.url.ApiUrls
import app.util.JsonUtil
import app.util2.clicks

class ZalmeVikUpgradeDialog(context: Context) : SingleBindingDialog<DialogZalmeVikUpgradeTipBinding>(context) {
    /**
     * Starts false, so until the positions request succeeds, the button state depends only on the
     * balance check.
     */
    private var hasPositions = false
    /**
     * With a SupervisorJob, one failed child does not cancel the scope, and cancelChildren on
     * dismiss leaves the scope usable if the dialog is shown again.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * Created on first use, which happens inside coroutines running on Dispatchers.IO.
     */
    private val service2 by lazy { createService2() }

    private var hasBalance = false

    private fun createService2(): LeaderboardApi  = SelnenorRetrofit.def.createService(LeaderboardApi::class.java)

    private fun getService() = service2

    private fun registerEventBus(di: DialogInterface) {
        EventBus.getDefault().register(this@ZalmeVikUpgradeDialog)
    }

    private fun unregisterEventBus(di: DialogInterface) {
        EventBus.getDefault().unregister(this@ZalmeVikUpgradeDialog)
    }

    // 刷新钱包余额
    fun refreshFundsStatus() {
        // 刷新钱包余额部分
        val balanceUsdt = ZalmeVikUtils.getAccountBalance("USDT")
        val balanceUsdc = ZalmeVikUtils.getAccountBalance("USDC")

        // 是否需要划转
        if (abs(balanceUsdt) >= 1e-8 || abs(balanceUsdc) >= 1e-8) {
            binding.ivFundsCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_red_circle_close))
            binding.tvWithdraw.visibility = View.VISIBLE
            hasBalance = true

        } else {
            binding.ivFundsCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_green_check_tick))

            binding.tvWithdraw.visibility = View.GONE
            hasBalance = false
        }

        // 更新升级按钮状态
        updateUpgradeButton()
    }

    /**
     * 加载当前持仓
     */
    fun loadCurrentPositions() {
        // The button can change when this response arrives, after the synchronous balance check in
        // onCreateView has already set it once.
        HttpUtils.get(
                ApiUrls.getRealUrl("selnenor-lb/copier/position/current/v2"),
                object : CommonResponseCallback<MyCopyCurrentPositionModel>() {
                    override fun parseResponse(data: String): MyCopyCurrentPositionModel {
                        return JsonUtil.fromJson(data, MyCopyCurrentPositionModel::class.java)
                    }

                    override fun onSuccess(response: MyCopyCurrentPositionModel, requestId: Int) {
                        val rows = response.rows
                        // Null rows and an empty list both count as having no positions.
                        if (!rows.isNullOrEmpty()) {
                            binding.ivPositionsCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_red_circle_close))

                            binding.tvView.visibility = View.VISIBLE

                            hasPositions = true

                        } else {
                            binding.ivPositionsCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_green_check_tick))

                            binding.tvView.visibility = View.GONE

                            hasPositions = false
                        }

                        // 更新升级按钮状态
                        updateUpgradeButton()
                    }

                    // A failed request leaves hasPositions, the icon and the link as they were.
                    override fun onError(e: SelnenorException) {
                    }
                })
    }

    /**
     * Only delivered while the dialog is showing, because registration is tied to the show and
     * dismiss listeners. Each SnapshotFlag re-reads the balances and re-evaluates the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCopierAOPReceive(event: SnapshotFlag){
        refreshFundsStatus()
    }

    override fun onCreateView(view: View?) {
        // Registering on show and unregistering on dismiss keeps the two calls paired.
        setOnShowListener { di -> registerEventBus(di) }
        setOnDismissListener { di: DialogInterface ->
            unregisterEventBus(di)
            // Cancels in-flight upgrade or trader-settings requests, so their Main-thread blocks
            // do not run after the dialog is gone.
            supervisorJob.cancelChildren()
        }

        loadCurrentPositions()

        refreshFundsStatus()

        binding.tvView.clicks {
            dismiss()
            MyCopyActivity.start(context, 0)
        }

        binding.tvWithdraw.clicks {
            WithdrawFundsDialog(context).show()
        }

        // 设置点击事件
        binding.btnLater.clicks {
            dismiss()
        }

        binding.btnUpgrade.clicks {
            // 判断之前有没有跟过交易员，有则跳转升级跟单页面，没有则直接请求升级
            if (hasTraders) {
                dismiss()
                MyCopyUpgradeCopyTradingActivity.startActivity(context)
            } else {
                coroutineScope.launch {
                    try {
                        // Sends two empty lists, because without past traders there are no
                        // settings to carry over.
                        val response = getService().upgradeMulti(TraderSettingReqBean(arrayListOf(), arrayListOf()))
                        withContext(Dispatchers.Main) {
                            val data = response.data

                            // A null payload ends the block silently, with neither the
                            // confirmation dialog nor a toast.
                            if(data == null){
                                return@withContext
                            }

                            if(data.success == true) {
                                // The confirmation's Got It closes this dialog and then opens
                                // KolDiscoveryActivity with this dialog's context.
                                RemoveCopierDialog(context,context.getString(R.string.zalmevik_upgrading),context.getString(
                                    R.string.zalmevik_inform
                                )).apply {
                                    setOnGotItClickListener(object : RemoveCopierDialog.OnGotItClickListener{
                                        override fun onGotItClick() {

                                            this@ZalmeVikUpgradeDialog.dismiss()

                                            KolDiscoveryActivity.start(this@ZalmeVikUpgradeDialog.context)

                                        }

                                    })
                                }.show()

                            } else {
                                Toast2.error(data.errorMessage)
                            }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            // Any other exception is wrapped in a SelnenorException, so errorMsg
                            // is always available for the toast.
                            Toast2.error((e as? SelnenorException ?: SelnenorException(e)).errorMsg)
                        }
                    }

                }
            }

        }

        // 是否跟过交易员
        coroutineScope.launch {
            try {
                // Runs at creation, at the same time as the position check, and its result only
                // affects which path the Upgrade click takes.
                val response = getService().traderSettings()

                withContext(Dispatchers.Main) {
                    val data = response.data
                    if (data != null) {
                        // A non-empty settings list means the user has followed traders before,
                        // and an empty list switches Upgrade to the direct request.
                        hasTraders = data.isNotEmpty()
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Declared after onCreateView but set in the constructor, so it already holds true before any
     * coroutine writes to it.
     */
    private var hasTraders: Boolean = true

    /**
     * 更新升级按钮状态
     */
    fun updateUpgradeButton() {
        // 只有当既没有持仓也没有钱包余额时，才启用按钮
        binding.btnUpgrade.isEnabled = !hasPositions && !hasBalance
    }

    /**
     * Inflated with the dialog's own layoutInflater, and the binding field used throughout refers
     * to this layout.
     */
    override fun getViewBinding(): DialogZalmeVikUpgradeTipBinding {
        return DialogZalmeVikUpgradeTipBinding.inflate(layoutInflater)
    }
}
