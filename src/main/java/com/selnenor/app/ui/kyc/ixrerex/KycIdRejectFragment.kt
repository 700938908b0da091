/*
 * Shows why captured ID images were rejected: a ViewPager2 of reject views, a page indicator, a
 * retry button and a tips panel that follows the selected page. The adapter builds its pages with
 * createRejectView and gets its data from the view model's rejectHandler. When a page is selected,
 * PageChangeListener posts handlePageSelected. That method maps the page position to a part, looks
 * up the part's reason code in the view model's rejectData, and turns it into a title and bullet
 * tips. The binding is written in buildContentView, so it must run before any page callback
 * reaches handlePageSelected.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.util.DensityUtils
import app.util.JsonUtil

import com.ixrerex.sdk.views.IxrerexRejectView
import com.selnenor.app.R
import com.selnenor.app.databinding.KycFragmentIdRejectBinding

import ixrerex.dui.RejectPagerAdapter

/**
 * Keeps the shared scan view model and the scan fragment instance that is reopened when the user
 * retakes.
 */
class KycIdRejectFragment(private val mScanViewModel: KycIDScanViewModel, private val mScanFragment: KycIDScanFragment) :
    BaseKycFragment() {
    private lateinit var binding: KycFragmentIdRejectBinding

    /**
     * The view argument is not used. The view model is told about the retake before the same scan
     * fragment instance is started again.
     */
    private fun onRetakeClick(view: View) {
        mScanViewModel.onClickRetake()
        startFragment(mScanFragment)
    }

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        if (debugEnable) {
            log().d("buildContentView start")
        }
        binding = KycFragmentIdRejectBinding.inflate(inflater, container, false)

        setBackPressMode(binding.btnBack, 2)
        binding.btnRetry.setOnClickListener { view: View -> onRetakeClick(view) }
        val viewPager = binding.viewPager
        val indicatorView = binding.indicatorView
        // The adapter is given createRejectView as a function reference, so its pages are built
        // with this fragment's corner radius and themed border.
        val adapter = RejectPagerAdapter(::createRejectView)
        // The handler is assigned before the adapter is attached to the pager and before itemCount
        // is read below.
        adapter.rejectHandler = mScanViewModel.rejectHandler
        viewPager.adapter = adapter
        viewPager.setPageTransformer(MarginPageTransformer(DensityUtils.dp2px(16f)))
        // The callback keeps references to both the pager and this fragment so it can post tip
        // updates back here.
        viewPager.registerOnPageChangeCallback(PageChangeListener(viewPager, this))
        indicatorView.setupWithViewpager(viewPager)
        // With exactly one item, the single-image title and button text are used. Overscroll is
        // turned off on the pager's first child, which is its internal RecyclerView, and the
        // indicator is hidden. Any other count, including zero, gets the two-image texts and keeps
        // the indicator.
        if (adapter.itemCount == 1) {
            binding.tvRejectTitle.setText(R.string.ixrerex_error_instant_feedback_one_image_retaken)
            binding.btnRetry.setText(R.string.ixrerex_error_button_retake_one)
            viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            indicatorView.setVisibility(View.GONE)
        } else {
            binding.tvRejectTitle.setText(R.string.ixrerex_error_instant_feedback_both_images_retaken)
            binding.btnRetry.setText(R.string.ixrerex_error_button_retake_both)
        }
        if (debugEnable) {
            log().d("buildContentView end")
        }
        return binding.root
    }

    /**
     * The view gets a 16dp corner radius and fills its parent. Its border color comes from the
     * theme attribute, resolved with references followed, so typedValue.data holds the final
     * value.
     */
    fun createRejectView(context: Context): IxrerexRejectView {
        return IxrerexRejectView(context, null, 0, 0, 0).also {
            it.setCornerRadius(DensityUtils.dp2px(16f))
            it.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.ixrerex_image_border, typedValue, true)
            it.setBorderColor(typedValue.data)
        }
    }

    /**
     * This is the fallback used when the selected page has no string reason code.
     */
    private fun defaultTipData(): TipData {
        return TipData(
            getString(R.string.ixrerex_error_instant_feedback_generic_title),
            listOf(getString(R.string.ixrerex_error_instant_feedback_generic_tip_genuine_doc))
        )
    }

    /**
     * Maps a reason code string to a title and one to three tips. For example, "200" gives the
     * not-readable title with the lighting, glare and focus tips. Any code not listed, such as
     * "999", falls to the missing-part title with the whole-document and hand tips.
     */
    private fun getTipDataForReason(reason: String): TipData {
        var title: String?
        var tips: List<String>?
        if (debugEnable) {
            log().d("getUiDataForReason: %s", reason)
        }
        when (reason) {
            "102" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_bw_copy_title)
                tips = listOf(
                    getString(R.string.ixrerex_error_instant_feedback_digital_copy_tip),
                    getString(R.string.ixrerex_error_instant_feedback_bw_copy_tip_color_image)
                )
            }

            "103" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_color_photocopy_title)
                tips = listOf(getString(R.string.ixrerex_error_instant_feedback_digital_copy_tip))
            }

            "104" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_digital_copy_title)
                tips = listOf(getString(R.string.ixrerex_error_instant_feedback_digital_copy_tip))
            }

            "200" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_not_readable_title)
                tips = listOf(
                    getString(R.string.ixrerex_error_instant_feedback_glare_tip_lighting),
                    getString(R.string.ixrerex_error_instant_feedback_glare_tip_glare),
                    getString(R.string.ixrerex_error_instant_feedback_blurry_tip_focus)
                )
            }

            "201" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_no_doc_title)
                tips = listOf(getString(R.string.ixrerex_error_instant_feedback_no_doc_tip_gov_id))
            }

            "206" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_missing_back_title)
                tips =
                    listOf(getString(R.string.ixrerex_error_instant_feedback_missing_back_tip_back_side_doc))
            }

            "214" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_missing_front_title)
                tips =
                    listOf(getString(R.string.ixrerex_error_instant_feedback_missing_front_tip_front_side_doc))
            }

            "2001" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_blurry_title)
                tips = listOf(
                    getString(R.string.ixrerex_error_instant_feedback_blurry_tip_hold_steady),
                    getString(R.string.ixrerex_error_instant_feedback_blurry_tip_readable)
                )
            }

            "2005" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_damaged_doc_title)
                tips =
                    listOf(getString(R.string.ixrerex_error_instant_feedback_damaged_doc_tip_different_doc))
            }

            "2006" -> {
                title = getString(R.string.ixrerex_error_instant_feedback_glare_title)
                tips = listOf(
                    getString(R.string.ixrerex_error_instant_feedback_glare_tip_lighting),
                    getString(R.string.ixrerex_error_instant_feedback_glare_tip_glare)
                )
            }

            else -> {
                title =
                    getString(R.string.ixrerex_error_instant_feedback_missing_part_doc_title)
                tips = listOf(
                    getString(R.string.ixrerex_error_instant_feedback_no_doc_tip_whole_document),
                    getString(R.string.ixrerex_error_instant_feedback_no_doc_tip_hand)
                )
            }
        }
        return TipData(title, tips)
    }

    /**
     * getOrNull gives a null part when the position is past the end of parts. A missing
     * rejectData, a missing entry or a value that is not a String all leave reason null, and then
     * the default tips are returned. For example, if position 1 maps to a part whose value is
     * "2001", the blurry title is shown with two tips.
     */
    private fun getTipDataForPosition(position: Int): TipData {
        if (debugEnable) {
            log().d(
                "getUiDataFromPosition, position=%s, data=%s",
                position,
                mScanViewModel.rejectData
            )
        }
        val part = mScanViewModel.rejectHandler.parts.getOrNull(position)
        val reason = mScanViewModel.rejectData?.get(part) as? String
        if (debugEnable) {
            log().d("part=%s, reason=%s", part, reason)
        }
        if (reason != null) {
            getTipDataForReason(reason)?.let {
                return it
            }
        }
        return defaultTipData()
    }


    /**
     * onPageSelected is not handled inline. It posts to the pager, so the tip update runs on the
     * main thread after the current callback and layout work have returned.
     */
    private class PageChangeListener(
        private val pager: ViewPager2,
        private val fragment: KycIdRejectFragment
    ) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            pager.post {
                fragment.handlePageSelected(position)
            }
        }

    }

    private fun handlePageSelected(position: Int) {
        // The posted update can run after the fragment has lost its context. In that case nothing
        // is changed, and binding and requireContext are never reached.
        if (context != null) {
            if (debugEnable) {
                log().d("handlePageSelected, position=%s", position)
            }
            val tipData = getTipDataForPosition(position)
            if (debugEnable) {
                log().d("tipData:%s", JsonUtil.toJson(tipData))
            }
            binding.tvTipsTitle.text = tipData.title
            val tipContainer = binding.tipsItemContainer
            // Clearing the container first stops tips from the previous page from piling up under
            // the new ones.
            tipContainer.removeAllViews()
            val inflater = LayoutInflater.from(requireContext())
            for (tip in tipData.tips) {
                val view = inflater.inflate(R.layout.kyc_layout_tip_item_text, tipContainer, false)
                // These fresh params, with an 8dp top margin, are what addView applies, not the
                // ones from inflation. This spaces each row below the one before it.
                val lParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lParams.topMargin = DensityUtils.dp2px(8f)
                val textView = view.findViewById<TextView>(R.id.tv)
                // Each tip is shown as its own row, prefixed with a bullet character and a space.
                textView.text = "\u2022 " + tip
                tipContainer.addView(view, lParams)
            }
        }
    }

    /**
     * TipData is turned into JSON only for the debug log above. title is shown in tvTipsTitle, and
     * each entry of tips becomes one row.
     */
    data class TipData(
        val title: String,
        val tips: List<String>,
    )
}
