package com.selnenor.app.ui.widget

/**
 * One row of CommonItemSelectDialog: the title it shows, and the value that is compared with the
 * dialog's selected value and handed to its callback when the row is picked.
 */
data class SelectableItem(val title: String, val value: Any?)
