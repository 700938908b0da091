package com.selnenor.app.common.enumtype;

/**
 * How a market list is sorted: by default order, or by name, price, change, volume (each up or
 * down), or by listing time.
 */
public enum SortType {
    byDefault,
    byNameUp,
    byNameDown,
    byPriceUp,
    byPriceDown,
    byRiseUp,
    byRiseDown,
    byVolumeUp,
    byVolumeDown,
    byListingTime
}
