/*
 * Holds the assessment values read by SecurityAssessmentView; scores are strings, and each field
 * defaults to 0 or empty, which the view treats as missing.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class SecurityAssessmentVo(
    val riskRank: Int = 0,
    val riskScore: String = "",
    val riskPercentile: Int = 0,
    val fundamentalHealthScore: String = "",
    val marketStabilityScore: String = "",
    val governanceStrengthScore: String = "",
    val operationalResilienceScore: String = "",
    val communityTrustScore: String = "",
    val codeSecurityScore: String = "",
)
