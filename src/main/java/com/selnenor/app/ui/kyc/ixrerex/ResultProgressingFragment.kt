/*
 * Shows the under-review screen and, while it is visible, polls the KYC status so it can move on
 * by itself. onUserVisibleChanged starts a java.util.Timer when the fragment becomes visible and
 * cancels it when it is hidden. Each tick calls pollKycStatus, which asks UserManager for a fresh
 * KycSummaryInfo and starts ResultSuccessFragment on completion or ResultFailFragment on failure.
 * The refreshTimer field is the only state these methods share.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.net.callback.ResultCallback
import app.text.SpanBuilder
import app.util.DensityUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.KycFragmentResultProgressingBinding
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.user.UserManager
import app.util.ColorUtils
import java.util.Timer
import java.util.TimerTask

class ResultProgressingFragment : BaseKycFragment() {
    lateinit var mBinding: KycFragmentResultProgressingBinding

    var refreshTimer: Timer? = null

    /**
     * Lists four account feature rows as checked items, full width with a 6dp top margin. Calling
     * removeAllViews first keeps repeated calls from adding duplicates.
     */
    private fun showFeatures() {
        val container = mBinding.featureList
        container.removeAllViews()
        val textList = listOf(
            getString(R.string.kyc_account_features1),
            getString(R.string.kyc_account_features2),
            getString(R.string.kyc_account_features3),
            getString(R.string.kyc_account_features4),
        )
        val inflater = LayoutInflater.from(requireContext())
        val textColor = ColorUtils.getColor(requireContext(), R.color.text_h3)
        textList.forEach { text ->
            val tipView = inflater.inflate(R.layout.kyc_layout_tip_item_checked, container, false)
            val tipTv = tipView.findViewById<TextView>(R.id.tv)
            tipTv.setTextColor(textColor)
            tipTv.text = text
            val itemLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemLp.topMargin = DensityUtils.dp2px(6f)
            container.addView(tipView, itemLp)
        }
    }

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = KycFragmentResultProgressingBinding.inflate(inflater, container, false)
        setBackPressMode(mBinding.btnHeadBack, 3)

        // timeUnit is formatted into the estimate text and then passed to addBoldPart, so that
        // same substring is drawn bold in text_h1.
        val timeUnit = getString(R.string.kyc_estimated_review_time_unit)
        val timeTipText = getString(R.string.kyc_estimated_review_time, timeUnit)
        val descText = timeTipText + ", " + getString(R.string.kyc_please_be_patient)
        mBinding.tvDesc.text = SpanBuilder.create(descText)
            .addBoldPart(timeUnit, ColorUtils.getColor(requireContext(), R.color.text_h1))
            .build()
        showFeatures()
        return mBinding.root
    }

    fun pollKycStatus() {
        UserManager.getInstance().requestKycInfo(object : ResultCallback<Any> {
            override fun onSuccess(result: Any) {
                val data = result as KycSummaryInfo
                // A status that is neither complete nor failed means the review is still running,
                // so nothing happens and the next tick asks again.
                if (data.advanceKycInfoBo.isKycComplete()) {
                    startFragment(ResultSuccessFragment())
                } else if (data.advanceKycInfoBo.isKycFail()) {
                    startFragment(ResultFailFragment())
                }
            }

            // Errors are ignored. The timer keeps running, so the next tick acts as the retry.
            override fun onError(e: SelnenorException) {
            }
        })
    }

    // Re-checks the review status every two seconds
    fun startPolling() {
        // Cancelling the previous timer first keeps a single timer alive when visibility turns
        // true more than once. The initial delay of 0 makes the first check immediate.
        refreshTimer?.cancel()
        refreshTimer = Timer()
        refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                pollKycStatus()
            }
        }, 0L, 2000)
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        if (visible) {
            startPolling()
        } else {
            // Polling stops while the fragment is hidden, and ivIcon's rotation is reset so it
            // starts from 0 when shown again.
            refreshTimer?.cancel()
            mBinding.ivIcon.rotation = 0f
        }
    }
}
