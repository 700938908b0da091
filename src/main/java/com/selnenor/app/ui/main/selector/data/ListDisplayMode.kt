/*
 * Lists the five modes a symbol list view reports through getDisplayMode.
 */
package com.selnenor.app.ui.main.selector.data

enum class ListDisplayMode {
    SPOT,
    CONTRACT,
    PILOT,
    FAVORITE,
    COMING_SOON,
}
