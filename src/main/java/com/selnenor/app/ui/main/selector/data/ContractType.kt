package com.selnenor.app.ui.main.selector.data

/** SegmentType of the contract */
enum class ContractType(val segmentType: Int
) {
    USD_M(1),
    USDT_M(2),
    COIN_M(3),
    USDC_M(4),
    ;

    companion object {
        /** Look up contract type by segment type */
        fun fromSegmentType(type: Int): ContractType? {
            // Segment types are distinct, so at most one entry matches; unknown values return
            // null.
            return entries.find {
                it.segmentType == type }
        }
    }
}
