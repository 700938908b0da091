/*
 * Shows the guidance screen that comes before the face scan. buildContentView inflates the layout
 * and wires the back and continue buttons, then bindWarnItems fills three warning rows. Tapping
 * continue records an analytics click and then starts KycFaceScanFragment.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.KycFragmentFaceGuideBinding
import app.analytics.Analytics2

@NBSInstrumented
class FaceGuideFragment : BaseKycFragment() {
    lateinit var mBinding: KycFragmentFaceGuideBinding

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = KycFragmentFaceGuideBinding.inflate(inflater, container, false)
        setBackPressMode(mBinding.btnHeadBack, 2)
        mBinding.btnContinue.setOnClickListener {
            Analytics2.click("Identity Verification", "Continue_afterFacenote")
            startFragment(KycFaceScanFragment())
        }
        bindWarnItems()
        return mBinding.root
    }

    /**
     * Each itemWarnN is an included row with ivIcon and tvTitle. The three guide strings are the
     * same ones ResultFailFragment lists as tips when failReasonType is 3, so changing their
     * wording affects both screens.
     */
    fun bindWarnItems() {
        mBinding.itemWarn1.ivIcon.setImageResource(R.drawable.kyc_scan_face_warn_light)
        mBinding.itemWarn1.tvTitle.setText(getString(R.string.kyc_face_guide1))

        mBinding.itemWarn2.ivIcon.setImageResource(R.drawable.kyc_scan_face_warn_phone)
        mBinding.itemWarn2.tvTitle.setText(getString(R.string.kyc_face_guide2))

        mBinding.itemWarn3.ivIcon.setImageResource(R.drawable.kyc_scan_face_warn_smile)
        mBinding.itemWarn3.tvTitle.setText(getString(R.string.kyc_face_guide3))
    }
}
