package app.selector.config

import com.selnenor.app.common.enumtype.SortType

/**
 * 标的列表页配置数据类
 */
data class SymbolListConfig(
    val sortType: SortType = SortType.byDefault,           // 排序类型
    val searchKeyword: String = "",                        // 搜索关键字
    val selectedSymbol: String = "",                       // 当前选中的标的
    val showFavoriteIcon: Boolean = true,                 // 是否显示收藏图标
    val isPilotPage: Boolean = false,                     // 是否是Pilot界面
    val isSearchPage: Boolean = false,                    // 是否是搜索界面
    val isMarginPage: Boolean = false                     // 是否是杠杆交易界面
)
