package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

/**
 * Travel Rule 验证响应
 */
@Keep
data class TravelRuleValidateResponse(
    // Travel Rule 是否必需
    val travelRuleRequired: Boolean = false,
    // 验证结果
    val validationResult: String = "",
    // 受益人地址类型
    val beneficiaryAddressType: String = "",
    // 地址来源
    val addressSource: String = "",
    // 受益人 VASP 名称
    val beneficiaryVaspName: String? = null,
    // 受益人 VASP DID
    val beneficiaryVaspDid: String? = null,
    // 错误列表
    val errors: List<String> = emptyList(),
    // 警告列表
    val warnings: List<String> = emptyList(),
    // 下一步操作
    val nextStep: NextStep? = null,
    // 是否验证通过
    val valid: Boolean = false
)
