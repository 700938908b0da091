/*
 * A three-page guide dialog for the spot DCA bot. When the view is created it writes false to a
 * stored flag and fills in the step titles, bullet lines and a sample BTC/USDT row. It also wires
 * the two buttons. Both buttons route to updateStep, which moves the shared step counter by one
 * and shows exactly one of the three step layouts. Stepping past either end dismisses the dialog.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import androidx.annotation.StringRes
import app.url.ApiUrls
import app.util.DensityUtils
import app.util.PreferencesHelper
import app.util2.gone
import app.util2.invisible
import app.util2.show
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogSpotDcaGuideBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class SpotDcaGuideDialog(context: Context) : SingleBindingDialog<DialogSpotDcaGuideBinding>(context) {

    /**
     * Only the draw state is changed, so the shifted characters keep the width and line height
     * they were measured with. The offset is added to any baseline shift already on the paint.
     */
    private class BaselineShiftSpan(private val shift: Int) : MetricAffectingSpan() {
        override fun updateMeasureState(textPaint: TextPaint) {}

        override fun updateDrawState(tp: TextPaint?) {
            tp?.let {
                it.baselineShift += shift
            }
        }
    }

    override fun getViewBinding(): DialogSpotDcaGuideBinding = DialogSpotDcaGuideBinding.inflate(layoutInflater)

    @JvmField
    var step = 0

    override fun onCreateView(view: View?) {


        // The flag is cleared as soon as the content is built, before the user presses any button.
        PreferencesHelper.putBoolean("SPOT_DCA_GUIDE_DIALOG", false)

        binding.tvTitle1.text = String.format("1. %s", StringUtil.getString(R.string.bot_spotdca_trigger_settings))

        binding.tvTitle2.text = String.format("2. %s", StringUtil.getString(R.string.bot_investment))
        binding.tvTitle22.text = buildBulletText(R.string.bot_spotdca_guide_step2_2)
        binding.tvTitle23.text = buildBulletText(R.string.bot_spotdca_guide_step2_3)

        binding.tvSymbol.text = "${"BTC/USDT"} ${StringUtil.getString(R.string.bot_spotdca_short)}"
        binding.tvTotalPnl.text = String.format("%s (%s)", StringUtil.getString(R.string.chartTotalPNL), "USDT")


        ImageUtil.loadCircleImg(binding.ivBtc3, ApiUrls.getCoinImageUrl("BTC"))

        // Taps within 500 ms of the last handled one are ignored
        var lastOkClickTime = 0L
        // Each button keeps its own last-click time, so a tap on one never delays the other.
        binding.btnOk.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastOkClickTime > 500) {
                lastOkClickTime = now
                updateStep(true)
            }
        }

        var lastPreviousClickTime = 0L
        binding.btnPrevious.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPreviousClickTime > 500) {
                lastPreviousClickTime = now
                updateStep(false)
            }
        }

    }

    /**
     * Going forward from step 2 makes step 3, which falls to the else branch and dismisses. Going
     * back from 0 would give -1 and also dismiss.
     */
    fun updateStep(next: Boolean) {

        step += if (next) 1 else -1

        when (step) {
            0 -> {
                binding.run {
                    layoutFirstStep.show()
                    layoutSecondStep.invisible()
                    layoutThirdStep.invisible()
                    btnPrevious.gone()
                    btnOk.setText(R.string.rebateNext)
                }
            }

            1 -> {
                binding.run {
                    layoutFirstStep.invisible()
                    layoutSecondStep.show()
                    layoutThirdStep.invisible()
                    btnPrevious.show()
                    btnOk.setText(R.string.rebateNext)
                }
            }

            2 -> {
                binding.run {
                    layoutFirstStep.invisible()
                    layoutSecondStep.invisible()
                    layoutThirdStep.show()
                    btnPrevious.show()
                    btnOk.setText(R.string.bots_trade_now)
                }
            }

            else -> {
                dismiss()
            }
        }


        // Shows a 1-based page counter; for example, step 1 gives "2/3".
        binding.tvIndex.text = "${step + 1}/3"

    }

    /**
     * Prefixes the string with "* " and spans only index 0, so just the asterisk is shifted, by
     * 3dp converted to pixels.
     */
    fun buildBulletText(@StringRes metricStringRes: Int): CharSequence {
        val bulletText = SpannableString("* ${StringUtil.getString(metricStringRes)}")
        val shift = DensityUtils.dp2Px(3F)
        bulletText.setSpan(BaselineShiftSpan(shift), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return bulletText
    }

}
