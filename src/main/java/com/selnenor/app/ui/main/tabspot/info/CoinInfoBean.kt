/*
 * Holds the coin details returned for one currency: codes, names, description, logo, display
 * state, optional nested info sections, and team and investor lists. Every field has a default, so
 * missing values stay empty or null.
 */
package com.selnenor.app.ui.main.tabspot.info

import androidx.annotation.Keep

@Keep
data class CoinInfoBean(
    val inAssetsDisplay: Int = 0,
    val currencyCode: Int = 0,
    val currency: String = "",
    val fullName: String = "",
    val description: String = "",
    val websiteSuffix: String = "",
    val coinLogo: String = "",
    val showState: String = "",
    val basicinformationVo: BasicInformationVo? = null,
    val officialLinkVo: OfficialLinkVo? = null,
    val socialMediaVo: SocialMediaVo? = null,
    val teamMembersVos: List<TeamMemberVo> = listOf(),
    val investorsVos: List<InvestorVo> = listOf(),
    val securityAssessmentVo: SecurityAssessmentVo? = null,
    val originData: OriginData? = null,
)
