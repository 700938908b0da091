/*
 * Chooses one display tag for a contract or spot symbol by checking tag predicates in a fixed
 * order, returning the first that holds and is allowed. A predicate that holds for a tag outside
 * allowed does not stop the search, so a lower tag can still be returned. The predicates are thin
 * wrappers over SymbolUtils, ConfigManager and FenleNiaCache.
 */
package com.selnenor.app.common.util

import android.content.Context
import app.fenlenia.FenleNiaCache
import com.selnenor.app.core.config.ConfigManager

/**
 * Symbol 标签优先级辅助类
 * 统一管理合约和现货的标签优先级逻辑
 */
object SymbolTagPriorityHelper {

    /**
     * 标签类型枚举
     */
    enum class TagType {
        /**
         * Priority is set by the predicate lists in the two getters, not by the order of these
         * constants.
         */
        DELISTING,   // 即将摘牌
        FEE_DISCOUNT, // 费率折扣
        PRE,        // 预上线
        ST,         // ST标签（仅现货）
        CANDY_DROP, // Candy Drop标签（仅现货）
        INNOVATION, // 创新（仅现货）
        NEW,        // 新上线
        NONE        // 无标签
    }

    /**
     * 获取合约标签类型（按优先级，允许外部注入允许插槽）
     * 合约优先级：delisting > feeDiscount > PRE_MARKET > NEW
     */
    @JvmStatic
    @JvmOverloads
    fun getContractTagType(
        symbol: String?, 
        context: Context,
        allowed: Set<TagType>? = null
    ): TagType {
        // A null or empty symbol returns NONE before any predicate runs.
        val sym = symbol ?: return TagType.NONE
        if (sym.isEmpty()) return TagType.NONE

        // Each check is a lambda, so it runs only when the loop reaches it; once a delisting tag
        // is returned, the fee-discount lookup is skipped.
        val predicates = listOf(
            TagType.DELISTING to { isDelistingContract(sym) },
            TagType.FEE_DISCOUNT to { isFeeDiscounted(sym, context) },
            TagType.PRE to { isPreContract(sym) },
            TagType.NEW to { isNewContract(sym) }
        )
        for ((type, pred) in predicates) {
            if (pred()) {
                // For example, a contract that is both delisting and new, with allowed = {NEW},
                // skips DELISTING and returns NEW. With allowed null, it returns DELISTING.
                if (allowed == null || allowed.contains(type)) return type
            }
        }
        return TagType.NONE
    }

    /**
     * 获取现货标签类型（按优先级，允许外部注入允许插槽）
     * 现货优先级：delisting > ST > fenleNia > innovation > NEW
     */
    @JvmStatic
    @JvmOverloads
    fun getSpotTagType(
        symbol: String?,
        context: Context? = null,
        allowed: Set<TagType>? = null
    ): TagType {
        val sym = symbol ?: return TagType.NONE
        if (sym.isEmpty()) return TagType.NONE

        // The CANDY_DROP slot is decided by FenleNiaCache.isFenleNia, and FEE_DISCOUNT and PRE are
        // never returned for spot.
        val predicates = listOf(
            TagType.DELISTING to { isDelistingSpot(sym) },
            TagType.ST to { isSpotStSymbol(sym) },
            TagType.CANDY_DROP to { isFenleNia(sym) },
            TagType.INNOVATION to { isSpotInnovation(sym) },
            TagType.NEW to { isNewSpot(sym) }
        )
        for ((type, pred) in predicates) {
            if (pred()) {
                if (allowed == null || allowed.contains(type)) return type
            }
        }
        return TagType.NONE
    }

    /**
     * 判断合约是否即将摘牌
     */
    private fun isDelistingContract(symbol: String?): Boolean {
        return SymbolUtils.isDelistingContract(symbol)
    }

    /**
     * 判断合约是否有费率折扣
     */
    private fun isFeeDiscounted(symbol: String?, context: Context): Boolean {
        return hasRateDiscount(symbol, context)
    }

    /**
     * 判断合约是否预上线
     */
    private fun isPreContract(symbol: String?): Boolean {
        return SymbolUtils.isPreContract(symbol)
    }

    /**
     * 判断合约是否新上线
     */
    private fun isNewContract(symbol: String?): Boolean {
        return SymbolUtils.isNewContract(symbol)
    }

    /**
     * 判断现货是否即将摘牌
     */
    private fun isDelistingSpot(symbol: String?): Boolean {
        return SymbolUtils.isDelistingSpot(symbol)
    }

    /**
     * 判断现货是否ST标签
     */
    private fun isSpotStSymbol(symbol: String?): Boolean {
        return ConfigManager.getInstance().isSpotSTSymbol(symbol)
    }

    /**
     * 判断现货是否Candy Drop标签
     */
    private fun isFenleNia(symbol: String?): Boolean {
        return FenleNiaCache.isFenleNia(symbol)
    }

    /**
     * 判断现货是否创新
     */
    private fun isSpotInnovation(symbol: String?): Boolean {
        return SymbolUtils.isSpotInnovation(symbol)
    }

    /**
     * 判断现货是否新上线
     */
    private fun isNewSpot(symbol: String?): Boolean {
        return SymbolUtils.isNewSpot(symbol)
    }

    /**
     * 判断是否有费率折扣
     */
    private fun hasRateDiscount(symbol: String?, context: Context): Boolean {
        // A symbol with no contract product counts as not discounted; otherwise the product's
        // rate-discount text must be non-empty.
        val contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol)
        if (contractProduct == null) return false
        val feeDiscountStr = contractProduct.getRateDiscountOffText(context)
        return feeDiscountStr.isNotEmpty()
    }
}
