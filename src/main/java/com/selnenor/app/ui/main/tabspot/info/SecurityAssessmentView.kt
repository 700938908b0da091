package com.selnenor.app.ui.main.tabspot.info

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.resource.setVisibleOrGone

import app.util2.formatDouble
import app.util2.gone
import app.util2.safeFloat
import app.util2.visible

import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutSecurityAssessmentBinding

class SecurityAssessmentView(context: Context) : LinearLayout(context) {

    private val binding: LayoutSecurityAssessmentBinding = LayoutSecurityAssessmentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Each tip ignores clicks that come within 500 ms of the last handled one
        var lastScoreTipClickTime = 0L
        binding.securityScoreTipLayout.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastScoreTipClickTime > 500) {
                lastScoreTipClickTime = now
                DialogUtils.showBottomTips(context, StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.token_info_security_score_tip))
            }
        }
        var lastRankTipClickTime = 0L
        binding.scoreRankTitleTv.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastRankTipClickTime > 500) {
                lastRankTipClickTime = now
                DialogUtils.showBottomTips(context, StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.token_info_sec_score_rank_tip))
            }
        }

        binding.securityRadarView.setOnLabelClickListener(object : SecurityRadarView.OnLabelClickListener {
            override fun onLabelClick(label: String, index: Int, value: Float) {
                // Unknown labels fall back to the fund-health text rather than showing nothing.
                val strId = when(label) {
                    "FH" -> R.string.token_info_fund_health
                    "MS" -> R.string.token_info_market_stability
                    "GS" -> R.string.token_info_gov_stre
                    "OR" -> R.string.token_info_oper_res
                    "CT" -> R.string.token_info_comm_trust
                    "CS" -> R.string.token_info_code_security
                    else -> R.string.token_info_fund_health
                }
                DialogUtils.showBottomTips(context, StringUtil.getString(R.string.shareTips), StringUtil.getString(strId))
            }
        })
    }

    fun setInfoData(data: CoinInfoBean?) {
        val vo = data?.securityAssessmentVo
        // A missing bean or missing assessment hides the whole section; nothing below runs.
        if (vo == null) {
            gone(binding.root)
            return
        }
        visible(binding.root)
        
        // An empty score hides the gauge and leaves the score text as it was.
        if (vo.riskScore.isEmpty()) {
            gone(binding.scoreView)
        } else {
            visible(binding.scoreView)
            binding.scoreView.score = vo.riskScore.safeFloat()
            binding.scoreTv.text = vo.riskScore.formatDouble(2)
        }
        // Rank 0 means no rank and shows "--".
        binding.scoreRankTv.text = if (vo.riskRank == 0) "--" else "NO.${vo.riskRank}"
        binding.rankPerTv.text = if (vo.riskPercentile != 0) StringUtil.getString(R.string.token_info_top_xx, vo.riskPercentile.toString()) else "--"

        // The rank row hides only when both rank and percentile are 0; either one alone keeps it,
        // with "--" for the other.
        binding.scoreRankLayout.setVisibleOrGone {
            vo.riskRank != 0 || vo.riskPercentile != 0
        }

        // Compared as text, so only an empty score or the exact string "0" hides the radar.
        binding.securityRadarView.setVisibleOrGone {
            vo.riskScore.isNotEmpty() && vo.riskScore != "0"
        }
        // Scores are pushed even when the radar is hidden, so it holds current values if shown
        // later.
        binding.securityRadarView.setScores(vo.riskScore.safeFloat(),
            vo.fundamentalHealthScore.safeFloat(),
            vo.marketStabilityScore.safeFloat(),
            vo.governanceStrengthScore.safeFloat(),
            vo.operationalResilienceScore.safeFloat(),
            vo.communityTrustScore.safeFloat(),
            vo.codeSecurityScore.safeFloat()
        )
    }
}
