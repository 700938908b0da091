/*
 * A home card that prompts KYC verification; its button opens the KYC flow. refreshUI sets the
 * reward text. Inside the welcome-bonus reward window, the text embeds the bonus value as a
 * highlighted clickable span that opens the reward-task web page. Outside the window, a plain
 * string is shown instead. refreshUI runs at construction and can be called again to reflect a
 * change in the window.
 */
package com.selnenor.app.ui.main.tabhome

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import app.config.WelcomeBonusManager
import app.text.SpanBuilder
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutHomeCardKycTaskBinding
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.web.WebViewActivity
import earn2.AppUrls
import androidx.core.content.ContextCompat

//提交kyc任务卡片
class KycTaskCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseCardView(context, attrs, defStyleAttr) {

    private val binding = LayoutHomeCardKycTaskBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btnVerify.setOnClickListener {
            KycHelper.gotoKyc(context)
        }
        refreshUI()
    }

    fun refreshUI() {
        val rewardStr = if (WelcomeBonusManager.isInRewardTime()) {
            val welcomeBonusLogin = WelcomeBonusManager.getWelcomeBonusLogin()
            SpanBuilder.create(context.getString(R.string.kyc_complete_kyc_reward_tip2, welcomeBonusLogin))
                .addClickPart(
                    welcomeBonusLogin,
                    ContextCompat.getColor(context, R.color.green_highlight_dark),
                    false
                ) {
                    WebViewActivity.start(context, "", AppUrls.getRewardTaskUrl())
                }
                .build().apply {
                    // LinkMovementMethod is what lets the span's click fire. It is set only in the
                    // reward branch and is not reset when the plain text is shown later.
                    binding.tvRewardInfo.movementMethod = LinkMovementMethod.getInstance()
                }
        } else {
            context.getString(R.string.kyc_complete_kyc_reward_tip3)
        }
        binding.tvRewardInfo.text = rewardStr


    }

}
