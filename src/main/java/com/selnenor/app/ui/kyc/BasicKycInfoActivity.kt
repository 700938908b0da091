/*
 * Renders the basic identity-verification screen from the basicKycInfoBo held in UserManager's
 * user info. refreshKycStatus switches the layout between two states. Once KYC is complete, it
 * shows a green verified badge and the personal-info rows built by showPersonalInfo. Otherwise it
 * shows the account-feature list, the estimated review time and the verify button, which opens
 * BasicKycVerifyActivity. The screen is rendered at creation, again in each onResume, and once
 * more when the KYC info request succeeds, so each row builder clears its container before adding
 * rows.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.Analytics2
import app.net.callback.ResultCallback
import app.text.SpanBuilder
import app.util.DensityUtils
import app.util.DrawableUtils2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.KycBasicActivityInfoBinding
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.kyc.basic.BasicKycVerifyActivity
import app.util.ColorUtils

/**
 * 初级KYC让用户填基本信息
 */
@NBSInstrumented
class BasicKycInfoActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupViews runs, and because the property is lateinit, any
     * earlier access throws.
     */
    lateinit var mBinding: KycBasicActivityInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        mBinding = KycBasicActivityInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        setupViews()
    }
    private fun setupViews(){
        mBinding.btnVerify.setOnClickListener { onVerifyClick(it) }
        showAccountFeatures()
        refreshKycStatus()
    }

    private fun onVerifyClick(v: View) {
        Analytics2.click("Identity Verification", "Basic_ID_VerifyNow")
        //跳入填写page
        BasicKycVerifyActivity.start(mContext)
    }

    /**
     * Reads the info from UserManager on every call instead of keeping a copy, so calling it again
     * after the KYC request returns picks up whatever UserManager now holds. Both branches set
     * each view's visibility explicitly because the same views flip between states across resumes.
     */
    private fun refreshKycStatus() {
        val basicKycInfoBo = UserManager.getInstance().userInfo.kycSummaryInfo.basicKycInfoBo
        mBinding.apply {
            val tvStateDesc = tvStateDesc
            val layoutKycStatus = layoutKycStatus
            val tvStatus = tvStatus
            val ivStatus = ivStatus
            val tvEstimatedTime = tvEstimatedTime

            // Hidden by default so that only the completed branch shows the badge; the incomplete
            // branch never makes it visible.
            layoutKycStatus.visibility = View.GONE
            if (basicKycInfoBo.isKycComplete) {
                layoutKycStatus.visibility = View.VISIBLE
                tvStatus.text = getString(R.string.InformationVerified)
                tvStatus.setTextColor(ColorUtils.getColor(mContext, R.color.green_main))
                ivStatus.setImageResource(R.drawable.ic_circle_checked_green)
                layoutKycStatus.background = DrawableUtils2.createSolidDrawable(
                    mContext,
                    4F,
                    ColorUtils.getColor(mContext, R.color.green_main_bg)
                )
                tvStateDesc.text = getString(R.string.kyc_complete_identify)
                layoutPersonInfo.visibility = View.VISIBLE
                layoutProvideInfo.visibility = View.GONE
                layoutAccountFeatures.visibility = View.GONE
                btnVerify.visibility = View.GONE
                tvEstimatedTime.visibility = View.GONE
            } else {
                // The same "30s" literal is formatted into the message and passed to addBoldPart,
                // so the two must be changed together.
                val desc = getString(R.string.kyc_estimated_review_time, "30s")
                tvEstimatedTime.visibility = View.VISIBLE
                tvEstimatedTime.text = SpanBuilder.create(desc)
                    .addBoldPart("30s", ColorUtils.getColor(mContext, R.color.text_h1))
                    .build()

                btnVerify.visibility = View.VISIBLE
                btnVerify.text = getString(R.string.kyc_verify_now)
                tvStateDesc.text =
                    mContext.getString(R.string.kyc_complete_enjoy_all)

                layoutPersonInfo.visibility = View.GONE
                layoutProvideInfo.visibility = View.VISIBLE
                layoutAccountFeatures.visibility = View.VISIBLE
            }
        }
        // Runs after either branch above, but it returns at once when KYC is incomplete, whose
        // personal-info section has just been hidden.
        showPersonalInfo()
    }

    /**
     * 更新账户权益
     */
    private fun showAccountFeatures() {
        // Three fixed entitlement strings, and each becomes one checked-item row.
        val featureItems = listOf(
            getString(R.string.fiatasset_cryptoDepo),
            getString(R.string.fiatWithdraw_cryptoWithdraw),
            getString(R.string.kyc_account_features4)
        )
        val featureList = mBinding.featureList
        // Cleared first so that a second call does not append duplicate rows.
        featureList.removeAllViews()
        val layoutInflater = LayoutInflater.from(mContext)
        val colorPrimary = ColorUtils.getColor(mContext, R.color.text_h3)
        featureItems.forEach { message ->
            val itemView = layoutInflater.inflate(
                R.layout.kyc_layout_tip_item_checked,
                featureList,
                false
            )
            itemView.findViewById<TextView>(R.id.tv).apply {
                setTextColor(colorPrimary)
                text = message
            }
            // Each row gets a 6dp top margin, converted to pixels for the current screen density.
            featureList.addView(itemView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = DensityUtils.dp2px(6f)
            })
        }

    }

    private fun showPersonalInfo() {
        val basicKycInfoBo = UserManager.getInstance().userInfo.kycSummaryInfo.basicKycInfoBo
        if (!basicKycInfoBo.isKycComplete) {
            return
        }
        val personnalInfoList = mBinding.personnalInfoList
        personnalInfoList.removeAllViews()

        // Builds three or four rows, because the country row is added only when
        // KycHelper.isCountrySupport accepts basicKycInfoBo.country. Full name and document number
        // pass through StringUtil.desensitization before display, while country name and ID type
        // are shown as stored.
        val items: MutableList<Pair<String, String?>> = ArrayList()
        items.add(Pair(getString(R.string.kyc_full_name), StringUtil.desensitization(basicKycInfoBo.fullName)))
        if(KycHelper.isCountrySupport(basicKycInfoBo.country)) {
            items.add(Pair(getString(R.string.kyc_country_region), basicKycInfoBo.countryName))
        }
        items.add(Pair(getString(R.string.kyc_id_type), basicKycInfoBo.getIDTypeStr(mContext)))
        items.add(Pair(getString(R.string.kyc_id_number), StringUtil.desensitization(basicKycInfoBo.documentNumber)))

        val layoutInflater = LayoutInflater.from(mContext)
        items.forEach { pair ->
            val itemView = layoutInflater.inflate(R.layout.kyc_layout_person_info_item, personnalInfoList, false)
            itemView.apply {
                findViewById<TextView>(R.id.tvTitle).text = pair.first
                // The value is nullable, and a null value leaves the row's value field empty.
                findViewById<TextView>(R.id.tvValue).text = pair.second
            }
            personnalInfoList.addView(itemView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = DensityUtils.dp2px(6f)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Renders from the stored info right away, then asks for fresh KYC info. onSuccess ignores
        // its data argument and re-renders from UserManager, while a failed request leaves the
        // earlier rendering in place.
        refreshKycStatus()
        UserManager.getInstance().requestKycInfo(object : ResultCallback<Any> {
            override fun onSuccess(data: Any) {
                refreshKycStatus()
            }

            override fun onError(e: SelnenorException) {
                // keep the status shown from the cached user info
            }

        })
    }

    companion object {
        /**
         * CLEAR_TOP plus SINGLE_TOP bring an instance already in the task to the front and finish
         * the activities above it, instead of stacking a new copy.
         */
        fun start(context: Context) {
            val intent = Intent(context, BasicKycInfoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
