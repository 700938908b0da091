package com.selnenor.app.ui.funds.spot.data

/**
 * 现货资产排序类型
 */
enum class SpotAssetSortType {
    VALUATION, // 意图按估值排序
    ROI,       // 意图按收益率排序
    PNL        // 意图按盈亏排序
}
