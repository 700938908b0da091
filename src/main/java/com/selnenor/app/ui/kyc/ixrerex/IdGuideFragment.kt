/*
 * Shows the guide page that comes before document scanning, with a title, a card image, bullet
 * tips and three warning pictures chosen by the document type in kycViewModel.selectDocumentType.
 * buildContentView inflates the binding, records the build time, wires the back and continue
 * buttons and fills the content. The continue click logs an analytics event and calls
 * proceedToScan. proceedToScan compares the current time with the build time and either opens
 * KycIDScanFragment at once or shows a loading dialog and opens it later through
 * startScanAfterDelay.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.Analytics2
import app.util.DensityUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.KycFragmentIdGuideBinding
import com.selnenor.app.manager.kyc.item.KycDocumentType
import kotlin.math.abs

@NBSInstrumented
internal class IdGuideFragment : BaseKycFragment() {

    /**
     * Assigned only in buildContentView, so bindGuideContent and bindWarnItems must not run before
     * it, or the lateinit access throws.
     */
    lateinit var mBinding: KycFragmentIdGuideBinding
    /**
     * Uses the elapsedRealtime clock, which is monotonic and not moved by wall-clock changes;
     * proceedToScan reads it to measure how long the page has been up.
     */
    private var startTimeMillis = 0L

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The timestamp is taken before inflation, so inflation and binding time already count
        // toward the minimum wait.
        startTimeMillis = SystemClock.elapsedRealtime()
        mBinding = KycFragmentIdGuideBinding.inflate(inflater, container, false)
        setBackPressMode(mBinding.btnHeadBack, 1)
        mBinding.btnContinue.setOnClickListener(this::onContinueClick)

        // Both bind calls read mBinding and kycViewModel, so they run only after the binding is
        // assigned.
        bindGuideContent()
        bindWarnItems()
        return mBinding.root
    }


    private  fun onContinueClick(v : View) {
        // The handler body sits between the instrumentation enter and exit calls, and the
        // analytics event is sent before the scan step starts.
        NBSActionInstrumentation.onClickEventEnter(v)
        Analytics2.click("Identity Verification","Continue_afterIDnote")
        proceedToScan()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun bindWarnItems() {
        // The else branch covers ID_CARD and any other type, so every type gets three images.
        val itemList = kycViewModel.selectDocumentType.let {
            if (it == KycDocumentType.PASSPORT) {
                listOf(
                    R.drawable.kyc_scan_passport_warn_cropped,
                    R.drawable.kyc_scan_passport_warn_glare,
                    R.drawable.kyc_scan_passport_warn_blur
                )
            } else if (it == KycDocumentType.DRIVING_LICENSE) {
                listOf(
                    R.drawable.kyc_scan_driver_warn_cropped,
                    R.drawable.kyc_scan_driver_warn_glare,
                    R.drawable.kyc_scan_driver_warn_blur
                )
            } else if (it == KycDocumentType.RESIDENCE_CARD) {
                listOf(
                    R.drawable.kyc_scan_residence_warn_cropped,
                    R.drawable.kyc_scan_residence_warn_glare,
                    R.drawable.kyc_scan_residence_warn_blur
                )
            } else {
                listOf(
                    R.drawable.kyc_scan_id_warn_cropped,
                    R.drawable.kyc_scan_id_warn_glare,
                    R.drawable.kyc_scan_id_warn_blur
                )
            }
        }
        // The list order has to match the titles: index 0 goes with cropped, 1 with glare and 2
        // with blurry.
        mBinding.run {
            layoutWarnContainer.visibility = View.VISIBLE
            itemWarn1.ivCardIcon.setImageResource(itemList[0])
            itemWarn1.tvTitle.text = getString(R.string.kyc_cropped)
            itemWarn2.ivCardIcon.setImageResource(itemList[1])
            itemWarn2.tvTitle.text = getString(R.string.kyc_glare)
            itemWarn3.ivCardIcon.setImageResource(itemList[2])
            itemWarn3.tvTitle.text = getString(R.string.kyc_blurry)
        }
    }

    fun bindGuideContent() {
        val documentType = kycViewModel.selectDocumentType
        var titleTx = ""
        // For a type outside the four branches, the title and image keep these initial values.
        var imageRes = 0
        if (documentType == KycDocumentType.PASSPORT) {
            titleTx = getString(R.string.kyc_passport_guide_title)
            imageRes = R.drawable.kyc_scan_card_passport
        } else if (documentType == KycDocumentType.DRIVING_LICENSE) {
            titleTx = getString(R.string.kyc_driver_guide_title)
            imageRes = R.drawable.kyc_scan_card_driver
        } else if (documentType == KycDocumentType.ID_CARD) {
            titleTx = getString(R.string.kyc_id_card_guide_title)
            imageRes = R.drawable.kyc_scan_card_id
        } else if (documentType == KycDocumentType.RESIDENCE_CARD) {
            titleTx = getString(R.string.kyc_residence_guide_title)
            imageRes = R.drawable.kyc_scan_card_residence
        }
        mBinding.run {
            tvCardTitle.text = titleTx
            ivCardIcon.setImageResource(imageRes)
        }

        mBinding.layoutTipsContainer.run {
            // Clearing the container first means a repeat call replaces the tips instead of adding
            // a second set.
            removeAllViews()
            // Every type gets three tips, and the third is always kyc_id_card_guide3; ID_CARD and
            // any unmatched type fall to the else branch.
            val guideTx = if (documentType == KycDocumentType.RESIDENCE_CARD) {
                listOf(
                    getString(R.string.kyc_residence_guide1),
                    getString(R.string.kyc_residence_guide2),
                    getString(R.string.kyc_id_card_guide3)
                )
            } else if (documentType == KycDocumentType.PASSPORT) {
                listOf(
                    getString(R.string.kyc_passport_guide1),
                    getString(R.string.kyc_passport_guide2),
                    getString(R.string.kyc_id_card_guide3)
                )
            } else if (documentType == KycDocumentType.DRIVING_LICENSE) {
                listOf(
                    getString(R.string.kyc_driver_guide1),
                    getString(R.string.kyc_driver_guide2),
                    getString(R.string.kyc_id_card_guide3)
                )
            } else {
                listOf(
                    getString(R.string.kyc_id_card_guide1),
                    getString(R.string.kyc_id_card_guide2),
                    getString(R.string.kyc_id_card_guide3)
                )
            }

            val inflater = LayoutInflater.from(requireContext())
            for (itemTx in guideTx) {
                // Passing attachToRoot false returns the item view itself, so addView can attach
                // it with the layout params below.
                val view = inflater.inflate(R.layout.kyc_layout_tip_item_text, this, false)
                view.findViewById<TextView>(R.id.tv).text = "\u2022 $itemTx"
                addView(view, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Each tip gets an 8 dp top margin, converted to pixels by DensityUtils.dp2px.
                    topMargin = DensityUtils.dp2px(8f)
                })
            }
        }
    }

    // The scanner opens no earlier than 2500 ms after this page was built; until then a loading dialog shows.
    fun proceedToScan() {
        // For example, a tap 1000 ms after build gives diffMillis 1000, which is below 2500, so
        // the dialog shows and the scan is posted 1500 ms later; a tap at 3000 ms opens the
        // scanner right away.
        val diffMillis = abs(SystemClock.elapsedRealtime() - startTimeMillis)
        val minDuration = 2500L
        if (diffMillis >= minDuration) {
            startFragment(
                KycIDScanFragment(),
                KycFragmentContainer.FragmentParams(true)
            )
        } else {
            showLoadingDialog()
            // The delayed runnable goes through the root view's handler, so it runs on the main
            // thread.
            mBinding.root.postDelayed(
                { startScanAfterDelay() },
                minDuration - diffMillis
            )
        }
    }

    /**
     * Closes the dialog opened in proceedToScan, then opens the scanner with the same fragment and
     * params as the direct path.
     */
    private fun startScanAfterDelay() {
        cancelLoadingDialog()
        startFragment(
            KycIDScanFragment(),
            KycFragmentContainer.FragmentParams(true)
        )
    }
}
