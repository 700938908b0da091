package com.selnenor.app.common.enumtype;

/**
 * The column a market list is sorted on.
 */
public enum SortCategory {
    Name,
    Price,
    Rise,
    Volume
}
