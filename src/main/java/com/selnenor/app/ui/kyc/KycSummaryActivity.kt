/*
 * Shows a summary screen with two identity verification cards, advanced and basic, each drawn from
 * the current user's KYC summary held by UserManager. refreshKycViews redraws both cards from that
 * cached data. It runs once in onCreate after the binding is inflated, and again in onResume, both
 * right away and after a fresh KYC request succeeds. Each card picks one state branch, sets its
 * badge, texts and button style, then binds one click listener to both the button and the whole
 * card. mBinding must be assigned before either update method runs.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import app.util.DrawableUtils2

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.KycActivitySummaryBinding
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import app.analytics.Analytics2
import app.net.callback.ResultCallback
import app.text.SpanBuilder
import app.util.ColorUtils

@NBSInstrumented
class KycSummaryActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the first refresh; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: KycActivitySummaryBinding

    // 认证失败原因
    private fun getFailReasonText(ctx: Context): String {
        // The advanced record is read from UserManager on every call, so the text follows whatever
        // summary is cached at that moment.
        val advanceKycInfoBo = UserManager.getInstance().userInfo.kycSummaryInfo.advanceKycInfoBo
        val reasonType = advanceKycInfoBo.failReasonType
        val reason = advanceKycInfoBo.errorMsg

        // A non-empty server message always wins. Only when errorMsg is null or empty does
        // failReasonType choose a local string: 1, 2 and 3 map to three specific messages, and any
        // other value, such as 0 or 4, falls back to the generic failure text.
        if (reason.isNullOrEmpty()) {
            val normalFailReason = ctx.getString(R.string.KYC_VerificationFailed)
            return when (reasonType) {
                1 -> ctx.getString(R.string.kyc_id_pay_attention3)
                2 -> ctx.getString(R.string.kyc_id_pay_attention1)
                3 -> ctx.getString(R.string.kyc_facial_verification_failed)
                else -> normalFailReason
            }
        }

        // At this point reason is known to be non-null, because isNullOrEmpty returned false.
        // Kotlin smart-casts it to String.
        return reason

    }

    /**
     * The branches are tested in order: complete, fail, processing, then not started. If several
     * flags were true at once, the earliest one decides the look. btnClickListener is a val with
     * no initializer, so every branch must assign it exactly once.
     */
    fun updateAdvanceKycView() {
        val advanceKycInfoBo = UserManager.getInstance().userInfo.kycSummaryInfo.advanceKycInfoBo
        val btnClickListener: View.OnClickListener
        if (advanceKycInfoBo.isKycComplete) {
            // 高级认证通过
            mBinding.apply {
                // The card views are reused across refreshes and the not-started branch hides this
                // badge, so each status branch sets it back to VISIBLE.
                layoutAdvanceKycStatus.visibility = View.VISIBLE
                tvAdvanceKycStatus.text = getString(R.string.InformationVerified)
                tvAdvanceKycStatus.setTextColor(ColorUtils.getColor(mContext, R.color.green_main))
                ivAdvanceKycStatus.setImageResource(R.drawable.ic_circle_checked_green)
                layoutAdvanceKycStatus.background = DrawableUtils2.createSolidDrawable(
                    mContext,
                    4f,
                    ColorUtils.getColor(mContext, R.color.green_main_bg)
                )
                tvAdvanceKycDesc.text = mContext.getString(R.string.kyc_complete_advance)
                // The masked name is both shown and passed as the bold part, so the bolded text is
                // the same string that appears after the label.
                val name = StringUtil.desensitization(advanceKycInfoBo.fullName)
                tvAdvanceKycDetail.text =
                    SpanBuilder.create(mContext.getString(R.string.kyc_personal_information) + " :" + name)
                        .addBoldPart(name).build()

                btnAdvanceKyc.text = mContext.getString(R.string.kyc_details)
                btnAdvanceKyc.setTextColor(ColorUtils.getColor(mContext, R.color.text_h1))
                btnAdvanceKyc.background = DrawableUtils2.createStrokeDrawable(
                    mContext,
                    20,
                    1f,
                    ColorUtils.getColor(mContext, R.color.card_stroke)
                )
            }

            btnClickListener = View.OnClickListener {
                // 高级认证 -> 认证详情页
                AdvanceKycInfoActivity.start(mContext)
            }
        } else if (advanceKycInfoBo.isKycFail) {
            // 高级认证失败
            mBinding.apply {
                layoutAdvanceKycStatus.visibility = View.VISIBLE
                tvAdvanceKycStatus.text = getString(R.string.FundsFailed)
                tvAdvanceKycStatus.setTextColor(ColorUtils.getColor(mContext, R.color.red_main))
                ivAdvanceKycStatus.setImageResource(R.drawable.ic_circle_error_red)
                layoutAdvanceKycStatus.background = DrawableUtils2.createSolidDrawable(
                    mContext,
                    4f,
                    ColorUtils.getColor(mContext, R.color.red_main_bg)
                )

                // The colon is part of reasonStr, so the bold, darker span covers the label and
                // colon. A single space then separates it from the reason text.
                val reasonStr = getString(R.string.kyc_reason) + ":"
                val reason = SpanBuilder.create(reasonStr + " " + getFailReasonText(mContext))
                    .addBoldPart(reasonStr, ColorUtils.getColor(mContext, R.color.text_h1))
                    .build()
                tvAdvanceKycDesc.text = reason
                // The same "1-2 min" literal is the format argument and the bold part. If one
                // changes, the other must change with it, or the bold span stops matching.
                val time = getString(R.string.kyc_estimated_review_time, "1-2 min")
                tvAdvanceKycDetail.text = SpanBuilder.create(time).addBoldPart("1-2 min").build()

                btnAdvanceKyc.text = mContext.getString(R.string.kyc_verify_again)
                btnAdvanceKyc.setTextColor(ColorUtils.getColor(mContext, R.color.main_btn_text))
                btnAdvanceKyc.background = DrawableUtils2.createSolidDrawable(
                    mContext,
                    20f,
                    ColorUtils.getColor(mContext, R.color.main_btn_background)
                )
            }

            btnClickListener = View.OnClickListener {
                // 高级认证 -> 认证失败 -> 高级认证
                AdvanceKycInfoActivity.start(mContext)
            }
        } else if (advanceKycInfoBo.isKycProcessing) {
            // 高级认证审核中...
            mBinding.apply {
                layoutAdvanceKycStatus.visibility = View.VISIBLE
                tvAdvanceKycStatus.text = mContext.getString(R.string.kyc_progressing)
                tvAdvanceKycStatus.setTextColor(ColorUtils.getColor(mContext, R.color.orange_main))
                ivAdvanceKycStatus.setImageResource(R.drawable.ic_circle_progressing)
                layoutAdvanceKycStatus.background = DrawableUtils2.createSolidDrawable(
                    mContext,
                    4f,
                    ColorUtils.getColor(mContext, R.color.orange_main_bg)
                )
                // The unit string is used twice: once as the format argument and once as the bold
                // part. The patience sentence is then appended after ", ".
                val time = getString(
                    R.string.kyc_estimated_review_time,
                    getString(R.string.kyc_estimated_review_time_unit)
                ) + ", " + getString(R.string.kyc_please_be_patient)
                tvAdvanceKycDesc.text = SpanBuilder.create(time).addBoldPart(
                    getString(R.string.kyc_estimated_review_time_unit),
                    ColorUtils.getColor(mContext, R.color.text_h1)
                ).build()
                // Cleared because this view may still hold the name or time text from a state
                // drawn earlier.
                tvAdvanceKycDetail.text = ""
                btnAdvanceKyc.text = mContext.getString(R.string.kyc_details)
                btnAdvanceKyc.setTextColor(ColorUtils.getColor(mContext, R.color.text_h1))
                btnAdvanceKyc.background = DrawableUtils2.createStrokeDrawable(
                    mContext,
                    20,
                    1f,
                    ColorUtils.getColor(mContext, R.color.card_stroke)
                )
            }

            btnClickListener = View.OnClickListener {
                // 高级认证 -> 认证详情页
                AdvanceKycInfoActivity.start(mContext)
            }
        } else {
            // 没有进行 高级认证
            mBinding.apply {
                // The not-started state shows no status badge at all.
                layoutAdvanceKycStatus.visibility = View.GONE
                val kycName = mContext.getString(R.string.kyc_fiat_deposit)
                tvAdvanceKycDesc.text = SpanBuilder.create( mContext.getString(R.string.kyc_complete_advance_enjoy,kycName))
                    .addBoldPart(kycName).build()
                val time = getString(R.string.kyc_estimated_review_time, "1-2 min")
                tvAdvanceKycDetail.text = SpanBuilder.create(time).addBoldPart("1-2 min").build()

                btnAdvanceKyc.text = mContext.getString(R.string.kyc_verify)
                btnAdvanceKyc.setTextColor(ColorUtils.getColor(mContext, R.color.main_btn_text))
                btnAdvanceKyc.background = DrawableUtils2.createSolidDrawable(
                    mContext,
                    20f,
                    ColorUtils.getColor(mContext, R.color.main_btn_background)
                )
            }

            // Only the not-started branch logs an analytics click before navigating. All four
            // branches open AdvanceKycInfoActivity.
            btnClickListener = View.OnClickListener {
                // 高级认证 -> 高级认证页面
                Analytics2.click("Identity Verification", "Advanced_ID_Verify")
                AdvanceKycInfoActivity.start(mContext)
            }
        }

        // 设置按钮点击事件
        mBinding.apply {
            // The same listener goes on the button and on the whole card. Setting it on each
            // refresh replaces the previous listener, so repeated refreshes never stack handlers.
            btnAdvanceKyc.setOnClickListener(btnClickListener)
            layoutAdvanceKyc.setOnClickListener(btnClickListener)
        }
    }

    /**
     * Basic verification has only two looks: complete, or anything else, which is drawn as not
     * started.
     */
    fun updateBasicKycView() {
        // 基础认证

        val basicKycInfoBo = UserManager.getInstance().userInfo.kycSummaryInfo.basicKycInfoBo
        val btnClickListener: View.OnClickListener

        if (basicKycInfoBo.isKycComplete) {
            mBinding.apply {
                layoutBasicKycStatus.visibility = View.VISIBLE
                tvBasicKycStatus.text = getString(R.string.InformationVerified)
                tvBasicKycStatus.setTextColor(ColorUtils.getColor(mContext, R.color.green_main))
                ivBasicKycStatus.setImageResource(R.drawable.ic_circle_checked_green)

                layoutBasicKycStatus.background = DrawableUtils2.createSolidDrawable(
                    mContext,
                    4f,
                    ColorUtils.getColor(mContext, R.color.green_main_bg)
                )

                tvBasicKycDesc.text = getString(R.string.kyc_complete_identify)
                // The basic record's name is masked the same way as the advanced one before it is
                // shown and bolded.
                val name = StringUtil.desensitization(basicKycInfoBo.fullName)
                tvBasicKycDetail.text =
                    SpanBuilder.create(mContext.getString(R.string.kyc_personal_information) + " :" + name)
                        .addBoldPart(name).build()

                btnBasicKyc.text = getString(R.string.kyc_details)
                btnBasicKyc.setTextColor(ColorUtils.getColor(mContext, R.color.text_h1))
                btnBasicKyc.background = DrawableUtils2.createStrokeDrawable(
                    mContext,
                    20,
                    1f,
                    ColorUtils.getColor(mContext, R.color.card_stroke)
                )
            }

            btnClickListener = View.OnClickListener {
                // 基础认证 -> 认证详情页
                BasicKycInfoActivity.start(mContext)
            }
        } else {
            mBinding.apply {
                layoutBasicKycStatus.visibility = View.GONE
                tvBasicKycDesc.text = mContext.getString(R.string.kyc_complete_enjoy_all)
                // The "30s" literal must match between the format argument and the bold part, as
                // in the advanced card.
                val time = getString(R.string.kyc_estimated_review_time, "30s")
                tvBasicKycDetail.text = SpanBuilder.create(time).addBoldPart("30s").build()

                btnBasicKyc.text = getString(R.string.kyc_verify)
                btnBasicKyc.setTextColor(ColorUtils.getColor(mContext, R.color.main_btn_text))
                btnBasicKyc.background = DrawableUtils2.createSolidDrawable(
                    mContext,
                    20f,
                    ColorUtils.getColor(mContext, R.color.main_btn_background)
                )
            }

            btnClickListener = View.OnClickListener {
                // 基础认证 -> 基础认证页
                Analytics2.click("Identity Verification", "Basic_ID_Verify")
                // The analytics click is logged before the basic verification screen opens.
                BasicKycInfoActivity.start(mContext)
            }
        }

        // 设置按钮点击事件
        mBinding.apply {
            // Both targets share one listener, which is replaced on every refresh.
            btnBasicKyc.setOnClickListener(btnClickListener)
            layoutBasicKyc.setOnClickListener(btnClickListener)
        }
    }

    /**
     * The two cards are drawn independently, each from its own record in the same cached summary.
     */
    private fun refreshKycViews() {
        updateAdvanceKycView()
        updateBasicKycView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null is passed instead of savedInstanceState, so no saved state is handed to the base
        // class. The screen is rebuilt from UserManager data instead.
        super.onCreate(null)

        // The binding must be inflated and set as the content view before refreshKycViews, since
        // both update methods write through mBinding.
        mBinding = KycActivitySummaryBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        // 初始化view状态
        refreshKycViews()
    }

    override fun onResume() {
        super.onResume()

        // The cached data is drawn immediately so the screen is never blank. A fresh request then
        // follows.
        refreshKycViews()

        UserManager.getInstance().requestKycInfo(object :
            ResultCallback<Any> {
            override fun onSuccess(data: Any) {
                // The data argument is ignored. Both cards read UserManager again when they
                // redraw.
                refreshKycViews()
            }

            // On failure nothing is redrawn, so the views drawn from the cache just before the
            // request stay on screen.
            override fun onError(e: SelnenorException) {
            }
        })

    }

    companion object {

        fun start(ctx: Context) {
            val starter = Intent(ctx, KycSummaryActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP together, an existing instance in the task has the
            // activities above it finished and receives the intent through onNewIntent instead of
            // being recreated. Its onResume then runs again and refreshes both cards.
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            ctx.startActivity(starter)
        }
    }
}
