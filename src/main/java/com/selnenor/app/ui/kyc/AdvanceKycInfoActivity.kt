/*
 * Shows the user's advanced identity-verification status and routes them into the verification
 * flow, the support and help pages, or the funding screens. The lists of required documents and
 * unlocked features are fixed strings built once in initViews. The status area is redrawn by
 * refreshKycState on every onResume, first from the cached user info and again after
 * requestKycInfo succeeds. refreshKycState picks one of four states in a fixed order (verified,
 * failed, processing, not started) from the cached advance KYC record and shows or hides sections
 * to match. The resetOnFido flag, read from the launching or new intent, stops a completed record
 * from being drawn as verified.
 */
package com.selnenor.app.ui.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.analytics.Analytics2
import app.log.ToastUtil
import app.net.callback.ResultCallback
import app.text.SpanBuilder
import app.url.ApiUrls
import app.util.DensityUtils
import app.util.DrawableUtils2
import com.selnenor.app.common.util.StringUtil.setTextFontWeight
import popup.PopupMenu
import app.util.ColorUtils

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.KycActivityInfoBinding
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.kyc.ixrerex.IxrerexKycFlowActivity
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity
import com.selnenor.app.ui.trade.fiat.FiatMainActivity
import com.selnenor.app.ui.web.WebViewActivity

/**
 * Holds the popup and the reset flag as mutable state shared by the click handlers and the redraw
 * methods. All view access goes through mBinding, which onCreate sets before any other method uses
 * it.
 */
@NBSInstrumented
class AdvanceKycInfoActivity  : BaseActivity() {

    companion object {
        /**
         * Same as passing false for resetOnFido, so a completed verification is drawn as verified.
         */
        fun start(context: Context) {
            start(context, false)
        }

        /**
         * Starts this screen or brings it forward, passing resetOnFido as the extra that
         * isKycVerified later reads. With true, a completed record is not drawn as verified.
         */
        fun start(context: Context, resetOnFido: Boolean) {
            val intent = Intent(context, AdvanceKycInfoActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an instance already on the stack and drops the
            // activities above it, instead of stacking a second copy. The reset extra is read in
            // onCreate and onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // The key must match the one read in onCreate and onNewIntent; a missing extra reads
            // as false.
            intent.putExtra( "key_reset_onfido", resetOnFido)
            context.startActivity(intent)
        }
    }

    /**
     * Set by showPopupMenu and cleared by dismissPopup. showPopupMenu treats a non-null value as
     * an open menu and closes it instead of building another.
     */
    @JvmField
    var popupMenu: PopupMenu? = null
    /**
     * When true, isKycVerified answers false even for a completed record.
     */
    @JvmField
    var resetOnFido = false
    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var mBinding: KycActivityInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // The saved state is not handed to the base class, so a recreated screen rebuilds
        // everything from the intent and the cached user info.
        super.onCreate(null)

        // Read here so the first refreshKycState, run from onResume, already sees it.
        resetOnFido = intent.getBooleanExtra("key_reset_onfido", false)

        // Inflation must come before initViews, which wires listeners on the bound views.
        mBinding = KycActivityInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initViews()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this launch's extras instead of
        // the first launch's.
        setIntent(intent)
        // onResume, which follows, redraws the state with the new flag.
        resetOnFido = intent.getBooleanExtra("key_reset_onfido", false)
    }

    private fun initViews() {
        // Logs a retry or a first-attempt event depending on KycHelper's failure check, and always
        // logs the verify-now event as well. It then opens the verification flow without the extra
        // argument that the learn-more link passes.
        mBinding.btnVerify.setOnClickListener {
            if (KycHelper.isKycFail()) {
                Analytics2.click("Identity Verification", "ID_Verify_Again")
            } else {
                Analytics2.click("Identity Verification", "ID_Verify")
            }

            Analytics2.click("Identity Verification", "Advanced_ID_VerifyNow")
            //Ixrerex
            IxrerexKycFlowActivity.start(this)
        }
        mBinding.topbar.rightImageView.setOnClickListener {
            showPopupMenu(it)
        }
        mBinding.layoutDepositEntry.setOnClickListener {
            FiatMainActivity.start(mContext)
        }
        mBinding.layoutBuyEntry.setOnClickListener {
            OneClickBuyCryptoActivity.start(mContext)
        }
        // Both lists depend on no KYC state, so they are built once here; the status section waits
        // for onResume.
        showProvideInfo()
        showFeatureList()
    }

    /**
     * With no menu open, this only sets the field to null again.
     */
    fun dismissPopup() {
        popupMenu?.dismiss()
        popupMenu = null
    }

    /**
     * Clears the container first so that a repeated call replaces the four rows instead of
     * appending to them. Each row gets the h3 text color and a 6 dp top margin.
     */
    fun showFeatureList() {
        mBinding.featureList.removeAllViews()
        val infoList = listOf(
            getString(R.string.KYC_CryptoDeposit),
            getString(R.string.KYC_CryptoWithdraw),
            getString(R.string.kyc_account_features4),
            getString(R.string.kyc_fiat_deposit))
        val mInflater = LayoutInflater.from(mContext)
        val clrContent = ColorUtils.getColor(mContext, R.color.text_h3)
        infoList.forEach {
            val layoutView: View = mInflater.inflate(R.layout.kyc_layout_tip_item_checked, mBinding.featureList, false)
            val tvTitle = layoutView.findViewById<TextView>(R.id.tv)
            tvTitle.setTextColor(clrContent)
            tvTitle.setText(it)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = DensityUtils.dp2px(6f)
            mBinding.featureList.addView(layoutView, lp)
        }
    }

    /**
     * Rebuilds only when isKycVerified is true. That gives three rows, or four when KycHelper
     * supports the record's country: masked full name, country name, ID type and masked ID number.
     * Otherwise the container keeps its old rows, and refreshKycState hides that section in every
     * other state.
     */
    fun showPersonalInfo() {
        val advanceKycInfoBo = UserManager.getInstance().userInfo.kycSummaryInfo.advanceKycInfoBo
        if (isKycVerified()) {
            mBinding.personnalInfoList.removeAllViews()
            val list =ArrayList<Pair<String, String>>()
            list.add(Pair(getString(R.string.kyc_full_name),
                StringUtil.desensitization(advanceKycInfoBo.fullName)
            ))
            if(KycHelper.isCountrySupport(advanceKycInfoBo.country)) {
                list.add(Pair(getString(R.string.kyc_country_region),
                    advanceKycInfoBo.countryName
                ))
            }
            list.add(Pair(getString(R.string.kyc_id_type),
                advanceKycInfoBo.getIDTypeStr(mContext)
            ))
            list.add(Pair(getString(R.string.kyc_id_number),
                StringUtil.desensitization(advanceKycInfoBo.idNumber)
            ))
            val mInflater = LayoutInflater.from(mContext)
            list.forEach {
                val layoutView: View = mInflater.inflate(R.layout.kyc_layout_person_info_item, mBinding.personnalInfoList, false)
                val tvTitle = layoutView.findViewById<TextView>(R.id.tvTitle)
                val tvValue = layoutView.findViewById<TextView>(R.id.tvValue)
                tvTitle.setText(it.first)
                tvValue.setText(it.second)
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.topMargin = DensityUtils.dp2px(6f)
                mBinding.personnalInfoList.addView(layoutView, lp)
            }
        }
    }

    /**
     * Builds two rows, each prefixed with a bullet and set to weight 500. These rows wrap their
     * width instead of filling the line like the feature rows.
     */
    fun showProvideInfo() {
        mBinding.provideInfoList.removeAllViews()
        val infoList = listOf(
            getString(R.string.kyc_government_issued),
            getString(R.string.kyc_face_recognition_verification))
        val mInflater = LayoutInflater.from(mContext)
        val clrContent = ColorUtils.getColor(mContext, R.color.text_h1)
        infoList.forEach {
            val layoutView: View = mInflater.inflate(R.layout.kyc_layout_tip_item_text, mBinding.provideInfoList, false)
            val tvTitle = layoutView.findViewById<TextView>(R.id.tv)
            tvTitle.setTextColor(clrContent)
            tvTitle.setText("• $it")
            setTextFontWeight(tvTitle, 500)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = DensityUtils.dp2px(6f)
            mBinding.provideInfoList.addView(layoutView, lp)
        }
    }

    /**
     * Returns the server's errorMsg whenever it is non-empty; only otherwise is failReasonType
     * mapped. For example, a null errorMsg with type 3 gives the facial-verification-failed
     * string, while type 0 or any value above 3 gives the generic verification-failed string.
     */
    fun getFailReasonText(context: Context): String {
        val advanceKycInfoBo = UserManager.getInstance().userInfo.kycSummaryInfo.advanceKycInfoBo
        val failReasonCode = advanceKycInfoBo.failReasonType
        val failReason = advanceKycInfoBo.errorMsg
        if (!failReason.isNullOrEmpty()) {
            return failReason
        }
        val defaultReason = context.getString(R.string.KYC_VerificationFailed)
        return when (failReasonCode) {
            1 -> {
                context.getString(R.string.kyc_id_pay_attention3)
            }

            2 -> {
                context.getString(R.string.kyc_id_pay_attention1)
            }

            3 -> {
                context.getString(R.string.kyc_facial_verification_failed)
            }

            else -> {
                defaultReason
            }
        }
    }

    //判断KYC是否已完成
    fun isKycVerified(): Boolean {
        // Completed plus resetOnFido answers false, so refreshKycState falls through to its
        // failed, processing or not-started branches.
        return UserManager.getInstance().userInfo.kycSummaryInfo.advanceKycInfoBo
            .isKycComplete() && !resetOnFido
    }

    fun showPopupMenu(view: View) {
        // A second tap on the top-bar icon closes the open menu and returns without showing a new
        // one.
        if (popupMenu != null) {
            dismissPopup()
            return
        }
        if (popupMenu == null) {
            // The menu and its three items are created fresh on each open, because dismissPopup
            // drops the reference.
            popupMenu = PopupMenu(this)
            val menu = popupMenu
            // faq
            var item: PopupMenu.PopupMenuItem = PopupMenu.PopupMenuItem(
                getString(R.string.c2c_faq),
                getDrawable(R.drawable.ic_common_faq)
            ) { view ->
                WebViewActivity.start(this, getString(R.string.c2c_faq), ApiUrls.getReferenceH5DomainUrl("/help-center/how-do-i-verify-my-account-kyc"))
                // Each item closes the menu after acting, which also clears the field so the next
                // tap rebuilds the menu.
                dismissPopup()
            }
            menu?.addMenuItem(item)

            // kyb
            item = PopupMenu.PopupMenuItem(
                getString(R.string.kyc_kyb),
                getDrawable(R.drawable.kyc_ic_enterprise)
            ) { view ->
                val tips = getString(R.string.kyc_kyb_tips)
                ToastUtil.show(tips)
                dismissPopup()
            }
            menu?.addMenuItem(item)

            // support
            item = PopupMenu.PopupMenuItem(
                getString(R.string.c2c_support),
                getDrawable(R.drawable.ic_common_support)
            ) { view ->
                LinkRouter.jumpToSupport(this@AdvanceKycInfoActivity)
                dismissPopup()
            }
            menu?.addMenuItem(item)
        }
        val menu = popupMenu
        // The minimum width and a vertical offset of minus 15 dp are applied on every open.
        menu?.setMinWidth(220)
        menu?.show(view, 0, -DensityUtils.dp2px(15f, this))
    }

    /**
     * Starts by hiding the status pill, encryption notice and estimated-time text and by resetting
     * the title color, because each branch below only turns on what its own state needs. Without
     * this step, views from an earlier state would stay visible after the state changes.
     */
    fun refreshKycState() {
        val isEnableBasicKyc = KycHelper.isEnableBasicKyc()
        val advanceKycInfoBo = UserManager.getInstance().userInfo.kycSummaryInfo.advanceKycInfoBo
        val tvStateTitle = mBinding.tvStateTitle
        val tvStateDesc = mBinding.tvStateDesc
        val layoutKycStatus = mBinding.layoutKycStatus
        val tvStatus = mBinding.tvStatus
        val ivStatus = mBinding.ivStatus
        layoutKycStatus.visibility = View.GONE
        mBinding.tvEncryptNotice.visibility = View.GONE
        mBinding.tvEstimatedTime.visibility = View.GONE
        tvStateTitle.setTextColor( ColorUtils.getColor(this.mContext, R.color.text_h1))
        // The title wording depends only on whether basic KYC is enabled, not on the verification
        // state.
        if(isEnableBasicKyc){
            tvStateTitle.setText( getString(R.string.KYC_AdvancedVerification))
        }else{
            tvStateTitle.setText( getString(R.string.kyc_id_verify))
        }

        // Branch order matters. Verification is tested first, so a completed record that is not
        // reset shows as verified whatever its fail or processing checks return.
        if (isKycVerified()) {
            //kyc 已完成
            layoutKycStatus.visibility = View.VISIBLE
            tvStatus.setText(getString(R.string.InformationVerified))
            tvStatus.setTextColor(ColorUtils.getColor(this.mContext, R.color.green_main))
            ivStatus.setImageResource(R.drawable.ic_circle_checked_green)
            layoutKycStatus.setBackground(DrawableUtils2.createSolidDrawable(mContext,
                4f, ColorUtils.getColor(mContext, R.color.green_main_bg)
            ))
            if(isEnableBasicKyc){
                tvStateDesc.setText(getString(R.string.kyc_complete_advance))
            }else{
                tvStateDesc.setText(mContext.getString(R.string.kyc_complete_identify))
            }

            // Only this branch touches the account-features section and the deposit and buy
            // entries. The other branches leave them as the layout or an earlier call set them.
            mBinding.layoutPersonInfo.visibility = View.VISIBLE
            mBinding.layoutProvideInfo.visibility = View.GONE
            mBinding.layoutAccountFeatures.visibility = View.GONE
            mBinding.btnVerify.visibility = View.GONE
            mBinding.layoutDepositEntry.visibility = View.VISIBLE
            mBinding.layoutBuyEntry.visibility = View.VISIBLE
        } else if (advanceKycInfoBo.isKycFail()) {
            //kyc 已失败
            layoutKycStatus.visibility = View.VISIBLE
            tvStatus.setText(getString(R.string.FundsFailed))
            tvStatus.setTextColor(ColorUtils.getColor(this.mContext, R.color.red_main))
            ivStatus.setImageResource(R.drawable.ic_circle_error_red)
            layoutKycStatus.setBackground(DrawableUtils2.createSolidDrawable(mContext,
                4f, ColorUtils.getColor(mContext, R.color.red_main_bg)
            ))
            // If kyc_reason is R, the fail reason is F and kyc_learn_more is L, the text becomes
            // "R: F. L", with "R:" bolded and L clickable.
            val reason = getString(R.string.kyc_reason) + ":"
            val failReason = getFailReasonText(mContext)
            val learnMore = getString(R.string.kyc_learn_more)
            val text = "$reason $failReason. $learnMore"
            tvStateDesc.setText(SpanBuilder.create(text)
                .addBoldPart(reason, ColorUtils.getColor(this.mContext, R.color.text_h1))
                .addClickPart(learnMore, ColorUtils.getColor(this.mContext, R.color.text_h1), true) {
                    Analytics2.click("Identity Verification", "Fail_Reason")
                    IxrerexKycFlowActivity.start(mContext, true)
                }.build())
            // Without LinkMovementMethod, the clickable span would not receive taps.
            tvStateDesc.setMovementMethod(LinkMovementMethod.getInstance())
            // The same literal is inserted into the format string and passed to addBoldPart, so
            // the bolded span matches the inserted text.
            val estimatedTime = getString(R.string.kyc_estimated_review_time, "1-2 min")
            mBinding.tvEstimatedTime.visibility = View.VISIBLE
            mBinding.tvEstimatedTime.setText(SpanBuilder.create(estimatedTime)
                .addBoldPart("1-2 min", ColorUtils.getColor(this.mContext, R.color.text_h1))
                .build())
            mBinding.btnVerify.visibility = View.VISIBLE
            mBinding.btnVerify.setText(getString(R.string.kyc_verify_again))
            mBinding.layoutPersonInfo.visibility = View.GONE
            mBinding.layoutProvideInfo.visibility = View.VISIBLE
        } else if (advanceKycInfoBo.isKycProcessing()) {
            //kyc 审核中
            layoutKycStatus.visibility = View.VISIBLE
            tvStatus.setText(getString(R.string.kyc_progressing))
            tvStatus.setTextColor(ColorUtils.getColor(this.mContext, R.color.orange_main))
            ivStatus.setImageResource(R.drawable.ic_circle_progressing)
            layoutKycStatus.setBackground(DrawableUtils2.createSolidDrawable(mContext,
                4f, ColorUtils.getColor(mContext, R.color.orange_main_bg)
            ))
            // Joins the estimated review time, formatted with its unit string, and the
            // please-be-patient string with a comma. The unit string is looked up again for
            // addBoldPart so that the bolded part matches the formatted text.
            val text =
                getString(R.string.kyc_estimated_review_time, getString(R.string.kyc_estimated_review_time_unit)) + ", " + getString(
                    R.string.kyc_please_be_patient
                )
            tvStateDesc.setText(
                SpanBuilder.create(text)
                    .addBoldPart(getString(R.string.kyc_estimated_review_time_unit), ColorUtils.getColor(this.mContext, R.color.text_h1))
                    .build()
            )
            // In processing, the button and both info sections are hidden, leaving only the status
            // pill and the description.
            mBinding.btnVerify.visibility = View.GONE
            mBinding.layoutPersonInfo.visibility = View.GONE
            mBinding.layoutProvideInfo.visibility = View.GONE
        } else {
            //未验证
            mBinding.btnVerify.visibility = View.VISIBLE
            mBinding.btnVerify.setText(getString(R.string.kyc_verify_now))
            // With basic KYC enabled, the fiat-deposit feature name is formatted into the prompt
            // and bolded; otherwise a fixed prompt is used.
            if(isEnableBasicKyc){
                val tradingPrivileges = getString(R.string.kyc_fiat_deposit)
                val content = getString(R.string.kyc_complete_advance_enjoy, tradingPrivileges)
                tvStateDesc.setText(SpanBuilder.create(content)
                    .addBoldPart(tradingPrivileges, ColorUtils.getColor(this.mContext, R.color.text_h1))
                    .build())
            }else{
                tvStateDesc.setText(getString(R.string.kyc_complete_enjoy_all))
            }

            val estimatedTime = getString(R.string.kyc_estimated_review_time, "1-2 min")
            mBinding.tvEstimatedTime.visibility = View.VISIBLE
            mBinding.tvEstimatedTime.setText(SpanBuilder.create(estimatedTime)
                .addBoldPart("1-2 min", ColorUtils.getColor(this.mContext, R.color.text_h1))
                .build())
            mBinding.layoutPersonInfo.visibility = View.GONE
            mBinding.layoutProvideInfo.visibility = View.VISIBLE
            mBinding.tvEncryptNotice.visibility = View.VISIBLE
        }
        // Runs after the branches so the personal-info rows follow the current verified check; it
        // does nothing unless the record counts as verified.
        showPersonalInfo()
    }

    /**
     * Reports the gesture to the instrumentation agent before normal dispatch, and returns the
     * framework's result unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Like the lifecycle overrides below, this records the event with the instrumentation agent
     * and then defers to the framework.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Draws from the cached user info at once, then again when requestKycInfo succeeds. On
        // error nothing is redrawn, so the cached state stays on screen.
        refreshKycState()
        UserManager.getInstance().requestKycInfo(object : ResultCallback<Any> {
            override fun onSuccess(data: Any) {
                refreshKycState()
            }

            override fun onError(e: SelnenorException) {
            }
        })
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

}
