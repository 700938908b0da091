package user.fee

/**
 * 用户手续费详情
 */
data class UserFeeDetail(

    var vipLevel: Int = 0,
    /**
     * 现货maker费率
     */
    var spotMakerFee: Double = 0.0,
    /**
     * 现货Taker费率
     */
    var spotTakerFee: Double = 0.0,
    /**
     * 现货 Pt抵扣开关
     */
    var spotRenraViaEnable: Boolean = false,
    /**
     * 现货 Pt抵扣比例
     */
    var spotRenraViaValue: Double = 0.0,
    /**
     * 合约 maker费率
     */
    var contractMakerFee: Double = 0.0,
    /**
     * 合约 taker费率
     */
    var contractTakerFee: Double = 0.0,
    /**
     * 合约 Pt抵扣开关
     */
    var contractRenraViaEnable: Boolean = false,
    /**
     * 合约 Pt抵扣比例
     */
    var contractRenraViaValue: Double = 0.0
)
