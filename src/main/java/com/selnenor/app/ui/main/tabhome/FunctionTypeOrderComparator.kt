/*
 * Orders entry items by ascending functionTypeOrder through compareValues, which sorts nulls
 * first.
 */
package com.selnenor.app.ui.main.tabhome

import com.selnenor.app.common.bean.HomeKingZoneEntity

class FunctionTypeOrderComparator : Comparator<HomeKingZoneEntity> {

    override fun compare(o1: HomeKingZoneEntity, o2: HomeKingZoneEntity): Int {
        return compareValues(o1.functionTypeOrder, o2.functionTypeOrder)
    }
}
