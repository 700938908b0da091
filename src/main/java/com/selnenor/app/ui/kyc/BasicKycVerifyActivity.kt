package com.selnenor.app.ui.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivityKycBasicFlowBinding
import com.selnenor.app.databinding.KycIdCardTypeItemBinding
import com.selnenor.app.ui.base.BaseActivity
import androidx.core.content.ContextCompat as ColorUtils
import com.walletconnect.KycVerifyContract
import com.walletconnect.SafeClickListener

/**
 * Full-screen host of the KYC form. It offers four fixed ID-type rows, while the bottom-sheet host
 * offers a single row that opens a picker.
 */
class BasicKycVerifyActivity : BaseActivity(), KycVerifyContract {

    private lateinit var mBinding: ActivityKycBasicFlowBinding
    private lateinit var mViewModel: KycViewModel
    private var cardTypeBindings: List<KycIdCardTypeItemBinding> = emptyList()

    override fun getFirstNameInput(): EditText = mBinding.inputFirstName
    override fun getLastNameInput(): EditText = mBinding.inputLastName
    override fun getIdNumberInput(): EditText = mBinding.inputIDNumber
    override fun getCountryIconView(): ImageView = mBinding.ivCountryIcon
    override fun getCountryValueView(): TextView = mBinding.tvCountryValue
    /**
     * Null here while the list below is non-null. The dialog host has it the other way round, so
     * each host uses only one ID-type layout.
     */
    override fun getIdentityCardBinding(): KycIdCardTypeItemBinding? = null
    override fun getIdCardTypeBindings(): List<KycIdCardTypeItemBinding> = cardTypeBindings
    override fun getContinueButton(): Button = mBinding.btnContinue
    override fun getInputCardView(): View = mBinding.layoutInputCard
    override fun isBottomSheet(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // Created before mBinding is assigned, so the contract getters must not be read until
        // initialize() runs.
        mViewModel = KycViewModel(this, this)
        mBinding = ActivityKycBasicFlowBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initViews()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.setStatusBarColor(ColorUtils.getColor(this, R.color.background_level0))
            .setNavigationBarColor(ColorUtils.getColor(this, R.color.background_level0))
    }

    private fun initViews() {
        mBinding.btnHeadBack.setOnClickListener { onHeadBackClick(it) }
        mBinding.layoutIssueCountry.setOnClickListener { onIssueCountryClick(it) }
        mBinding.layoutCountry.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                mViewModel.onCountryClick()
            }
        })
        // Must be filled before initialize(), or the view model sees the empty list.
        cardTypeBindings = listOf(
            mBinding.layoutIdentityCard1,
            mBinding.layoutIdentityCard2,
            mBinding.layoutIdentityCard3,
            mBinding.layoutIdentityCard4,
        )
        mViewModel.bindPrivacyText(mBinding.layoutPrivacy, mBinding.tvPrivacy)
        mViewModel.initialize()
    }

    private fun onHeadBackClick(view: View) {
        finish()
    }

    private fun onIssueCountryClick(view: View) {
        mViewModel.onIssueCountryClick()
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BasicKycVerifyActivity::class.java)
            // Combined with SINGLE_TOP, an existing instance is reused through onNewIntent and the
            // activities above it are closed, instead of stacking a second form.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
