/*
 * Converts the copy-trading setting strings used by the server into integer indices and back,
 * matching case-insensitively. Amount types map FIXED, RATIO and FIXED_RATIO to 0, 1 and 2. Margin
 * types map ISOLATED, CROSS and FOLLOW to 0, 1 and 2. Leverage uses 0 for FOLLOW. Null or unknown
 * input falls back to index 0, and an unknown index falls back to the first string.
 */
package kol.trader

/**
 * 跟单设置类型与索引的映射
 */
object CopyTypeMapper {

    fun getAmountType(type: String?) =
        when (type?.uppercase()) {
            "FIXED" -> 0
            "RATIO" -> 1
            "FIXED_RATIO" -> 2
            else -> 0
        }

    fun getAmountTypeByPos(pos: Int): Int {
        return when(pos) {
            0 -> 0// fixed
            1 -> 1// ratio
            2 -> 2// fixed ratio
            else -> 0
        }
    }

    fun getAmountIndex(type: Int) = when(type) {
        0 -> 0// fixed
        1 -> 1// ratio
        2 -> 2// fixed ratio
        else -> 0
    }

    fun getAmountTypeStr(type: Int) =
        when(type) {
            0 -> "FIXED"
            1 -> "RATIO"
            2 -> "FIXED_RATIO"
            else -> "FIXED"
        }

    /**
     * "FOLLOW" maps to 2 only when showFollow is true; otherwise it becomes 0, so with showFollow
     * false, getMarginStr(getMarginType(false, "follow")) returns "ISOLATED".
     */
    fun getMarginType(showFollow: Boolean, type: String?) =
        when(type?.uppercase()) {
            "ISOLATED" -> 0
            "CROSS" -> 1
            "FOLLOW" -> if (showFollow) 2 else 0
            else -> 0
        }

    fun getMarginStr(type: Int) =
        when(type) {
            0 -> "ISOLATED"
            1 -> "CROSS"
            2 -> "FOLLOW"
            else -> "ISOLATED"
        }

    /**
     * The order is reversed here compared with the other mappings: 0 means FOLLOW, and 1 (FIXED)
     * covers every other case, including null and a FOLLOW value when showFollow is false.
     */
    fun getLeverageType(showFollow: Boolean, type: String?) =
        if(showFollow && "FOLLOW".equals(type, true)) 0 else 1

    fun getLeverageStr(type: Int): String {
        return if (type == 0) "FOLLOW" else "FIXED"
    }

    fun isFollowLeverage(type: Int): Boolean {
        return type == 0
    }

    /**
     * Only two smart amount types exist, so "FIXED_RATIO" falls back to 0 here.
     */
    fun getSmartAmountType(type: String?) =
        when(type?.uppercase()) {
            "FIXED" -> 0
            "RATIO" -> 1
            else -> 0
        }

    fun getSmartAmountTypeStr(type: Int) =
        if(type == 1) "RATIO" else "FIXED"
}
