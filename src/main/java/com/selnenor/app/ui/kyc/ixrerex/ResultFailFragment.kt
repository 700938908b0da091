/*
 * Builds the failed-verification screen from the cached user info. In UserManager's
 * kycSummaryInfo.advanceKycInfoBo, failReasonType, errorMsg and extra decide the title, the
 * description, the tip list and whether the support line shows. buildContentView works out these
 * values first and then hands them to showReason and showTips, which hide their views when given
 * empty input. The confirm button retries through onClickTryAgain.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.text.SpanBuilder
import app.util.DensityUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.KycFragmentResultFailBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.message.router.LinkRouter
import app.util.ColorUtils

@NBSInstrumented
class ResultFailFragment : BaseKycFragment() {
    lateinit var mBinding: KycFragmentResultFailBinding

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = KycFragmentResultFailBinding.inflate(inflater, container, false)
        // The back-press mode is 2 while kycViewModel.isInProgressing is true and 3 otherwise; the
        // number is only passed through to setBackPressMode.
        val backPressMode = if (kycViewModel.isInProgressing) 2 else 3
        setBackPressMode(mBinding.btnHeadBack, backPressMode)
        mBinding.btnConfirm.setOnClickListener { onClickTryAgain() }

        val userInfo = UserManager.getInstance().userInfo
        val kycStatusInfo = userInfo.kycSummaryInfo
        val kycReasonInfo = kycStatusInfo.advanceKycInfoBo
        // These empty defaults matter. An empty description hides tvReasonDesc, and an empty
        // tipList hides the whole tips block, which is why the conflict and fallback branches show
        // no tips.
        var title = ""
        var description = ""
        var tipList = emptyList<String>()
        // 1: account conflict, 2: ID document, 3: face
        when (kycReasonInfo.failReasonType) {
            2 -> {
                title = getString(R.string.kyc_id_pay_attention1)
                tipList = listOf(
                    getString(R.string.kyc_id_card_guide1),
                    getString(R.string.kyc_id_card_guide2),
                    getString(R.string.kyc_id_card_guide3),
                )
            }

            3 -> {
                title = getString(R.string.kyc_facial_verification_failed)
                tipList = listOf(
                    getString(R.string.kyc_face_guide1),
                    getString(R.string.kyc_face_guide2),
                    getString(R.string.kyc_face_guide3),
                )
            }

            1 -> {
                title = getString(R.string.kyc_id_pay_attention3)
                description = getString(R.string.kyc_verify_fail_conflict, kycReasonInfo.extra.REPEAT_USER_EMAIL)
            }

            else -> {
                title = getString(R.string.KYC_VerificationFailed)
                description = getString(R.string.kyc_id_pay_attention2)
            }
        }
        // Hidden first, so the support line appears only in the failReasonType 1 case.
        mBinding.tvCsSupport.isVisible = false
        if (kycReasonInfo.failReasonType == 1) {
            val supportMail = "support@mail.example"
            val desc = "${getString(R.string.kyc_verify_fail_conflict_cs)}\n$supportMail"
            // The whole text is set, but only the supportMail substring is registered as a
            // clickable part coloured text_h1. The click listener on the view itself opens support
            // through LinkRouter.
            mBinding.tvCsSupport.text = SpanBuilder.create(desc)
                .addClickPart(supportMail, ColorUtils.getColor(requireContext(), R.color.text_h1), true, null)
                .build()
            mBinding.tvCsSupport.setOnClickListener {
                LinkRouter.jumpToSupport(context)
            }
            mBinding.tvCsSupport.isVisible = true
        } else if (!kycReasonInfo.errorMsg.isNullOrEmpty()) {
            description = "${getString(R.string.kyc_reason)}: ${kycReasonInfo.errorMsg}"
        }
        showReason(title, description)
        showTips(tipList)
        return mBinding.root
    }

    fun showReason(titleStr: String, descStr: String) {
        mBinding.tvReasonTitle.setText(titleStr)
        if (descStr.isEmpty()) {
            mBinding.tvReasonDesc.isVisible = false
        } else {
            mBinding.tvReasonDesc.text = descStr
            mBinding.tvReasonDesc.isVisible = true
        }
    }

    /**
     * The rows are rebuilt from scratch with removeAllViews, so calling this again doesn't stack
     * duplicates. Each tip gets a bullet prefix, wrap-content size and an 8dp top margin.
     */
    fun showTips(tipList: List<String>) {
        val container = mBinding.layoutTipsContainer
        if (tipList.isEmpty()) {
            mBinding.tvTipTitle.isVisible = false
            container.isVisible = false
            return
        }
        mBinding.tvTipTitle.isVisible = true
        container.isVisible = true
        container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val textColor = ColorUtils.getColor(requireContext(), R.color.text_h3)
        tipList.forEach { text ->
            val tipView = inflater.inflate(R.layout.kyc_layout_tip_item_text, container, false)
            val tipTv = tipView.findViewById<TextView>(R.id.tv)
            val itemLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemLp.topMargin = DensityUtils.dp2px(8f)
            tipTv.text = "• $text"
            tipTv.setTextColor(textColor)
            container.addView(tipView, itemLp)
        }
    }
}
