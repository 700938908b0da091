/*
 * Screen for the basic identity verification form, built as a thin view for KycIdentityPresenter.
 * The activity exposes its bound widgets through the KycIdentityView getters, and the presenter
 * drives all behaviour through them. onCreate creates the presenter, inflates the binding, then
 * calls setupViews. setupViews wires clicks, fills the card list and the privacy text, and only
 * then calls initViews.
 */
package com.selnenor.app.ui.kyc.basic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selnenor.app.databinding.ActivityKycBasicFlowBinding
import com.selnenor.app.databinding.KycIdCardTypeItemBinding
import com.selnenor.app.ui.base.BaseActivity
import app.kyc.KycIdentityPresenter
import app.kyc.KycIdentityView
import decoration.DebouncedClickListener

class BasicKycVerifyActivity : BaseActivity(),
    KycIdentityView {

    private lateinit var mBinding: ActivityKycBasicFlowBinding
    /**
     * These getters read the lateinit mBinding, so calling them before onCreate has inflated it
     * throws.
     */
    override fun getLayoutInputCard(): View = mBinding.layoutInputCard
    override fun getIvCountry(): ImageView = mBinding.ivCountryIcon
    override fun getTvCountry(): TextView = mBinding.tvCountryValue
    override fun getBtnSubmit(): Button = mBinding.btnContinue
    override fun getInputFirstName(): EditText = mBinding.inputFirstName
    override fun getInputLastName(): EditText = mBinding.inputLastName
    override fun getInputIDNumber(): EditText = mBinding.inputIDNumber
    /**
     * Starts empty and is filled in setupViews; anything reading getCardBindingList before that
     * sees an empty list.
     */
    private var cardBindingList: List<KycIdCardTypeItemBinding> = emptyList()
    override fun getCardBindingList(): List<KycIdCardTypeItemBinding> = cardBindingList
    override fun getSelectedCardBinding(): KycIdCardTypeItemBinding? = null
    override fun isPopDialog(): Boolean = false
    private lateinit var mViewModel: KycIdentityPresenter

    override fun onCloseSuccessDialog() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(null)
        // The activity is passed twice, once as the Context and once as the KycIdentityView the
        // presenter calls back into.
        mViewModel = KycIdentityPresenter(this, this)
        mBinding = ActivityKycBasicFlowBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        setupViews()

    }

    private fun setupViews() {
        mBinding.btnHeadBack.setOnClickListener { finish() }
        mBinding.layoutIssueCountry.setOnClickListener { mViewModel.showCountryTipsDialog() }
        // The country picker is debounced so rapid taps don't open it twice; the issue-country
        // tips above use a plain listener.
        mBinding.layoutCountry.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                mViewModel.showCountrySelectDialog()
            }
        })
        // Must be assigned before initViews below, since the presenter reaches the cards through
        // getCardBindingList.
        cardBindingList = listOf(
            mBinding.layoutIdentityCard1,
            mBinding.layoutIdentityCard2,
            mBinding.layoutIdentityCard3,
            mBinding.layoutIdentityCard4
        )
        mViewModel.fillPrivacyText(
            mBinding.layoutPrivacy,
            mBinding.tvPrivacy
        )

        mViewModel.initViews()
    }

    companion object {
        fun start(context: Context) {
            // With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task is brought forward
            // with the activities above it cleared, instead of a second copy being created.
            context.startActivity(
                Intent(context, BasicKycVerifyActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}
