/*
 * Shows the outcome of binding a card, polling the bind-status endpoint every 2 seconds until the
 * status leaves "NEW". A Timer thread calls requestBindStatus. Its success callback passes each
 * result through updateResult, which drops repeats of the last status, stops polling on any other
 * status, and hands off to renderStatus. renderStatus swaps the icon, texts and bottom-button
 * handler for each known status, or forwards a 3DS request to callback3Ds. Dismissing the dialog
 * also cancels the timer.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.databinding.DialogPciCardBindResultBinding
import com.selnenor.app.manager.trade.buycrypto.PciCardBindResult
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import app.util.ColorUtils
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask
import app.payment.CardBindEvent

/**
 * Callers supply the card and order ids used as query params. successCallback receives true on
 * BIND_SUCCESS and false when the user confirms a failure.
 */
class PCICardBindResultDialog(
    context: Context,
    private val mCardId: String = "",
    private val mOrderId: String = "",
    private val successCallback: ((Boolean) -> Unit)? = null,
    // 需要 3DS 验证时回调
    private val callback3Ds: ((PciCardBindResult) -> Unit)? = null
) : BaseDialog(context) {

    private val binding = DialogPciCardBindResultBinding.inflate(LayoutInflater.from(context))
    /**
     * Only present while the "NEW" spinner runs. Terminal statuses cancel it and reset the icon
     * rotation to 0.
     */
    private var rotationAnimator: Animator? = null // 记录旋转动画
    /**
     * Holds the last status that was rendered, so repeated poll results with the same status do
     * not re-render or re-fire callbacks.
     */
    private var lastResult: PciCardBindResult? = null
    // 是否播放图标旋转动画
    private var animateIcon = false
    /**
     * Null once polling has stopped, so stopPolling can be called more than once.
     */
    private var pollTimer: Timer? = null

    init {
        setCanceledOnTouchOutside(false)
        // Without this the timer would keep polling after the dialog closes.
        setOnDismissListener {
            stopPolling()
        }
        // Delay 0 and period 2000 mean the first request goes out at once, then one every 2000 ms.
        // run() executes on the Timer's own thread, not the main thread.
        pollTimer = Timer()
        pollTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                requestBindStatus()
            }
        }, 0, 2000)
        // Seeding lastResult with "NEW" means later "NEW" poll results are ignored, so the
        // progress view is set up once here.
        updateResult(PciCardBindResult(status = "NEW"))
    }

    /**
     * Returns -1 because the layout comes from the binding in buildRootView rather than from a
     * resource id.
     */
    override fun getLayoutResId() = -1

    override fun buildRootView(): View {
        return binding.root
    }

    override fun onCreateView(root: View) {
        binding.btnClose.setOnClickListener(this::onCloseClick)
    }

    private fun stopPolling() {
        pollTimer?.cancel()
        pollTimer = null
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The status arrives only through handleStatusResult; no failure callback is set here.
     */
    private fun requestBindStatus() {
        val params = mutableMapOf<String, String>()
        params["cardId"] = mCardId
        params["orderId"] = mOrderId

        HttpClientRequest.get("selnenor-uni-trade/credit-card/bind/status")
            .setQueryParams(params)
            .setSuccessCallback { result: PciCardBindResult ->
                handleStatusResult(result)
            }
            .setResponseDataType(PciCardBindResult::class.java)
            .build()
            .request()
    }

    private fun handleStatusResult(result: PciCardBindResult) {
        updateResult(result)
    }

    private fun onPendingBuyCryptoClick(view: View) {
        dismiss()
        jumpBuyCrypto(mContext)
    }

    private fun onSuccessBuyCryptoClick(view: View) {
        dismiss()
        jumpBuyCrypto(mContext)
    }

    /**
     * Reports false before closing, then opens the buy screen, whether the status was BIND_FAILED
     * or WAITING_REVIEW.
     */
    private fun onFailedConfirmClick(view: View) {
        successCallback?.invoke(false)
        dismiss()
        jumpBuyCrypto(mContext)
    }

    fun jumpBuyCrypto(context: Context) {
        OneClickBuyCryptoActivity.start(context)
    }

    /**
     * For example, if NEW is followed by NEW, the second returns early. NEW followed by
     * BIND_SUCCESS stops the timer and renders success once.
     */
    fun updateResult(result: PciCardBindResult) {
        val lastStatus = lastResult?.status
        if (result.status == lastStatus) {
            return
        }
        lastResult = result

        val nowStatus = result.status
        // Any status other than "NEW" ends polling, including NEED_3DS and strings that
        // renderStatus does not handle; those leave the view unchanged.
        if (nowStatus != "NEW") {
            stopPolling()
        }

        renderStatus(result)
    }

    /**
     * Statuses with no matching branch fall through the when with no change to the UI.
     */
    fun renderStatus(result: PciCardBindResult) {
        val binding = binding
        val icon = binding.icon
        val tvTitle = binding.tvTitle
        val tvDesc = binding.tvDesc
        val btnBottom = binding.btnBottom

        when (result.status) {
            "BIND_SUCCESS" -> {

                rotationAnimator?.cancel()
                rotationAnimator = null
                icon.rotation = 0f

                icon.setImageDrawable(
                    ColorUtils.getDrawable(
                        mContext,
                        R.drawable.ic_trade_result_success
                    )
                )

                // Runs once per transition into BIND_SUCCESS, because updateResult filters out
                // repeated statuses.
                successCallback?.invoke(true)
                EventBus.getDefault().post(CardBindEvent())

                tvTitle.text =
                    mContext.getString(R.string.buycrypto_credit_bind_success)
                tvDesc.text =
                    mContext.getString(R.string.buycrypto_credit_bind_success_desc)

                btnBottom.text =
                    mContext.getString(R.string.buycrypto_buyCrypto)
                btnBottom.setOnClickListener(this::onSuccessBuyCryptoClick)
            }

            "WAITING_REVIEW",
            "BIND_FAILED" -> {
                rotationAnimator?.cancel()
                rotationAnimator = null
                icon.rotation = 0f

                icon.setImageDrawable(
                    ColorUtils.getDrawable(
                        mContext,
                        R.drawable.ic_trade_result_fail
                    )
                )

                tvTitle.text = mContext.getString(R.string.buycrypto_b2c_bind_card_failed)
                // WAITING_REVIEW shares the failure visuals and differs only in using a fixed
                // description instead of the server message.
                if (result.status == "WAITING_REVIEW") {
                    tvDesc.text =
                        mContext.getString(R.string.buycrypto_b2c_bind_card_failed_reson)
                } else {
                    tvDesc.text = result.message
                }
                btnBottom.text = mContext.getString(R.string.btn_confirm)
                btnBottom.setOnClickListener(this::onFailedConfirmClick)
            }

            "NEW" -> {
                icon.setImageDrawable(
                    ColorUtils.getDrawable(
                        mContext,
                        R.drawable.ic_trade_result_progress
                    )
                )
                tvTitle.setText(R.string.buycrypto_OrderHistoryPro)
                tvDesc.setText(R.string.buycrypto_b2c_bind_processing_note)

                // 动画只创建一次
                if (rotationAnimator == null && animateIcon) {
                    // The keyframes are evenly spaced over 3000 ms, so each step takes 750 ms:
                    // turn 0 to 180, hold, turn 180 to 360, hold, then restart from 0.
                    val animator = ObjectAnimator.ofFloat(
                        icon,
                        "rotation",
                        0f,
                        180f,
                        180f,
                        360f,
                        360f
                    ).apply {
                        duration = 3000L
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                    }
                    animator.start()
                    rotationAnimator = animator
                }
                btnBottom.setOnClickListener(this::onPendingBuyCryptoClick)
            }

            "NEED_3DS" -> {
                // Polling has already stopped by this point, and the dialog stays open with its
                // previous content.
                callback3Ds?.invoke(result)
            }
        }
    }

    companion object {

        fun show(
            context: Context,
            cardId: String,
            orderId: String,
            successCallback: ((Boolean) -> Unit)? = null,
            callback3Ds: ((PciCardBindResult) -> Unit)? = null
        ) {
            PCICardBindResultDialog(context, cardId, orderId, successCallback, callback3Ds).show()
        }
    }

}
