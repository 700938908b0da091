/*
 * Fills the safety summary header of a meme coin detail screen: the view inflates its own layout,
 * and updateData writes a risk count, a danger or safe icon, and buy and sell tax texts from the
 * check results of a MemeCoinDetailSecurity. The tax row is hidden, and its texts are not touched,
 * when the coin's chainId is 41.
 */
package com.selnenor.app.ui.meme.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.OnChainDetailRiskHeadBinding
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeCoinDetailSecurity
import com.selnenor.app.ui.meme.api.OnChainCheckResult
import app.util2.percentText
import app.util2.showOrGone

/**
 * 安全信息
 */
class OnChainRiskHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = OnChainDetailRiskHeadBinding.bind(
        View.inflate(
            context,
            R.layout.on_chain_detail_risk_head, this
        )
    )

    /**
     * A check counts as a risk only when passed is exactly false; a null passed is not counted.
     * For example, checks with passed false, true and null give one risk and the danger icon.
     */
    fun updateData(detail: MemeCoinDetail, security: MemeCoinDetailSecurity) {
        binding.tvRiskSum.text = StringUtil.getString(
            R.string.onchain_num_risks_founds,
            security.checkResultDetails.count { it.passed == false })
        // When this is true the tax texts are not rewritten, so they keep whatever an earlier call
        // set.
        val isMintAuthorityEnabled = detail.chainId == 41
        binding.layoutTax.showOrGone(!isMintAuthorityEnabled)

        binding.ivRiskIcon.setImageResource(
            if (security.checkResultDetails.any { it.passed == false }) {
                R.drawable.svg_icon_danger
            } else {
                R.drawable.svg_icon_safe
            }
        )
        if (!isMintAuthorityEnabled) {
            // Uses the first check named buyTax; a missing check or an actualValue that is not a
            // number shows the double-dash string instead of a percent.
            binding.tvBuyTaxValue.text =
                security.checkResultDetails.find { it.fieldName == "buyTax" }?.actualValue?.toDoubleOrNull()
                    ?.let { value ->
                        value.percentText(
                        )
                    }
                    ?: StringUtil.getString(R.string.common_double_dash)
            binding.tvSellTaxValue.text =
                security.checkResultDetails.find { it.fieldName == "sellTax" }?.actualValue?.toDoubleOrNull()?.let { value ->
                    value.percentText(
                    )
                }
                    ?: StringUtil.getString(R.string.common_double_dash)
        }
    }
}
