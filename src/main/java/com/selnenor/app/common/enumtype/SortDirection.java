package com.selnenor.app.common.enumtype;

/**
 * The direction of a sort column: none (default order), ascending or descending.
 */
public enum SortDirection {
    Def,
    Up,
    Down
}
